package cn.solnemex.activity.vod;

import android.annotation.SuppressLint;
import android.app.KeyguardManager;
import android.app.ProgressDialog;
import android.content.Context;
import android.media.MediaPlayer;
import android.os.Build;
import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.GridView;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.SeekBar;
import android.widget.TextView;
import cn.solnemex.R;
import cn.solnemex.activity.BaseActivity;
import cn.solnemex.beans.vod.player.VideoAdCallBean;
import cn.solnemex.logs.Logs;
import cn.solnemex.popupwindow.SharePopupWindow;
import cn.solnemex.utils.DialogUtils;
import cn.solnemex.views.VerticalSeekBar;
import com.alnonia.mobiledissector.MobileAppTracker;
import com.alnonia.videotracker.play.VodPlay;
import com.media.CntvLoadLib;
import com.media.CntvMovieView;
import com.media.VideoView;
import com.weibo.sdk.android.net.RequestListener;
import java.util.Timer;
import java.util.TimerTask;

/**
 * Video-on-demand playback screen driving either the system player or the CBox player, with
 * pre-roll ads, buffering detection and playback tracking.
 */
@SuppressLint({ "SetJavaScriptEnabled", "SourceDebugExtension", "NewApi" })
public class VodPlayActivity extends BaseActivity implements RequestListener{
	
	/** CBox 播放器（SDK 13 及以下） */
	private CntvMovieView mCBoxPlayer;
	/** 系统播放器（SDK 14 及以上） */
	private VideoView mSystemPlayer;
	/** 缓冲等待进度 */
	private ProgressBar mLoadingProgressBar;	
	/** 缓冲等待 */
	private LinearLayout mLoading;
	/** 总时间差 */
	private TextView mControlProgressTime;
	/** 当前时间点 */
	private TextView mControlProgressCurTime;
	/** 手势控制箭头 */
	private ImageView mGestureArrowImageView;	
	/** 手势控制播放控制条 */
	private LinearLayout  mControlProgress;
	/** 总时间 */
	private long mTotalTime;
	/** 当前时间点 */
	private TextView mCurTimeTextView;
	/** 总时间 */
	private TextView mTotalTextView;	
	/** 大屏播放控制顶布局 */
	private RelativeLayout mPlayBigTopLayout;
	/** 大屏导航页左布局 */
	private LinearLayout  mPlayBigLeftLayout;
	/** 大屏播放控制底布局 */
	private LinearLayout  mPlayBigBottomLayout;
	/** 大屏播放控制底布局 */
	private RelativeLayout  mBottomBtnRelativeLayout;
	/** 大屏返回键*/
	private Button mPlayBigBackButton;
	/** 大屏播放按钮*/
	private ImageButton mPlayBigButton;
	private FrameLayout mVideoLayout;
	/** 大屏播放进度条  */
	private SeekBar mPlayBigSeekBar;
	/** 大屏声音*/
	private ImageButton mVoiceBigButton; 
	/** 视频详情Button */
	private Button mDetailButton;
	/** 推荐Button */
	private Button mRecommendButton;
	/** 选集Button */
	private Button mSelecButton;
	/** 详细Button */
	private Button mJxButton;
	/** 模式Button */
	private Button mModeBiteButton;
	/** Tv标题*/
	private TextView mPlayBigTitle;
	
