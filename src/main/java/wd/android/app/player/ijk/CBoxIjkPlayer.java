package wd.android.app.player.ijk;

import android.content.Context;
import android.media.AudioManager;
import android.net.Uri;
import android.os.Build;
import android.os.Handler;
import android.util.AttributeSet;
import android.util.Log;
import android.view.Gravity;
import android.view.View;
import android.widget.FrameLayout;

import cntv.player.core.CBoxP2P;

import java.io.IOException;
import java.util.Map;

import tv.danmaku.ijk.media.example.widget.media.IRenderView;
import tv.danmaku.ijk.media.example.widget.media.SurfaceRenderView;
import tv.danmaku.ijk.media.example.widget.media.TextureRenderView;
import tv.danmaku.ijk.media.player.AbstractMediaPlayer;
import tv.danmaku.ijk.media.player.AndroidMediaPlayer;
import tv.danmaku.ijk.media.player.IMediaPlayer;
import tv.danmaku.ijk.media.player.IjkMediaPlayer;

import wd.android.app.player.ICBoxMediaPlayer;
import wd.android.app.player.OnMediaPlayerListeners;
import wd.android.app.player.bean.PlayVideoInfo;
import wd.android.custom.MainApp;

public class CBoxIjkPlayer extends FrameLayout implements ICBoxMediaPlayer {

	public CBoxIjkPlayer(Context context){
		this(context, null);
	}

	public CBoxIjkPlayer(Context context, AttributeSet attrs){
		this(context, attrs, 0);
	}

	/**
	 * initVideoView must run before setRenderView. Field initializers such as renderCallback have
	 * already run by then, since Java executes them before the rest of the constructor body.
	 */
	public CBoxIjkPlayer(Context context, AttributeSet attrs, int defStyleAttr) {
		super(context, attrs, defStyleAttr);
		
		initVideoView(context);
		setRenderView(getRenderView());
	}
	
	private boolean enableBackgroundPlay = false;
	
	String tag="CBoxIjkPlayer";
	
	int videoWidth;
	
	int videoHeight;
	
	int surfaceWidth;
	
	int surfaceHeight;
	
	// 播放状态：-1 错误，0 空闲，1 准备中，3 播放中，4 暂停
	int currentState = 0;
	/**
	 * The requested state, using the same codes; release(false) keeps it so that a start() issued
	 * before openVideo is not lost.
	 */
	int targetState  = 0;

	// All the stuff we need for playing and showing a video
	IRenderView.ISurfaceHolder surfaceHolder = null;

	IMediaPlayer mediaPlayer = null;
	
	private int aspectRatio = 0; 

	Context appContext;
	
	private Uri videoUri;
	
	private Map<String, String> videoHeaders;
	
	OnMediaPlayerListeners playerListeners;
	
	IRenderView renderView;

	int videoSarNum;
	
	int videoSarDen;
	
	long seekWhenPrepared;  // recording the seek position while preparing

	int bufferPercentage;
	private CBoxP2P p2pPlayer;
	
	/**
	 * start posts message 2 to this handler after 500 ms, and pause removes it.
	 */
	final Handler handler = new ProgressHandler(this);
	
	IMediaPlayer.OnVideoSizeChangedListener videoSizeListener= new VideoSizeListener(this);
	
	IMediaPlayer.OnPreparedListener preparedListener = new PreparedListener(this);
	
	private IMediaPlayer.OnCompletionListener completionListener = new CompletionListener(this);
	
	private IMediaPlayer.OnInfoListener infoListener = new InfoListener(this);
	
	private IMediaPlayer.OnErrorListener errorListener = new ErrorListener(this);
	
	private IMediaPlayer.OnBufferingUpdateListener bufferingUpdateListener = new BufferingUpdateListener(this);
	
