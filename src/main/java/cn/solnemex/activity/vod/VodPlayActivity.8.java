package cn.solnemex.activity.vod;

import android.view.View;
import android.view.animation.AnimationUtils;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.SeekBar;
import android.widget.TextView;

import cn.solnemex.MainApplication;
import cn.solnemex.R;
import cn.solnemex.activity.BaseActivity;
import cn.solnemex.beans.PathUrlBean;
import cn.solnemex.beans.vod.player.PlayModeBean;
import cn.solnemex.beans.vod.player.VideoAdCallBean;
import cn.solnemex.logs.Logs;
import cn.solnemex.utils.DialogUtils;
import cn.solnemex.utils.HttpTools;
import cn.solnemex.utils.StringTools;
import com.alnonia.videotracker.play.VodPlay;
import com.media.CntvMovieView;
import com.media.VideoView;
import com.weibo.sdk.android.net.RequestListener;

import java.io.BufferedReader;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * 描述：点播播放
 */
public class VodPlayActivity extends BaseActivity implements RequestListener{

	/*********************变量************************ */
	
	
	private long mCallNetworkNum;//调用接口的时间
	private String mPid ;
	
	private boolean mIsGetAdUrlTimeout = false;//获取广告的超时
	private int mAdCompleteCount;//广告播放完的个数
	private int mAdTotal;//广告总数
	
	
	private HashMap<Integer, List<PathUrlBean>> mAdMap = new HashMap<Integer, List<PathUrlBean>>();
	
	
	private List<PlayModeBean> modeLists;
	
	private String sUrl;
	private String lUrl;
	private String hUrl;
	private String cUrl;
	private String cgUrl;
	private String mPlayUrl;
	private String currentUrl;//当前播放哪个码流质量
	
	private MainApplication mApplication;//app
	private Boolean isSystemCore;//内核
	
	
	private VideoAdCallBean[] mVideoAdBeans;//广告信息数组。
	
	/*********************控件************************ */
	//seekBar
	private SeekBar mPlayBigSeekBar;
	private TextView mCurTimeTextView;
	private ImageButton mPlayBigButton;
	
	private CntvMovieView mCBoxPlayer;
	
	private LinearLayout mNonJujiLinearLayout;//非剧集顶层
	private LinearLayout mJujiLinearLayout;//剧集顶层
	private LinearLayout mBigCollectTipLayout;//大屏收藏提示
	
	//底部工具栏
	private LinearLayout mPlayBigBottomLayout;
	//顶部标题布局
	private RelativeLayout mPlayBigTopLayout;

	private RelativeLayout mBigControls;
	
	private ProgressBar mLoadingProgressBar;
	private TextView mBufferSpeed;
	private ImageView mTriangleImageView;
	
	private LinearLayout mPlayBigLeftLayout;//左侧栏
	private LinearLayout mPopupBigVoice;//Big声音
	
	private LinearLayout mPopupMode;//清晰度
	private Button mModeBiteButton;//清晰度
	private VideoView mSystemPlayer;
	private RelativeLayout mAdRelativeLayout;
	
	/*********************逻辑************************ */
	private int mCurrentPosition;//当前播放的时间
	/**
	 * -1 means no ad is currently playing.
	 */
	private int mAdIndexPlaying = -1;//正在播放的广告片的位置
	private int mAdTotalTime = 0;//广告总时间
	private Boolean mIsShowSpeed = true;//显示缓冲速度
	private Boolean mIsPlayAd = false;//是否播放广告
	private Boolean mAdEnd = false;//广告是否播放结束
	
	private Boolean mAdIsPlaying = false;//在播放广告
	private Boolean isSingleVideo = false;//单视频，剧集中某一集
	/**
	 * Resume position in ms; 0 means start from the beginning.
	 */
	private int continueTime = 0;//续播位置
	private boolean mIsPlaying = false;//判断播放 - true
	private boolean mIsClickPause = false;//是否手动暂停
	