	private GridView mRecommendGridView;
	private GridView mSelectGridView;
	private GridView mJxGridView;
	private LinearLayout mNonJujiLinearLayout;
	private LinearLayout mJujiLinearLayout;
	/** 音量控制 */
	private LinearLayout   mPopupBigVoice;
	private VerticalSeekBar mVoiceBigSeekBar;
	/** 模式控制 */
	private LinearLayout   mPopupMode;
	private ListView        mModelListView;	
	/** 无网络时显示背景 */
	private RelativeLayout  mTop;
	private ImageView       guideImageView;	
	private ImageView       ivBigImg;
	private TextView        tvBrief;
	private TextView        tvLeixing;
	private TextView        tvDaoyan;
	private TextView        tvZhuyan;
	private TextView        tvDiqu;
	private TextView        tvJishu;
	private TextView        tvShichang;
	private TextView        tvNianfen;	
	private ImageView       ivBigImgNon;
	private TextView        tvBriefNon;
	private TextView        tvLeixingNon;
	private TextView        tvDaoyanNon;
	private TextView        tvZhuyanNon;
	private TextView        tvDiquNon;
	private TextView        tvJishuNon;
	private TextView        tvShichangNon;
	private TextView        tvNianfenNon;
	/** 直播回搜布局 */
	private LinearLayout    mSearchLinearLayout;
	/** 直播回搜时间 */
	private TextView        mSearchTimeTextView;
	/** 直播回搜按钮 */
	private Button          btnSearchButton;
	/** 视频缓冲速度 */
	private TextView        mBufferSpeed;
	/** 视频缓冲LOGO */
	private ImageView       mTriangleImageView;	
	/** 分享窗口 */
	private SharePopupWindow sharePoupWindow;	
	/** 播放器控制大控制区域 */
	private RelativeLayout  mBigControls;	
	/** 广告播放UI */
	private RelativeLayout  mAdRelativeLayout;
	/** 广告关闭 */
	private ImageView       mAdClose;
	/** 广告播放时间 */
	private TextView        mAdLeftTimeTextView;
	/** 广告暂停图片 */
	private ImageView       mAdPausePic;
	/** 收藏Tip交按钮 */
	private Button          mBigCollectCloseButton;
	/** 收藏Tip交文本 */
	private TextView        mBigCollectTipTextView;
	/** 收藏Tip交整体布局 */
	private LinearLayout    mBigCollectTipLayout;
	/** 收藏 */
	private ImageView       mBigCollect;	
	/** 分享 */
	private ImageView       mBigShare;	
	/** 点播播放监测 */
	private VodPlay        vodPlay;
	/** 缓冲检测定时器 */
	private Timer          mTimer;	
	/** 广告播放索引 */
	private int			   mAdIndexPlaying = -1;
	/** 广告播放总时间 */
	private int			   mAdTotalTime    = 0;	
	/** 系统弹劫调用 */
	private boolean        mIsCallPause    = false;
	/** 是否按高度全屏 */
	private Boolean      mIsHeightFull = true;
	/** 广告是否播放完毕 */
	private Boolean      mAdEnd = false;//广告是否播放过
	/** 广告播放中 */
	private Boolean      mAdIsPlaying = false;
	/** 判断手机的内核系统 */
	private Boolean   isSystemCore;
	/** 各广告时长 */
	private int[]             mAdPerTime;
	/** 广告数据 */
	private VideoAdCallBean[] mVideoAdBeans;
	// Content position that newResume seeks back to.
	private int               mCurrentPosition;
	private ProgressDialog    mDialog;
	private int               mVideoWidth;
	private int               mVideoHeight;
	/** 广告续播位置 */
	private int               continueTime = 0;
	/** 上次检测时的播放位置 */
	private int               mOldPosition = 0;
	private boolean           mIsPlaying = false;
	private boolean           mIsFromShare = false;
	// Set around a seek; cleared by the buffering timer once the position moves.
	private boolean           mIsSeek = false;
	private boolean           mIsScreenOff = false;