	int videoRotation;
	
	
	/**
	 * Passed to every render view in setRenderView and removed from the old one.
	 */
	IRenderView.IRenderCallback renderCallback = new RenderCallback(this);
	
	
	private IMediaPlayer createMediaPlayer(CBoxIjkPlayerConfigure.Player config){
		// PLAYER_AM gives an AndroidMediaPlayer; any other value gives an IjkMediaPlayer, or null
		// when no URI is set yet.
		AbstractMediaPlayer mediaPlayer = null;
		switch(config){
		case PLAYER_AM:
			mediaPlayer = new AndroidMediaPlayer();
			break;
		default:
			if (videoUri == null) {
				break;
			}

			IjkMediaPlayer ijkMediaPlayer = new IjkMediaPlayer();
			IjkMediaPlayer.native_setLogLevel(IjkMediaPlayer.IJK_LOG_SILENT);

			// mediacodec 0 keeps decoding in software, and opensles 0 keeps audio output off
			// OpenSL ES.
			ijkMediaPlayer.setOption(IjkMediaPlayer.OPT_CATEGORY_PLAYER, "mediacodec", 0);

			ijkMediaPlayer.setOption(IjkMediaPlayer.OPT_CATEGORY_PLAYER, "opensles", 0);
			ijkMediaPlayer.setOption(IjkMediaPlayer.OPT_CATEGORY_PLAYER, "overlay-format", "fcc-rv32");
			ijkMediaPlayer.setOption(IjkMediaPlayer.OPT_CATEGORY_PLAYER, "framedrop", 1);
			// start-on-prepared 0 means preparing does not begin playback by itself, so start() is
			// still needed.
			ijkMediaPlayer.setOption(IjkMediaPlayer.OPT_CATEGORY_PLAYER, "start-on-prepared", 0);

			ijkMediaPlayer.setOption(IjkMediaPlayer.OPT_CATEGORY_FORMAT, "http-detect-range-support", 0);

			ijkMediaPlayer.setOption(IjkMediaPlayer.OPT_CATEGORY_CODEC, "skip_loop_filter", 48);
			mediaPlayer = ijkMediaPlayer;
			break;
		}
		return mediaPlayer;
	}
	/**
	 * 打开视频
	 */
	final void openVideo(){
		Log.e(tag,"openVideo");
		
		if (videoUri == null || surfaceHolder == null) {
            // not ready for playback just yet, will try again later
			Log.e(tag,"not ready for playback just yet, will try again later");
            return;
        }
		
		// we shouldn't clear the target state, because somebody might have
        // called start() previously
        release(false);

        // Audio focus is requested with no change listener, so focus loss is not reported to this
        // view.
        AudioManager am = (AudioManager) appContext.getSystemService(Context.AUDIO_SERVICE);
        am.requestAudioFocus(null, AudioManager.STREAM_MUSIC, AudioManager.AUDIOFOCUS_GAIN);
        
        try {
            mediaPlayer = createMediaPlayer(CBoxIjkPlayerConfigure.PLAYER);
            
            mediaPlayer.setOnPreparedListener(preparedListener);
            mediaPlayer.setOnVideoSizeChangedListener(videoSizeListener);
            mediaPlayer.setOnCompletionListener(completionListener);
            mediaPlayer.setOnErrorListener(errorListener);
            mediaPlayer.setOnInfoListener(infoListener);
            mediaPlayer.setOnBufferingUpdateListener(bufferingUpdateListener);
            // Buffer progress is reset so a value from the previous stream is not reported.
            bufferPercentage = 0;
            // Above API 14 the context overload carries the headers; older devices get the plain
            // string, and the headers are not passed.
            if (Build.VERSION.SDK_INT > Build.VERSION_CODES.ICE_CREAM_SANDWICH) {
            	mediaPlayer.setDataSource(appContext, videoUri, videoHeaders);
            } else {
            	mediaPlayer.setDataSource(videoUri.toString());
            }
            
            onVideoPathSet(videoUri.toString());
            
            // In background play bindSurfaceHolder skips binding, so the stream is prepared
            // without a display.
            bindSurfaceHolder(mediaPlayer, surfaceHolder);
            
            mediaPlayer.setAudioStreamType(AudioManager.STREAM_MUSIC);
            mediaPlayer.setScreenOnWhilePlaying(true);
            mediaPlayer.prepareAsync();
            // we don't set the target state here either, but preserve the
            // target state that was there before.
            currentState = 1;
            Log.e(tag,"openVideo-OK");
        } 
        catch (IOException ex) {
            Log.w(tag, "Unable to open content: " + videoUri, ex);
            currentState = -1;
            targetState = -1;
            errorListener.onError(mediaPlayer, IMediaPlayer.MEDIA_ERROR_UNKNOWN, 0);
            return;
        }
        catch (IllegalArgumentException ex) {
            Log.w(tag, "Unable to open content: " + videoUri, ex);
            currentState = -1;
            targetState = -1;
            errorListener.onError(mediaPlayer, IMediaPlayer.MEDIA_ERROR_UNKNOWN, 0);
            return;
        }
	}
	
	
	/**
	 * 初始化播放View
	 * @param context
	 */
	private void initVideoView(Context context) {
		appContext = context.getApplicationContext();
		videoWidth  = 0;
		videoHeight = 0;
		setFocusable(true);
		setFocusableInTouchMode(true);
        requestFocus();
		currentState = 0;
		targetState  = 0;
	}
	
