package cn.solnemex.activity.live;

import android.content.Context;
import android.content.SharedPreferences;
import android.os.Build;
import android.util.Log;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.FrameLayout;
import android.widget.HorizontalScrollView;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.PopupWindow;
import android.widget.ProgressBar;
import android.widget.SeekBar;
import android.widget.TextView;

import cn.solnemex.MainApplication;
import cn.solnemex.R;
import cn.solnemex.activity.BaseActivity;
import cn.solnemex.activity.live.timeshift.ChannelEPGBean;
import cn.solnemex.activity.live.timeshift.CreateTimeShiftEPG;
import cn.solnemex.activity.live.timeshift.DateUtil;
import cn.solnemex.activity.live.timeshift.RulerView;
import cn.solnemex.activity.live.timeshift.SystemUtil;
import cn.solnemex.activity.live.timeshift.TimeShiftParams;
import cn.solnemex.activity.live.timeshift.VdnLiveHLSBean;
import cn.solnemex.adapter.live.player.LiveChannelListViewAdapter;
import cn.solnemex.beans.live.player.ChannelInfoBean;
import cn.solnemex.beans.live.player.ProgramBean;
import cn.solnemex.logs.Logs;
import cn.solnemex.play.core.CBoxP2P;

import com.alnonia.mobiledissector.MobileAppTracker;
import com.media.VideoView;
import com.weibo.sdk.android.net.RequestListener;
import java.util.ArrayList;
import java.util.Date;
import java.util.Iterator;
import java.util.List;

/**
 * Live player activity with time-shift controls.
 */
public class LivePlayActivity extends BaseActivity implements RequestListener{

	/** 是否正在直播 */
	private boolean mIsLiving = true;
	/** 视频ID */
	private String mChannelId;
	/** 视频频道名字 */
	private String mChannelTitle;
	/** 视频频道归类 */
	private String mChannelCat;

	/** P2P播放地址 */
	private String mP2pUrl;
	/** 播放节目名字 */
	private String mPlayingTitle;
	/** 播放节目开始时间 */
	private long mPlayingTime = 0;
	/** 广告是否播放结束 */
	private Boolean mAdEnd = false;
	/** current play type 1:直播 3:回看  */
	private int mPlayType = 1;
	/** p2p init success flag */
	private Boolean mP2pInitSuccess = false;
	/** 是否正在播放  */
	private boolean mIsPlaying = false;
	/** p2p object */
	private CBoxP2P pPlugin;
	/** system mediaplayer object */
	private VideoView mSystemPlayer;
	/** set full size screen */
	private boolean mIsFullScreen = true;
	/** save last play point */
	private long mBigTimeShiftLastPoint = -1;
	/** 是否支持时移 */ 
	private boolean mIsSupportShift = false;
	/**下一播放节目的记录*/
	private ChannelEPGBean mNextPlayChannelBean;
	
	/** 返回直播键 */
	private ImageView mBackLivingImageView;
	/** buffer speed text */
	private TextView mBufferSpeed;
	/** loading layout */
	private LinearLayout mLoading;
	private ProgressBar mLoadingProgressBar;
	private ImageView mTriangleImageView;
	/** ts VDN data */
	private VdnLiveHLSBean mTimeShiftVdnBean;
	/** ts epg data */
	private ArrayList<ChannelEPGBean> mTimeShiftEpgBean;
	private LinearLayout.LayoutParams tsTextParams;//节目单具体参数
	/** 播放器卡顿标记 */
	private boolean isPlayerBlock = false;
	/** SYSTEM播放还是CORE播放,false为CORE */
	private Boolean isSystemCore;
	/** Spacer 过长改播SYSTEM */
	private boolean isSpacerPlay = false;

	/** PopupWindow object */
	private PopupWindow mTimeShiftShotImagefloatWindow;
	/** 时移节目单 */
	private CreateTimeShiftEPG mTimeShiftEpg;

	private int localTimeDifferentServerTime = 0;

	private String cdnUrl = "";
	/** mediatag */
	private String mbxTag = "";
	/** mediasubtag */
	private String mbxWch = "";
	/** media clip */
	private String mbxEd = "-";
	private MainApplication mApplication;
	/** player name for stats */
	private String on;
	/** program name for stats */
	private String n;
	/** channelId for stats */
	private String ch;
	/** channelTitle for stats */
	private String t;
    private Context that;
    /** 是否呼出选台面板的后退一步操作 */
    private boolean isClickBack = false;
    