	// Binds all views and wires player callbacks for whichever player the API level selects. It
	// must run before any callback or resume uses these fields.
	private void initView(){
		guideImageView   = (ImageView)findViewById(R.id.ivGuide);
		mControlProgress = (LinearLayout)findViewById(R.id.llControlTime);
		mControlProgressCurTime = (TextView)findViewById(R.id.tvControlCurTime);
		mControlProgressTime    = (TextView)findViewById(R.id.tvControlTotalTime);
		mGestureArrowImageView  = (ImageView)findViewById(R.id.ivGestureArrow);
		mBigControls     =(RelativeLayout)findViewById(R.id.flBigControls);
		mTop             =(RelativeLayout)findViewById(R.id.rlTopPart);
		mLoading         = (LinearLayout)findViewById(R.id.llLoadingBg);
		mLoadingProgressBar = (ProgressBar)findViewById(R.id.pbLoading);
		mTriangleImageView = (ImageView)findViewById(R.id.ivSanJiao);
		mBufferSpeed     = (TextView)findViewById(R.id.tvBufferSpeed);
		//普通播放器
		mCBoxPlayer      = (CntvMovieView)findViewById(R.id.playerCBox);
		//系统播放器
		mSystemPlayer    = (VideoView)findViewById(R.id.playerSystem);
		mVideoLayout     = (FrameLayout)findViewById(R.id.flVideo);
		mAdLeftTimeTextView    = (TextView)findViewById(R.id.tvAdtime);
		mDetailButton       = (Button)findViewById(R.id.btnXq);
		mRecommendButton    = (Button)findViewById(R.id.btnTj);
		mJujiLinearLayout   = (LinearLayout)findViewById(R.id.llJuji);
		mNonJujiLinearLayout= (LinearLayout)findViewById(R.id.llNonJuji);
		mRecommendGridView   = (GridView)findViewById(R.id.gvRecommend);
		mSelectGridView      = (GridView)findViewById(R.id.gvSelect);
		mJxGridView          = (GridView)findViewById(R.id.gvJX);
		mPlayBigTopLayout    = (RelativeLayout)findViewById(R.id.rlVodBigPlayHead);
		mPlayBigLeftLayout   = (LinearLayout)findViewById(R.id.llVodBigLeft);
		mPlayBigBottomLayout = (LinearLayout)findViewById(R.id.llVodBigPlayBottom);
		mBottomBtnRelativeLayout = (RelativeLayout)findViewById(R.id.rlBottomBtn);
		mPlayBigButton       = (ImageButton)findViewById(R.id.ibBigPlay);
		mPlayBigSeekBar      = (SeekBar)findViewById(R.id.pbBigVod);
		mVoiceBigButton      = (ImageButton)findViewById(R.id.ibBigVoice);
		
		mSelecButton         = (Button)findViewById(R.id.btnSelect);
		mJxButton            = (Button)findViewById(R.id.btnJx);
		mModeBiteButton      = (Button)findViewById(R.id.btnBite);
		mPlayBigBackButton   = (Button)findViewById(R.id.btnBigBack);
		mPlayBigTitle        = (TextView)findViewById(R.id.tvBigTitle);
		mCurTimeTextView     = (TextView)findViewById(R.id.tvCurTime);
		mTotalTextView       = (TextView)findViewById(R.id.tvTotalTime);
		
		mPopupBigVoice       = (LinearLayout)findViewById(R.id.llPopupBigVoice);
		mVoiceBigSeekBar     = (VerticalSeekBar)findViewById(R.id.pbBigVoice);	
		
		mPopupMode           = (LinearLayout)findViewById(R.id.llPopupMode);
		mModelListView       = (ListView)findViewById(R.id.lvMode);
		
		mBigCollect          = (ImageView)findViewById(R.id.ivBigCollect);
		mBigCollectCloseButton = (Button)findViewById(R.id.ibCollectBigClose);
		mBigCollectTipTextView = (TextView)findViewById(R.id.tvCollectBigTip);
		
		mBigShare            = (ImageView)findViewById(R.id.ivBigShare);
		
		mAdRelativeLayout    = (RelativeLayout)findViewById(R.id.rlAdPause);
		mAdClose             = (ImageView)findViewById(R.id.ivAdPauseClose);
		mAdPausePic          = (ImageView)findViewById(R.id.ivAdPause);		
		
		mBigCollectTipLayout     = (LinearLayout)findViewById(R.id.llBigCollectionTip);
		
		ivBigImg                 = (ImageView)findViewById(R.id.ivBigImg);
		tvBrief                  = (TextView)findViewById(R.id.tvJianjie);
		tvLeixing                = (TextView)findViewById(R.id.tvLeixing);
		tvDaoyan                 = (TextView)findViewById(R.id.tvDaoyan);
		tvZhuyan                 = (TextView)findViewById(R.id.tvZhuyan);
		tvDiqu                   = (TextView)findViewById(R.id.tvDiqu);
		tvJishu                  = (TextView)findViewById(R.id.tvJishu);
		tvShichang               = (TextView)findViewById(R.id.tvShichang);
		tvNianfen                = (TextView)findViewById(R.id.tvNianfen);
		
		ivBigImgNon              = (ImageView)findViewById(R.id.ivBigImgNon);
		tvBriefNon               = (TextView)findViewById(R.id.tvJianjieNon);
		tvLeixingNon             = (TextView)findViewById(R.id.tvLeixingNon);
		tvDaoyanNon              = (TextView)findViewById(R.id.tvDaoyanNon);
		tvZhuyanNon              = (TextView)findViewById(R.id.tvZhuyanNon);
		tvDiquNon                = (TextView)findViewById(R.id.tvDiquNon);
		tvJishuNon               = (TextView)findViewById(R.id.tvJishuNon);
		tvShichangNon            = (TextView)findViewById(R.id.tvShichangNon);
		tvNianfenNon             = (TextView)findViewById(R.id.tvNianfenNon);
		
		mSearchLinearLayout      = (LinearLayout)findViewById(R.id.llRiqiSearch);
		mSearchTimeTextView      = (TextView)findViewById(R.id.tvSearchTime);
		btnSearchButton          = (Button) findViewById(R.id.btnGoSearch);
		
		// API 14 and above uses the system VideoView. Older versions use CntvMovieView, and the
		// unused player is hidden.
		if(Build.VERSION.SDK_INT > 13){
			mCBoxPlayer.setVisibility(View.GONE);
			isSystemCore = true;
			mSystemPlayer.requestFocus();
			mSystemPlayer.setOnPreparedListener(new MediaPlayer.OnPreparedListener()
			{
				public void onPrepared(MediaPlayer mp)
				{
					// The player is not started on prepare while returning from share or while an
					// ad is flagged. In that case the ad flag is cleared instead. mIsCallPause
					// keeps a system-paused player from restarting on its own.
					if(!mIsFromShare && !mAdIsPlaying){
						Logs.e("jsx=vod=onPrepared", "onPrepared");
						if(!mIsCallPause){
							Logs.e("jsx=mSystemPlayer.setOnPreparedListener", "mIsCallPause==false");
							mSystemPlayer.start();
						}
					}
					else{
						mAdIsPlaying = false;
					}
				}
			});
			mSystemPlayer.setMySizeChangeLinstener(new VideoView.MySizeChangeLinstener(){

				@Override
				public void doMyThings() {
					Logs.e("jsx=vod=doMyThings", "doMyThings");
					mTotalTime = mSystemPlayer.getDuration();
					Logs.e("jsx=mTotalTime",""+mTotalTime);
					// A negative duration means the player cannot report a length yet, so sizing,
					// ads and timers are all skipped for this call.
					if(mTotalTime < 0){
						Logs.e("jsx=doMyThings==mTotalTime", "mTotalTime < 0");
					}
					else{
						beginFirstPlay();
						mVideoWidth  = mSystemPlayer.getVideoWidth();
						mVideoHeight = mSystemPlayer.getVideoHeight();
						if(mIsHeightFull){
							// Height-full scales to the computed width and the full screen height.
							// Otherwise it uses the full screen width and the computed height.
							mSystemPlayer.setVideoScale(getPassWidth(), getResources().getDisplayMetrics().heightPixels);
						}
						else{
							mSystemPlayer.setVideoScale(getResources().getDisplayMetrics().widthPixels, getPassHeight());
						}
						
						// While ads are still unfinished, the content being shown is an ad. The
						// return skips the buffering timer, and the handler only counts down ad
						// time.
						if(!mAdEnd){

							try {
								mAdIsPlaying = true;
								// Position is in milliseconds and is truncated to whole seconds,
								// so 5400 ms becomes 5.
								int time = (int)(mSystemPlayer.getCurrentPosition()/1000);
								Logs.e("jsx=setMySizeChangeLinstener==time=", "直播开始播放playHandler.sendEmptyMessage(MSG_UPDATE_ADTIME)+"+time);
								// 剩余广告总时长
								mAdTotalTime = 0;
								for(int i=mAdIndexPlaying+1;i<mVideoAdBeans.length;i++){
									if(null != mVideoAdBeans[i]){
										mAdTotalTime += mAdPerTime[i];
									}
								}
								// Remaining ad seconds are the durations of every later non-null
								// ad, plus the current ad's full duration, minus the seconds
								// already played. For example, with mAdPerTime {15, 30, 20}, index
								// 0 and 5 s played, the result is 30 + 20 + 15 - 5 = 60.
								// mAdIndexPlaying must be a valid index here, and mVideoAdBeans
								// and mAdPerTime must line up index for index.
								mAdTotalTime = mAdTotalTime + mAdPerTime[mAdIndexPlaying] -time;
								mAdLeftTimeTextView.setVisibility(View.VISIBLE);
								// 7090: 更新广告剩余时间
								playHandler.removeMessages(7090);
								playHandler.sendEmptyMessageDelayed(7090, 200);
								return;
							} catch (Exception e) {
								e.printStackTrace();
							}
						}
						// doMyThings can fire on every size change, so the previous timer is
						// cancelled first. This keeps only one position checker running.
						if(mTimer != null){
							mTimer.cancel();
							mTimer = null;
						}
						mTimer = new Timer();
						try {
							// 定时比较播放位置以判断是否在缓冲
							mTimer.schedule(new TimerTask() {							
								@Override
								public void run() {
									if(mIsPlaying){
										try {
											int curPositiong = mSystemPlayer.getCurrentPosition();
											// The position is sampled every 500 ms after a 2 s
											// delay. If it has not moved since the last sample,
											// the player counts as buffering (message 1000). If it
											// has moved, it counts as playing (message 604), and
											// any queued 1000 is removed. This runs on the Timer
											// thread, so UI work goes through playHandler.
											if(curPositiong == mOldPosition){
												Logs.e("jsx=缓冲", "setMySizeChangeLinstener");
												// Right after a seek, an unchanged position is not
												// reported as buffering. mIsSeek stays set until the
												// position actually moves.
												if(mIsSeek){
													mOldPosition = curPositiong;
													return;
												}
												//给网络埋码
												vodPlay.onStateChanged("buffering");
												playHandler.sendEmptyMessage(1000);
											}
											else{
												mIsSeek = false;
												//给网络埋码
												vodPlay.onStateChanged("playing");
												playHandler.sendEmptyMessage(604);
												playHandler.removeMessages(1000);
											}
											mOldPosition = curPositiong;
										} catch (Exception e) {
											e.printStackTrace();
										}
									}
								}
							}, 2000, 500);
						} catch (Exception e) {
							e.printStackTrace();				
						}
					}
				}

			});
			mSystemPlayer.setOnCompletionListener(new MediaPlayer.OnCompletionListener(){

				@Override
				public void onCompletion(MediaPlayer mp) {
					dealVideoCompletion();
				}
				
			});
		}
		else{
			mSystemPlayer.setVisibility(View.GONE);
			// The CBox path starts with its loading indicators hidden. PlayingBuffering shows them
			// and BufferingPlay hides them again.
			mLoadingProgressBar.setVisibility(View.GONE);
			mBufferSpeed.setVisibility(View.GONE);
			isSystemCore = false;
			try {
				// The instance is created only for its constructor. A failure is logged and CBox
				// setup continues.
				new CntvLoadLib();
			} catch (Exception e) {
				e.printStackTrace();
			}
			mCBoxPlayer.setPlayLinstener(new CntvMovieView.PlayLinstener() {		
				@Override
				public void PlayingBuffering() {
					Logs.e("jsx=setPlayLinstener","PlayingBuffering开始播放缓冲");
					mLoadingProgressBar.setVisibility(View.VISIBLE);
					mTriangleImageView.setVisibility(View.VISIBLE);
					mBufferSpeed.setVisibility(View.VISIBLE);
					//给网络埋码
					try {
						vodPlay.onStateChanged("buffering");
					} catch (Exception e) {
						e.printStackTrace();
					}
					playHandler.sendEmptyMessage(1000);
				}
				
				@Override
				public void FirstPlay() {
					Logs.e("jsx=setPlayLinstener",""+mCBoxPlayer.getDuration()+"开始播放");
					mTotalTime = mCBoxPlayer.getDuration();
					beginFirstPlay();
					if(mIsHeightFull){
						// Mode 2 goes with mIsHeightFull true and mode 1 with false, mirroring the
						// scale choice on the system path.
						mCBoxPlayer.setDisplayMode(2);
					}
					else{
						mCBoxPlayer.setDisplayMode(1);
					}
					if(!mAdEnd){	
						//给广告需要埋码的时间赋值
						mAdIsPlaying = true;
						int time = (int)(mCBoxPlayer.getCurrentPosition()/1000);
						Logs.e("jsx=setMySizeChangeLinstener==time=", "直播开始播放playHandler.sendEmptyMessage(MSG_UPDATE_ADTIME)+"+time);
						mAdTotalTime = 0;
						for(int i=mAdIndexPlaying+1;i<mVideoAdBeans.length;i++){
							if(null != mVideoAdBeans[i]){
								mAdTotalTime += mAdPerTime[i];
							}
						}	
						mAdTotalTime = mAdTotalTime + mAdPerTime[mAdIndexPlaying] -time;
						mAdLeftTimeTextView.setVisibility(View.VISIBLE);
						playHandler.removeMessages(7090);
						playHandler.sendEmptyMessageDelayed(7090, 200);
						return;
					}
				}
				
				@Override
				public void CompletePlay() {
					dealVideoCompletion();
				}
				
				@Override
				public void BufferingPlay() {
					Logs.e("jsx=BufferingPlay","缓冲播放");
					// A queued buffering message is dropped so it cannot show the loading UI again
					// after playback has resumed.
					playHandler.removeMessages(1000);
					mLoadingProgressBar.setVisibility(View.GONE);
					mTriangleImageView.setVisibility(View.GONE);
					mBufferSpeed.setVisibility(View.GONE);
					//给网络埋码
					vodPlay.onStateChanged("playing");
				}
			});
		}
		mDialog = DialogUtils.getInstance().createProgress(R.string.load_ing,this);
	}
	