	/**
	 * setVideoUriWithHeaders
	 * @param uri
	 * @param headers
	 * @param playPosition
	 */
	private void setVideoUriWithHeaders(Uri uri, Map<String, String> headers, long playPosition){
		Log.e(tag,"VideoURI:"+uri);
		// playerListeners is dereferenced without a null check, so setOnMediaPlayerListeners must
		// be called before any video is set.
		playerListeners.onSetVideoURI(this,uri);
		videoUri = uri;
        videoHeaders = headers;
        seekWhenPrepared = playPosition;
        openVideo();
        requestLayout();
        invalidate();
	}
	
	private void onVideoPathSet(String videoPath){
	}
	
	/**
	 * bindSurfaceHolder
	 * @param mp
	 * @param holder
	 */
	final void bindSurfaceHolder(IMediaPlayer mp, IRenderView.ISurfaceHolder holder) {
		if (mp == null)
			return;

		// A null holder detaches any display from the player.
		if (holder == null) {
			mp.setDisplay(null);
			return;
		}
		
		if (!enableBackgroundPlay)
			holder.bindToMediaPlayer(mp);		
	}
	
	/**
	 * 进行P2P点播
	 */
    private void startP2pPlayback(String p2pPlayId){
		Log.e(tag,"---- P2P播放 ----");
		this.p2pPlayer = CBoxP2P.getInstance(MainApp.context);
		
		p2pPlayer.setOnP2PInitListener(new P2pInitListener(this));
		p2pPlayer.setOnP2PBufferListener(new P2pBufferListener(this));
		Log.e(tag,"P2P_PLAY_ID="+p2pPlayId);
		p2pPlayer.play(p2pPlayId);
    }
     
	 /**
     * 是否是可播放状态
     */
    private boolean isInPlaybackState() {
        // True only when a player exists and its state is past preparing, so calls made before
        // preparation finishes are deferred or ignored.
        return (mediaPlayer != null &&
                currentState != -1 &&
                currentState != 0 &&
                currentState != 1);
    }
    
    /**
     * getRenderView
     */
	private IRenderView getRenderView() {
		IRenderView renderView;
		switch(CBoxIjkPlayerConfigure.RENDER_VIEW) {
		case RENDER_TEXTURE_VIEW:
			TextureRenderView textureRenderView = new TextureRenderView(getContext());
			renderView = textureRenderView;
			// A texture view created while a player exists is bound here and given its size,
			// sample aspect ratio and aspect ratio; the surface view gets only what setRenderView
			// copies from the stored fields.
			if (mediaPlayer != null && !enableBackgroundPlay) {
				textureRenderView.getSurfaceHolder().bindToMediaPlayer(mediaPlayer);
				textureRenderView.setVideoSize(mediaPlayer.getVideoWidth(), mediaPlayer.getVideoHeight());
				textureRenderView.setVideoSampleAspectRatio(mediaPlayer.getVideoSarNum(), mediaPlayer.getVideoSarDen());
				textureRenderView.setAspectRatio(aspectRatio);
			}
			break;
		default:
			SurfaceRenderView surfaceRenderView = new SurfaceRenderView(getContext());
			renderView = surfaceRenderView;
			break;
		}
		return renderView;
	}
	