    private HorizontalScrollView mTimeShiftScrollView;
    private int timeShiftLayoutScrollSet = 0; //时移拖动条进度设置
    private Date timeShiftBeginTime;
    private Date timeShiftEndTime;
    private boolean isDisPlayEpg = false; // 是否显示节目单
    
    private boolean isTimeShiftCallPlay = false; 
    private int timeShiftLayoutWidth = 0; // 展示面板大小
    private int timeShiftProgressMax = 0; // 最大值
    private LinearLayout mBigTimeShiftEPG;
    private TimeShiftParams tsParams;
    private LinearLayout mBigTimeShiftRuler;
    private TextView mBigTimeShiftText;
    private SeekBar mBigTimeShiftProgressBar;
    private int timeShiftCurrent = -1;
    private int timeShiftCurrentMemory = -1;
    private int timeShiftShotImageHeight = 120;
    private int timeShiftShotImageWidth = 160;
    private ImageButton mNsyBigPlay;
    private ImageButton mPlayBigButton;
	
	/**
	 * 统计参数 gscm，lvpl 表示直播播放
	 */
	private String gscm = "lvpl";
	private String gsve = "1.3.1.0";
	private String vp = "GVD-200016";
	private String sp = "GSD-200016";
	private String pf = "Android";
	private String r = "0";
	private String cr = "0";
	private String cdn;
	/** 时移参数 */
	private String tsTag = "-";
	private String ed;
    private ListView mPlayColumnListView[] = new ListView[7];
    private LiveChannelListViewAdapter mLiveChannelListViewAdapter[] = new LiveChannelListViewAdapter[7];
    private ChannelInfoBean mChannelInfoBeans[]= new ChannelInfoBean[7];
	
	
	/**
	 * 切换时移/回看时候，创建或者关闭时移
	 * @param type
	 */
	private void createTimeShift(int type){
		// Day (3001) and hour (3002) scales drop the EPG. Second scale (3003 and any other value)
		// shows it, fetching it first if it is not loaded yet.
		switch (type){
			case 3001:
				tsParams.setDay();
				mTimeShiftEpg.clear();
				isDisPlayEpg = false;
				break;
			case 3002:
				tsParams.setHour();
				mTimeShiftEpg.clear();
				isDisPlayEpg = false;
				break;
			case 3003:
				tsParams.setSecond();
				isDisPlayEpg = true;
				break;
			default:
				tsParams.setSecond();
				isDisPlayEpg = true;
				break;
		}
		
		initDate(type, tsParams);
		if (isDisPlayEpg){
			if (mTimeShiftEpgBean !=null){
				createEpg();
			}else{
				startGetEpgThread(mChannelId,"0");
			}
		}
		// Both divisions are integer and need nonzero dpToDate and seekPoint. For example,
		// hourToCanvas 24 and dpToDate 60 give 24*3600/60 = 1440 px.
		timeShiftLayoutWidth = tsParams.hourToCanvas *3600 / tsParams.dpToDate;
		timeShiftProgressMax = (int) (tsParams.hourToCanvas * 3600) / (tsParams.seekPoint);
		// Ruler and EPG layout read timeShiftBeginTime and timeShiftEndTime, so these must be set
		// before this point.
		createRulerView(tsParams); // 创建标尺,也会创建epg跟标尺的父布局长度
		FrameLayout.LayoutParams mBigTimeShiftProgressBarParams = new FrameLayout.LayoutParams(
				timeShiftLayoutWidth,(int) getResources().getDimension(R.dimen.time_shift_seek_layout_height));
		mBigTimeShiftProgressBar.setLayoutParams(mBigTimeShiftProgressBarParams);
		mBigTimeShiftProgressBar.setMax(timeShiftProgressMax);

		// 设置当前时间滚动条进度
		timeShiftLayoutScrollSet = dateTime();
		
		mBigTimeShiftProgressBar.setSecondaryProgress(timeShiftLayoutScrollSet);
		// A saved point (epoch seconds) overrides "now" as the playhead. For example, begin 1000 s
		// and last point 1600 s give progress 600.
		if(mBigTimeShiftLastPoint > 0){
			timeShiftLayoutScrollSet = (int)(mBigTimeShiftLastPoint - (timeShiftBeginTime.getTime() / 1000)); // 当前播放进度
		}

		mBigTimeShiftProgressBar.setProgress(timeShiftLayoutScrollSet);
		
		// Integer division truncates before the value becomes the label's pixel offset.
		float x = timeShiftLayoutScrollSet / tsParams.dpToDate;
		/**
		 * 设置时间
		 */
		updateTimeLable(x,timeShiftLayoutScrollSet);
		timeShiftHandler.sendEmptyMessageDelayed(2000, 100);
	}
	