	@Override
    protected void onResume(){
        super.onResume();
        KeyguardManager mKeyguardManager = (KeyguardManager) getSystemService(Context.KEYGUARD_SERVICE);  
        boolean flag = mKeyguardManager.inKeyguardRestrictedInputMode();
        // After the screen went off, nothing is restarted while the keyguard still restricts
        // input.
        if(mIsScreenOff && flag){
		    Logs.e("jsx==live==mIsScreenOff",""+mIsScreenOff);
		    return;
        }
		newResume();
    }
	
	@SuppressWarnings("static-access")
	private void newResume(){
		// Cleared first so onPrepared may start the player again.
		mIsCallPause = false;
		if(vodPlay != null){
			try {
				vodPlay.setVisibility(true);
			} catch (Exception e) {
				
			}
		}
		if(playHandler == null){
			Logs.e("jsx==playHandler==","null");
		}
		if(mSystemPlayer == null){			
			Logs.e("jsx==mSystemPlayer==","null");		
		}
		Logs.e("jsx==onResume==","onResume");
		Logs.e("jsx==onResume=mAdIsPlaying=","onResume"+ mAdIsPlaying);
		// An interrupted ad resumes from continueTime. Only the CBox path clears mAdIsPlaying
		// here; the system path keeps it set.
		if(mAdIsPlaying){	
			if( !isSystemCore){
				mAdIsPlaying = false;
			}
			playHandler.removeMessages(7090);
			//播放广告
			if(isSystemCore){
				mSystemPlayer.seekTo(continueTime);
				mSystemPlayer.start();
			}
			else{
				mCBoxPlayer.seekTo(continueTime);
				mCBoxPlayer.start();			
			}
		}
		else if(mIsFromShare){
		     // Returning from share only reinitialises the share window; the player is not
		     // restarted here.
		     sharePoupWindow.initAction();
			if(isSystemCore){
			}
		}
		else{
			// Resuming normal content hides the pause ad, resets the play icon and seeks back to
			// the saved mCurrentPosition.
			if(mAdRelativeLayout != null){
				//给广告埋码
				MobileAppTracker.onResume(this);
				mAdRelativeLayout.setVisibility(View.GONE);
				mPlayBigButton.setImageResource(R.drawable.bo_fang_normal_big);
				if(isSystemCore){
					mSystemPlayer.seekTo(mCurrentPosition);
					mSystemPlayer.start();
				}
				else{
					mCBoxPlayer.seekTo(mCurrentPosition);
					mCBoxPlayer.start();
				}
			}
		}
	}

}