	/**
	 * 设置播放View
	 * @param renderView
	 */
	private void setRenderView(IRenderView renderView){
		if (this.renderView != null){
			// The display is detached before the old view is removed, so the player holds no
			// surface from the removed view.
			if (mediaPlayer != null)
				mediaPlayer.setDisplay(null);
				
			View renderUIView = this.renderView.getView();
			this.renderView.removeRenderCallback(renderCallback);
			this.renderView = null;
			removeView(renderUIView); 
		}
		
		// A null view leaves the layout with no render view, as used for background play.
		if (renderView == null) return;
		this.renderView = renderView;
		renderView.setAspectRatio(aspectRatio);
		
		// Size and sample aspect ratio are applied only when known, that is, when both values are
		// positive.
		if (this.videoWidth > 0 && this.videoHeight > 0)
			renderView.setVideoSize(this.videoWidth, this.videoHeight);
		if (this.videoSarNum > 0 && this.videoSarDen > 0)
			renderView.setVideoSampleAspectRatio(this.videoSarNum, this.videoSarDen);
		
		//设置显示UI并添加回调
		View renderUIView = this.renderView.getView();
		renderView.addRenderCallback(renderCallback);
		renderView.setVideoRotation(videoRotation);
		renderUIView.setLayoutParams(new FrameLayout.LayoutParams(LayoutParams.WRAP_CONTENT, 
				LayoutParams.WRAP_CONTENT, Gravity.CENTER));
		addView(renderUIView);
	}
	
	@Override
	public int getBufferPercentage() {
        if (mediaPlayer != null) {
            return bufferPercentage;
        }
        return 0;
    }
	
	@Override
	public long getCurrentPosition() {
		// Outside a playable state, the position reads 0 and the duration reads -1.
		return isInPlaybackState()? mediaPlayer.getCurrentPosition() : 0;
	}
	
	@Override
	public long getDuration() {
		return isInPlaybackState()? mediaPlayer.getDuration() : -1;
	}
	
	/**
	 * getEnableBackgroundPlay
	 */
	@Override
	public boolean getEnableBackgroundPlay() {
		return enableBackgroundPlay;
	}
	
	@Override
	public float getVideoDecodeFramesPerSecond() {
		if (isInPlaybackState() && mediaPlayer instanceof IjkMediaPlayer)
			return ((IjkMediaPlayer)mediaPlayer).getVideoDecodeFramesPerSecond();
		
		return 0.0f;
    }
	
	@Override
	public boolean isPlaying() {
		return isInPlaybackState() && mediaPlayer.isPlaying();
	}
	
	@Override
	public void pause() {
		handler.removeMessages(2);
		if (isInPlaybackState()) {
			if (mediaPlayer.isPlaying()) {
				mediaPlayer.pause();
				currentState = 4;
				if(playerListeners!=null){
					playerListeners.onPause(this);
				}
			}
		}
		// targetState is set to paused in every case, even when no player is ready yet.
		targetState = 4;
    }
	
	
	@Override
	public void release(){
		// Unlike release(false), this also stops P2P buffering, clears targetState and notifies
		// onRelease; the player part runs only when a player exists.
		if(p2pPlayer!=null){
			p2pPlayer.stopBuffering();
		}
		if (mediaPlayer != null) {
			mediaPlayer.reset();
			mediaPlayer.release();
			mediaPlayer = null;
			currentState = 0;
            targetState = 0;
            AudioManager am = (AudioManager)appContext.getSystemService(Context.AUDIO_SERVICE);
            am.abandonAudioFocus(null);
            if(playerListeners!=null){
            	playerListeners.onRelease(this);
            }
		}
	}
	
	public void release(boolean cleartargetstate) {
		if (mediaPlayer != null) {
			mediaPlayer.reset();
			mediaPlayer.release();
			mediaPlayer = null;
			currentState = 0;
			if (cleartargetstate)
				targetState = 0;
			AudioManager am = (AudioManager)appContext.getSystemService(Context.AUDIO_SERVICE);
			am.abandonAudioFocus(null);
		}
	}
	
	@Override
	public void seekTo(long msec) {
		if (isInPlaybackState()) {
			// 不超过视频末尾
			long mSeekTo = msec;
			// Clamps to one millisecond before the end: with a duration of 60000, a seek to 60000
			// or beyond goes to 59999.
			if(mSeekTo >= getDuration()) mSeekTo = getDuration()-1;
			mediaPlayer.seekTo(mSeekTo);
			// A seek while paused also resumes playback.
			if(!isPlaying()){
				start();
			}
			seekWhenPrepared = 0;
		} else {
			// Before the player is ready, the position is kept in seekWhenPrepared instead.
			seekWhenPrepared = msec;
		}
	}
	