	/**
	 * 创建节目单展示 
	 */
	private void createEpg(){
		mTimeShiftEpg.create(mTimeShiftEpgBean, tsParams, timeShiftBeginTime, timeShiftEndTime,epgClickListerner);
	}
	
    /**
     * Create Rulers of the canvas.
     */
    private void createRulerView(TimeShiftParams tsParams) {
     	mBigTimeShiftRuler.removeAllViews();
     	mBigTimeShiftEPG.setLayoutParams(new LinearLayout.LayoutParams(timeShiftLayoutWidth, (int) getResources().getDimension(R.dimen.time_shift_epg_layout_height)));
     	RulerView ruler = new RulerView(this, (int) getResources().getDimension(R.dimen.time_shift_ruler_layout_height), timeShiftLayoutWidth, timeShiftBeginTime, timeShiftEndTime, tsParams);
     	mBigTimeShiftRuler.addView(ruler);

    }
    
  /**
	 * 更新时移展示标示的显示内容和位置
	 * @param x
	 * @param time
	 */
	private void updateTimeLable(float x,long time){
		tsTextParams = (LinearLayout.LayoutParams) mBigTimeShiftText.getLayoutParams();
		// Centres the label on x. Its width is 0 until the view has been laid out.
		tsTextParams.leftMargin = (int)x - (mBigTimeShiftText.getWidth() / 2);
		mBigTimeShiftText.setLayoutParams(tsTextParams);
		Date dateTemp = getNowDate();
		// time is seconds from the window start. For example, time 600 adds 600000 ms to the begin
		// time.
		timeTemp = timeShiftBeginTime.getTime()+1000*time;
		dateTemp.setTime(timeTemp);
		String displayTimeText = DateUtil.DateToStringCustom(dateTemp, "HH:mm:ss");
		mBigTimeShiftText.setText(displayTimeText);
	}
	
	private int dateTime(){
		int i = 1;
		try {
			Date timeTemp = getNowDate();
			int diff = DateUtil.TimeDiff(timeTemp,timeShiftBeginTime);
			// diff is divided to whole seconds before scaling by seekPoint. For example, 90500 ms
			// gives 90*seekPoint. Any failure returns 1.
			i = diff /1000*(tsParams.seekPoint);
		} catch (Exception e) {
			e.printStackTrace();
		}
		return i;
	}
	