	private boolean mIsDestory = false;//判断即将销毁
	private boolean mIsFirstPlay = true;//是否第一次播放

	private VodPlay vodPlay;
	/************************************************网络请求*************************************/
	
	/**
	 * 码流url
	 */
	private void setBitRate(InputStream inputStream){
		modeLists = new ArrayList<PlayModeBean>();
		try {
			BufferedReader br = null;
			// Reset so that URLs from a previously parsed stream cannot survive into this one.
			sUrl = null;
			lUrl = null;
			hUrl = null;
			cUrl = null;
			cgUrl = null;
			
			br = new BufferedReader(new InputStreamReader(inputStream));
			
			String line = br.readLine();
			while(null != line){
				// Only lines containing BANDWIDTH are parsed, and each matched band consumes the
				// following line as that variant's URI. A bandwidth above 2500 matches no band, so
				// its URI line is read and skipped by the loop's next readLine.
				if(line.contains("BANDWIDTH")){
					String[] tmpA = line.replace(" ", "").split(",");
					String bandwidth = "";
					for(int i = 0; i < tmpA.length; i++){
						bandwidth = tmpA[i];
						if(bandwidth.indexOf("BANDWIDTH") >= 0){
							// This takes the text after the first "=", so the value must be a
							// plain integer. A non-numeric or empty value throws and ends parsing,
							// and only the variants collected so far are kept.
							bandwidth = bandwidth.split("=")[1];
							break;
						}
					}
					
					//超高清  1600-2500码流时URL赋值
					if(Integer.valueOf(bandwidth)/1024 > 1600 && 
					   Integer.valueOf(bandwidth)/1024 <= 2500){
						// If two variants fall in the same band, the later one overwrites cgUrl,
						// but both are added to modeLists.
						String subUrl = br.readLine();
						this.cgUrl = HttpTools.getVarientPlaylist(mPlayUrl, subUrl);
						Logs.e("jsx==cgUrl==", cgUrl+"");
						PlayModeBean bean = new PlayModeBean();
						bean.setTitle(getString(R.string.player_mode_chaogaoqin));
						bean.setChecked(false);
						bean.setPlayUrl(cgUrl);
						modeLists.add(bean);
					}
					
					//超清  900-1600码流时URL赋值
					if(Integer.valueOf(bandwidth)/1024 > 900 && 
							   Integer.valueOf(bandwidth)/1024 <= 1600){
						String subUrl = br.readLine();
						this.cUrl = HttpTools.getVarientPlaylist(mPlayUrl, subUrl);
						Logs.e("jsx==cUrl==", cUrl+"");
						
						PlayModeBean bean = new PlayModeBean();
						bean.setTitle(getString(R.string.player_mode_chaoqin));
						bean.setChecked(false);
						bean.setPlayUrl(cUrl);
						modeLists.add(bean);
					}
					
					//高清  600-900码流时URL赋值
					if(Integer.valueOf(bandwidth)/1024 > 600 && 
					   Integer.valueOf(bandwidth)/1024 <= 900){
						String subUrl = br.readLine();
						this.hUrl = HttpTools.getVarientPlaylist(mPlayUrl, subUrl);
						Logs.e("jsx==hurl==", hUrl+"");
						
						PlayModeBean bean = new PlayModeBean();
						bean.setTitle(getString(R.string.player_mode_gq));
						bean.setChecked(false);
						bean.setPlayUrl(hUrl);
						modeLists.add(bean);
					}
					
					//标清  300-600码流时URL赋值
					if(Integer.valueOf(bandwidth)/1024 <= 600 && 
					   Integer.valueOf(bandwidth)/1024 > 300){
						String subUrl = br.readLine();
						this.lUrl = HttpTools.getVarientPlaylist(mPlayUrl, subUrl);
						Logs.e("jsx==lurl==", lUrl+"");
						
						PlayModeBean bean = new PlayModeBean();
						bean.setTitle(getString(R.string.player_mode_bq));
						bean.setChecked(false);
						bean.setPlayUrl(lUrl);
						modeLists.add(bean);
					}
					//流畅 0-300码流时URL赋值
					if(Integer.valueOf(bandwidth)/1024 <= 300){
						String subUrl = br.readLine();
						this.sUrl = HttpTools.getVarientPlaylist(mPlayUrl, subUrl);
						Logs.e("jsx==surl==", sUrl+"");
						
						PlayModeBean bean = new PlayModeBean();
						bean.setTitle(getString(R.string.player_mode_liuchang));
						bean.setChecked(false);
						bean.setPlayUrl(sUrl);
						modeLists.add(bean);
					}
					
				}
				line = br.readLine();
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
		// Sent even after a parse exception, so the handler must cope with some or all URLs being
		// null.
		playHandler.sendEmptyMessage(7092);
	}
	
	//按网络类型选择播放码流：Wifi优先高码流，手机网络优先标清
	private void playCnd(){
		// This runs before the destroy check, so a stream with no usable variant always shows the
		// failure toast.
		if(hUrl == null && lUrl == null && sUrl == null && cUrl == null && cgUrl == null) {
			DialogUtils.getInstance().showToast(this, R.string.load_failed);
			return;
		}
		if(mIsDestory){
			return;
		}
		
		int networkMode = mApplication.getNetworkMode();
		
		//Wifi
		if(networkMode == 1){
			Logs.e("jsx==network", "ConnectivityManager.TYPE_WIFI");
			if(cgUrl != null && !cgUrl.equals("")){
				Logs.e("network", "ConnectivityManager.TYPE_WIFI==hUrl");
				videoPlay(cgUrl);
				for (int i = 0; i < modeLists.size(); i++) {
					// The checked entry is matched by title text, so every list entry whose title
					// equals this string gets checked.
					if (modeLists.get(i).getTitle().equals(getString(R.string.player_mode_chaogaoqin))) {
						modeLists.get(i).setChecked(true);
						mModeBiteButton.setText(modeLists.get(i).getTitle());
					}else{
						modeLists.get(i).setChecked(false);
					}
				}
			}else if(cUrl != null && !cUrl.equals("")){
				Logs.e("network", "ConnectivityManager.TYPE_WIFI==hUrl");
				videoPlay(cUrl);
				for (int i = 0; i < modeLists.size(); i++) {
					if (modeLists.get(i).getTitle().equals(getString(R.string.player_mode_chaoqin))) {
						modeLists.get(i).setChecked(true);
						mModeBiteButton.setText(modeLists.get(i).getTitle());
					}else{
						modeLists.get(i).setChecked(false);
					}
				}
			}else if(hUrl != null && !hUrl.equals("")){
				Logs.e("network", "ConnectivityManager.TYPE_WIFI==hUrl");
				videoPlay(hUrl);
				for (int i = 0; i < modeLists.size(); i++) {
					if (modeLists.get(i).getTitle().equals(getString(R.string.player_mode_gq))) {
						modeLists.get(i).setChecked(true);
						mModeBiteButton.setText(modeLists.get(i).getTitle());
					}else{
						modeLists.get(i).setChecked(false);
					}
				}
			}else if(lUrl != null){
				Logs.e("jsx==network", "ConnectivityManager.TYPE_WIFI==lUrl");
				videoPlay(lUrl);
				for (int i = 0; i < modeLists.size(); i++) {
					if (modeLists.get(i).getTitle().equals(getString(R.string.player_mode_bq))) {
						modeLists.get(i).setChecked(true);
						mModeBiteButton.setText(modeLists.get(i).getTitle());
					}else{
						modeLists.get(i).setChecked(false);
					}
				}
			}else if(sUrl != null && !sUrl.equals("")){
				Logs.e("network", "ConnectivityManager.TYPE_WIFI==sUrl");
				videoPlay(sUrl);
				for (int i = 0; i < modeLists.size(); i++) {
					if (modeLists.get(i).getTitle().equals(getString(R.string.player_mode_liuchang))) {
						modeLists.get(i).setChecked(true);
						mModeBiteButton.setText(modeLists.get(i).getTitle());
					}else{
						modeLists.get(i).setChecked(false);
					}
				}
			}
		//Mobile	
		}else if (networkMode == 0) {
			Logs.e("jsx==network", "ConnectivityManager.TYPE_MOBILE");
			if(lUrl != null && !lUrl.equals("")){
				Logs.e("network", "ConnectivityManager.TYPE_MOBILE==lUrl");
				videoPlay(lUrl);
				try {
					for (int i = 0; i < modeLists.size(); i++) {
						if (modeLists.get(i).getTitle().equals(getString(R.string.player_mode_bq))) {
							modeLists.get(i).setChecked(true);
							mModeBiteButton.setText(modeLists.get(i).getTitle());
						}else{
							modeLists.get(i).setChecked(false);
						}
					}
				} catch (Exception e) {
					e.printStackTrace();
				}
			}else if(sUrl != null && !sUrl.equals("")){
				Logs.e("network", "ConnectivityManager.TYPE_MOBILE==sUrl");
				videoPlay(sUrl);
				for (int i = 0; i < modeLists.size(); i++) {
					if (modeLists.get(i).getTitle().equals(getString(R.string.player_mode_liuchang))) {
						modeLists.get(i).setChecked(true);
						mModeBiteButton.setText(modeLists.get(i).getTitle());
					}else{
						modeLists.get(i).setChecked(false);
					}
				}
			}else if(hUrl != null && !hUrl.equals("")){
				videoPlay(hUrl);
				for (int i = 0; i < modeLists.size(); i++) {
					if (modeLists.get(i).getTitle().equals(getString(R.string.player_mode_gq))) {
						modeLists.get(i).setChecked(true);
						mModeBiteButton.setText(modeLists.get(i).getTitle());
					}else{
						modeLists.get(i).setChecked(false);
					}
				}
			}else if(cUrl != null && !cUrl.equals("")){
				videoPlay(cUrl);
				for (int i = 0; i < modeLists.size(); i++) {
					if (modeLists.get(i).getTitle().equals(getString(R.string.player_mode_chaoqin))) {
						modeLists.get(i).setChecked(true);
						mModeBiteButton.setText(modeLists.get(i).getTitle());
					}else{
						modeLists.get(i).setChecked(false);
					}
				}
			}else if(cgUrl != null && !cgUrl.equals("")){
				videoPlay(cgUrl);
				for (int i = 0; i < modeLists.size(); i++) {
					if (modeLists.get(i).getTitle().equals(getString(R.string.player_mode_chaogaoqin))) {
						modeLists.get(i).setChecked(true);
						mModeBiteButton.setText(modeLists.get(i).getTitle());
					}else{
						modeLists.get(i).setChecked(false);
					}
				}
			}
		}else if(networkMode == -1){
			DialogUtils.getInstance().showToast(this, R.string.network_exception);
		}
	}
	
	/**************************************界面功能*****************************************/
	
	/*
	 * 缓冲动画，缓冲速度的显示
	 */
	private void displayBuffer() {
		mLoadingProgressBar.setVisibility(View.VISIBLE);
		if (mIsPlaying) {
			mTriangleImageView.setVisibility(View.VISIBLE);
		}else {
			mTriangleImageView.setVisibility(View.GONE);
		}
		mBufferSpeed.setVisibility(View.VISIBLE);
		if (mIsShowSpeed) {
			mBufferSpeed.setText(" ");
		}
	}

    private void showOrHideBigView() {
    	Logs.e("jsx=showOrHideBigView", "111");
		mPopupBigVoice.setVisibility(View.GONE);
		mPopupMode.setVisibility(View.GONE);
		
		mNonJujiLinearLayout.setVisibility(View.GONE);
		mJujiLinearLayout.setVisibility(View.GONE);
		mBigCollectTipLayout.setVisibility(View.GONE);
		initPlayerRightView();
		
		//控制栏显示时隐藏，否则显示
		if (mPlayBigTopLayout.getVisibility() == View.VISIBLE) {
			mPlayBigTopLayout.startAnimation(AnimationUtils.loadAnimation(this,R.anim.top_up));
			mPlayBigTopLayout.setVisibility(View.GONE);
			mPlayBigBottomLayout.startAnimation(AnimationUtils.loadAnimation(this,R.anim.bottom_down));
			mPlayBigBottomLayout.setVisibility(View.GONE);
			mPlayBigLeftLayout.startAnimation(AnimationUtils.loadAnimation(this,R.anim.left_out));
			mPlayBigLeftLayout.setVisibility(View.GONE);
			// Stops the progress loop while the controls are hidden.
			playHandler.removeMessages(601);
		} else {
			mPlayBigLeftLayout.startAnimation(AnimationUtils.loadAnimation(this,R.anim.left_enter));
			mPlayBigLeftLayout.setVisibility(View.VISIBLE);
			mBigControls.setVisibility(View.VISIBLE);
			Logs.e("jsx=showOrHideView11", "222");
			mPlayBigTopLayout.startAnimation(AnimationUtils.loadAnimation(this,R.anim.top_down));
			mPlayBigTopLayout.setVisibility(View.VISIBLE);
			mPlayBigBottomLayout.startAnimation(AnimationUtils.loadAnimation(this,R.anim.bottom_up));
			mPlayBigBottomLayout.setVisibility(View.VISIBLE);
			if(isSingleVideo){
				// The left panel is animated in and then hidden again, so single videos never show
				// it.
				mPlayBigLeftLayout.setVisibility(View.GONE);
			}
			// Restarts the progress loop immediately when the controls appear.
			playHandler.sendEmptyMessage(601);
			// Clearing before re-posting restarts the 5 s timer on each show instead of stacking
			// several pending messages.
			playHandler.removeMessages(1);
			playHandler.sendEmptyMessageDelayed(1, 5000);
		}
	
	}
    
    private void playPlayer() {
		// isSystemCore is a Boolean, so it must be assigned before any play or pause call, or
		// unboxing throws.
		if (isSystemCore) {
			mSystemPlayer.start();
		}else {
			mCBoxPlayer.start();
		}
		mIsPlaying = true;
		mIsClickPause = false;
		mAdRelativeLayout.setVisibility(View.GONE);//隐藏广告层
		mPlayBigButton.setImageResource(R.drawable.bo_fang_normal_big);
		
		vodPlay.onStateChanged("playing");
	}
	
	private void pausedPlayer() {
		if (isSystemCore) {
			mSystemPlayer.pause();
		}else {
			mCBoxPlayer.pause();
		}
		
		mIsClickPause = true;
		
		//停止更新进度
		mIsPlaying = false;

		mPlayBigButton.setImageResource(R.drawable.zanting_big);
		vodPlay.onStateChanged("paused");

	}
	
	private void upDateProgress() {
		if (mIsPlaying) {
			int progress = 0;
			if (isSystemCore) {
				mCurrentPosition = mSystemPlayer.getCurrentPosition();
				Logs.e("jsx=mCurrentPosition", mCurrentPosition+"");
				if (mSystemPlayer.getDuration() != 0) {
					// Percentage of duration, for example 90000 of 180000 ms gives 50. A zero
					// duration leaves progress at 0 instead of dividing by zero.
					progress = mCurrentPosition * 100 / mSystemPlayer.getDuration();
				}
				// Reschedules itself every 500 ms only while mIsPlaying is true. Once paused,
				// nothing refreshes progress until message 601 is sent again.
				playHandler.sendEmptyMessageDelayed(601, 500);
			}else {
				mCurrentPosition = mCBoxPlayer.getCurrentPosition();
				Logs.e("jsx=mCurrentPosition", mCurrentPosition+"");
				if (mCBoxPlayer.getDuration() != 0) {
					progress = mCurrentPosition * 100 / mCBoxPlayer.getDuration();
				}
				playHandler.sendEmptyMessageDelayed(601, 500);
			}
			mPlayBigSeekBar.setProgress(progress);
			mCurTimeTextView.setText(StringTools.fromTimeToString(mCurrentPosition));
		}
	}
	
	@Override
	public void finish() {
		super.finish();
		// Set right after super.finish() so that this pair replaces the default exit animation.
		overridePendingTransition(R.anim.task_slide_in_left,
				R.anim.task_slide_out_right);
	}
	
	private void videoPlay(String url){
		if (mIsDestory) {
			Logs.e("jsx==play==已经销毁", "已经销毁");
			return;
		}
		// A pending CBox start from an earlier call is dropped, so quickly switching bitrate
		// cannot start playback twice.
		playHandler.removeMessages(1001);// CBox内核开始播放
		
		Logs.e("jsx=viedoplay=url", url+"");
		currentUrl = url;
		if (isSystemCore) {
			// Each pending message is removed before re-posting, so only the latest URL's pair
			// fires, both 300 ms later.
			playHandler.removeMessages(1002);// 系统内核开始播放
			playHandler.removeMessages(6122);
			playHandler.sendEmptyMessageDelayed(6122, 300);
			playHandler.sendEmptyMessageDelayed(1002, 300);
		}else {
			// A continueTime of 0 means no resume position. The seek happens only on the CBox
			// path, before its delayed start.
			if (continueTime != 0) {//续播
				mCBoxPlayer.seekTo(continueTime);
			}
			mCBoxPlayer.setDisplayMode(0);
			playHandler.removeMessages(7013);
			playHandler.sendEmptyMessageDelayed(7013, 300);
			playHandler.sendEmptyMessageDelayed(1001, 300);
		}
	}
	
	
	/***************************播放广告片，播放第一集*************************************************************/
	/**
	 * 播放视频和广告
	 */
	private void playVideo(){
		if (mIsFirstPlay) {
			// Both branches take a fresh timestamp. The same value is passed to every ad request
			// and to checkHis in this round.
			mCallNetworkNum = System.currentTimeMillis();
		} else {
			mCallNetworkNum = System.currentTimeMillis();
		}
		stopPlayer();
		mIsFirstPlay = false;
		mAdEnd = false;
		mAdIsPlaying = false;
		mIsGetAdUrlTimeout = false;
		
		//播放广告片对其预处理：加载广告
		if (mIsPlayAd && mAdTotal != 0) {//如果播放广告，预处理广告片，记录信息
			// Counters are reset before any request is sent, so results from this round start from
			// zero.
			mAdCompleteCount = 0;
			mAdIndexPlaying = -1;
			mAdTotalTime = 0;
			continueTime = 0;
			mAdEnd = false;
			//处理广告片加载
			playHandler.removeMessages(7090);
			if (mAdMap != null) {
				mAdMap.clear();
			}
			
			//加载广告片超时10秒，消息队列处理广告超时
			playHandler.sendEmptyMessageDelayed(337, 10*1000);
			//带有reg和url的信息。
			for (int i = 0; i < mAdTotal; i++) {
				// mVideoAdBeans must hold at least mAdTotal slots; each slot is cleared before its
				// request.
				mVideoAdBeans[i] = null;
				getAdVideo(true, i, mCallNetworkNum);
			}
		}
		else {
			// 直接播放视频
			Logs.e("jsx==playVideo", "playVideo");
			mAdEnd = true;
			//不播放广告，就记录历史记录
			checkHis(mPid,mCallNetworkNum);
		}
	}
    
}