	/**
	 * 设置显示比例
	 * @param aspectRatio
	 */
	@Override
	public void setAspectRatio(int aspectRatio) {
		// Stored so that render views created later get the same ratio.
		this.aspectRatio = aspectRatio;
		if (renderView != null)
			renderView.setAspectRatio(aspectRatio);
	}
	
	/**
	 * setEnableBackgroundPlay
	 * @param enableBackgroundPlay
	 */
	@Override
	public void setEnableBackgroundPlay(boolean enableBackgroundPlay) {
		this.enableBackgroundPlay = enableBackgroundPlay;
		if (this.enableBackgroundPlay){
			setRenderView(null);
		}
		else
			setRenderView(getRenderView());
	}
	
	/**
	 * 设置APP播放监听器
	 * @param playerListeners
	 */
	@Override
	public void setOnMediaPlayerListeners(OnMediaPlayerListeners playerListeners) {
		this.playerListeners = playerListeners;
	}
	
	
	@Override
	public void setVideoInfo(PlayVideoInfo videoInfo) {
		setVideoInfo(videoInfo, false, false);
	}
	
	/**
	 * 视频播放准备
	 * @param videoInfo
	 * @param forceFullscreen
	 */
	@Override
	public void setVideoInfo(PlayVideoInfo videoInfo, boolean forceFullscreen) {
		setVideoInfo(videoInfo, false, forceFullscreen);
	}
	
	@Override
	public void setVideoInfo(PlayVideoInfo videoInfo, boolean isAudio, boolean forceFullscreen) {
		// stop releases any current player and notifies onStop before the new source is set up.
		stop();
		enableBackgroundPlay = isAudio;
	
		if (enableBackgroundPlay)
			setRenderView(null);
	
		// A render view is created when none exists, or recreated when forceFullscreen is set.
		if(!enableBackgroundPlay && (this.renderView == null || forceFullscreen))
			setRenderView(getRenderView());
		String path = "";
		if(enableBackgroundPlay){
			path = videoInfo.getAudioPlayPath();
		}else{
			path = videoInfo.getVideoPlayPath();
		}
			
		setAspectRatio(videoInfo.getAspectRatio());
		if(path.startsWith("pa://")){
			startP2pPlayback(path);
		}else{
			setVideoPath(path,videoInfo.getPlayPosition());
			// Right after openVideo the state is preparing or error, so start only records
			// targetState 3 and posts the handler message.
			start();
		}
	}
	
	public void setVideoPath(String path) {
		setVideoURI(Uri.parse(path), 0);
	}
	
	public void setVideoPath(String path ,long playPosition) {
		setVideoURI(Uri.parse(path), playPosition);
	}
	
	public void setVideoURI(Uri uri, long playPosition) {
		setVideoUriWithHeaders(uri, null, playPosition);
	}

	@Override
	public void start() {
		handler.removeMessages(2);
		// Any pending message 2 is dropped before a new one is scheduled, so repeated starts leave
		// only one pending.
		handler.sendEmptyMessageDelayed(2,500);
		if (isInPlaybackState()) {
            mediaPlayer.start();
            currentState = 3;
            if(playerListeners!=null){
				playerListeners.onStart(this);
			}
        }
        targetState = 3;
	}
	
	
	@Override
	public void stop() {
		// Same as release() except that the player is stopped instead of reset, and onStop is
		// reported instead of onRelease.
		if(p2pPlayer!=null){
			p2pPlayer.stopBuffering();
		}
		if (mediaPlayer != null) {
			mediaPlayer.stop();
			mediaPlayer.release();
			mediaPlayer = null;
			currentState = 0;
            targetState = 0;
            AudioManager am = (AudioManager)appContext.getSystemService(Context.AUDIO_SERVICE);
            am.abandonAudioFocus(null);
            if(playerListeners!=null){
				playerListeners.onStop(this);
			}
		}
    }
}