	private void creadteFloat(Context context,int x, int y){
		// One popup is reused. Each call swaps in a fresh ImageView and moves it to (x, y).
		if(mTimeShiftShotImagefloatWindow == null){
			mTimeShiftShotImagefloatWindow = new PopupWindow(context);
			mTimeShiftShotImagefloatWindow.setWidth(timeShiftShotImageWidth);
			mTimeShiftShotImagefloatWindow.setHeight(timeShiftShotImageHeight);
		}
		mTimeShiftShotImagefloatWindow.setContentView(null);
		ImageView image = new ImageView(context);
		image.setId(1998);
		image.setImageDrawable(null);
		image.setScaleType(ImageView.ScaleType.FIT_CENTER);
		image.setLayoutParams(new ViewGroup.LayoutParams(
	                ViewGroup.LayoutParams.FILL_PARENT,
	                ViewGroup.LayoutParams.FILL_PARENT));
		mTimeShiftShotImagefloatWindow.setContentView(image);
		mTimeShiftShotImagefloatWindow.setBackgroundDrawable(null);
		mTimeShiftShotImagefloatWindow.showAtLocation(mTimeShiftScrollView , 
				Gravity.NO_GRAVITY, x, y);
		mTimeShiftShotImagefloatWindow.update(mTimeShiftScrollView, x, y, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
	}
	
	private void removeFloat(){
		if(mTimeShiftShotImagefloatWindow != null){
			mTimeShiftShotImagefloatWindow.dismiss();
		}
	}
	
	private void StartTimer() {
		// Pending ticks are cleared first so that only one 4000 message is normally queued.
		timeShiftHandler.removeMessages(4000);
		int setTemp = dateTime();
		mBigTimeShiftProgressBar.setSecondaryProgress(setTemp);
		if(mNextPlayChannelBean !=null){
			long nowPoint = (timeShiftBeginTime.getTime()/1000) + mBigTimeShiftProgressBar.getProgress();
			if(nowPoint > mNextPlayChannelBean.getStartTime()){
				Logs.e("wyy==", "StartTimer()=nowPoint>mNextPlayChannelBean.getStartTime()");
			} 
		}
	
		 // isSystemCore must be set before the first tick, since unboxing a null Boolean throws.
		 if(isSystemCore){
			 int revise = 100;
			 timeShiftCurrent = mSystemPlayer.getCurrentPosition();
			 // A tick counts as progress only if the position has moved more than revise past the
			 // last recorded value. Progress then advances by one seekPoint and
			 // mBigTimeShiftLastPoint follows it. A nonzero position that has not moved locks the
			 // player.
			 if(timeShiftCurrent >0 && timeShiftCurrent > timeShiftCurrentMemory + revise){
				 timeShiftCurrentMemory = timeShiftCurrent;
				 int progress = mBigTimeShiftProgressBar.getProgress();
				 mBigTimeShiftProgressBar.setProgress(1 * (tsParams.seekPoint) + progress);
				 //播放节目时跟新最后点播时间，以便下次点播。
				 mBigTimeShiftLastPoint = ((int) (timeShiftBeginTime.getTime()/1000) + (progress + 1 * (tsParams.seekPoint)));
				 playerReagin();
			 }else if(timeShiftCurrent > revise){
				 Log.w("timeShiftCurrent", timeShiftCurrent+":"+timeShiftCurrentMemory);
				 playerLock();
			 }
		 }
			// This is posted after any playerLock call has removed pending ticks, so the
			// one-second tick keeps running while the player is blocked. That lets playerReagin
			// fire once the position moves again.
			timeShiftHandler.sendEmptyMessageDelayed(4000, 1000);
	}
	
	private void StopTimer() {
		timeShiftHandler.removeMessages(4000);
	}
	
    private Date getNowDate() {
    	// The value is widened to long before multiplying, so seconds*1000 cannot overflow int.
    	// The offset is added in milliseconds.
    	Date nowDate = new Date((long) mApplication.getCurTime()*(1000));
    	long time = nowDate.getTime()+localTimeDifferentServerTime;
    	nowDate.setTime(time);
		return nowDate;
	}
    
    /**
     * 锁定播放器
     */
    private void playerLock(){
    	// Guarded by isPlayerBlock, so repeated calls notify P2P only once per stall. P2P is told
    	// only when it initialised and playback is running.
    	if(isPlayerBlock == false){
	    	StopTimer();
	    	if(mP2pInitSuccess && mIsPlaying){
	    		pPlugin.P2PLockInfo(mP2pUrl, "");
	    	}
	    	isPlayerBlock = true;
    	}
    }
    
    private void playerReagin(){
    	// Mirror of playerLock: acts only when blocked, and restarts the tick before clearing the
    	// flag.
    	if(isPlayerBlock == true){
    		StartTimer();
    		if(mP2pInitSuccess && mIsPlaying){
    			pPlugin.P2PReaginInfo(mP2pUrl, "");
    		}
    		isPlayerBlock = false;
    	}
    }
    
	/**
	 * Begin play channel.
	 */
	private void beginPlay() {
		playHandler.removeMessages(338);	
		cr = "500";
		r = "500";
		if(mP2pInitSuccess == true){
			// Closes the previous P2P stats session with r and cr both set to 500 before playback
			// is marked as started.
			pPlugin.P2PEnd(mP2pUrl, "r="+r+"&cr="+cr);
		}
		mIsPlaying = true;
		mBeginPlay = true;
		mPlayBigButton.setEnabled(true);
		mLoading.setVisibility(View.GONE);
		mLoadingProgressBar.setVisibility(View.GONE);
		mTriangleImageView.setVisibility(View.GONE);
		mBufferSpeed.setVisibility(View.GONE);
		// Resetting to -1 makes the first position above 99 count as progress, because -1 + revise
		// = 99.
		timeShiftCurrentMemory = -1;
		isPlayerBlock = false;
		mNsyBigPlay.setImageResource(R.drawable.bo_fang_normal_big);
		mPlayBigButton.setImageResource(R.drawable.bo_fang_normal_big);
		playHandler.removeMessages(1000);	
		timeShiftHandler.removeMessages(4000);
	    //时移模式开启timer，不时移模式不开启
	    if(mIsSupportShift){
	    	StartTimer();
	    }
		// 展示新手引导
		if (mAdEnd) {
			handleGuide();
		}
	}


	boolean mBeginPlay = false;
	long timeTemp = 0;
	
    /** 语音引导 */
    private ImageView guideImageView;

    /**
     * 引导图标
     */
    @SuppressWarnings("deprecation")
    private void handleGuide() {
		Logs.e("jsx==handleGuide==", "handleGuide");
		SharedPreferences sharedPreferences = getSharedPreferences("guide_player", 0);
		// 全屏播放时展示窗口引导
		if (mIsFullScreen) {
			// 展示语音引导
			int voiceGuideWatch = sharedPreferences.getInt("voice_guide", 0);
			// Shows the guide only while the stored flag is 0, then stores 1 so it appears once.
			// It auto-hides via message 7092 after 3 s.
			if (voiceGuideWatch == 0) {
				Logs.e("jsx==handleGuide==11111", "handleGuide");
				guideImageView.setBackgroundDrawable(getResources().getDrawable(R.drawable.gesture_guide));
				guideImageView.setVisibility(View.VISIBLE);
				playHandler.sendEmptyMessageDelayed(7092, 3000);
				guideImageView.setOnClickListener(new View.OnClickListener() {
					@Override
					public void onClick(View arg0) {
						guideImageView.setVisibility(View.GONE);
					}
				});
				SharedPreferences.Editor mEditVoiceGuide = sharedPreferences.edit();
				mEditVoiceGuide.putInt("voice_guide", 1).commit();
			}
		}
	}
	
    private String statsInfo() {
    	// isClickBack applies to a single report: the program name is blanked once and then the
    	// flag is reset.
    	if(isClickBack){
    		n = "";
    	}else{
    		n = mPlayingTitle;
    	}
		isClickBack =false;
		Logs.e("jsx==n===", n + "");
		ch = mChannelId;
		t = mChannelTitle;
		 on = "CNTV_P2P_Player_Android_"+ pPlugin.P2PCoreVN();
		 Logs.e("jsx==mbxEd===", mbxEd + "");
		 ed= "Cbox(HD)_Android~Cbox(HD)_Android_"
           + SystemUtil.getAppInfo(that, 0) + "~"
           + SystemUtil.getNetWorkType(that) + "~Android-"
           + SystemUtil.systemVersions() + "~" + tsTag + "~"+ Build.MODEL + "+"
           + Build.VERSION.RELEASE + "~"+ mbxEd + "~-~-~-~";

		// cdnUrl is appended with no separator, so it must be empty or carry its own leading "&".
		String info = "gsve=" + gsve + "&vp=" + vp + "&sp=" + sp + "&n="
				+ n + "&ch=" + ch + "&t=" + t
				+ "&pf=" + pf + "&on=" + on + "&ed=" + ed
				+ "&cdn=" + cdn + "&gscm=" + gscm +cdnUrl;
		
		if (mbxTag != "") {
			info = info + "&tg=" + mbxTag;
		}
		Logs.e("jsx==mbxWch===", mbxWch + "");
		if (mbxWch != "") {
			info = info + "&wch=" + mbxWch;
		}
		return info;
	}
	
	/**
	 * 根据mBigTimeShiftLastPoint获取当前播放节目名字和开始时间
	 */
	private void getTimeShiftVideoName(){
		// Title and start are cleared first, so no matching entry leaves "" and 0.
		mPlayingTitle = "";
		mPlayingTime = 0;
		if (mTimeShiftEpgBean != null) {
			Iterator<ChannelEPGBean> iterator = mTimeShiftEpgBean.iterator();
			ChannelEPGBean channelEPGBean = null;
			while(iterator.hasNext()){
				channelEPGBean = iterator.next();
				// Both bounds are inclusive, so a point on a shared boundary matches the earlier
				// entry.
				if(mBigTimeShiftLastPoint >= channelEPGBean.getStartTime()
					&& mBigTimeShiftLastPoint <= channelEPGBean.getEndTime()){
					mPlayingTitle = channelEPGBean.getTitile();
					mPlayingTime = channelEPGBean.getStartTime();
					Logs.e("jsx==TITLE", mPlayingTitle + "");
					break;
				}
			}
		}
	}

	private void callSeekFuntion(){
    	 // The new playhead is the window start in epoch seconds plus the progress offset.
    	 mBigTimeShiftLastPoint = ((int) (timeShiftBeginTime.getTime()/1000) + mBigTimeShiftProgressBar.getProgress());

	    isSpacerPlay = false;//重置间隔太长切换播放方式标记
    	dealAd();
	    // Progress at or beyond the secondary progress (the current "now" point) is treated as
	    // live (type 1). Anything earlier is time-shift playback (type 3).
	    if (mBigTimeShiftProgressBar.getProgress() >= mBigTimeShiftProgressBar.getSecondaryProgress()) {// 当前点是直播
			mPlayType = 1;
			/**-----call live play-----*/
			P2PPlay(mP2pUrl);
	 	}else{//回看
	 		mPlayType = 3;
	 		initModeBitBtn();
	 		mBackLivingImageView.setVisibility(View.VISIBLE);
	 		mIsLiving = false;
	 		isTimeShiftCallPlay = true;
	 		//统计手动点播的
	 		getTimeShiftVideoName(); 
			mbxWch = "直播_时移" + "~" + mChannelCat;
			mbxTag = mPlayingTitle;
			MobileAppTracker.trackEvent(mPlayingTitle, "时移", "直播_"
					+ mChannelTitle, 0, LivePlayActivity.this);
			/**-----call time shift-----*/
	 		if(mTimeShiftVdnBean==null){
				startGetVdnThread(mP2pUrl);
	 		}
	 		else{
	 		    callCopyRight();
	 		}
		}
	 	timeShiftHandler.sendEmptyMessage(2000);
		
	    // Walks adapters 3 down to 0, clearing each highlight and then marking the program whose
	    // start equals mPlayingTime. Any exception stops the walk, so lower indexes keep their old
	    // state.
	    int i = 3;
		while(i>-1){
			try {
			mLiveChannelListViewAdapter[i].setCurrentPlayItemPosition(-1);
	        if (mChannelInfoBeans[i]!=null){
	        	Logs.e("jsx==mPlayingTime==index==", i+"");
		    	List<ProgramBean> result = mChannelInfoBeans[i].getPrograms();
		    	int k = 0;
		    	for(int j=0; j<result.size(); j++){
		    		ProgramBean listTemp = result.get(j);
		    		if(mPlayingTime == listTemp.getSt()){
		    			Logs.e("jsx==mPlayingTime==", mPlayingTime + "");
		    			mLiveChannelListViewAdapter[i].setCurrentPlayItemPosition(j);
		    			mLiveChannelListViewAdapter[i].setClickItemType(2);
		    			k = j;
			    		break;
		    		}
		    	}
		    	Logs.e("jsx==mPlayingTime==k==", k + "");
		    	mLiveChannelListViewAdapter[i].notifyDataSetChanged();
		    	// The row before the match is selected so the match shows second. No match leaves
		    	// k at 0, which selects the top, the same as a first-row match.
		    	if(k==0){
					mPlayColumnListView[i].setSelection(k);
		    	}else{
					mPlayColumnListView[i].setSelection(k-1);
		    	}
	        }
	        } catch (Exception e) {
				e.printStackTrace();
				break;
			}
        	i--;
	    }
	}
	
	/**
	 * Show status bar.
	 */
	private void showZTL() {
		// Passing the inverted flag with the FULLSCREEN mask clears only the fullscreen bit.
		getWindow().setFlags(~WindowManager.LayoutParams.FLAG_FULLSCREEN,
				WindowManager.LayoutParams.FLAG_FULLSCREEN);
	}

	/**
	 * Hide status bar.
	 */
	private void hideZTL() {
		// Sets only the fullscreen bit, leaving the other window flags untouched.
		getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
				WindowManager.LayoutParams.FLAG_FULLSCREEN);
	}

}
