/*
 * Plays one on-demand video set full screen: it reads the launch extras, loads the set's lists
 * (selection, curated, latest and past-date, or a catalog-3 list), picks the starting item and,
 * when enabled, runs the pre-roll ads first. The main video then goes through checkHis and
 * getPlayUrl, whose HLS master playlist setBitRate splits into bit-rate variants; playCnd picks
 * one by network type, and videoPlay hands it to whichever engine isSystemCore chose. Almost all
 * UI and timing work goes through playHandler messages. Each playback request carries the
 * mCallNetworkNum timestamp, and answers to an older request are ignored. History, favourites,
 * sharing, gesture seek and volume, and VodPlay tracking events all read and write the same
 * activity fields.
 */
package cn.solnemex.activity.vod;

import android.annotation.SuppressLint;
import android.app.AlertDialog;
import android.app.KeyguardManager;
import android.app.ProgressDialog;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.SharedPreferences;
import android.graphics.Bitmap;
import android.media.AudioManager;
import android.media.MediaPlayer;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.os.PowerManager;
import android.view.Display;
import android.view.GestureDetector;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.view.animation.AnimationUtils;
import android.widget.AbsListView;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.GridView;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.PopupWindow;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.SeekBar;
import android.widget.TextView;

import cn.solnemex.MainApplication;
import cn.solnemex.R;
import cn.solnemex.activity.AdActivity;
import cn.solnemex.activity.BaseActivity;
import cn.solnemex.adapter.vod.VodSelectAdapter;
import cn.solnemex.adapter.vod.player.PlayerModeAdapter;
import cn.solnemex.adapter.vod.player.VodJIShuAdapter;
import cn.solnemex.adapter.vod.player.VodRecAdapter;
import cn.solnemex.beans.PathUrlBean;
import cn.solnemex.beans.db.HisRecordDbBean;
import cn.solnemex.beans.db.VodCollectBean;
import cn.solnemex.beans.vod.VodDetailItemBean;
import cn.solnemex.beans.vod.VodErjiBean;
import cn.solnemex.beans.vod.VodErjiItemBean;
import cn.solnemex.beans.vod.player.HttpVideoInfoBean;
import cn.solnemex.beans.vod.player.PlayModeBean;
import cn.solnemex.beans.vod.player.PlayerBean;
import cn.solnemex.beans.vod.player.VideoAdCallBean;
import cn.solnemex.beans.vod.player.VideoListBean;
import cn.solnemex.beans.vod.player.VideoListCatThrBean;
import cn.solnemex.beans.vod.player.VideoNewBean;
import cn.solnemex.beans.vod.player.VodPlayVideoItem;
import cn.solnemex.bitmap.FinalBitmap;
import cn.solnemex.command.AbstractCommand;
import cn.solnemex.command.ICallBack;
import cn.solnemex.command.vod.VodErJiCommand;
import cn.solnemex.command.vod.player.CatThrCommand;
import cn.solnemex.command.vod.player.HttpVideoInfoCommand;
import cn.solnemex.command.vod.player.VideoAdCallCommand;
import cn.solnemex.command.vod.player.VideoListCommand;
import cn.solnemex.command.vod.player.VideoNewCommand;
import cn.solnemex.constants.Variables;
import cn.solnemex.db.DianboCollectionDao;
import cn.solnemex.db.HisRecordDao;
import cn.solnemex.exception.CntvException;
import cn.solnemex.logs.Logs;
import cn.solnemex.play.core.CBoxTrafficUtil;
import cn.solnemex.popupwindow.SharePopupWindow;
import cn.solnemex.popupwindow.TimePickPopupWindow;
import cn.solnemex.services.MainService;
import cn.solnemex.utils.DialogUtils;
import cn.solnemex.utils.HttpTools;
import cn.solnemex.utils.MD5;
import cn.solnemex.utils.StringTools;
import cn.solnemex.views.VerticalSeekBar;
import cn.solnemex.weibo.QQZone;
import cn.solnemex.weibo.SinaWeibo;
import cn.solnemex.weibo.SinaWeiboAPI;
import cn.solnemex.weibo.TencentWeibo;
import com.alnonia.mobiledissector.MobileAppTracker;
import com.alnonia.videotracker.VideoTracker;
import com.alnonia.videotracker.entity.VideoInfo;
import com.alnonia.videotracker.entity.VodMetaInfo;
import com.alnonia.videotracker.play.VodPlay;
import com.alnonia.videotracker.provider.IVodInfoProvider;
import com.google.ads.Ad;
import com.google.ads.AdListener;
import com.google.ads.AdRequest;
import com.google.ads.AdSize;
import com.google.ads.AdView;
import com.media.CntvLoadLib;
import com.media.CntvMovieView;
import com.media.VideoView;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.nostra13.universalimageloader.core.assist.FailReason;
import com.nostra13.universalimageloader.core.assist.ImageLoadingListener;
import com.weibo.sdk.android.Oauth2AccessToken;
import com.weibo.sdk.android.WeiboException;
import com.weibo.sdk.android.net.RequestListener;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.lang.reflect.Method;
import java.net.MalformedURLException;
import java.net.URL;
import java.net.URLConnection;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Timer;
import java.util.TimerTask;

/**
 * Full-screen on-demand player. It switches between two player engines through isSystemCore and
 * drives the episode, curated and recommendation grids.
 * <p>
 * Video-on-demand playback screen driving either the system player or the CBox player, with
 * pre-roll ads, buffering detection and playback tracking.
 * <p>
 * Plays one on-demand video. It loads the JX list, picks the item to play, resolves its HLS
 * address and reports playback to the VodPlay tracker. Network callbacks are dropped once
 * mIsDestory is set, so they never touch views of a finished screen.
 * <p>
 * 描述：点播播放
 * <p>
 * 类：VodPlayActivity
 * 功能：点播播放界面
 */
@SuppressLint({ "SimpleDateFormat", "SetJavaScriptEnabled", "SourceDebugExtension", "NewApi" })
public class VodPlayActivity extends BaseActivity implements RequestListener {
	private static final int SHOW_CONTROLS_DUEATION = 5000;
	private static final int DOUBLE_CLICK_TIME = 350;
	// Message ids for playHandler. Many call sites post the raw numbers (1, 337, 338, 601, 602,
	// 603, 604, 7090, 7093) rather than these names, so changing a value here means changing those
	// literals too.
	private static final int MSG_AUTO_PLAY_HIT = 7091;
	private static final int MSG_BIG_SHOW_HIDE = 1;
	private static final int MSG_BUFFERING_PLAY = 604;
	private static final int MSG_GET_ADURL = 337;
	private static final int MSG_GET_ADVIDEO = 338;
	private static final int MSG_GUIDE_HIDE = 7093;
	private static final int MSG_PLAYER_PAUSED = 602;
	private static final int MSG_PLAYER_PLAY = 603;
	private static final int MSG_PLAY_CDN = 7092;
	private static final int MSG_UPDATE_ADTIME = 7090;
	private static final int MSG_UPDATE_PROCESS = 601;

	/** 当前时间点 */
	private TextView mCurTimeTextView;
	/** 直播回搜时间 */
	private TextView        mSearchTimeTextView;
	/** 直播回搜布局 */
	// 搜索按钮
	private LinearLayout    mSearchLinearLayout;
	/** 总时间 */
	private TextView mTotalTextView;	
	
	/*********************控件************************ */
	//seekBar
	/** 大屏播放进度条  */
	private SeekBar mPlayBigSeekBar;
	/** 视频详情Button */
	private Button mDetailButton;
	/** 视频缓冲LOGO */
	private ImageView       mTriangleImageView;	
	/** 视频缓冲速度 */
	private TextView        mBufferSpeed;
	
	/*********************逻辑************************ */
	// Content position that newResume seeks back to.
	private int mCurrentPosition;//当前播放的时间
	/** 总时间 */
	private long mTotalTime;
	/** 缓冲等待 */
	private LinearLayout mLoading;
	// Runs on the main thread, so the buffering TimerTask, the bit-rate thread and the network
	// callbacks post here and never touch views from their own threads. Most of the screen's
	// timing comes from delayed self-posts, which onDestroy removes all at once.
	private Handler playHandler = new Handler() {
		public void handleMessage(Message msg) {
			super.handleMessage(msg);
			switch (msg.what) {
			// upDateProgress posts the next 601 itself, every 500 ms, only while mIsPlaying is
			// true. The refresh therefore stops as soon as playback is paused or stopped, and
			// showOrHideBigView has to restart it.
			case MSG_UPDATE_PROCESS:
				upDateProgress();
				break;
			case MSG_PLAYER_PAUSED:
				pausedPlayer();
				break;
			case MSG_PLAYER_PLAY:
				playPlayer();
				break;
			// 1000 only turns the buffering indicator on. It is turned off by 604, by
			// beginFirstPlay or by the CBox BufferingPlay callback, and each of these also removes
			// any pending 1000.
			case 1000:
				displayBuffer();
				break;
			// The system engine loads currentUrl here, 300 ms after videoPlay. A non-zero
			// continueTime (a history position or a saved ad position) is applied straight after
			// setVideoURI, so playback starts at that offset instead of at zero.
			case 6122:
				mSystemPlayer
						.setVideoURI(Uri.parse(currentUrl));
				if (continueTime != 0) {
					mSystemPlayer.seekTo(continueTime);
				}
				break;
			// msg.obj is the open stream of the master playlist, handed over by the thread in
			// getPlayUrl. Reading it blocks on the network, so parsing runs on yet another thread.
			// setBitRate posts 7092 when it has finished.
			case 4:
				InputStream is = (InputStream) msg.obj;
				new Thread() {
					public void run() {
						setBitRate(is);
					}
				}.start();
				break;

			case MSG_BIG_SHOW_HIDE:
				showOrHideBigView();
				break;

			// Posted 10 s after playVideo sends the ad requests, and removed by
			// checkAdRequestComplete once every request has answered. If it fires first, the ads
			// are dropped and the main video is requested. mIsGetAdUrlTimeout makes later ad
			// answers stop early in checkAdRequestComplete.
			case MSG_GET_ADURL://请求视频广告超时 直接开始正片播放 
				mIsGetAdUrlTimeout = true;
				mAdEnd = true;
				checkHis(mPid, mCallNetworkNum);
				break;
			// Watchdog for an ad that produces no first frame in time (beginFirstPlay removes
			// 338). The stalled ad is stopped and the next non-null entry of mVideoAdBeans is
			// tried, with the same loop dealVideoCompletion uses after an ad ends normally.
			case MSG_GET_ADVIDEO://请求视频广告超时 进入下一条广告 
				mIsGetAdVideoTimeout = true;
				stopPlayer();
				for (int i = mAdIndexPlaying + 1; i < mVideoAdBeans.length; i++) {
					if (mVideoAdBeans[i] != null) {
						mAdIndexPlaying = i;
						mAdIsPlaying = false;
						continueTime = 0;
						// Each new ad gets a fresh 6 s watchdog, and continueTime is zeroed so the
						// 6122 seek starts it from the beginning.
						playHandler.sendEmptyMessageDelayed(MSG_GET_ADVIDEO, 6000);
						mLoadingProgressBar.setVisibility(View.VISIBLE);
						videoPlay(mVideoAdBeans[i].getUrl());
						// The duration was parsed into mAdPerTime when the ad responses completed.
						mAdTime = mAdPerTime[i];
						mAdVideoClickUrl = mVideoAdBeans[i].getClick();
						return;
					}
				}
				// No ad remains, so this is the same end-of-ads sequence as in
				// dealVideoCompletion. The countdown is hidden, the main video is requested, and
				// the play button stays disabled until beginFirstPlay enables it again.
				mAdLeftTimeTextView.setVisibility(View.GONE);
				checkHis(mPid, mCallNetworkNum);
				mAdEnd = true;
				mAdIsPlaying = false;
				mPlayBigButton.setEnabled(false);
				mLoading.setVisibility(View.VISIBLE);
				playHandler.sendEmptyMessage(1000);
				break;
				
			// Posted by the system-engine buffering timer when the playback position has moved
			// since the last check.
			case MSG_BUFFERING_PLAY:
				mLoadingProgressBar.setVisibility(View.GONE);
				mTriangleImageView.setVisibility(View.GONE);
				mBufferSpeed.setVisibility(View.GONE);
				break;

			// Ticks once a second while an ad plays. It shows mAdTotalTime, the seconds left
			// across the current and all later ads, and only then decrements it, so the first tick
			// shows the full value.
			case MSG_UPDATE_ADTIME:
				mAdLeftTimeTextView.setText(String.format(getString(R.string.play_ad_left), mAdTotalTime));
				mAdTotalTime--;
				
				try {
					// mAdMap holds each ad's tracking URLs by ad index. Each PathUrlBean title
					// holds the second, counted inside that ad, at which its URL is requested. A
					// title of -1 marks the completion URL, which dealVideoCompletion sends.
					List<PathUrlBean> list = mAdMap.get(mAdIndexPlaying);
					if (list != null && list.size() > 0) {
						// temp sums the durations of the ads still queued after the current one.
						// Taking temp off the remaining total leaves the current ad's remaining
						// seconds, and sss is the seconds already played of it. Example: ads of 15
						// s and 10 s, ad 0 starting, total 25; first tick shows 25, total becomes
						// 24, temp 10, sss = 15 - (24 - 10) = 1.
						int temp = 0;
						for (int i = mAdIndexPlaying + 1; i < mVideoAdBeans.length; i++) {
							if (mVideoAdBeans[i] != null) {
								temp += mAdPerTime[i];
							}
						}
						int sss = mAdPerTime[mAdIndexPlaying] - (mAdTotalTime - temp);
						// A title that is not a number throws in Integer.valueOf. The outer catch
						// then skips the rest of this ad's list for this tick, but the countdown
						// below still continues.
						for (int i = 0; i < list.size(); i++) {
							if (sss == Integer.valueOf(list.get(i)
									.getTitle())) {
								Logs.e("jsx==adadadadadadad==request",
										"adPlaingTime==" + sss
												);
								final String str = list.get(i)
										.getUrl();
								// Each tracking hit runs on its own thread so the main thread
								// never waits on the network. A failure is only printed and is not
								// retried.
								new Thread() {
									public void run() {
										try {
											HttpTools.get(str);
										} catch (CntvException e) {
											e.printStackTrace();
										}
									};
								}.start();
							}
						}
					}
				} catch (Exception e) {
					e.printStackTrace();
				}

				// The countdown stops on its own once the total falls below 1. Only otherwise is
				// the next tick scheduled and the label kept visible.
				if (mAdTotalTime < 1) {
					mAdLeftTimeTextView.setVisibility(View.GONE);
					playHandler.removeMessages(MSG_UPDATE_ADTIME);
				} else {
					mAdLeftTimeTextView.setVisibility(View.VISIBLE);
					playHandler.sendEmptyMessageDelayed(MSG_UPDATE_ADTIME, 1000);
				}
				
				break;

			// Posted 3 s after checkHis shows the resume notice. It lets displayBuffer blank the
			// speed text again.
			case MSG_AUTO_PLAY_HIT:
				mIsShowSpeed = true;
				break;
				
			// Posted by setBitRate after the variant URLs are collected, so playCnd runs on the
			// main thread.
			case MSG_PLAY_CDN:
				playCnd();
				break;
				
			// Hides the gesture guide 3 s after handleGuide shows it, unless a tap has already
			// hidden it.
			case MSG_GUIDE_HIDE:
				if (guideImageView != null) {
					guideImageView
					.setVisibility(View.GONE);
				}
				break;

			// CBox counterpart of 6122: the engine loads currentUrl 300 ms after videoPlay. Any
			// seek to continueTime was already made in videoPlay before the path was set.
			case 7013:
				Logs.e("jsx=VIDEOPLAYER_SOFT_DECODE_PLAY_SUCCESS=currentUrl",
						currentUrl);
				try {
					mCBoxPlayer.setVideoPath(currentUrl);

				} catch (IllegalArgumentException e) {
					e.printStackTrace();
				} catch (IllegalStateException e) {
					e.printStackTrace();
				} catch (IOException e) {
					e.printStackTrace();
				}
				break;

			}

		};
	};
	/** 直播回搜按钮 */
	private Button          btnSearchButton;
	/*********************变量************************ */
	
	
	private long mCallNetworkNum;//调用接口的时间
	// Set when a single video plays to its end. onPause then keeps that finished record, which was
	// written with time -1, instead of overwriting it with a position.
	private boolean mVideoComplete = false;
	// Cleared by the first playVideo. The recommendation click sets it again before it starts
	// loading a new set.
	private boolean mIsFirstPlay = true;//是否第一次播放
	// Id of the item being played. It goes into the play-info URL (mPidHead + pid), the history
	// key, the ad {videoid} placeholder and the tracker's VideoInfo.
	private String mPid;
	
	// Set only by the 337 timeout. It makes checkAdRequestComplete ignore ad answers that arrive
	// after the main video has already been requested.
	private boolean mIsGetAdUrlTimeout = false;//获取广告的超时
	private boolean mIsGetAdVideoTimeout = false;
	/** 广告播放索引 */
	/**
	 * -1 means no ad is currently playing.
	 */
	//正在播放的广告片的位置
	private int mAdIndexPlaying = -1;
	/** 广告播放总时间 */
	//广告总时间
	private int mAdTotalTime = 0;
	/** 各广告时长 */
	private int[]             mAdPerTime;
    // Tracking URLs per ad index. playVideo clears it before each ad round, and each ad answer
    // stores its list, or null, under its index.
    private HashMap<Integer, List<PathUrlBean>> mAdMap = new HashMap<Integer, List<PathUrlBean>>();
	// One playlist URL per quality tier (sUrl, lUrl, hUrl, cUrl, cgUrl), rebuilt by setBitRate for
	// every video. playCnd checks them to decide which to play and whether any exists.
	private String sUrl;
	/** 系统弹劫调用 */
	private boolean        mIsCallPause    = false;
	private GridView mRecommendGridView;
	private GridView mJxGridView;
	private GridView mSelectGridView;
	private LinearLayout mJujiLinearLayout;//剧集顶层
	
	private LinearLayout mNonJujiLinearLayout;//非剧集顶层
	/** 播放器控制大控制区域 */
	private RelativeLayout  mBigControls;	
	private ImageView ivBigImg;
	/** 大屏返回键*/
	private Button mPlayBigBackButton;
	/** 大屏播放按钮*/
	private ImageButton mPlayBigButton;
	private ImageView ivBigImgNon;
	/** 分享 */
	private ImageView       mBigShare;	
	/** 收藏 */
	private ImageView       mBigCollect;	
	private Button mLockButton;
	/** 大屏播放控制顶布局 */
	//顶部标题布局
	private RelativeLayout mPlayBigTopLayout;
	/** 大屏导航页左布局 */
	//左侧栏
	private LinearLayout  mPlayBigLeftLayout;

	/** 选集Button */
	private Button mSelecButton;
	/** Tv标题*/
	private TextView mPlayBigTitle;
	/** 总时间差 */
	private TextView mControlProgressTime;
	/** 当前时间点 */
	private TextView mControlProgressCurTime;
	/** 手势控制播放控制条 */
	private LinearLayout  mControlProgress;
	/** 大屏播放控制底布局 */
	//底部工具栏
	private LinearLayout  mPlayBigBottomLayout;
	/** 模式控制 */
	private LinearLayout   mPopupMode;
	private ListView mModelListView;
	/** 模式Button */
	//清晰度
	private Button mModeBiteButton;

	/** 推荐Button */
	private Button mRecommendButton;
	/** 详细Button */
	private Button mJxButton;
	/** 音量控制 */
	//Big声音
	private LinearLayout   mPopupBigVoice;
	/** 进度条中声音区域的进度调节 */
	private VerticalSeekBar mVoiceBigSeekBar;
	/** 大屏声音*/
	private ImageButton mVoiceBigButton; 
	private TextView tvDiqu;
	private TextView tvDaoyan;
	private TextView tvLeixing;
	private TextView tvShichang;
	private TextView tvNianfen;
	private TextView tvZhuyan;
	private TextView tvJishu;
	private TextView tvBrief;
	private TextView tvDiquNon;
	private TextView tvDaoyanNon;
	private TextView tvLeixingNon;
	private TextView tvShichangNon;
	private TextView tvNianfenNon;
	private TextView tvZhuyanNon;
	private TextView tvJishuNon;
	private TextView tvBriefNon;
	
	private String mTag;
	private String hUrl;
	private String cUrl;
	private String mVideoTitle;
	/** 收藏Tip交文本 */
	private TextView        mBigCollectTipTextView;
	/** 收藏Tip交整体布局 */
	//大屏收藏提示
	private LinearLayout    mBigCollectTipLayout;
	/** 收藏Tip交按钮 */
	private Button          mBigCollectCloseButton;

	// Adapter for the selection grid when the set is not shown as an episode grid. For episode
	// sets mVodJIShuAdapter is used instead; callers check isJiShuShow to pick one.
	private VodSelectAdapter mVodSelectAdapter;
	// Adapter for the curated or past-date grid. changeVideo reads it when mIsClickListview says
	// the playing item came from that grid.
	private VodSelectAdapter mVodJxAdapter;

	// A single video has no set list. It skips all list loading, hides the side buttons and is
	// saved to history under a fixed set id.
	private Boolean isSingleVideo = false;//单视频，剧集中某一集
	private Boolean isJiShuBoolean;
	// 记录是否从历史记录进入
	private Boolean isFromHis = false;

    /** 广告续播位置 */
    /**
     * Resume position in ms; 0 means start from the beginning.
     */
    //续播位置
    private int continueTime = 0;
	/** 上次检测时的播放位置 */
	private int               mOldPosition = 0;
	// 记录继续停留播放节目的position
	private int mPlayPosition = 0;
	private int mCurTime = 0;
	// 判定activity是否被destory
	//判断即将销毁
	private boolean mIsDestory = false;
	// True while the share popup is open. onPrepared then does not start playback, and newResume
	// re-initialises the popup instead of restarting the video.
	private boolean mIsFromShare = false;
	// Last finger x and y used by the gesture listener. Seek steps and volume steps are measured
	// from them, not from where the gesture began.
	int mExX;
	int mExY;
	private boolean mIsClickPause = false;//是否手动暂停
	// Copied from the "tp_show" path setting in initData. Together with a non-zero mAdTotal it
	// decides whether playVideo requests ads.
	private Boolean mIsPlayAd = false;//是否播放广告
	/** 广告是否播放完毕 */
	//广告是否播放结束
	private Boolean      mAdEnd = false;//广告是否播放过
	private Boolean mIsClickIntoFull = false;
	private Boolean mIsClickExitFull = false;// 是否退出了全屏播放
	private boolean mIsPlaying = false;//判断播放 - true

	private String mVideosTitle;
	private String mErjiTitle;

    private String mYijiTitle;//一级分类标题

	private String mCid;

	private String dbImgUrl;

	private String dbId;

	// Ids returned by vodPlay.beginEvent, handed back to endEvent when the ad, play-URL or
	// recommendation request answers.
	private int eventIdAd;
	private int eventIdUrl;
	private int eventIdTj;
	/** 广告播放中 */
	//在播放广告
	private Boolean      mAdIsPlaying = false;
	// Click target of the playing pre-roll ad. singleClick opens it while mAdIsPlaying is true.
	private String mAdVideoClickUrl;
	private int mAdTime;
	// Click target of the pause-ad picture, set when the pause-ad request answers.
	private String mAdPauseClickUrl;
	/** 广告暂停图片 */
	private ImageView       mAdPausePic;

	private GestureDetector mGestureDetector;
	// Target position in ms of a horizontal-swipe seek. It is clamped to 0..mTotalTime and applied
	// on ACTION_UP in the touch listener.
	private int mControlSeekTime;
	private boolean mIsFullScreen = true;

	private String vsetPageid;
	private String vsetIdString;
	/** 视频分类的类型 **/
	private String vsetType;
	// Catalog number from the launch intent, defaulting to 2. Value 3 switches to the cat_thr
	// list, MD5-of-list-URL keys and mCatThrBean titles; value 1 selects the drama layout in
	// showDetailView.
	private int mCat;// cat为3(根据这个值判定是否精选而来)
	// Number of ad URL templates. The ad round is complete when mAdCompleteCount reaches it, and
	// zero skips ads entirely.
	private int mAdTotal;//广告总数
	// Item now playing. It supplies the ad {duration} placeholder, the share title, picture and
	// page URL, and the title shown after changeVideo.
	private VodPlayVideoItem mPlayVideoItem;
	// Native size of the current video, read when the system engine reports its size. getPassWidth
	// and getPassHeight return 0 while either is 0.
	private int mVideoWidth;
	private int mVideoHeight;

	/** 系统播放器（SDK 14 及以上） */
	private VideoView mSystemPlayer;

	
	/** CBox 播放器（SDK 13 及以下） */
	private CntvMovieView mCBoxPlayer;

	/**
	 * 获取系统音量
	 */
	/** 当前音量 */
	int mVolume;

	/** 获取屏幕音量的属性 */
	private AudioManager audioMgr;

	// One-time gesture guide overlay shown by handleGuide.
	private ImageView guideImageView;
	// 默认是当前播放的url

	//当前播放哪个码流质量
	private String currentUrl;

	// Base of the play-info request, built from the "dianbo_url" path setting. checkHis appends
	// the pid to it.
	private String mPidHead;

	/**
	 * 最大音量
	 */
	int mMaxVolume;

	// Quality choices parsed from the master playlist, one PlayModeBean per matching BANDWIDTH
	// line. playCnd and the mode popup keep exactly one entry checked.
	private List<PlayModeBean> modeLists;

	// 推荐数据
	private List<VodErjiItemBean> mRecBeans;
	// Selection list of the set, or the catalog-3 list, or the latest list in date-search mode.
	// changeVideo indexes it by mPlayPosition when mIsClickListview is false.
	private List<VodPlayVideoItem> mPlayVideoItems;
	private List<PlayerBean> mPlayerBeans;

	private VodRecAdapter mVodRecAdapter;
	private VodJIShuAdapter mVodJIShuAdapter;
	// Curated list, or the past-date list in date-search mode. changeVideo indexes it when
	// mIsClickListview is true.
	private List<VodPlayVideoItem> mPlayJXVideoItems;

	// Set details from the latest list answer. It supplies the favourite and history titles, the
	// detail pane and tracking labels for every catalog except 3.
	private VodDetailItemBean mDetailBean;

	// Load counters and totals of the two lists. They are set by the list callbacks and reset when
	// a recommendation is clicked.
	private int mCountXJ = 0;
	private int mCountJX = 0;
	private int mTotalXJ = 0;
	private int mTotalJX = 0;

	// When false, displayBuffer leaves the buffer text as it is, so the resume notice written by
	// checkHis stays readable for 3 s.
	private Boolean mIsShowSpeed = true;//显示缓冲速度
	// Set by a seek bar or swipe seek. The buffering timer then does not report the stalled
	// position right after the seek as buffering; the first moved position clears it again.
	private boolean           mIsSeek = false;
	// Total duration in whole seconds, derived in beginFirstPlay.
	private int mTotalTimeSec;

	/** 分享窗口 */
	private SharePopupWindow sharePoupWindow;	
	// Highest tier URL, for bandwidths above 1600 and up to 2500 in units of 1024.
	private String cgUrl;
	// Tracking objects of the current VodPlay session. initVideoTj and changeVideo rebuild them
	// for each video, and onDestroy clears them.
	private IVodInfoProvider vodInfoProvider;
	private VodMetaInfo vodMetaData;
	private VideoInfo videoInfo;
	private VideoTracker vt;
	/** 点播播放监测 */
	private VodPlay        vodPlay;
	/** 是否按高度全屏 */
	// 全屏
	private Boolean      mIsHeightFull = true;

	/** 缓冲检测定时器 */
	private Timer          mTimer;	
	/** 直播点播方案商的播放类型判断 */
	/** 判断手机的内核系统 */
	//内核
	private Boolean isSystemCore;
	private boolean mIsShowTimeSearch = false;// 是否只是显示 时间检索 功能ID
	// 记录是否是点击listview选集
	private Boolean mIsClickListview = false;
	// Recommendation list URL from the intent. The recommend button is shown only when it is
	// non-empty.
	private String mHotUrl;
	// Whether the set is a column searchable by date. The value "1" together with a vsetPageid
	// turns on the latest and past-date lists.
	private String columnSo;// 0:表示栏目，1:表示专辑,不传默认为栏目播放界面
	// Web-channel label sent to the tracker. Grid and recommendation clicks rewrite it to describe
	// where the user chose the video.
	private String mWch;
	// HLS master-playlist URL from the play-info answer. setBitRate resolves the variant lines
	// against it.
	private String mPlayUrl;

	/** 大屏播放控制底布局 */
	private RelativeLayout  mBottomBtnRelativeLayout;
	// Extra passed as "p1" to the ad requests in the detail pane.
	private String adid;

	private String lUrl;

	// Page sizes of the list requests: n=10000 for the selection list and n=20 for the curated
	// list.
	private int mNSizeJishu = 10000;
	private int mNSizevideo = 20;

	// Date of the past list now shown, in yyyyMMdd form, used in tracking labels.
	private String mSearchTime;
	// mIsScreenOff is set in onPause from isScreenOn. mIsResumed tells the unlock receiver whether
	// the activity is in the foreground.
	private boolean mIsScreenOff = false;
	private boolean mIsResumed = false;
	private CBoxTrafficUtil mTrafficUtil;
	// Catalog-3 list URL from the intent. Its MD5 becomes dbId for favourites and history.
	private String listUrl;// cat_thr地址

	// Ad answers received in the current round, including failed and empty ones.
	private int mAdCompleteCount;//广告播放完的个数

	/** 广告播放UI */
	private RelativeLayout  mAdRelativeLayout;

	/** 广告播放时间 */
	private TextView        mAdLeftTimeTextView;

	/** 广告关闭 */
	private ImageView       mAdClose;

	// Tracking URLs of the pause-ad picture, sent once each time the picture request answers.
	private List<PathUrlBean> mAdPauseUrls;

	// Ad request URL templates taken from the application. Their placeholders are filled in by
	// getAdVideo.
	private List<String> mAdPlayUrls;

	/** 无网络时显示背景 */
	// 标题
	private RelativeLayout  mTop;

	/** 广告数据 */
	//广告信息数组。
	private VideoAdCallBean[] mVideoAdBeans;

	private String mAdPausePicUrl;

	/** 手势控制箭头 */
	private ImageView mGestureArrowImageView;	

	/** 缓冲等待进度 */
	private ProgressBar mLoadingProgressBar;	

	// Modal progress dialog shown during a date search and cancelled when it answers.
	private ProgressDialog mDialog;

	
	private MainApplication mApplication;//app

	// Records the request token of the playlist-fetch thread. The thread itself compares its
	// captured num with mCallNetworkNum before posting.
	private long mBitNum;

	// Catalog-3 list answer, used for titles, the picture and the detail pane when mCat is 3.
	private VideoListCatThrBean mCatThrBean;

	private FrameLayout mVideoLayout;

	private boolean waitDouble = true;

	// Only ACTION_USER_PRESENT acts. After an unlock it resumes playback if the activity is in the
	// foreground, because onResume skips newResume while the screen was off and the keyguard was
	// still up.
	BroadcastReceiver mBatInfoReceiver = new BroadcastReceiver() {
		@Override
		public void onReceive(Context context, Intent intent) {
			String action = intent.getAction();
			if (Intent.ACTION_SCREEN_ON.equals(action)) {
				Logs.e("jsx==ACTION_SCREEN_ON",
						"ACTION_SCREEN_ON");
			} else if (Intent.ACTION_SCREEN_OFF.equals(action)) {
				Logs.e("jsx==ACTION_SCREEN_OFF",
						"ACTION_SCREEN_OFF");
			} else if (Intent.ACTION_USER_PRESENT.equals(action)) {
				Logs.e("jsx==ACTION_USER_PRESENT",
						"ACTION_USER_PRESENT");
				if (mIsResumed) {
					newResume();
				}
				mIsScreenOff = false;
			}

		}

	};

	private Method mReflectScreenState;
    
    // Any exception from the reflective call, including a missing Method, gives false.
    private boolean isScreenOn(PowerManager pm) {
        boolean screenState = false;
        try {
            screenState = (Boolean) mReflectScreenState.invoke(pm);
        } 
        catch (Exception e) {
        }
        return screenState;
    }

    // Registered in onCreate only when a network is present. onDestroy wraps unregisterReceiver in
    // a try because the no-network path finishes without registering.
    @SuppressWarnings("deprecation")
	public void registerBoradcastReceiver() {
        IntentFilter myIntentFilter = new IntentFilter();
        myIntentFilter.addAction(Intent.ACTION_SCREEN_OFF);//屏幕灭屏广播
        myIntentFilter.addAction(Intent.ACTION_SCREEN_ON);//屏幕亮屏广播
        myIntentFilter.addAction(Intent.ACTION_USER_PRESENT);//屏幕解锁广播
        //注册广播        
        registerReceiver(mBatInfoReceiver, myIntentFilter);
    }

	// Without a network the screen finishes before setContentView, so no views or listeners exist
	// and the platform goes straight to onDestroy.
	@SuppressWarnings({"deprecation", "unused" })
	@SuppressLint("DefaultLocale")
	@Override
	protected void onCreate(Bundle savedactivityState) {
		super.onCreate(savedactivityState);
		mApplication = (MainApplication)getApplication();
        ConnectivityManager connectivityManager = (ConnectivityManager) this.getSystemService(Context.CONNECTIVITY_SERVICE);  
        NetworkInfo info = connectivityManager.getActiveNetworkInfo();  
        if ( info == null || !info.isAvailable()) {  
        	Logs.e("jsx=onCreate","info == null");
        	DialogUtils.getInstance().showToast(this, "网络异常，请检查网络");
        	finish();
        }else{
        	// Tracker singleton for this app. The sampling rate stays 0.0 until the getAppSR
        	// thread sets the value fetched from the server, or 1.0 on failure.
        	vt =  VideoTracker.getInstance("GVD-200016", "GSD-200016", this);
    		VideoTracker.setSamplingRate(0.0);
        	// Static handle on the live activity, cleared first thing in onDestroy.
        	Variables.activityVod = this;

        	setContentView(R.layout.activity_vod_play);
        	getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);

        	// The order matters: initView finds the views and sets isSystemCore, initAction
        	// attaches listeners to those views, and initData starts loads whose callbacks use
        	// both.
        	initView();
        	initAction();  
        	initData();
        	registerBoradcastReceiver();
        }
	}

	// One click listener for all control buttons, dispatched by view id.
	View.OnClickListener bigListener = new View.OnClickListener() {
		@Override
		public void onClick(View v) {
			if (v.getId() == mPlayBigButton.getId()) {
				// Pausing also requests the pause-ad picture (isVideo false, index unused). Its
				// callback shows the picture only while playback is still paused.
				if(mIsPlaying){
					getAdVideo(false,5,mCallNetworkNum);
					playHandler.sendEmptyMessage(602);
				}else{
					playHandler.sendEmptyMessage(603);
				}
			} else if (v.getId() == mSelecButton.getId()) {	
				// Opening a tab restarts the 5 s auto-hide: message 1 runs showOrHideBigView,
				// which hides the bars when they are visible.
				mSearchLinearLayout.setVisibility(View.GONE);
				playHandler.removeMessages(1);
				playHandler.sendEmptyMessageDelayed(1,5000);
				if (mSelectGridView.getVisibility() != View.VISIBLE) {
					mSelectGridView.setVisibility(View.VISIBLE);
					mJxGridView.setVisibility(View.GONE);
					
					mJxButton.setTextColor(getResources().getColor(R.color.white));
					mJxButton.setBackgroundDrawable(getResources().getDrawable(R.drawable.xuanji_n));
					mSelecButton.setTextColor(getResources().getColor(R.color.text_selected));
					mSelecButton.setBackgroundDrawable(getResources().getDrawable(R.drawable.xuanji_p));
					
					Logs.e("jsx==mIsClickListview1ssss===", mIsClickListview+"");
					// When the playing item came from the curated grid, the selection grid's
					// highlight is cleared, since it no longer points at the playing item.
					if (mIsClickListview) {
						if (mVodSelectAdapter != null) {
							mVodSelectAdapter.setPointer(-1);
							mVodSelectAdapter.notifyDataSetChanged();
						}else if(mVodJIShuAdapter != null){
							mVodJIShuAdapter.setPointer(-1);
							mVodJIShuAdapter.notifyDataSetChanged();
						}
					}
				}
			} else if (v.getId() == mJxButton.getId()) {
				// The date search bar belongs to the curated or past tab and is shown only for
				// date-searchable sets.
				if (mIsShowTimeSearch) {
					mSearchLinearLayout.setVisibility(View.VISIBLE);
				}else {
					mSearchLinearLayout.setVisibility(View.GONE);
				}
				playHandler.removeMessages(1);
				playHandler.sendEmptyMessageDelayed(1,5000);
				if (mJxGridView.getVisibility() != View.VISIBLE) {
					mSelectGridView.setVisibility(View.GONE);
					mJxGridView.setVisibility(View.VISIBLE);
					
					mSelecButton.setTextColor(getResources().getColor(R.color.white));
					mSelecButton.setBackgroundDrawable(getResources().getDrawable(R.drawable.xuanji_n));
					mJxButton.setTextColor(getResources().getColor(R.color.text_selected));
					mJxButton.setBackgroundDrawable(getResources().getDrawable(R.drawable.xuanji_p));
					
					Logs.e("jsx==mIsClickListview222222===", mIsClickListview+"");
					// When the playing item came from the selection grid, the curated grid's
					// highlight is cleared.
					if (!mIsClickListview) {
						if (mVodJxAdapter != null) {
							mVodJxAdapter.setPointer(-1);
							mVodJxAdapter.notifyDataSetChanged();
						}
					}
				}
				
			} else if (v.getId() == mVoiceBigButton.getId()) {
				popupVoiceBigView();
				
			} else if (v.getId() == mModeBiteButton.getId()) {
				if (mPopupMode.getVisibility() == View.VISIBLE) {
					mPopupMode.setVisibility(View.GONE);
				}else {
					popupModeView();
				}
				
			} else if (v.getId() == mBigCollect.getId()) {
				
				// Favourites are keyed by dbId, so the same set toggles the same entry. The tip
				// layout is shown for both outcomes, with matching text.
				DianboCollectionDao dao = new DianboCollectionDao(VodPlayActivity.this);
				mBigCollectTipLayout.setVisibility(View.VISIBLE);
				if (dao.hasInfo(dbId)) {
					dao.deleteInfo(dbId);
					MobileAppTracker.trackEvent(mVideoTitle, "取消收藏", mYijiTitle+"_"+getVideosTitle(), 0, VodPlayActivity.this);
					mBigCollect.setImageResource(R.drawable.live_shou_cang_normal);
					mBigCollectTipTextView.setText(R.string.vod_cancel_collect_success);
				} else {
					VodCollectBean bean = saveToDb();
					dao.addInfo(bean);
					mBigCollect.setImageResource(R.drawable.live_shou_cang_press);
					mBigCollectTipTextView.setText(R.string.vod_collect_success);
					MobileAppTracker.trackEvent(mVideoTitle, "收藏", mYijiTitle+"_"+bean.getTitle(), 0, VodPlayActivity.this);
				}
				dao.close();
				
			}else if(v.getId() == mBigShare.getId()){
				// Sharing waits until the pre-roll ads have finished. A tap while an ad plays does
				// nothing.
				if(mAdEnd){
					SharedPreferences spt = getSharedPreferences("setting_on_off", MODE_PRIVATE);
					VodPlayVideoItem beanItem = mPlayVideoItem;
					// "share_on_off" set to "1" sends straight to every account already
					// authorised. If none is authorised, or the setting is off, the share popup
					// opens instead.
					if(spt.getString("share_on_off","").equals("1")){
						//读取是否授权  
						SinaWeibo.getInstance().readAuthor(VodPlayActivity.this);
						QQZone.getInstance().readAuthor(VodPlayActivity.this);
						TencentWeibo.readAuthor(VodPlayActivity.this);
						boolean isSendtoSina = false;
				        boolean isSendtoKj = false;
				       	boolean isSendtoTx = false;
				        if(SinaWeibo.isValid()){
				        	isSendtoSina = true;
				        }
				        if(QQZone.isValid()){
				        	isSendtoKj = true;
				        }
				        if(TencentWeibo.isValid()){
				        	isSendtoTx = true;
				        }
				        if(isSendtoKj || isSendtoSina || isSendtoTx){
				        	// "share_enable" equal to "0" sends the text without the page URL. Any
				        	// other value, or no value, appends it.
				        	if(mApplication.getPaths().get("share_enable")!=null && "0".equals(mApplication.getPaths().get("share_enable"))){
					        	String mContent = getString(R.string.share_content_hit)+beanItem.getT()+getString(R.string.share_content_watch);
					        	sendShares(mContent, beanItem.getT(), beanItem.getImg(),"");
					        }else{
					        	String mContent = getString(R.string.share_content_hit)+beanItem.getT()+getString(R.string.share_content_watch)+"猛戳："+beanItem.getUrl();
					        	sendShares(mContent, beanItem.getT(), beanItem.getImg(),beanItem.getUrl());
					        }
				        }else{
				        	shareWindow();
				        }      	
					}else{
						shareWindow();
					}
				} 
			} else if (v.getId() == mPlayBigBackButton.getId()) {
				finish();
			}else if(v.getId() == mBigCollectCloseButton.getId()){
				mBigCollectTipLayout.setVisibility(View.GONE);
			}else if(v.getId() == mAdClose.getId()){
				mAdRelativeLayout.setVisibility(View.GONE);
			}else if(v.getId() == mAdPausePic.getId()){
				gotoWeb(mAdPauseClickUrl);
			}else if(v.getId() == mDetailButton.getId()){
				// Toggles the detail pane. Opening it first resets the right-hand panes and stops
				// the 5 s auto-hide, so the pane stays up while being read.
				if (mNonJujiLinearLayout.getVisibility() != View.VISIBLE && mJujiLinearLayout.getVisibility() != View.VISIBLE) {
				initPlayerRightView();	
				playHandler.removeMessages(1);
				showDetailView();
				}else {
					mNonJujiLinearLayout.setVisibility(View.GONE);
					mJujiLinearLayout.setVisibility(View.GONE);
					mDetailButton.setTextColor(getResources().getColor(R.color.white));
					mDetailButton.setBackgroundDrawable(getResources().getDrawable(R.drawable.xuanji_n));
				}
			}else if(v.getId() == mRecommendButton.getId()){
				if (mRecommendGridView.getVisibility() == View.VISIBLE) {
					mRecommendGridView.setVisibility(View.GONE);
					mRecommendButton.setTextColor(getResources().getColor(R.color.white));
					mRecommendButton.setBackgroundDrawable(getResources().getDrawable(R.drawable.xuanji_n));
					
				}else {
					initPlayerRightView();	
					playHandler.removeMessages(1);
					mRecommendButton.setTextColor(getResources().getColor(R.color.text_selected));
					mRecommendButton.setBackgroundDrawable(getResources().getDrawable(R.drawable.xuanji_p));
					mRecommendGridView.setVisibility(View.VISIBLE);
					// Recommendations are fetched once, on first open. Later opens reuse mRecBeans
					// until a new list load sets it to null.
					if (mRecBeans == null) {
						getRecommendInfo(mHotUrl);
					}
				}
			}
		}
	};

	// Receives the Weibo RequestListener results, which this activity forwards, and shows the
	// matching toast on the main thread.
	private Handler sinaHandler = new Handler(){
		public void handleMessage(Message msg){
			switch(msg.what){
			case 0:
				DialogUtils.getInstance().showToast(VodPlayActivity.this, R.string.share_sina_failed);
				break;
			case 1:
				DialogUtils.getInstance().showToast(VodPlayActivity.this, R.string.share_sina_success);
				break;
				
			case 2222:
				DialogUtils.getInstance().showToast(VodPlayActivity.this, R.string.share_sina_chongfu);
				break;
			}
		}
	};
	private Handler qqZoneHandler = new Handler(){
		public void handleMessage(Message msg){
			switch(msg.what){
			case 0:
				DialogUtils.getInstance().showToast(VodPlayActivity.this, R.string.share_qqzone_failed);
				break;
			case 1:
				DialogUtils.getInstance().showToast(VodPlayActivity.this, R.string.share_qqzone_success);
				break;
			}
		}
	};
	private Handler tencentHandler=new Handler(){
		public void handleMessage(Message msg){
			switch(msg.what){
			case 0:
				DialogUtils.getInstance().showToast(VodPlayActivity.this, R.string.share_tencent_failed);
				break;
			case 1:
				DialogUtils.getInstance().showToast(VodPlayActivity.this, R.string.share_tencent_success);
				break;
			}
		}
	};

	// mControlType: -1 means no gesture yet, 0 a vertical volume swipe, 1 a horizontal seek swipe.
	// It is fixed by the first move of a gesture and reset on ACTION_DOWN and ACTION_UP.
	int mControlType = -1;
    // Playback position when a seek swipe began. It picks the arrow image as the target moves past
    // it.
    int timeTemp = 0;
    // False until the first move of a gesture has chosen volume or seek. Later moves then adjust
    // only that control.
    boolean mMoveDone = false;
    // True from the first frame of a video until changeVideo. Seek swipes are ignored while it is
    // false.
    boolean mBeginPlay = false;
    
    
    // Reads the launch extras, sets up volume and ad state, then starts one of four flows: a
    // single video plays at once; catalog 3 loads the cat_thr list; a date-searchable column loads
    // the latest list; anything else loads the selection list. The list callbacks pick the item
    // and call playVideo.
    private void initData() {
        // Starts the background fetch of the tracker sampling rate.
        getAppSR();
        // The ad count fixes the size of mVideoAdBeans. With no templates mVideoAdBeans stays
        // null, and playVideo skips ads because mAdTotal is 0.
        mAdPlayUrls = mApplication.getVodAdCallUrl();
        if (mAdPlayUrls != null) {
            mAdTotal =  mAdPlayUrls.size();
            mVideoAdBeans = new VideoAdCallBean[mAdTotal];
        }else{
            mAdTotal =  0;
        }
        
        hideZTL();
        isJiShuBoolean=false;
        mTrafficUtil = new CBoxTrafficUtil();
        
        // The volume seek bar uses the music stream's own scale, so its max is the stream maximum
        // and its progress the current level.
        audioMgr = (AudioManager) getSystemService(Context.AUDIO_SERVICE);
        int curVol = audioMgr.getStreamVolume(AudioManager.STREAM_MUSIC);
        int maxVol = audioMgr.getStreamMaxVolume(AudioManager.STREAM_MUSIC);
        mVolume=curVol;
        mMaxVolume=maxVol;
        mVoiceBigSeekBar.setMax(mMaxVolume);
        mVoiceBigSeekBar.setProgress(mVolume);

        // The play-info request is this prefix plus a pid, as built in checkHis.
        mPidHead = mApplication.getPaths().get("dianbo_url") + "pid=";

        // The loading indicator shows right away, before any list or URL has arrived.
        mBufferSpeed.setVisibility(View.VISIBLE);
        playHandler.sendEmptyMessage(1000);

        Intent intent = getIntent();
        mWch = intent.getStringExtra("wch");
        mTag = intent.getStringExtra("tag");
        
        Logs.e("jsx=wch=====", mWch+"");
        Logs.e("jsx=tag=====", mTag+"");
        
        
        vsetIdString = intent.getStringExtra("vsetid");
        adid = intent.getStringExtra("adid");
        listUrl = intent.getStringExtra("listUrl");

        mCat = intent.getIntExtra("category", 2);
        mCid = intent.getStringExtra("cid");
        mHotUrl = intent.getStringExtra("hotUrl");

        if (!(mHotUrl == null || "".equals(mHotUrl))) {
            mRecommendButton.setVisibility(View.VISIBLE);
        } else {
            mRecommendButton.setVisibility(View.GONE);
        }

        vsetType = intent.getStringExtra("vsetType");
        columnSo = intent.getStringExtra("columnSo");
        vsetPageid = intent.getStringExtra("vsetPageid");
        isSingleVideo = intent.getBooleanExtra("singleVideo", false);

        // this marker id also means a single video without a video set
        if (vsetIdString != null && vsetIdString.equals("danshipingid")) {
            isSingleVideo = true;
        }

        mErjiTitle = intent.getStringExtra("erjiTitle");
        mYijiTitle = intent.getStringExtra("yijiTitle");
        if (mYijiTitle == null || mYijiTitle.equals("")) {
            // Falls back to a fixed first-level title, so tracking labels never contain "null".
            mYijiTitle = "\u70b9\u64ad";
        }
        mVideoTitle = intent.getStringExtra("title");

        mPid = intent.getStringExtra("pid");
        isFromHis=intent.getBooleanExtra("fromHis", false);

        // Base list URL for this set; the em, n and p parameters are added below.
        String vodUrl = mApplication.getPaths().get("vlist_url") + "&vsid=" + vsetIdString;   

        // "tp_show" switches the pre-roll ads on ("1") or off
        String tpShow = mApplication.getPaths().get("tp_show");

        // Only the value "1" turns pre-roll ads on; a missing value turns them off.
        if (tpShow != null && tpShow.equals("1")) {
            mIsPlayAd = true;
        } else {
            mIsPlayAd =  false;
        }
        // A single video has no list answer to take its item from, so playback starts at once from
        // the intent's pid.
        if (isSingleVideo) {
            // A single video has no set list to take its item from, so it is built from the
            // opener's extras. Sharing reads its title, picture and page address.
            mPlayVideoItem = new VodPlayVideoItem();
            mPlayVideoItem.setVid(mPid);
            mPlayVideoItem.setT(mVideoTitle);
            mPlayVideoItem.setImg(intent.getStringExtra("imgUrl"));
            mPlayVideoItem.setUrl(intent.getStringExtra("shareUrl"));
            mPlayBigTitle.setText("" + mVideoTitle);
            mSelecButton.setVisibility(View.GONE);
            mJxButton.setVisibility(View.GONE);
            mRecommendButton.setVisibility(View.GONE);
            mDetailButton.setVisibility(View.GONE);

            mBottomBtnRelativeLayout.setVisibility(View.GONE);

            mAdEnd = false;

            // The tracker session must exist before playVideo, because checkHis and getAdVideo
            // call vodPlay directly.
            initVideoTj();
            mCallNetworkNum = System.currentTimeMillis();
            playVideo();
        } else {
            // a column with a page id can be searched by date
            if (columnSo != null && !"".equals(columnSo) && columnSo.equals("1") && vsetPageid != null && !"".equals(vsetPageid)) {
                mIsShowTimeSearch = true;
                btnSearchButton.setText(getString(R.string.play_chazhao));
                btnSearchButton.setOnClickListener(new View.OnClickListener() {

                    @Override
                    public void onClick(View v) {
                        showDateTimePicker();
                    }
                });
                // The shown date is two days back, the same date getNewInfo preloads for the past
                // list.
                Date date = StringTools.getDay(new Date(), -2);
                SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd");
                String dateString = sdf.format(date);
                mSearchTimeTextView.setText(dateString);
               
                
            }else{
               mIsShowTimeSearch = false; 
            }

            Logs.e("jsx=listUrl", listUrl+"");
            Logs.e("jsx=mcat", mCat+"");
            
            mVodRecAdapter = new VodRecAdapter(this, mCat);

            // Catalog 3 has no set id, so favourites and history are keyed by the MD5 of its list
            // URL. The other flows use the set id.
            if (mCat == 3) {
                mJxButton.setVisibility(View.GONE);
                dbId = MD5.Md5(listUrl);
                getCatThrInfo(listUrl);

            } else if (mIsShowTimeSearch) {
                dbId = vsetIdString;
                String pathurl = mApplication.getPaths().get("lmlast_url") + "&id=" + vsetPageid;
                getNewInfo(pathurl, false);
            } else {
                dbId = vsetIdString;
                // Episode sets ask for every item without a page, up to 10000. Other sets send p=1
                // with the same size.
                if (isJiShuShow()) {
                    String obStringurl = vodUrl + "&em=01&n=" + mNSizeJishu;
                    getXuanJiInfo(obStringurl);
                } else {
                    String obStringurl = vodUrl + "&em=01&n=" + mNSizeJishu + "&p=1";
                    getXuanJiInfo(obStringurl);
                }
            }

            // Sets the favourite icon from the database before the user can toggle it.
            DianboCollectionDao collectionDao = new DianboCollectionDao(this);
            if (collectionDao.hasInfo(dbId)) {
                mBigCollect.setImageResource(R.drawable.live_shou_cang_press);
            } else {
                mBigCollect.setImageResource(R.drawable.live_shou_cang_normal);
            }
            collectionDao.close();
        }
    }

	// Attaches the button, gesture, seek bar, volume and grid listeners to the views found in
	// initView. It must run before initData starts loads whose callbacks rely on them.
	private void initAction() {
		mPlayBigButton.setOnClickListener(bigListener);
		mPlayBigBackButton.setOnClickListener(bigListener);
		mVoiceBigButton.setOnClickListener(bigListener);
		mSelecButton.setOnClickListener(bigListener);
		mJxButton.setOnClickListener(bigListener);
		mModeBiteButton.setOnClickListener(bigListener);
		mBigCollect.setOnClickListener(bigListener);
		mBigShare.setOnClickListener(bigListener);
		mAdClose.setOnClickListener(bigListener);
		mAdPausePic.setOnClickListener(bigListener);
		mDetailButton.setOnClickListener(bigListener);
		mRecommendButton.setOnClickListener(bigListener);
		mBigCollectCloseButton.setOnClickListener(bigListener);

		mGestureDetector = new GestureDetector(this, new MyGestureListener());
		mVideoLayout.setOnTouchListener(new View.OnTouchListener() {

			@Override
			public boolean onTouch(View arg0, MotionEvent event) {
				// The detector handles taps, double taps and scroll moves. The finger-up and
				// finger-down cases below run only when it did not consume the event.
				if (mGestureDetector.onTouchEvent(event))
					return true;
				// 处理手势结束
				switch (event.getAction() & MotionEvent.ACTION_MASK) {
				case MotionEvent.ACTION_UP:
					mMoveDone = false;
					mControlProgress.setVisibility(View.GONE);

					// A swipe seek is applied only when the finger lifts. mIsSeek keeps the
					// buffering timer from reporting the stalled position just after the jump.
					if (mControlType == 1) {// 快进
						mIsSeek = true;
						playHandler.sendEmptyMessage(1000);
						if (isSystemCore)
							mSystemPlayer.seekTo(mControlSeekTime);
						else
							mCBoxPlayer.seekTo(mControlSeekTime);
					}
					mControlType = -1;

					Logs.e("jsx==处理手势结束=MotionEvent.ACTION_UP=", "处理手势结束");
					break;
				case MotionEvent.ACTION_DOWN:
					mControlType = -1;
					mMoveDone = false;
					mControlProgress.setVisibility(View.GONE);
					Logs.e("jsx==处理手势结束=MotionEvent.ACTION_DOWN=", "处理手势结束");
					break;
				}

				return true;
			}

		});
		// The seek only happens when the thumb is released; dragging itself does nothing.
		mPlayBigSeekBar.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {

			@Override
			public void onStopTrackingTouch(SeekBar seekBar) {
				try {
					mIsSeek = true;
					Logs.e("jsx=onStopTrackingTouch","onStopTrackingTouch");
					int progress = seekBar.getProgress();
					playHandler.removeMessages(601);
					mPlayBigSeekBar.setProgress(progress);
					// Progress is read as a percent, the same scale upDateProgress writes.
					// Example: a 1,800,000 ms video at progress 40 seeks to 720,000 ms. The 601
					// refresh is removed first so it cannot move the thumb back.
					int position = (int) (mTotalTime * progress / 100);
					mOldPosition = position;

					if (isSystemCore)
						mSystemPlayer.seekTo(position);
					else
						mCBoxPlayer.seekTo(position);
					// vodPlay is still null before the first tracker session exists; the catch
					// covers that case.
					vodPlay.onStateChanged("seeking");
				} catch (Exception e) {
					e.printStackTrace();
				}

			}

			@Override
			public void onStartTrackingTouch(SeekBar seekBar) {

			}

			@Override
			public void onProgressChanged(SeekBar seekBar, int progress,
					boolean fromUser) {
			}
		});
		//声音控制seekbar事件
		mVoiceBigSeekBar
				.setOnSeekBarChangeListener(new VerticalSeekBar.OnSeekBarChangeListener() {
					@Override
					public void onStopTrackingTouch(VerticalSeekBar seekBar) {
					}

					@Override
					public void onStartTrackingTouch(VerticalSeekBar seekBar) {
					}

					@Override
					public void onProgressChanged(VerticalSeekBar seekBar,
							int progress, boolean fromUser) {
						// Only user drags change the system volume. Setting the progress in code,
						// as the swipe gesture does, is ignored here.
						if (fromUser) {
							mVolume = progress;
							mVoiceBigSeekBar.setProgress(progress);
							audioMgr.setStreamVolume(
									AudioManager.STREAM_MUSIC, progress, 0);

						}
					}
				});

		// A recommendation swaps the whole set in place. It stops playback, clears the ad and
		// history state, reloads the lists through the same paths initData uses, and lets those
		// callbacks start playback.
		mRecommendGridView
				.setOnItemClickListener(new AdapterView.OnItemClickListener() {

					@Override
					public void onItemClick(AdapterView<?> arg0, View arg1,
							int position, long arg3) {
						stopPlayer();
						showOrHideBigView();
						isFromHis = false;
						mIsClickListview = false;
						mAdEnd = false;
						mAdIsPlaying = false;
						mIsFirstPlay = true;
						if (vodPlay != null) {
							vodPlay.endPlay();
						}

						// The date-search state follows the clicked set. Without it the tab labels
						// go back to their defaults.
						columnSo = mRecBeans.get(position).getColumnSo();

						vsetPageid = mRecBeans.get(position).getVsetPageid();
						if (columnSo == null || "".equals(columnSo)
								|| !columnSo.equals("1")) {
							mIsShowTimeSearch = false;
							mSelecButton
									.setText(getString(R.string.play_xuanji));
							mJxButton.setText(getString(R.string.play_jinxuan));
						} else {
							mIsShowTimeSearch = true;
						}

						// The tracker tag keeps the title of the video the user came from.
						mTag = mVideoTitle;
						mWch = "播放页推荐~点播～推荐~"
								+ mRecBeans.get(position).getTitle();
						if (mCat == 3) {// 推荐视频通过精选列表进入
							listUrl = mRecBeans.get(position).getListUrl();
							dbId = MD5.Md5(listUrl);
							MobileAppTracker.trackEvent(mRecBeans
									.get(position).getTitle(), "推荐",
									mYijiTitle + "_" + mVideosTitle, 0, VodPlayActivity.this);
							getCatThrInfo(listUrl);
						} else {
							// List counters are reset before a new set's lists are loaded.
							if (mIsShowTimeSearch) {
								mCountXJ = 0;
								mCountJX = 0;
								mTotalXJ = 0;
								mTotalJX = 0;
								dbId = vsetIdString;
								String negString = mApplication.getPaths().get(
										"lmlast_url")
										+ "&id=" + vsetPageid;
								// 最新
								getNewInfo(negString, false);
								MobileAppTracker.trackEvent(mRecBeans.get(
										position).getTitle(), "推荐",
										mYijiTitle + "_" + mVideosTitle, 0,
										VodPlayActivity.this);
							} else {
								mCountXJ = 0;
								mCountJX = 0;
								mTotalXJ = 0;
								mTotalJX = 0;
								MobileAppTracker.trackEvent(mRecBeans.get(
										position).getTitle(), "推荐",
										mYijiTitle + "_" + mVideosTitle, 0,
										VodPlayActivity.this);
								String negString = mApplication.getPaths().get(
										"vlist_url")
										+ "&vsid="
										+ mRecBeans.get(position).getVsetId();
								if (isJiShuShow()) {
									getXuanJiInfo(negString + "&em=01&n="+ mNSizeJishu);
								} else {
									getXuanJiInfo(negString + "&em=01&n="+ mNSizevideo+"&p="+1);
								}

								// dbId becomes the new set's id, so the favourite check below
								// reflects the new set.
								dbId = mRecBeans.get(position).getVsetId();
							}
						}
						vsetIdString = mRecBeans.get(position).getVsetId();
						vsetType = mRecBeans.get(position).getVsetType();						
						// Stops any ad countdown and shows the loading state until the new set
						// starts.
						mAdLeftTimeTextView.setVisibility(View.GONE);
						playHandler.removeMessages(7090);
						mLoading.setVisibility(View.VISIBLE);
						mLoadingProgressBar.setVisibility(View.VISIBLE);
						mBufferSpeed.setVisibility(View.VISIBLE);
						playHandler.sendEmptyMessage(1000);
						mTriangleImageView.setVisibility(View.GONE);
						DianboCollectionDao dynamicCollectCat = new DianboCollectionDao(VodPlayActivity.this);
						boolean isInDyaboo = dynamicCollectCat.hasInfo(dbId);
						if (isInDyaboo) {
							mBigCollect.setImageResource(R.drawable.live_shou_cang_press);
						} else {
							mBigCollect.setImageResource(R.drawable.live_shou_cang_normal);
						}
						dynamicCollectCat.close();
					}

				});

		// Scrolling a grid restarts the 5 s auto-hide, so the bars stay up while the user browses.
		mJxGridView
				.setOnScrollListener(new android.widget.AbsListView.OnScrollListener() {

					@Override
					public void onScrollStateChanged(AbsListView arg0,
							int arg1) {
						playHandler.removeMessages(0x00000001);
						playHandler.sendEmptyMessageDelayed(0x00000001, 5000);

					}

					@Override
					public void onScroll(AbsListView arg0, int arg1,
							int arg2, int arg3) {

					}
				});
		mJxGridView.setOnItemClickListener(new AdapterView.OnItemClickListener() {

			@Override
			public void onItemClick(AdapterView<?> arg0, View arg1,
					int position, long arg3) {
				// Marks the curated grid as the source, so changeVideo indexes mPlayJXVideoItems.
				// The old title is captured first because changeVideo replaces mVideoTitle.
				mIsClickListview = true;
				String tString = mVideoTitle;
				changeVideo(position, false, false);
				mTag = tString;
				try {
					// Tracking labels come from mCatThrBean or mDetailBean. The catch covers
					// either being null.
					if (mCat == 3)// 精选列表通过精选跳过来的
					{
						mWch = "播放页推荐~点播~精选~"
								+ mCatThrBean.getTitle();
						MobileAppTracker.trackEvent(mVideoTitle, "精选", mYijiTitle
								+ "_" + mCatThrBean.getTitle(), 0, VodPlayActivity.this);
					} else {
						if (mIsShowTimeSearch) {
							mWch = "播放页推荐~点播~往期~"
									+ mDetailBean.getName();
							MobileAppTracker.trackEvent(mVideoTitle, "往期"
									+ "_" + mSearchTime, mYijiTitle + "_"
									+ mDetailBean.getName(), 0,
									VodPlayActivity.this);
						} else {
							mWch = "播放页推荐~点播~精选~"
									+ mDetailBean.getName();
							MobileAppTracker.trackEvent(mVideoTitle, "精选",
									mYijiTitle + "_" + mDetailBean.getName(), 0,
									VodPlayActivity.this);
						}
					}

				} catch (Exception e) {
				}

			}
		});
		mSelectGridView
				.setOnScrollListener(new android.widget.AbsListView.OnScrollListener() {

					@Override
					public void onScrollStateChanged(AbsListView arg0,
							int arg1) {
						playHandler.removeMessages(0x00000001);
						playHandler.sendEmptyMessageDelayed(0x00000001, 5000);

					}

					@Override
					public void onScroll(AbsListView arg0, int arg1,
							int arg2, int arg3) {

					}
				});
		mSelectGridView.setOnItemClickListener(new AdapterView.OnItemClickListener() {

			@Override
			public void onItemClick(AdapterView<?> arg0, View arg1,
					int position, long arg3) {
				// Marks the selection grid as the source, so changeVideo indexes mPlayVideoItems.
				mIsClickListview = false;
				// Stays empty when the matching bean has not loaded yet.
				String descString = "";
				try {
					if (mCat == 3)// 精选列表通过精选跳过来的
						descString = mCatThrBean.getTitle();
					else
						descString = mDetailBean.getName();
				} catch (Exception e) {
				}
				mTag = mVideoTitle;
				changeVideo(position, false, false);
				mWch = "播放页推荐~点播~选集~" + descString;
				if (mIsShowTimeSearch) {
					mWch = "播放页推荐~点播~最新~" + descString;
					MobileAppTracker.trackEvent(mVideoTitle, "最新", mYijiTitle
							+ "_" + descString, 0, VodPlayActivity.this);
				} else {

					if (isJiShuShow()) {
						int pos = position + 1;
						MobileAppTracker.trackEvent(mDetailBean.getName(),
								"选集", mYijiTitle + "_" + mDetailBean.getName(),
								0, VodPlayActivity.this);
					} else {
						MobileAppTracker.trackEvent(
								descString + "_" + mVideoTitle, "选集",
								mYijiTitle + "_" + descString, 0,
								VodPlayActivity.this);
					}
				}

			}
		});
	}

	// Binds every view. It then chooses the engine: the system VideoView above SDK 13, otherwise
	// the CBox view, whose native library is loaded here. Each engine gets listeners that report
	// first frame, buffering and completion.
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
		
		// isSystemCore is set here once, and every later player call branches on it.
		if(Build.VERSION.SDK_INT > 13){
			mCBoxPlayer.setVisibility(View.GONE);
			isSystemCore = true;
			mSystemPlayer.requestFocus();
			// Starts playback once prepared, except while sharing, while an ad is flagged as
			// playing, or after a pause the system caused.
			mSystemPlayer.setOnPreparedListener(new MediaPlayer.OnPreparedListener()
			{
				public void onPrepared(MediaPlayer mp)
				{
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
			// This callback marks the first frame with a known duration. It starts the ad
			// countdown or the buffering timer, and sets the scaling.
			mSystemPlayer.setMySizeChangeLinstener(new VideoView.MySizeChangeLinstener(){

				@Override
				public void doMyThings() {
					Logs.e("jsx=vod=doMyThings", "doMyThings");
					mTotalTime = mSystemPlayer.getDuration();
					Logs.e("jsx=mTotalTime",""+mTotalTime);
					// A negative duration is skipped. The first-frame work waits for a later
					// callback with a real duration.
					if(mTotalTime < 0){
						Logs.e("jsx=doMyThings==mTotalTime", "mTotalTime < 0");
					}
					else{
						beginFirstPlay();
						mVideoWidth  = mSystemPlayer.getVideoWidth();
						mVideoHeight = mSystemPlayer.getVideoHeight();
						// mIsHeightFull fills the screen height with a width kept in proportion;
						// otherwise the screen width is filled. doubleClick flips between the two.
						if(mIsHeightFull){
							mSystemPlayer.setVideoScale(getPassWidth(), getResources().getDisplayMetrics().heightPixels);
						}
						else{
							mSystemPlayer.setVideoScale(getResources().getDisplayMetrics().widthPixels, getPassHeight());
						}
						
						// While ads remain, the countdown starts and the buffering timer is not
						// set up.
						if(!mAdEnd){

							try {
								mAdIsPlaying = true;
								int time = mSystemPlayer.getCurrentPosition()/1000;
								Logs.e("jsx=setMySizeChangeLinstener==time=", "直播开始播放playHandler.sendEmptyMessage(MSG_UPDATE_ADTIME)+"+time);
								// 剩余广告总时长
								mAdTotalTime = 0;
								for(int i=mAdIndexPlaying+1;i<mVideoAdBeans.length;i++){
									if(null != mVideoAdBeans[i]){
										mAdTotalTime += mAdPerTime[i];
									}
								}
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
						// Any earlier timer is cancelled first, so only one timer compares
						// positions.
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
											if(curPositiong == mOldPosition){
												Logs.e("jsx=缓冲", "setMySizeChangeLinstener");
												// Right after a seek the position may not have moved
												// yet. That check is skipped instead of reported.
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
			mLoadingProgressBar.setVisibility(View.GONE);
			mBufferSpeed.setVisibility(View.GONE);
			isSystemCore = false;
			try {
				// Loads the CBox native code. A failure is only printed, and later CBox calls will
				// fail instead.
				new CntvLoadLib();
			} catch (Exception e) {
				e.printStackTrace();
			}
			// The CBox engine reports buffering itself, so no position-checking timer is needed
			// for it.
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
				
				// Same first-frame work as the system engine. Display mode 2 or 1 stands for the
				// two fill modes doubleClick toggles.
				@Override
				public void FirstPlay() {
					Logs.e("jsx=setPlayLinstener",""+mCBoxPlayer.getDuration()+"开始播放");
					mTotalTime = mCBoxPlayer.getDuration();
					beginFirstPlay();
					if(mIsHeightFull){
						mCBoxPlayer.setDisplayMode(2);
					}
					else{
						mCBoxPlayer.setDisplayMode(1);
					}
					// Countdown for the remaining ads, computed as in the system-engine callback.
					if(!mAdEnd){	
						//给广告需要埋码的时间赋值
						mAdIsPlaying = true;
						int time = mCBoxPlayer.getCurrentPosition()/1000;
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
				
				// Buffering ended: cancels any pending indicator and hides it.
				@Override
				public void BufferingPlay() {
					Logs.e("jsx=BufferingPlay","缓冲播放");
					playHandler.removeMessages(1000);
					mLoadingProgressBar.setVisibility(View.GONE);
					mTriangleImageView.setVisibility(View.GONE);
					mBufferSpeed.setVisibility(View.GONE);
					//给网络埋码
					vodPlay.onStateChanged("playing");
				}
			});
		}
		// Built once here and shown by getNewSearchInfo while a date search runs.
		mDialog = DialogUtils.getInstance().createProgress(R.string.load_ing,this);
	}
	
	// When the screen went off and the keyguard is still up, resuming waits for the unlock
	// broadcast. Otherwise playback resumes at once.
	@Override
    protected void onResume(){
        super.onResume();
        mIsResumed = true;
        KeyguardManager mKeyguardManager = (KeyguardManager) getSystemService(Context.KEYGUARD_SERVICE);  
        boolean flag = mKeyguardManager.inKeyguardRestrictedInputMode();
        if(mIsScreenOff && flag){
		    Logs.e("jsx==live==mIsScreenOff",""+mIsScreenOff);
		    return;
        }
		newResume();
    }
	
	@SuppressWarnings("static-access")
	private void newResume(){
		// Clears the flag onPause set, so onPrepared may start playback again.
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
		if(mAdIsPlaying){	
			// On the CBox engine the ad flag is cleared here. The system engine keeps it set while
			// the ad resumes.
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
		     sharePoupWindow.initAction();
			if(isSystemCore){
			}
		}
		else{
			// Hides the pause-ad overlay and resets the play button before restarting the main
			// video.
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

    // Saves state before the screen leaves. It reports the pause to the tracker, stores a history
    // record once ads are over, pauses the engine, and keeps the ad position when an ad is
    // playing.
    @Override
    protected void onPause() {
        super.onPause();
        mIsResumed = false;
        mIsPlaying = false;
        // Stops onPrepared from starting playback while the activity is in the background.
        mIsCallPause = true;

        SharedPreferences spt = getSharedPreferences("setting_isCallOnPause", MODE_PRIVATE);
        spt.edit().putBoolean("isCallOnPause", true).commit();
        PowerManager pm = (PowerManager) getSystemService(Context.POWER_SERVICE);
        mIsScreenOff = !isScreenOn(pm);
        Logs.e("jsx==live==onPause===mIsScreenOff", mIsScreenOff + "");
        if (vodPlay != null) {
            try {
                vodPlay.setVisibility(false);
                vodPlay.onStateChanged("paused");
            } catch (Exception e) {

            }
        }
        Logs.e("jsx====onPause===", "onPause1111111111111");
        try {
            // newResume seeks back to this snapshot.
            getCurrentPosition();
            // History is written only for the main video, never during ads.
            if (mAdEnd) {
                // A single video that has finished keeps the record written with time -1 at
                // completion.
                if (!(isSingleVideo && mVideoComplete)) {
                    HisRecordDao db = new HisRecordDao(this);
                    HisRecordDbBean hisRecordDbBean = getHisBean(false);
                    // Without a set id there is nothing to key the record by, so it is not stored.
                    if (hisRecordDbBean.getVsetid() != null) {
                        try {
                            db.addInfo(hisRecordDbBean);
                        } catch (Exception e) {
                        }
                    }
                    db.close();
                }
                Logs.e("jsx====onPause===", "onPause2222222222");
            }

            // During an ad its position goes to continueTime, because newResume resumes ads from
            // there.
            if (!mAdIsPlaying) {
                if (isSystemCore) {
                    mSystemPlayer.pause();
                } else {
                    mCBoxPlayer.pause();
                }
            } else {
                // remember the ad position so it can be resumed
                if (isSystemCore) {
                    continueTime = mSystemPlayer.getCurrentPosition();
                    mSystemPlayer.pause();
                } else {
                    continueTime = mCBoxPlayer.getCurrentPosition();
                    mCBoxPlayer.pause();
                }
            }

        } catch (Exception e) {
            e.printStackTrace();

        }
        Logs.e("jsx====onPause===", "onPause333333");
    }

    // Tears down: ends tracking, unregisters the receiver, stops playback and drops pending
    // messages.
    @Override
    protected void onDestroy() {
        Logs.e("jsx=VodPlayActivity", "onDestroy11111111");
        super.onDestroy();

        Variables.activityVod = null;

        if (vodPlay != null) {
            vodPlay.endPlay();
        }

        try {
            unregisterReceiver(mBatInfoReceiver);
        } catch (Exception e) {
        }

        Logs.e("jsx=VodPlayActivity", "onDestroy");
        // Set before stopping, so every network callback and videoPlay that arrives later returns
        // at once.
        mIsDestory = true;
        stopPlayer();
        // Drops every pending message, including the ad countdown and the ad watchdogs.
        playHandler.removeCallbacksAndMessages(null);

        vodInfoProvider = null;
        vodPlay = null;
        vt = null;
        vodMetaData = null;
        mVodSelectAdapter = null;
        mPlayVideoItems = null;
        mPlayJXVideoItems = null;
        mVodJIShuAdapter = null;
        mVodJxAdapter = null;

    }


    // Shared first-frame handling for both engines. It cancels the ad watchdog, shows the
    // durations, enables the play button, hides buffering and ends tracker preparation with the
    // duration in seconds.
    private void beginFirstPlay() {
        Logs.e("jsx==vod=beginFirstPlay", "111111111");
        playHandler.removeMessages(338);
        mIsSeek = false;
        mBeginPlay = true;
        // Example: mTotalTime 2,700,500 ms gives mTotalTimeSec 2700.
        mTotalTimeSec = (int) (mTotalTime / 1000L);
        mControlProgressTime.setText(StringTools.fromTimeToString(mTotalTime));
        mIsPlaying = true;
        mTotalTextView.setText(StringTools.fromTimeToString(mTotalTime));
        mPlayBigButton.setEnabled(true);
        mLoading.setVisibility(View.GONE);
        mLoadingProgressBar.setVisibility(View.GONE);
        mTriangleImageView.setVisibility(View.GONE);
        mBufferSpeed.setVisibility(View.GONE);
        mPlayBigButton.setImageResource(R.drawable.bo_fang_normal_big);
        playHandler.removeMessages(1000);

        vodMetaData = new VodMetaInfo();
        vodMetaData.videoDuration = mTotalTime / 1000L;
        if (vodPlay != null) {
            vodPlay.endPerparing(true, vodMetaData);
        }

        vodPlay.onStateChanged("playing");

        // The guide appears only once the main video plays, never over an ad.
        if (mAdEnd) {
            handleGuide();
        }
        Logs.e("jsx==vod=beginFirstPlay", "222222222");
    }

    /**
     * Shows the gesture guide once in full screen mode.
     */
    private void handleGuide() {
        Logs.e("jsx==handleGuide==", "handleGuide");
        SharedPreferences sp = getSharedPreferences("guide_player", MODE_PRIVATE);
        if (mIsFullScreen) {
            int firstStartBig = sp.getInt("voice_guide", 0);
            // A stored 0, or a missing key, means the guide has not been shown yet. It is then
            // marked as shown so it appears once per install.
            if (firstStartBig == 0) {
                Logs.e("jsx==handleGuide==11111", "handleGuide");
                guideImageView.setBackgroundDrawable(getResources().getDrawable(R.drawable.gesture_guide));
                guideImageView.setVisibility(View.VISIBLE);
                playHandler.sendEmptyMessageDelayed(7093, 3000L);
                guideImageView.setOnClickListener(new View.OnClickListener() {

                    @Override
                    public void onClick(View v) {
                        guideImageView.setVisibility(View.GONE);

                    }
                });
                sp.edit().putInt("voice_guide", 1).commit();
            }
        }
    }

    // Resumes from a saved history position when there is one, then requests the play URL with the
    // caller's request token.
    private void checkHis(String pid, long callNetworkNum) {
        // Opens the tracker's preparing phase, which beginFirstPlay closes.
        vodPlay.beginPerparing();
        Logs.e("jsx==checkHis==", "checkHis");
        int cur = 0;
        HisRecordDao hisRecordDao = new HisRecordDao(this);
        cur = hisRecordDao.hasInfo(pid);
        hisRecordDao.close();
        // A positive stored value is taken as the resume position in ms.
        if (cur > 0) {
            // resume from the saved history position
            continueTime = cur;
            getPlayUrl(mPidHead + pid, callNetworkNum);
            mBufferSpeed.setVisibility(View.VISIBLE);
            // The resume notice replaces the buffer text. mIsShowSpeed stays false for 3 s, until
            // 7091, so displayBuffer does not blank it.
            mBufferSpeed.setText(String.format(getString(R.string.player_autoplay_video), StringTools
                    .fromTimeToString(cur)));
            mIsShowSpeed = false;
            playHandler.sendEmptyMessageDelayed(7091, 3000L);
        } else {
            mIsShowSpeed = true;
            continueTime = 0;
            getPlayUrl(mPidHead + pid, callNetworkNum);
        }
    }


    // Runs when either engine reaches the end. After an ad it sends that ad's completion URLs and
    // plays the next ad or the main video. After the main video it saves history and may auto-play
    // the next item.
    protected void dealVideoCompletion() {
        Logs.e("jsx==播放结束", "dealVideoCompletion播放结束");
        if (!mAdEnd) {
            if (isSystemCore) {
                if (mTimer != null) {
                    mTimer.cancel();
                    mTimer = null;
                }
            }
            playHandler.removeMessages(7090);

            stopPlayer();
            try {
                // A null list for this index throws at size(). The catch then skips sending and
                // moves on to the next ad.
                List<PathUrlBean> adRequest = mAdMap.get(mAdIndexPlaying);

                // report the ad-complete tracking urls (title -1)
                for (int i = 0; i < adRequest.size(); i++) {
                    if (-1 == Integer.valueOf(adRequest.get(i).getTitle())) {
                        Logs.e("jsx==adadadadadadad==request", "adPlaingTime=adcomplete=");
                        final String urlString = adRequest.get(i).getUrl();
                        new Thread() {
                            @Override
                            public void run() {

                                try {
                                    HttpTools.get(urlString);
                                } catch (CntvException e) {
                                    e.printStackTrace();
                                }

                            }
                        }.start();

                    }
                }
            } catch (Exception e) {
                e.printStackTrace();
            }

            Logs.e("jsx==if (!mAdEnd) {//广告播放结束",
                    "if (!mAdEnd) {//广告播放结束");
            // play the next remaining ad, if any
            for (int i = mAdIndexPlaying + 1; i < mVideoAdBeans.length; i++) {
                if (mVideoAdBeans[i] != null) {
                    mAdIndexPlaying = i;
                    mAdIsPlaying = false;
                    continueTime = 0;
                    mLoadingProgressBar.setVisibility(View.VISIBLE);
                    videoPlay(mVideoAdBeans[i].getUrl());
                    // Ads started here get a 10 s first-frame watchdog.
                    playHandler.sendEmptyMessageDelayed(338, 1000 * 10);
                    // The duration was parsed into mAdPerTime when the ad responses completed.
                    mAdTime = mAdPerTime[i];
                    mAdVideoClickUrl = mVideoAdBeans[i].getClick();
                    return;
                }
            }
            // No ad remains: hide the countdown and request the main video. The play button stays
            // disabled until beginFirstPlay.
            mAdLeftTimeTextView.setVisibility(View.GONE);
            checkHis(mPid, mCallNetworkNum);
            mAdEnd = true;
            mAdIsPlaying = false;
            mPlayBigButton.setEnabled(false);
            mLoading.setVisibility(View.VISIBLE);
            playHandler.sendEmptyMessage(1000);
            return;
        }

        if (isSystemCore) {
            if (mTimer != null) {
                mTimer.cancel();
                mTimer = null;
            }
        }

        // A single video has no next item. Its history is saved with time -1 to mark it finished.
        if (isSingleVideo) {
            mVideoComplete = true;
            HisRecordDao db = new HisRecordDao(this);
            try {
                db.addInfo(getHisBean(true));
            } catch (Exception e) {
                e.printStackTrace();
            }
            db.close();
        } else {
            // Auto-play takes the next position in the current list. changeVideo returns without
            // playing when that position is past the end.
            if (isAutoPlay()) {
                Logs.e("jsx=setOnCompletionListener",
                        "播放结束，自动播放下一集");
                changeVideo(mPlayPosition + 1, false, true);
            } else {
                if (isSystemCore) {
                    if (mTimer != null) {
                        mTimer.cancel();
                        mTimer = null;
                    }
                }
            }
        }
    }

    // The value "0", or no value, means auto-play is on.
    private boolean isAutoPlay() {
        SharedPreferences spt = getSharedPreferences("setting_on_off", MODE_PRIVATE);
        String temp = spt.getString("autoplay_on_off", "0");
        return temp.equals("0");
    }

    // Switches to another item of the current set. It ends the old tracker session, saves history
    // for the outgoing video, then chooses the item from the curated or the selection list and
    // starts it through playVideo.
    private void changeVideo(int position, boolean isFromList, boolean isComplete) {
        if (vodPlay != null) {
            vodPlay.endPlay();
        }
        mBeginPlay = false;
        // The new VideoInfo is built while mPid still names the outgoing video; getPlayUrl writes
        // the new id into it later.
        videoInfo = new VideoInfo(mPid);
        initVideoInfo();
        videoInfo.VideoName = mVideoTitle;
        videoInfo.VideoOriginalName = mVideoTitle;
        if (mTag != null) {
            videoInfo.VideoTag = mTag;
        }
        videoInfo.VideoWebChannel = mWch;

        vodPlay = vt.newVodPlay(videoInfo, vodInfoProvider);
        Logs.e("jsx=changeVideo=position", position + "");
        // Snapshot used by getHisBean for the outgoing video's record.
        getCurrentPosition();
        HisRecordDao db = new HisRecordDao(this);
        if (isComplete) {
            db.addInfo(getHisBean(true));
        } else {
            db.addInfo(getHisBean(false));
        }
        db.close();
        mPlayPosition = position;
        stopPlayer();
        mPlayBigButton.setEnabled(false);

        // With ads on, every switched video gets its pre-roll again.
        if (mIsPlayAd) {
            mAdEnd = false;
        }
        mAdIsPlaying = false;
        // mIsClickListview picks the list the user last played from.
        if (!isFromList && mIsClickListview) {
            // Example: 5 items and position 5 gives 5 < 6, so nothing plays. The old video has
            // already been stopped.
            if (mPlayJXVideoItems.size() < mPlayPosition + 1) {
                return;
            }
            mVodJxAdapter.setPointer(mPlayPosition);
            mVodJxAdapter.notifyDataSetChanged();
            mJxGridView.setSelection(mPlayPosition);
            mPid = mPlayJXVideoItems.get(mPlayPosition).getVid();
            mPlayVideoItem = mPlayJXVideoItems.get(mPlayPosition);
            playVideo();

        } else {
            if (mPlayVideoItems.size() < mPlayPosition + 1) {
                return;
            }
            // Episode sets use the episode adapter and do not scroll the grid to the item.
            if (isJiShuShow()) {
                mVodJIShuAdapter.setPointer(mPlayPosition);
                mVodJIShuAdapter.notifyDataSetChanged();
            } else {
                mVodSelectAdapter.setPointer(mPlayPosition);
                mVodSelectAdapter.notifyDataSetChanged();
                mSelectGridView.setSelection(mPlayPosition);
            }

            mPid = mPlayVideoItems.get(mPlayPosition).getVid();
            mPlayVideoItem = mPlayVideoItems.get(mPlayPosition);
            playVideo();
        }
        // The title is updated after playVideo, so any ad requests sent by playVideo use the
        // previous mVideoTitle.
        mVideoTitle = mPlayVideoItem.getT();

        mPlayBigTitle.setText(mVideoTitle + "");
        Logs.e("jsx=changeVideo=videoname==", mPlayVideoItem.getT() + "");
        mAdLeftTimeTextView.setVisibility(View.GONE);
        playHandler.removeMessages(7090);
        playHandler.sendEmptyMessage(1000);
        mTriangleImageView.setVisibility(View.GONE);

    }

    // Stops whichever engine is active and reports stopped to the tracker. Exceptions are
    // swallowed, including a null vodPlay before the first session.
    private void stopPlayer() {
        mIsPlaying = false;
        try {
            // Drops a pending load for the system engine, so a stopped player is not restarted 300
            // ms later.
            playHandler.removeMessages(1002);
            playHandler.removeMessages(6122);
            if (isSystemCore) {
                if (mTimer != null) {
                    mTimer.cancel();
                    mTimer = null;
                }
                mSystemPlayer.stopPlayback();
            } else {
                mCBoxPlayer.stopPlayback();
            }
            vodPlay.onStateChanged("stopped");
        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    // Reads the engine position in ms into mCurrentPosition, used for history, resume and quality
    // switches.
    private void getCurrentPosition() {
        if (isSystemCore) {
            mCurrentPosition = mSystemPlayer.getCurrentPosition();
        } else {
            mCurrentPosition = mCBoxPlayer.getCurrentPosition();
        }
    }

    // Builds the history record for the playing item. A finished video is stored with time -1;
    // otherwise the current position is stored, and any value above 360,000,000 ms is replaced by
    // 1.
    private HisRecordDbBean getHisBean(boolean isComplete) {
        HisRecordDbBean bean = new HisRecordDbBean();
        bean.setCategory(mCat);
        bean.setCid(mCid);
        bean.setHotUrl(mHotUrl);
        bean.setImg(dbImgUrl);
        bean.setListUrl(listUrl);
        bean.setColumnSo(columnSo);
        bean.setVsetPageid(vsetPageid);
        // The set title comes from mCatThrBean for catalog 3 and from mDetailBean otherwise, and
        // is left unset while the bean is null.
        if (mCat == 3) {
            if (mCatThrBean != null) {
                bean.setTitle(mCatThrBean.getTitle() + "");
            }
        } else {
            if (mDetailBean != null) {
                bean.setTitle(mDetailBean.getName() + "");
            }
        }

        // Every single video shares the fixed set id that initData also treats as single.
        if (isSingleVideo) {
            bean.setVsetid("danshipingid");
        } else {
            bean.setVsetid(dbId);
        }

        bean.setVsetType(vsetType);
        if (isComplete) {
            bean.setTime(-1);
        } else {

            if (mCurrentPosition > 360000000) {
                bean.setTime(1);
            } else {
                bean.setTime(mCurrentPosition);
            }
        }
        bean.setVideoTitle(mVideoTitle);
        bean.setPid(mPid);
        return bean;
    }

    // Fills the tracker's extra fields with the client label and version, network name, CPU, RAM
    // and device model with OS release.
    private void initVideoInfo() {
        videoInfo.extendProperty1 = "Cbox(HD)_Android";
        videoInfo.extendProperty2 = "Cbox(HD)_Android_" + mApplication.getVersionName();
        videoInfo.extendProperty3 = mApplication.getNetName();
        videoInfo.extendProperty4 = mApplication.getCpu();
        videoInfo.extendProperty5 = mApplication.getRam();
        videoInfo.extendProperty6 = Build.MODEL + "+" + Build.VERSION.RELEASE;
    }

    // Fetches the tracker sampling rate on a background thread. The text read is parsed as a
    // double; any failure, including a non-numeric body, sets 1.0.
    private void getAppSR() {

        new Thread() {
            @Override
            public void run() {
                try {
                    URL myURL = new URL("http://www.tvapp.example/download/liveplayerda/appSR.txt");
                    URLConnection ucon = myURL.openConnection();
                    InputStream is = ucon.getInputStream();

                    // Only the first read is used, at most 1024 bytes. A longer body is cut off.
                    byte[] data = new byte[1024];
                    int length = is.read(data); // 读取数据到byte[]数组中
                    String str = new String(data, 0, length);
                    VideoTracker.setSamplingRate(Double.valueOf(str));
                    Logs.e("jsx==sr==", Double.valueOf(str) + "");

                } catch (Exception e) {
                    e.printStackTrace();
                    VideoTracker.setSamplingRate(1.0);
                }

            }
        }.start();
    }

    // Loads the selection list. It fills the grid with the episode or standard adapter, then
    // requests the curated list, whose callback chooses the item to play.
    private void getXuanJiInfo(String path) {
        VideoListCommand cmd = new VideoListCommand(path);
        cmd.addCallBack("VideoListDetailXuanJiCallBack", new ICallBack<VideoListBean>() {

            @Override
            public void callBack(AbstractCommand<VideoListBean> command, VideoListBean result, Exception ex) {
                // A callback that arrives after onDestroy would touch a finished screen, so it
                // returns.
                if (mIsDestory) {
                    return;
                }
                if (result != null) {

                    mDetailBean = result.getVideoSetItems();
                    mTotalXJ = result.getVideoCount();
                    mPlayVideoItems = new ArrayList<VodPlayVideoItem>();
                    mPlayVideoItems.addAll(result.getVideoItems());
                    if (mPlayVideoItems.size() > 0) {
                        // Episode sets use 10 columns, other sets 5.
                        if (isJiShuShow()) {
                            mSelectGridView.setNumColumns(10);
                            mVodJIShuAdapter = new VodJIShuAdapter(VodPlayActivity.this);
                            mVodJIShuAdapter.setItems(mPlayVideoItems);
                            mSelectGridView.setAdapter(mVodJIShuAdapter);
                        } else {
                            mSelectGridView.setNumColumns(5);
                            mVodSelectAdapter = new VodSelectAdapter(VodPlayActivity.this);
                            mVodSelectAdapter.setItems(mPlayVideoItems);
                            mSelectGridView.setAdapter(mVodSelectAdapter);
                        }

                        mSelecButton.setText(getString(R.string.play_xuanji));
                        mSelectGridView.setVisibility(View.VISIBLE);
                        mSelecButton.setVisibility(View.VISIBLE);
                    } else {
                        mSelectGridView.setVisibility(View.GONE);
                        mSelecButton.setVisibility(View.GONE);
                    }
                    mCountXJ++;
                    // The curated request always follows a successful selection answer. Playback
                    // starts only after both lists are known.
                    getJXInfo(mApplication.getPaths().get("vlist_url") + "&vsid=" + vsetIdString
                            + "&em=02&n=" + mNSizevideo);

                    if (mDetailBean != null) {
                        dbImgUrl = mDetailBean.getImg();// 标题图设置

                        mVideosTitle = mDetailBean.getName();

                    }
                } else {
                    DialogUtils.getInstance().showToast(VodPlayActivity.this, R.string.network_link_timeout);
                }
            }

        });
        // Queued at the front of MainService's task queue.
        MainService.addTaskAtFirst(cmd);
    }

    // Loads the curated list and decides what plays. From history it looks for mPid in both lists;
    // otherwise it takes the first selection item, then the first curated item, and finishes the
    // screen when both lists are empty.
    private void getJXInfo(String path) {
        VideoListCommand cmd = new VideoListCommand(path);
        cmd.addCallBack("VideoListDetailJXCallBack", new ICallBack<VideoListBean>() {
            @Override
            public void callBack(AbstractCommand<VideoListBean> command, VideoListBean result,
                                 Exception ex) {
                if (!mIsDestory) {
                    if (null != result) {
                        mDetailBean = result.getVideoSetItems();
                        mPlayJXVideoItems = new ArrayList<VodPlayVideoItem>();
                        mPlayJXVideoItems.addAll(result.getVideoItems());
                        mTotalJX = result.getVideoCount();
                        mCountJX++;
                        // An empty selection list makes the curated grid the source for
                        // changeVideo.
                        if (mPlayVideoItems != null && mPlayVideoItems.size() > 0) {
                            mSelecButton.setVisibility(View.VISIBLE);
                        } else {
                            mIsClickListview = true;
                            mSelecButton.setVisibility(View.GONE);
                        }
                        //VISIBLE：可见。INVISIBLE：不显示，占位。GONE：不显示，不占位
                        if (mPlayJXVideoItems != null && mPlayJXVideoItems.size() > 0) {
                            mVodJxAdapter = new VodSelectAdapter(VodPlayActivity.this);
                            mVodJxAdapter.setItems(mPlayJXVideoItems);
                            mJxGridView.setAdapter(mVodJxAdapter);
                            mJxGridView.setVisibility(View.VISIBLE);
                            mJxButton.setVisibility(View.VISIBLE);
                            mJxButton.setText(getString(R.string.play_jinxuan));
                        } else {
                            // With no curated items, changeVideo uses the selection list.
                            mIsClickListview = false;
                            mJxGridView.setVisibility(View.GONE);
                            mJxButton.setVisibility(View.GONE);
                        }

                        int secondPositon = -1;
                        // When the pid appears in both lists, the curated grid becomes the visible
                        // tab and the source; its item is overwritten by the selection match,
                        // though.
                        if (isFromHis) {
                            for (int i = 0; i < mPlayJXVideoItems.size(); i++) {
                                VodPlayVideoItem beanItem = mPlayJXVideoItems.get(i);
                                if (null != mPid && mPid.equals(beanItem.getVid())) {
                                    mVodJxAdapter.setPointer(i);
                                    mJxGridView.setSelection(i);
                                    secondPositon = i;   //在精选中找到了
                                    mPlayVideoItem = mPlayJXVideoItems.get(i);
                                    mVideoTitle = mPlayVideoItem.getT();
                                    mPlayBigTitle.setText(mVideoTitle + "");
                                    break;
                                }
                            }
                            for (int i = 0; i < mPlayVideoItems.size(); i++) {
                                VodPlayVideoItem beanItem = mPlayVideoItems.get(i);
                                if (null != mPid && mPid.equals(beanItem.getVid())) {
                                    if (isJiShuShow()) {
                                        mVodJIShuAdapter.setPointer(i);
                                    } else {
                                        mVodSelectAdapter.setPointer(i);
                                    }
                                    mSelectGridView.setSelection(i);
                                    mPlayVideoItem = mPlayVideoItems.get(i);
                                    mVideoTitle = mPlayVideoItem.getT();
                                    mPlayBigTitle.setText(mVideoTitle + "");
                                    mSelectGridView.setVisibility(View.VISIBLE);
                                    mJxGridView.setVisibility(View.GONE);
                                    mJxButton.setTextColor(getResources().getColor(R.color.white));
                                    mJxButton.setBackgroundDrawable(getResources().getDrawable(R.drawable.xuanji_n));
                                    mSelecButton.setTextColor(getResources().getColor(R.color.text_selected));
                                    mSelecButton.setBackgroundDrawable(getResources().getDrawable(R.drawable.xuanji_p));
                                    break;
                                }
                            }
                            if (secondPositon != -1) {
                                mIsClickListview = true;
                                mJxGridView.setVisibility(View.VISIBLE);
                                mSelectGridView.setVisibility(View.GONE);
                                mSelecButton.setTextColor(getResources().getColor(R.color.white));
                                mSelecButton.setBackgroundDrawable(getResources().getDrawable(R.drawable.xuanji_n));
                                mJxButton.setTextColor(getResources().getColor(R.color.text_selected));
                                mJxButton.setBackgroundDrawable(getResources().getDrawable(R.drawable.xuanji_p));
                            } else {
                                mSelectGridView.setVisibility(View.VISIBLE);
                                mJxGridView.setVisibility(View.GONE);
                                mJxButton.setTextColor(getResources().getColor(R.color.white));
                                mJxButton.setBackgroundDrawable(getResources().getDrawable(R.drawable.xuanji_n));
                                mSelecButton.setTextColor(getResources().getColor(R.color.text_selected));
                                mSelecButton.setBackgroundDrawable(getResources().getDrawable(R.drawable.xuanji_p));
                            }
                            initVideoTj();
                            playVideo();
                            mPlayBigTitle.setText(mVideoTitle + "");
                            return;
                        }
                        // Without history the first selection item plays, and the selection tab is
                        // shown and highlighted.
                        if (mPlayVideoItems.size() > 0) {
                            mPid = mPlayVideoItems.get(0).getVid();
                            mPlayVideoItem = mPlayVideoItems.get(0);
                            mVideoTitle = mPlayVideoItems.get(0).getT();
                            mJxButton.setTextColor(getResources().getColor(R.color.white));
                            mJxButton.setBackgroundDrawable(getResources().getDrawable(R.drawable.xuanji_n));
                            mSelecButton.setTextColor(getResources().getColor(R.color.text_selected));
                            mSelecButton.setBackgroundDrawable(getResources().getDrawable(R.drawable.xuanji_p));
                            mSelectGridView.setVisibility(View.VISIBLE);
                            mJxGridView.setVisibility(View.GONE);
                            if (isJiShuShow()) {
                                mVodJIShuAdapter.setPointer(0);
                                mVodJIShuAdapter.notifyDataSetChanged();
                            } else {
                                mVodSelectAdapter.setPointer(0);
                                mVodSelectAdapter.notifyDataSetChanged();
                            }
                            initVideoTj();
                            playVideo();
                        } else if (mPlayJXVideoItems != null && mPlayJXVideoItems.size() > 0) {
                            mPlayVideoItem = mPlayJXVideoItems.get(0);
                            mPid = mPlayJXVideoItems.get(0).getVid();
                            mVideoTitle = mPlayJXVideoItems.get(0).getT();
                            mSelecButton.setTextColor(getResources().getColor(R.color.white));
                            mSelecButton.setBackgroundDrawable(getResources().getDrawable(R.drawable.xuanji_n));
                            mJxButton.setTextColor(getResources().getColor(R.color.text_selected));
                            mJxButton.setBackgroundDrawable(getResources().getDrawable(R.drawable.xuanji_p));
                            mSelectGridView.setVisibility(View.GONE);
                            mJxGridView.setVisibility(View.VISIBLE);
                            mVodJxAdapter.setPointer(0);
                            mVodJxAdapter.notifyDataSetChanged();

                            initVideoTj();
                            playVideo();
                        } else {
                            DialogUtils.getInstance().showToast(VodPlayActivity.this, "暂无该视频集下相关视频");
                            VodPlayActivity.this.finish();
                        }
                        mPlayBigTitle.setText(mVideoTitle + "");
                    } else {
                        DialogUtils.getInstance().showToast(VodPlayActivity.this, R.string.network_link_timeout);
                    }
                }
            }
        });
        MainService.addTaskAtFirst(cmd);
    }

    // Asks for play info for the given path. Only the answer to the latest request (num equals
    // mCallNetworkNum) is used. It checks the address and the public flag, sends tracker info,
    // then opens the master playlist on a thread and hands the stream to message 4.
    private void getPlayUrl(final String paths, final long num) {
        // Tracker event closed in the callback once the answer arrives.
        eventIdUrl = vodPlay.beginEvent("开始获取播放url");
        Logs.e("jsx=getPlayUrl==url", paths + "");
        HttpVideoInfoCommand cmd = new HttpVideoInfoCommand(paths);
        cmd.addCallBack("playCallBack", new ICallBack<HttpVideoInfoBean>() {
            @Override
            public void callBack(AbstractCommand<HttpVideoInfoBean> command, HttpVideoInfoBean result, Exception ex) {
                if (!mIsDestory) {
                    // An older request answering late is logged and dropped, so a previous video
                    // never overrides the current one.
                    if (mCallNetworkNum != num) {
                        Logs.e("jsx==getPlayUrl", "mCallNetworkNum != num-----mCallNetworkNum != num-----mCallNetworkNum != num-----mCallNetworkNum != num");
                    } else {
                        vodPlay.endEvent(eventIdUrl);
                        if (null != result) {
                            mPlayUrl = result.getHls_url();
                            if (mPlayUrl == null) {
                                DialogUtils.getInstance().showToast(VodPlayActivity.this, "播放地址错误");
                            } else if (null != result.get_public() && !"".equals(result.get_public()) && "0".equals(result.get_public())) {
                                //0 不公开
                                Logs.e("jsx=getPlayUrl", "vod_no_public");
                                // A "0" public flag blocks playback with a dialog that cannot be
                                // cancelled by touching outside it.
                                AlertDialog.Builder builder = new AlertDialog.Builder(VodPlayActivity.this);
                                builder.setCancelable(false);
                                builder.setTitle(R.string.dialog_friend_hit).setMessage(R.string.vod_no_public)
                                        .setPositiveButton(R.string.close, new DialogInterface.OnClickListener() {
                                            @Override
                                            public void onClick(DialogInterface dialog, int which) {
                                                dialog.dismiss();
                                            }
                                        }).show();
                            } else {
                                try {
                                    videoInfo.VideoID = mPid;  //视频id
                                    videoInfo.VideoName = mVideoTitle;  //视频名称
                                    videoInfo.VideoOriginalName = mVideoTitle;  //视频原始名
                                    // The third piece when split on "/" is the host of an absolute
                                    // URL, so only the scheme and host go to the tracker.
                                    videoInfo.VideoUrl = "http://" + mPlayUrl.split("/")[2];  //视频的播放地址
                                    if (null != mTag) { //视频标签信息
                                        videoInfo.VideoTag = mTag;
                                    }

                                    videoInfo.VideoWebChannel = mWch;  //视频的栏目目录
                                    videoInfo.Cdn = result.getCdn();            //Cdn 统计
                                    Logs.e("jsx=mTag======", mTag + "");
                                    Logs.e("jsx=mWch======", mWch + "");
                                    Logs.e("jsx=track2", mPid + "");
                                    Logs.e("jsx=track3", videoInfo.VideoName + "");
                                    Logs.e("jsx=track4", videoInfo.VideoUrl + "");
                                    Logs.e("jsx=track5", videoInfo.Cdn + "");
                                    Logs.e("jsx=extendProperty4========", videoInfo.extendProperty4 + "");
                                    Logs.e("jsx=extendProperty6========", videoInfo.extendProperty6 + "");
                                    vodPlay.setVideoInfo(videoInfo);
                                } catch (Exception e) {
                                    e.printStackTrace();
                                }
                                Logs.e("jsx=mPlayUrl=====", mPlayUrl + "");

                                // Opening the playlist blocks, so it runs off the main thread. The
                                // stream is posted only if no newer request began during the
                                // connect.
                                new Thread() {
                                    @Override
                                    public void run() {
                                        try {
                                            URL myURL = new URL(mPlayUrl);
                                            // The thread records its token in mBitNum before the
                                            // blocking connect. After the connect its own token num
                                            // is compared, since a newer lookup may have begun.
                                            mBitNum = num;
                                            Logs.e("jsx==getInputStream==", "111111");
                                            URLConnection ucon = myURL.openConnection();
                                            InputStream is = ucon.getInputStream();
                                            Logs.e("jsx==getInputStream==", "2222222");
                                            Message msg = new Message();
                                            msg.what = 4;
                                            msg.obj = is;
                                            if (num != mCallNetworkNum) {
                                                Logs.e("jsx==getInputStream==", "mBitNum != num-----mBitNum != num-----mBitNum != num-----mBitNum != num");
                                            } else {
                                                playHandler.sendMessage(msg);
                                            }
                                        } catch (MalformedURLException e) {
                                            e.printStackTrace();
                                        } catch (IOException e) {
                                            e.printStackTrace();
                                        }
                                    }
                                }.start();
                            }
                        } else {
                            DialogUtils.getInstance().showToast(VodPlayActivity.this, R.string.network_link_timeout);
                        }
                    }
                }
            }
        });
        MainService.addTaskAtFirst(cmd);
    }
	/************************************************网络请求*************************************/
	
	/**
	 * 码流url
	 */
	private void setBitRate(InputStream inputStream){
		// Parses the master playlist on the worker thread started by message 4. Each line with
		// BANDWIDTH gives a value that is divided by 1024 to pick a tier, and the next line, the
		// variant URI, is resolved against mPlayUrl. 7092 is always posted at the end, even after
		// an error.
		modeLists = new ArrayList<PlayModeBean>();
		try {
			BufferedReader br = null;
			// All tier URLs are cleared first, so values from the previous video cannot survive.
			sUrl = null;
			lUrl = null;
			hUrl = null;
			cUrl = null;
			cgUrl = null;
			
			br = new BufferedReader(new InputStreamReader(inputStream));
			
			String line = br.readLine();
			while(null != line){
				if(line.contains("BANDWIDTH")){
					// Spaces are removed and the attributes split on commas; the value after "="
					// of the BANDWIDTH attribute is used. Example: BANDWIDTH=1024000 gives 1000,
					// the 900–1600 tier.
					String[] tmpA = line.replace(" ", "").split(",");
					String bandwidth = "";
					for(int i = 0; i < tmpA.length; i++){
						bandwidth = tmpA[i];
						if(bandwidth.indexOf("BANDWIDTH") >= 0){
							bandwidth = bandwidth.split("=")[1];
							break;
						}
					}
					
					//超高清  1600-2500码流时URL赋值
					if(Integer.valueOf(bandwidth)/1024 > 1600 && 
					   Integer.valueOf(bandwidth)/1024 <= 2500){
						// The line after a matching BANDWIDTH line is taken as its URI. A value
						// above 2500 matches no tier, and its URI line is then read as an ordinary
						// line.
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
				// Each tier found adds a mode entry. A second line in the same tier overwrites
				// that tier's URL but still adds another entry.
				line = br.readLine();
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
		playHandler.sendEmptyMessage(7092);
	}
	
	//按网络类型选择播放码流：Wifi优先高码流，手机网络优先标清
	private void playCnd(){
		// Runs on the main thread after setBitRate. It picks one variant by network type, plays it
		// and checks the matching mode entry. No variant at all shows a load-failure toast.
		if(hUrl == null && lUrl == null && sUrl == null && cUrl == null && cgUrl == null) {
			DialogUtils.getInstance().showToast(this, R.string.load_failed);
			return;
		}
		if(mIsDestory){
			return;
		}
		
		// Wi-Fi tries the highest tier first. Mobile tries lUrl, then sUrl, then the higher tiers
		// upward. Any other type except -1 plays nothing.
		int networkMode = mApplication.getNetworkMode();
		
		//Wifi
		if(networkMode == ConnectivityManager.TYPE_WIFI){
			Logs.e("jsx==network", "ConnectivityManager.TYPE_WIFI");
			if(cgUrl != null && !cgUrl.equals("")){
				Logs.e("network", "ConnectivityManager.TYPE_WIFI==hUrl");
				videoPlay(cgUrl);
				// The checked entry is found by title, and the mode button shows that title.
				for (int i = 0; i < modeLists.size(); i++) {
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
		}else if (networkMode == ConnectivityManager.TYPE_MOBILE) {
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
			// -1 from the application means no network.
			DialogUtils.getInstance().showToast(this, R.string.network_exception);
		}
	}
	
	/**************************************界面功能*****************************************/
	
	/*
	 * 缓冲动画，缓冲速度的显示
	 */
	private void displayBuffer() {
		// Shows the buffering spinner. The triangle only shows while playing, and the speed text
		// is blanked unless the resume notice must stay.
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

    // Toggles the top, bottom and left bars with slide animations. Showing them starts the
    // progress refresh and a 5 s auto-hide; hiding them stops the refresh.
    private void showOrHideBigView() {
    	Logs.e("jsx=showOrHideBigView", "111");
		mPopupBigVoice.setVisibility(View.GONE);
		mPopupMode.setVisibility(View.GONE);
		
		mNonJujiLinearLayout.setVisibility(View.GONE);
		mJujiLinearLayout.setVisibility(View.GONE);
		mBigCollectTipLayout.setVisibility(View.GONE);
		// Closing the controls also closes the right-hand detail and recommendation panes.
		initPlayerRightView();
		
		//控制栏显示时隐藏，否则显示
		if (mPlayBigTopLayout.getVisibility() == View.VISIBLE) {
			mPlayBigTopLayout.startAnimation(AnimationUtils.loadAnimation(this,R.anim.top_up));
			mPlayBigTopLayout.setVisibility(View.GONE);
			mPlayBigBottomLayout.startAnimation(AnimationUtils.loadAnimation(this,R.anim.bottom_down));
			mPlayBigBottomLayout.setVisibility(View.GONE);
			mPlayBigLeftLayout.startAnimation(AnimationUtils.loadAnimation(this,R.anim.left_out));
			mPlayBigLeftLayout.setVisibility(View.GONE);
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
			// A single video has no list, so the left bar stays hidden.
			if(isSingleVideo){
				mPlayBigLeftLayout.setVisibility(View.GONE);
			}
			playHandler.sendEmptyMessage(601);
			playHandler.removeMessages(1);
			playHandler.sendEmptyMessageDelayed(1, 5000);
		}
	
	}
    
    // Resumes the active engine and clears the manual-pause state. It hides the pause ad and
    // reports playing to the tracker.
    private void playPlayer() {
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
	
	// Pauses the active engine. Clearing mIsPlaying stops the progress refresh and makes the
	// pause-ad callback show its picture.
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
	
	// Updates the seek bar as a percent of the duration and schedules itself again every 500 ms,
	// while playing only. A zero duration leaves the progress at 0.
	private void upDateProgress() {
		if (mIsPlaying) {
			int progress = 0;
			if (isSystemCore) {
				mCurrentPosition = mSystemPlayer.getCurrentPosition();
				Logs.e("jsx=mCurrentPosition", mCurrentPosition+"");
				if (mSystemPlayer.getDuration() != 0) {
					// Example: position 600,000 ms of 1,800,000 ms gives 33, since integer
					// division drops the rest.
					progress = mCurrentPosition * 100 / mSystemPlayer.getDuration();
				}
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
	
	// Adds the slide-out transition to every close.
	@Override
	public void finish() {
		super.finish();
		overridePendingTransition(R.anim.task_slide_in_left,
				R.anim.task_slide_out_right);
	}
	
	// Starts playback of url on the active engine after 300 ms, for an ad or the main video.
	// Pending loads are removed first, so fast calls collapse into the last one. Nothing happens
	// after onDestroy.
	private void videoPlay(String url){
		if (mIsDestory) {
			Logs.e("jsx==play==已经销毁", "已经销毁");
			return;
		}
		playHandler.removeMessages(1001);// CBox内核开始播放
		
		Logs.e("jsx=viedoplay=url", url+"");
		// Messages 6122 and 7013 read currentUrl when they run, not when they are posted.
		currentUrl = url;
		if (isSystemCore) {
			playHandler.removeMessages(1002);// 系统内核开始播放
			playHandler.removeMessages(6122);
			playHandler.sendEmptyMessageDelayed(6122, 300);
			playHandler.sendEmptyMessageDelayed(1002, 300);
		}else {
			// On CBox the resume seek is sent before the path is set at 7013.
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
		// Starts a new playback round for mPid. A new timestamp token makes answers to earlier
		// rounds stale, playback stops, and the ads are requested, or the main video directly when
		// ads are off or there are none.
		if (mIsFirstPlay) {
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
			// Resets the counters of the ad round before any request goes out.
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
				// Clears each slot, then sends that ad's request. checkAdRequestComplete starts
				// playback once all answers, empty ones included, are in.
				mVideoAdBeans[i] = null;
				getAdVideo(true, i, mCallNetworkNum);
			}
		}
		else {
			// 直接播放视频
			Logs.e("jsx==playVideo", "playVideo");
			// Without ads the main video counts as post-ad at once, so history, gestures and
			// sharing work from the start.
			mAdEnd = true;
			//不播放广告，就记录历史记录
			checkHis(mPid,mCallNetworkNum);
		}
	}

	/**
	 * Requests a video ad (isVideo) at the given index, or the pause ad
	 * picture otherwise.
	 */
	private void getAdVideo(final boolean isVideo, final int index,
			final long time) {
		// Builds the request from its template by filling {random}, {catalog}, {duration},
		// {videosetid} and {videoid}. The {videosetid} is the MD5 of the list URL for catalog 3,
		// else the set id.
		Logs.e("jsx==getAdVideo11", "111");
		String adVideoUrl;
		if (isVideo) {
			adVideoUrl = mAdPlayUrls.get(index);
		} else {
			adVideoUrl = mApplication.getVodAdPauseUrl();
		}
		// {random} is the current time in ms, so each request URL differs.
		long num = System.currentTimeMillis();
		String rnd = String.valueOf(num);
		try {
			adVideoUrl = adVideoUrl.replace("{random}", rnd);

			try {
				// A failure in this inner block, such as a null mPlayVideoItem, is swallowed. The
				// remaining placeholders stay unfilled and the request is still sent.
				adVideoUrl = adVideoUrl.replace("{catalog}", mCat + "");
				adVideoUrl = adVideoUrl.replace("{duration}",
						StringTools.getVideoLen(mPlayVideoItem.getLen()) + "");
				if (mCat == 3) {
					adVideoUrl = adVideoUrl.replace("{videosetid}",
							MD5.Md5(listUrl));
				} else {
					adVideoUrl = adVideoUrl.replace("{videosetid}", vsetIdString);
				}
			} catch (Exception e2) {
			}
			adVideoUrl = adVideoUrl.replace("{videoid}", mPid);

		} catch (Exception e1) {
			e1.printStackTrace();
			// A failure in the outer block, such as a null template, counts a video ad as answered
			// and empty, so the round can still complete.
			if (isVideo) {
				mAdCompleteCount = mAdCompleteCount + 1;
				Logs.e("jsx==getAdVideo", "getAdVideo");
				mVideoAdBeans[index] = null;
				mAdMap.put(index, null);
				checkAdRequestComplete(time);
			} else {
				mAdPauseUrls = null;
			}
			return;
		}
		eventIdAd = vodPlay.beginEvent("开始获取广告");
		Logs.e("jsx==adurl==", adVideoUrl);
		VideoAdCallCommand cmd = new VideoAdCallCommand(adVideoUrl);
		cmd.addCallBack("playCallBack", new ICallBack<VideoAdCallBean>() {

			@Override
			public void callBack(AbstractCommand<VideoAdCallBean> command,
					VideoAdCallBean t, Exception exception) {
				if (mIsDestory) {
					Logs.e("jsx==play==已经销毁", "已经销毁");
					return;
				}
				vodPlay.endEvent(eventIdAd);
				if (isVideo) {// 是视频广告
					// Answers from an earlier round are dropped and not counted.
					if (time != mCallNetworkNum) {
						Logs.e("jsx==getAdVideo", "time != timeAd");
						return;// 不是当前视频请求的广告
					}
					// Counted before the content is checked, so null or empty answers also bring
					// the round toward completion.
					mAdCompleteCount = mAdCompleteCount + 1;
					if (t != null) {
						if (t.getUrl() == null || t.getUrl().equals("")) {
							mVideoAdBeans[index] = null;
						} else {
							// A duration that is not a number adds 0. mAdTotalTime is recomputed
							// from mAdPerTime at the first ad frame anyway.
							int timead = 0;
							try {
								timead = Integer.parseInt(t.getDuration());
							} catch (Exception e) {

							}
							mAdTotalTime = mAdTotalTime + timead;
							mVideoAdBeans[index] = t;
						}
						// The tracking list is kept even for an answer without a URL, whose slot
						// stays null and is never played.
						mAdMap.put(index, t.getPathUrls());
					} else {
						mVideoAdBeans[index] = null;
						mAdMap.put(index, null);
					}
					checkAdRequestComplete(time);
				} else {
					// The pause answer loads a picture. It shows only if playback is still paused
					// when the load finishes, and hides if the load fails.
					if (t != null) {
						mAdPauseClickUrl = t.getClick();
						mAdPausePicUrl = t.getUrl();
						ImageLoader imageLoader = ImageLoader.getInstance();
						imageLoader.displayImage(mAdPausePicUrl, mAdPausePic,
								new ImageLoadingListener() {

									@Override
									public void onLoadingStarted(String arg0,
											View arg1) {

									}

									@Override
									public void onLoadingFailed(String arg0,
											View arg1, FailReason arg2) {
										mAdRelativeLayout
												.setVisibility(View.GONE);
									}

									@Override
									public void onLoadingComplete(String arg0,
											View arg1, Bitmap arg2) {
										if (mIsPlaying) {
											mAdRelativeLayout
													.setVisibility(View.GONE);
										} else {
											mAdRelativeLayout
													.setVisibility(View.VISIBLE);
										}
									}

									@Override
									public void onLoadingCancelled(String arg0,
											View arg1) {

									}
								});
						mAdPauseUrls = t.getPathUrls();
						// Impression URLs are sent once, together, on a background thread.
						if (mAdPausePicUrl != null && mAdPauseUrls.size() > 0) {
							// Report the pause ad tracking URLs
							new Thread() {
								@Override
								public void run() {
									try {
										for (int i = 0; i < mAdPauseUrls
												.size(); i++) {
											Logs.e("jsx==请求暂停广告监测=url==",
													mAdPauseUrls.get(i)
															.getUrl() + "");
											HttpTools.get(mAdPauseUrls.get(i)
													.getUrl());
										}
									} catch (CntvException e1) {
										e1.printStackTrace();
									}
								}
							}.start();
						}
					} else {
						mAdPauseUrls = null;
					}

				}
			}
		});
		MainService.addTaskAtFirst(cmd);
	}

	private void checkAdRequestComplete(long time) {
		// Runs after each video-ad answer. When all mAdTotal have answered, it stores each ad's
		// duration in mAdPerTime (0 for null or non-numeric), plays the first non-null ad with a 6
		// s watchdog, or goes to the main video when none is usable.
		if (mIsGetAdUrlTimeout) {
			Logs.e("jsx==checkAdRequestComplete =mIsGetAdUrlTimeout= ", "没有可播放的广告"
					+ mIsGetAdUrlTimeout);
			return;
		}
		// Every answer has arrived, so the 10 s overall timeout is cancelled.
		if (mAdCompleteCount == mAdTotal) {
			playHandler.removeMessages(337);

			mAdPerTime = null;
			mAdPerTime = new int[mAdTotal];
			for (int i = 0; i < mVideoAdBeans.length; i++) {
				if (mVideoAdBeans[i] != null) {
					try {
						mAdPerTime[i] = Integer
								.parseInt(mVideoAdBeans[i].getDuration());
					} catch (NumberFormatException e) {
						mAdPerTime[i] = 0;
					}
				} else {
					mAdPerTime[i] = 0;
				}

			}
			for (int i = 0; i < mVideoAdBeans.length; i++) {
				if (mVideoAdBeans[i] != null) {
					mAdIndexPlaying = i;
					continueTime = 0;
					playHandler
							.sendEmptyMessageDelayed(
									338, 6000);
					videoPlay(mVideoAdBeans[i].getUrl());
					mAdTime = mAdPerTime[i];
					mAdVideoClickUrl = mVideoAdBeans[i].getClick();
					return;
				}
			}
			// mAdIndexPlaying is -1 only if no slot held an ad; the main video then starts with
			// the round's token.
			if (mAdIndexPlaying == -1) {
				Logs.e("jsx==mAdIndexPlaying == -1", "没有可播放的广告");
				mAdEnd = true;
				checkHis(mPid, time);
			}
		}
	}

	// During an ad a tap opens its click URL; otherwise it toggles the controls at once.
	private void singleClick() {
		Logs.e("jsx==", "singleClick");
		Logs.e("jsx=mSystemPlayer=mAdIsPlaying", "onClick" + mAdIsPlaying);
		if (mAdIsPlaying) {
			gotoWeb(mAdVideoClickUrl);
		} else {
			playHandler.removeMessages(1);
			playHandler.sendEmptyMessage(1);
		}
	}

	// Switches between height fill and width fill on both engines, then flips mIsHeightFull.
	private void doubleClick() {
		Logs.e("jsx==", "doubleClick");
		if (mIsHeightFull) {
			if (isSystemCore) {
				Logs.e("jsx==", "setVideoScale");
				mSystemPlayer.setVideoScale(
						getResources().getDisplayMetrics().widthPixels,
						getPassHeight());
			} else {
				mCBoxPlayer.setDisplayMode(1);
			}

		} else {
			if (isSystemCore) {
				mSystemPlayer.setVideoScale(getPassWidth(),
						getResources().getDisplayMetrics().heightPixels);
			} else {
				mCBoxPlayer.setDisplayMode(2);
			}
		}
		Logs.e("jsx=doubleClick=widthPixels",
				getResources().getDisplayMetrics().widthPixels + "");
		Logs.e("jsx=doubleClick=heightPixels",
				getResources().getDisplayMetrics().heightPixels + "");
		mIsHeightFull = !mIsHeightFull;
	}
	// Width that fills the screen height with the video's aspect ratio, capped at the screen
	// width. Example: a 1280x720 screen and a 640x480 video give 720 * 640 / 480 = 960.
	private int getPassWidth() {
		int result = 0;
		if (mVideoWidth == 0 || mVideoHeight == 0) {
			return result;
		}
		result = getResources().getDisplayMetrics().heightPixels * mVideoWidth
				/ mVideoHeight;
		if (result > getResources().getDisplayMetrics().widthPixels
				&& getResources().getDisplayMetrics().widthPixels > 0) {
			result = getResources().getDisplayMetrics().widthPixels;
		}
		return result;
	}

	// Height that fills the screen width with the video's aspect ratio. Example: a 1280 px width
	// and a 640x480 video give 960.
	private int getPassHeight() {
		int result = 0;
		if (mVideoWidth == 0 || mVideoHeight == 0) {
			return result;
		}
		result = getResources().getDisplayMetrics().widthPixels * mVideoHeight
				/ mVideoWidth;
		return result;
	}

	// True for the three cid values that use the episode grid. A null mCid throws inside the try
	// and gives false.
	private boolean isJiShuShow() {
		boolean isShow = false;
		try {
			if ("cid=cn06".equals(mCid.toLowerCase())
					|| "cid=cn09".equals(mCid.toLowerCase())
					|| "cid=cn08".equals(mCid.toLowerCase())) {
				isShow = true;
			}
		} catch (Exception e) {
		}
		return isShow;
	}

	// Opens the given URL in AdActivity.
	private void gotoWeb(String url) {
		Intent mIntent = new Intent();
		mIntent.putExtra("url", url);
		mIntent.setClass(VodPlayActivity.this, AdActivity.class);
		startActivity(mIntent);
	}
	// Loads the catalog-3 list, which feeds only the selection grid. From history the stored pid
	// is highlighted and played; otherwise the first item plays.
	private void getCatThrInfo(String listUrl) {
		CatThrCommand catThrCommand = new CatThrCommand(listUrl);
		catThrCommand
				.addCallBack(
						"CatThrCallBack",
						new ICallBack<VideoListCatThrBean>() {

							@Override
							public void callBack(
									AbstractCommand<VideoListCatThrBean> command,
									VideoListCatThrBean t, Exception exception) {
								if (mIsDestory) {
									return;
								}
								if (t != null) {
									mCatThrBean = t;
									mPlayVideoItems = mCatThrBean
											.getVideoItems();
									// A missing item list becomes empty, so the size checks below
									// do not throw.
									if (mPlayVideoItems == null) {
										mPlayVideoItems = new ArrayList<VodPlayVideoItem>();
									}
									if (mCatThrBean != null) {
										mVideosTitle = mCatThrBean.getTitle();
										dbImgUrl = mCatThrBean.getImgUrl();
									}
									if (mPlayVideoItems != null
											&& mPlayVideoItems.size() > 0) {
										mSelecButton
												.setVisibility(View.VISIBLE);
										mSelecButton
												.setTextColor(getResources()
														.getColor(
																R.color.text_selected));
										mSelecButton
												.setBackgroundDrawable(getResources()
														.getDrawable(
																R.drawable.xuanji_p));
									} else {
										mSelecButton
												.setVisibility(View.GONE);
									}

									mVodSelectAdapter = new VodSelectAdapter(
											VodPlayActivity.this);
									mVodSelectAdapter.setItems(mPlayVideoItems);
									mSelectGridView
											.setAdapter(mVodSelectAdapter);
									mSelectGridView.setVisibility(View.VISIBLE);
									mJxGridView.setVisibility(View.GONE);
									mIsClickListview = false;
									// With history, mPid plays even when it is not in the list;
									// the highlight and title are then left as they were.
									if (isFromHis) {
										for (int i = 0; i < mPlayVideoItems
												.size(); i++) {
											VodPlayVideoItem beanItem = mPlayVideoItems
													.get(i);
											if (mPid != null
													&& mPid.equals(beanItem
															.getVid())) {
												mVodSelectAdapter
														.setPointer(i);
												mSelectGridView.setSelection(i);
												mPlayVideoItem = mPlayVideoItems
														.get(i);
												mVideoTitle = mPlayVideoItem
														.getT();
												mPlayBigTitle.setText("" + mVideoTitle);
												break;
											}
										}
										initVideoTj();
										playVideo();
										mPlayBigTitle.setText("" + mVideoTitle);
									} else {
										// An empty list plays nothing, and the title keeps its
										// earlier value.
										if (mPlayVideoItems.size() > 0) {
											mVodSelectAdapter.setPointer(0);
											mSelectGridView.setSelection(0);
											mPid = mPlayVideoItems.get(0)
													.getVid();
											mVideoTitle = mPlayVideoItems.get(0)
													.getT();
											mPlayVideoItem = mPlayVideoItems.get(0);
											initVideoTj();
											playVideo();
										}
										mPlayBigTitle.setText("" + mVideoTitle);
									}
								} else {
									DialogUtils.getInstance().showToast(
											VodPlayActivity.this,
											R.string.network_link_timeout);
								}
							}

						});
		MainService.addTaskAtFirst(catThrCommand);
	}
	// Starts a new tracker session for the current pid. The provider reports the engine position
	// in seconds; frame rate and bit rate are reported as 0.
	private void initVideoTj() {
		videoInfo = new VideoInfo(mPid);
		initVideoInfo();
		videoInfo.VideoName = mVideoTitle;
		videoInfo.VideoOriginalName = mVideoTitle;
		if (mTag != null) {
			videoInfo.VideoTag = mTag;
		}
		videoInfo.VideoWebChannel = mWch;
		vodInfoProvider = new IVodInfoProvider() {

			// 获取帧率
			@Override
			public double getFramesPerSecond() {
				return 0;
			}

			// 获取播放位置
			@Override
			public double getPosition() {
				// 返回当前的播放位置
				double mPlayerTime = 0;
				if (isSystemCore) {
					mPlayerTime = mSystemPlayer.getCurrentPosition() / 1000.0;
				} else {
					mPlayerTime = mCBoxPlayer.getCurrentPosition() / 1000.0;
				}
				return mPlayerTime;
			}

			// 获取比特率
			@Override
			public double getBitrate() {
				return 0;
			}
		};
		vodPlay = vt.newVodPlay(videoInfo, vodInfoProvider);
	}
	// Pauses playback, then opens the share popup. The page URL is left out when "share_enable" is
	// "0". Dismissing the popup clears mIsFromShare and resumes with 603.
	protected void shareWindow() {
		VodPlayVideoItem beanItem = mPlayVideoItem;
		playHandler.sendEmptyMessage(602);
		if (mApplication.getPaths().get("share_enable") != null
				&& "0".equals(mApplication.getPaths().get("share_enable"))) {
			sharePoupWindow = new SharePopupWindow(VodPlayActivity.this,
					beanItem.getT(), beanItem.getImg(), "", false,
					getVideosTitle());
		} else {
			sharePoupWindow = new SharePopupWindow(VodPlayActivity.this,
					beanItem.getT(), beanItem.getImg(), beanItem.getUrl(),
					false, getVideosTitle());
		}
		sharePoupWindow.setmYijiTitle(mYijiTitle);
		sharePoupWindow.setHeight(RelativeLayout.LayoutParams.WRAP_CONTENT);
		sharePoupWindow.setWidth(RelativeLayout.LayoutParams.WRAP_CONTENT);
		sharePoupWindow.showAtLocation(mTop, Gravity.CENTER, 0, 0);
		// While this is true, newResume and onPrepared leave the paused video alone.
		mIsFromShare = true;
		sharePoupWindow.setOnDismissListener(new PopupWindow.OnDismissListener() {

			@Override
			public void onDismiss() {
				mIsFromShare = false;
				playHandler.sendEmptyMessage(603);
			}
		});
	}
	/**
	 * Catalog 3 takes the title from mCatThrBean, all others from mDetailBean. A single video
	 * loads no set details, so it has no set title and gets null.
	 */
	protected String getVideosTitle() {
		String string = null;
		if (mCat == 3) {
			string = mCatThrBean.getTitle();
		} else if (mDetailBean != null) {
			string = mDetailBean.getName();
		}
		return string;

	}
	
	/**
	 * 功能：分享方法
	 * 
	 * @return void
	 */
	private void sendShares(final String mContent, final String title,
			final String picUrl, final String playUrl) {
		// Posts the text to every authorised account on its own thread. Sina results come back
		// through this activity's RequestListener methods; the other two post their result toast
		// after 3 s or 5 s.
		SinaWeibo.getInstance().readAuthor(VodPlayActivity.this);
		QQZone.getInstance().readAuthor(VodPlayActivity.this);
		TencentWeibo.readAuthor(VodPlayActivity.this);
		boolean isSendtoSina = false;
		boolean isSendtoKj = false;
		boolean isSendtoTx = false;
		if (SinaWeibo.isValid()) {
			isSendtoSina = true;
		}
		if (QQZone.isValid()) {
			isSendtoKj = true;
		}
		if (TencentWeibo.isValid()) {
			isSendtoTx = true;
		}
		// With no account authorised the user is told and nothing is sent.
		if (!isSendtoKj && !isSendtoSina && !isSendtoTx) {
			DialogUtils.getInstance().showToast(VodPlayActivity.this,
					"尚未授权任何微博，请现前往帐号管理授权！");
		} else {
			DialogUtils.getInstance().showToast(VodPlayActivity.this, "发送中....");
			if (isSendtoSina) {
				new Thread() {
					@Override
					public void run() {
						Oauth2AccessToken mAccessToken = new Oauth2AccessToken();
						mAccessToken.setToken(SinaWeibo.access_token);
						mAccessToken.setExpiresTime(SinaWeibo.expires_in);
						SinaWeiboAPI api = new SinaWeiboAPI(mAccessToken);
						api.update(mContent, null, null, VodPlayActivity.this);
					}
				}.start();
			}
			if (isSendtoKj) {
				new Thread() {
					@Override
					public void run() {
						boolean b = QQZone.getInstance().sendWeibo(
								VodPlayActivity.this, title, mContent, picUrl,
								playUrl);
						if (b)
							qqZoneHandler.sendEmptyMessageDelayed(0x01, 3000);
						else
							qqZoneHandler.sendEmptyMessageDelayed(0x00, 3000);
					}
				}.start();
			}
			if (isSendtoTx) {
				new Thread() {
					@Override
					public void run() {
						boolean b = TencentWeibo.getInstance().sendWeibo(
								VodPlayActivity.this, mContent, picUrl, playUrl);
						if (b)
							tencentHandler.sendEmptyMessageDelayed(0x01, 5000);
						else
							tencentHandler.sendEmptyMessageDelayed(0x00, 5000);
					}
				}.start();
			}
		}
	}


	// Sina success, shown on the main thread by sinaHandler.
	@Override
	public void onComplete(String arg0) {
		sinaHandler.sendEmptyMessage(0x01);
	}

	// A 400 status from Sina gets its own message (2222); every other error gets the general
	// failure toast.
	@Override
	public void onError(WeiboException e) {
		if (e.getStatusCode() == 400) {
			sinaHandler.sendEmptyMessage(2222);
		} else
			sinaHandler.sendEmptyMessage(0x00);
	}

	@Override
	public void onIOException(IOException arg0) {
		sinaHandler.sendEmptyMessage(0x00);
	}

	/**
	 * 功能：右侧视频详细全为初始状态
	 * 
	 * @return void
	 */
	private void initPlayerRightView() {
		// Resets the detail and recommendation panes to hidden, with both buttons unselected.
		mJujiLinearLayout.setVisibility(View.GONE);
		mNonJujiLinearLayout.setVisibility(View.GONE);
		mRecommendGridView.setVisibility(View.GONE);
		mRecommendButton.setTextColor(getResources().getColor(R.color.white));
		mRecommendButton.setBackgroundDrawable(getResources().getDrawable(
				R.drawable.xuanji_n));
		mDetailButton.setTextColor(getResources().getColor(R.color.white));
		mDetailButton.setBackgroundDrawable(getResources().getDrawable(
				R.drawable.xuanji_n));
	}
	
	
	/**
	 * @title 弹出音量视窗
	 */
	private void popupVoiceBigView() {
		mPopupBigVoice.setVisibility(View.VISIBLE);
	}
	
	
	/**
	 * 功能：显示详情界面
	 * 
	 * @return void
	 */
	private void showDetailView() {
		// Catalog 1 uses the drama layout and all others the non-drama layout. contentFilter then
		// fills the fields.
		mDetailButton
				.setTextColor(getResources().getColor(R.color.text_selected));
		mDetailButton.setBackgroundDrawable(getResources().getDrawable(
				R.drawable.xuanji_p));
		if (mCat == 1) {
			mNonJujiLinearLayout.setVisibility(View.GONE);
			mJujiLinearLayout.setVisibility(View.VISIBLE);
		} else {
			mNonJujiLinearLayout.setVisibility(View.VISIBLE);
			mJujiLinearLayout.setVisibility(View.GONE);
		}
		contentFilter();
	}


	/**
	 * 功能：生成要收藏到数据库的数据
	 * 
	 * @return VodCollectBean
	 */
	private VodCollectBean saveToDb() {
		// Builds the favourite record for the set under dbId. The column and page ids are saved
		// only for date-searchable sets, and a missing bean gives an empty title.
		VodCollectBean bean = new VodCollectBean();
		bean.setCategory(String.valueOf(mCat));
		bean.setCid(mCid);
		bean.setHotUrl(mHotUrl);
		bean.setImg(dbImgUrl);
		bean.setListUrl(listUrl);
		if (mIsShowTimeSearch) {
			bean.setColumnSo(columnSo);
			bean.setVsetPageid(vsetPageid);
		}
		try {
			if (mCat == 3)
				bean.setTitle(mCatThrBean.getTitle());
			else
				bean.setTitle(mDetailBean.getName());
		} catch (Exception e) {
			e.printStackTrace();
			bean.setTitle("");
		}
		bean.setVsetid(dbId);
		bean.setVsetType(vsetType);
		return bean;
	}

 
	private void popupModeView() {
		// Places the quality list above the mode button with margins from its screen position.
		// Picking an unchecked entry restarts playback at that variant from the current position.
		int[] location = new int[2];
		mModeBiteButton.getLocationOnScreen(location);
		int x = location[0];
		int y = location[1];
		Logs.e("jsx==x=" + x, "y=" + y);
		RelativeLayout.LayoutParams linearParams = (RelativeLayout.LayoutParams) mPopupMode
				.getLayoutParams(); // 取弹出层当前的布局参数
		int scrHeight = mTop.getHeight();
		Logs.e("jsx==scrHeight=", String.valueOf(scrHeight));
		// 弹出层靠在码率按钮上方
		linearParams.setMargins(x - 20, 10, 0, scrHeight - y);
		// The bottom margin is the top layout's height minus the button's y, so the list's bottom
		// sits at the button's top edge.
		mPopupMode.setLayoutParams(linearParams);
		mPopupMode.setVisibility(View.VISIBLE);
		final PlayerModeAdapter modeAdapter = new PlayerModeAdapter(this);
		modeAdapter.setItems(modeLists);
		mModelListView.setAdapter(modeAdapter);
		mModelListView
				.setOnItemClickListener(new AdapterView.OnItemClickListener() {
					@Override
					public void onItemClick(AdapterView<?> arg0, View arg1,
							int position, long arg3) {
						PlayModeBean bean = modeLists.get(position);
						// Picking the entry already checked only closes the list.
						if (!bean.isChecked()) {
							getCurrentPosition();
							mPopupMode.setVisibility(View.GONE);
							mLoadingProgressBar.setVisibility(View.VISIBLE);
							// The position is taken before stopping, and the seek goes to it after
							// the new URL is queued.
							stopPlayer();
							videoPlay(bean.getPlayUrl());
							playHandler.sendEmptyMessage(1000);
							if (isSystemCore) {
								mSystemPlayer.seekTo(mCurrentPosition);
							} else {
								mCBoxPlayer.seekTo(mCurrentPosition);
							}
							mModeBiteButton.setText(bean.getTitle());
						} else {
							mPopupMode.setVisibility(View.GONE);
							return;
						}
						for (int i = 0; i < modeLists.size(); i++) {
							if (i == position) {
								modeLists.get(i).setChecked(true);
							} else {
								modeLists.get(i).setChecked(false);
							}
						}
						modeAdapter.notifyDataSetChanged();
					}
				});
	}


	/**
	 * 功能：视频推荐等信息显示过滤之（显示在详情区）
	 */
	private void contentFilter() {
		// Makes every detail field visible, then fills and hides fields per catalog or cid.
		// Catalog 3 reads mCatThrBean; other catalogs read mDetailBean and branch on the
		// lower-cased cid.
		ivBigImg.setVisibility(View.VISIBLE);
		tvBrief.setVisibility(View.VISIBLE);
		tvLeixing.setVisibility(View.VISIBLE);
		tvDaoyan.setVisibility(View.VISIBLE);
		tvZhuyan.setVisibility(View.VISIBLE);
		tvDiqu.setVisibility(View.VISIBLE);
		tvJishu.setVisibility(View.VISIBLE);
		tvShichang.setVisibility(View.VISIBLE);
		tvNianfen.setVisibility(View.VISIBLE);
		// 非剧集
		ivBigImgNon.setVisibility(View.VISIBLE);
		tvBriefNon.setVisibility(View.VISIBLE);
		tvLeixingNon.setVisibility(View.VISIBLE);
		tvDaoyanNon.setVisibility(View.VISIBLE);
		tvZhuyanNon.setVisibility(View.VISIBLE);
		tvDiquNon.setVisibility(View.VISIBLE);
		tvJishuNon.setVisibility(View.VISIBLE);
		tvShichangNon.setVisibility(View.VISIBLE);
		tvNianfenNon.setVisibility(View.VISIBLE);
		Logs.e("jsx==cid===", String.valueOf(mCid));
		// 分类三的显示处理
		if (mCat == 3) {
			if (mCatThrBean != null) {
				dbImgUrl = mCatThrBean.getImgUrl();
				FinalBitmap.create(this).display(ivBigImgNon,
						mCatThrBean.getImgUrl());
				tvBriefNon.setText(mCatThrBean.getBrief());
				Logs.e("jsx==leix===",
						String.valueOf(mCatThrBean.getTitle()));
				tvLeixingNon
						.setText(String.format(
								getString(R.string.drama_detail_leixing),
								mCatThrBean.getTitle() == null ? "" : mCatThrBean.getTitle()));
				tvDiquNon
						.setText(String.format(getString(R.string.zhuchiren),
								mCatThrBean.getToastmaster() == null ? "" : mCatThrBean.getToastmaster()));
				tvNianfenNon.setText(String.format(getString(R.string.shoubopingdao),
						mCatThrBean.getFirst_time() == null ? "" : mCatThrBean.getFirst_time()));
				tvJishuNon.setText(String.format(getString(R.string.shouboshijian),
						mCatThrBean.getFirst_channel() == null ? "" : mCatThrBean.getFirst_channel()));
				
				tvShichangNon.setVisibility(View.VISIBLE);
				tvShichangNon.setText(String.format(getString(R.string.lanmuzanzhu),""));
				
				/** 增加google ad 广告展示 **/
				AdView adView = new AdView(this, new AdSize(90, 14),
						"YOUR_AD_UNIT_ID");
				// The ad view is set up with empty listener methods and a request carrying adid
				// and the set id as extras.
				adView.setAdListener(new AdListener() {
					@Override
					public void onPresentScreen(Ad arg0) {}
					@Override
					public void onLeaveApplication(Ad arg0) {}
					@Override
					public void onFailedToReceiveAd(Ad arg0, AdRequest.ErrorCode arg1) {}
					@Override
					public void onDismissScreen(Ad arg0) {}
					@Override
					public void onReceiveAd(Ad arg0) {}
				});
				RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(
						RelativeLayout.LayoutParams.WRAP_CONTENT,
						RelativeLayout.LayoutParams.WRAP_CONTENT);
				params.addRule(RelativeLayout.ALIGN_PARENT_RIGHT, -1);
				AdRequest request = new AdRequest();
				request.addExtra("p1", adid);
				request.addExtra("p2", vsetIdString);
				adView.loadAd(request);
				tvDaoyanNon.setVisibility(View.GONE);
				tvZhuyanNon.setVisibility(View.GONE);

			}

		} else {
			if (mDetailBean != null) {
				dbImgUrl = mDetailBean.getImg();
				FinalBitmap.create(this).display(ivBigImg, mDetailBean.getImg());
				FinalBitmap.create(this).display(ivBigImgNon,
						mDetailBean.getImg());
				tvBriefNon.setText(String.valueOf(mDetailBean
						.getDesc()));
				tvBrief.setText(String.valueOf(mDetailBean
						.getDesc()));
				// Each cid shows its own subset of fields; a null bean field is shown as an empty
				// string.
				if ("cid=cn06".equals(mCid.toLowerCase())) {
					tvLeixing.setText(String.format(
							getString(R.string.drama_detail_leixing),
							mDetailBean.getFl()==null?"":mDetailBean.getFl()));
					tvDaoyan.setText(String.format(
							getString(R.string.drama_detail_daoyan),
							mDetailBean.getDy()==null?"":mDetailBean.getDy()));
					tvZhuyan.setText(String.format(
							getString(R.string.drama_detail_zhuyan),
							mDetailBean.getZy()==null?"":mDetailBean.getZy()));
					tvDiqu.setText(String.format(
							getString(R.string.drama_detail_diqu),
							mDetailBean.getCd()==null?"":mDetailBean.getCd()));
					tvJishu.setText(String.format(
							getString(R.string.drama_detail_jishu), mDetailBean
									.getJs()==null?"":mDetailBean.getJs()));
					tvShichang.setVisibility(View.GONE);
					tvNianfen.setVisibility(View.GONE);
				} else if ("cid=cn07".equals(mCid.toLowerCase())) {
					tvLeixing.setText(String.format(
							getString(R.string.drama_detail_leixing),
							mDetailBean.getFl()==null?"":mDetailBean.getFl()));
					tvDaoyan.setText(String.format(
							getString(R.string.drama_detail_daoyan),
							mDetailBean.getDy()==null?"":mDetailBean.getDy()));
					tvZhuyan.setText(String.format(
							getString(R.string.drama_detail_zhuyan),
							mDetailBean.getZy()==null?"":mDetailBean.getZy()));
					tvDiqu.setText(String.format(
							getString(R.string.drama_detail_diqu),
							mDetailBean.getCd()==null?"":mDetailBean.getCd()));
					tvShichang.setText(String.format(
							getString(R.string.drama_detail_shichang),
							mDetailBean.getJs()==null?"":mDetailBean.getJs()));
					tvJishu.setVisibility(View.GONE);
					tvNianfen.setVisibility(View.GONE);
				} else if ("cid=cn09".equals(mCid.toLowerCase())) {
					tvLeixing.setText(String.format(
							getString(R.string.drama_detail_leixing),
							mDetailBean.getFl()==null?"":mDetailBean.getFl()));
					tvDiqu.setText(String.format(
							getString(R.string.drama_detail_diqu),
							mDetailBean.getCd()==null?"":mDetailBean.getCd()));
					tvNianfen.setText(String.format(
							getString(R.string.drama_detail_niandai),
							mDetailBean.getNf()==null?"":mDetailBean.getNf()));
					tvShichang.setVisibility(View.GONE);
					tvDaoyan.setVisibility(View.GONE);
					tvZhuyan.setVisibility(View.GONE);
					tvJishu.setVisibility(View.GONE);
				} else if ("cid=cn08".equals(mCid.toLowerCase())) {
					tvLeixing.setText(String.format(
							getString(R.string.drama_detail_leixing),
							mDetailBean.getFl()==null?"":mDetailBean.getFl()));
					tvDiqu.setText(String.format(
							getString(R.string.drama_detail_diqu),
							mDetailBean.getCd()==null?"":mDetailBean.getCd()));
					tvNianfen.setText(String.format(
							getString(R.string.drama_detail_niandai),
							mDetailBean.getNf()==null?"":mDetailBean.getNf()));
					tvJishu.setText(String.format(
							getString(R.string.drama_detail_jishu),
							mDetailBean.getJs()==null?"":mDetailBean.getJs()));
					tvShichang.setVisibility(View.GONE);
					tvDaoyan.setVisibility(View.GONE);
					tvZhuyan.setVisibility(View.GONE);
				} else if ("lanmu=1".equals(mCid.toLowerCase()) || "cid=cn22".equals(mCid.toLowerCase())) {
					// 栏目
					tvLeixingNon.setText(String.format(
							getString(R.string.drama_detail_leixing),
							mDetailBean.getFl()==null?"":mDetailBean.getFl()));
					tvDaoyanNon.setText(String.format(
							getString(R.string.pingdao),
							mDetailBean.getDy()==null?"":mDetailBean.getDy()));
					tvZhuyanNon.setText(String.format(
							getString(R.string.zhuchiren),
							mDetailBean.getZy()==null?"":mDetailBean.getZy()));
					tvDiquNon.setText(String.format(
							getString(R.string.bochushijian),
							mDetailBean.getCd()==null?"":mDetailBean.getCd()));
					Logs.e("jsx==leix===", new StringBuilder(
							String.valueOf(mDetailBean.getFl())).toString());
					tvShichangNon.setText(String.format(
							getString(R.string.lanmuzanzhu),
							mDetailBean.getJs()==null?"":mDetailBean.getJs()));
					/** 增加google ad 广告展示 **/
					AdView adView = new AdView(this, new AdSize(90, 14),
							"YOUR_AD_UNIT_ID");
					adView.setAdListener(new AdListener() {
						@Override
						public void onPresentScreen(Ad arg0) {}
						@Override
						public void onLeaveApplication(Ad arg0) {}
						@Override
						public void onFailedToReceiveAd(Ad arg0, AdRequest.ErrorCode arg1) {}
						@Override
						public void onDismissScreen(Ad arg0) {}
						@Override
						public void onReceiveAd(Ad arg0) {}
					});
					RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(
							RelativeLayout.LayoutParams.WRAP_CONTENT,
							RelativeLayout.LayoutParams.WRAP_CONTENT);
					params.addRule(RelativeLayout.ALIGN_PARENT_RIGHT, -1);
					AdRequest request = new AdRequest();
					request.addExtra("p1", adid);
					request.addExtra("p2", vsetIdString);
					adView.loadAd(request);
					tvJishuNon.setVisibility(View.GONE);
					tvNianfenNon.setVisibility(View.GONE);

				} else if ("cid=cn26".equals(mCid.toLowerCase())
						|| "cid=cn27".equals(mCid.toLowerCase())) {
					tvLeixing.setText(String.format(
							getString(R.string.drama_detail_leixing),
							mDetailBean.getFl()==null?"":mDetailBean.getFl()));
					tvDaoyan.setText(String.format(
							getString(R.string.pingdao),
							mDetailBean.getDy()==null?"":mDetailBean.getDy()));
					tvZhuyan.setText(String.format(
							getString(R.string.zhuchiren),
							mDetailBean.getZy()==null?"":mDetailBean.getZy()));
					tvDiqu.setText(String.format(
							getString(R.string.bochushijian),
							mDetailBean.getCd()==null?"":mDetailBean.getCd()));
					Logs.e("jsx==leix===", new StringBuilder(
							String.valueOf(mDetailBean.getFl())).toString());
					tvShichang.setText(String.format(
							getString(R.string.lanmuzanzhu),
							mDetailBean.getJs()==null?"":mDetailBean.getJs()));
					/** 增加google ad 广告展示 **/
					AdView adView = new AdView(this, new AdSize(90, 14),
							"YOUR_AD_UNIT_ID");
					adView.setAdListener(new AdListener() {
						@Override
						public void onPresentScreen(Ad arg0) {}
						@Override
						public void onLeaveApplication(Ad arg0) {}
						@Override
						public void onFailedToReceiveAd(Ad arg0, AdRequest.ErrorCode arg1) {}
						@Override
						public void onDismissScreen(Ad arg0) {}
						@Override
						public void onReceiveAd(Ad arg0) {}
					});
					RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(
							RelativeLayout.LayoutParams.WRAP_CONTENT,
							RelativeLayout.LayoutParams.WRAP_CONTENT);
					params.addRule(RelativeLayout.ALIGN_PARENT_RIGHT, -1);
					AdRequest request = new AdRequest();
					request.addExtra("p1", adid);
					request.addExtra("p2", vsetIdString);
					adView.loadAd(request);
					tvJishu.setVisibility(View.GONE);
					tvNianfen.setVisibility(View.GONE);
				} else if ("cid=cnx1000".equals(mCid.toLowerCase())) {
					tvLeixing.setText(String.format(
							getString(R.string.drama_detail_leixing),
							mDetailBean.getFl()==null?"":mDetailBean.getFl()));
					tvDaoyan.setText(String.format(
							getString(R.string.pingdao),
							mDetailBean.getDy()==null?"":mDetailBean.getDy()));
					tvZhuyan.setText(String.format(
							getString(R.string.bochushijian),
							mDetailBean.getZy()==null?"":mDetailBean.getZy()));
					tvDiqu.setText(String.format(
							getString(R.string.zhujiangren),
							mDetailBean.getCd()==null?"":mDetailBean.getCd()));
					tvShichang.setVisibility(View.GONE);
					tvJishu.setVisibility(View.GONE);
					tvNianfen.setVisibility(View.GONE);
				}
			}
		}

	}

	// 推荐
	private void getRecommendInfo(String url) {

		// Without a URL, or before a tracker session exists, only a no-data toast is shown.
		if (url != null && !"".equals(url) && vodPlay != null) {
			eventIdTj = vodPlay.beginEvent("开始获取推荐列表");

			VodErJiCommand cmd = new VodErJiCommand(url);
			cmd.addCallBack("VodErJiRecCallBack", new ICallBack<VodErjiBean>() {

				@Override
				public void callBack(AbstractCommand<VodErjiBean> command, VodErjiBean result, Exception ex) {
					if (mIsDestory) {
						return;
					}

					vodPlay.endEvent(eventIdTj);
					if (result != null) {
						mRecBeans = result.getItemList();

						mVodRecAdapter.setItems(mRecBeans);
						mRecommendGridView.setAdapter(mVodRecAdapter);
					} else {
						DialogUtils.getInstance().showToast(VodPlayActivity.this, R.string.network_link_timeout);
					}
				}
			});
			MainService.addTaskAtFirst(cmd);
		} else {
			DialogUtils.getInstance().showToast(this, R.string.play_recommend_nodata);
		}
	}

	private void showZTL() {

		// A value of ~FLAG_FULLSCREEN under the FLAG_FULLSCREEN mask clears the flag, which shows
		// the status bar again.
		getWindow().setFlags(~WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);
	}

	private void hideZTL() {

		// Sets the fullscreen flag, hiding the status bar during playback.
		getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);
	}

	public void showDateTimePicker() {

		// Stops the controls from auto-hiding while the picker is open.
		this.playHandler.removeMessages(1);

		TimePickPopupWindow timePoupWindow = new TimePickPopupWindow(VodPlayActivity.this);
		timePoupWindow.setHeight(ViewGroup.LayoutParams.WRAP_CONTENT);
		timePoupWindow.setWidth(350);
		timePoupWindow.setBackgroundDrawable(getResources().getDrawable(R.drawable.transport));
		timePoupWindow.showAtLocation(mTop, Gravity.BOTTOM, 0, 0);

		timePoupWindow.setOnDismissListener(new PopupWindow.OnDismissListener() {

			@Override
			public void onDismiss() {

				// isOk, dateString and dateShowString are static fields of TimePickPopupWindow.
				// isOk is reset so a later dismiss without confirming does nothing.
				if (TimePickPopupWindow.isOk) {
					TimePickPopupWindow.isOk = false;

					final String dateString = TimePickPopupWindow.dateString;

					// The chosen day is both start and end, so the search returns that one day.
					String url = mApplication.getPaths().get("lmlist_url") + "&id=" + vsetPageid;
					getNewSearchInfo(url + "&st=" + dateString + "&et=" + dateString, dateString);

					mSearchTimeTextView.setText(TimePickPopupWindow.dateShowString + "");
					btnSearchButton.setText(getString(R.string.play_jixuchazhao));
				}
			}
		});

	}

	private void getNewInfo(String path, final boolean isOld) {
		// Two-phase load for date-searchable columns. With isOld false, the latest list fills the
		// selection grid and a request for the day two days back follows. With isOld true, that
		// answer fills the past grid, requests the set details and chooses the item to play.
		VideoNewCommand cmd = new VideoNewCommand(path, vsetIdString);
		cmd.addCallBack("VideoListDetailNewCallBack", new ICallBack<VideoNewBean>() {

			@Override
			public void callBack(AbstractCommand<VideoNewBean> command, VideoNewBean result, Exception ex) {

				if (mIsDestory) {
					return;
				}

				if (result != null) {
					mRecBeans = null;

					// The details request runs in parallel; its answer only updates the titles and
					// the picture.
					if (isOld) {
						if (mCat == 3) {
							mJxButton.setVisibility(View.GONE);
							dbId = MD5.Md5(listUrl);
							getNewCatDetail(listUrl);
						} else {
							dbId = vsetIdString;

							String vodUrl = mApplication.getPaths().get("vlist_url") + "&vsid=" + vsetIdString;
							// n=1 is enough, since only the set details are read from this answer.
							getNewDetail(vodUrl + "&em=01&n=1");
						}

						mPlayJXVideoItems = new ArrayList<VodPlayVideoItem>();
						mPlayJXVideoItems.addAll(result.getVideoItems());

						// With no latest items, the past grid becomes the source and the date
						// search bar is shown.
						if (mPlayVideoItems != null && mPlayVideoItems.size() > 0) {

							mSelecButton.setVisibility(View.VISIBLE);
							mSelecButton.setText(getString(R.string.play_zuixin));

						} else {
							mIsClickListview = true;
							mSelecButton.setVisibility(View.GONE);
							mSearchLinearLayout.setVisibility(View.VISIBLE);
						}

						mVodJxAdapter = new VodSelectAdapter(VodPlayActivity.this);
						mVodJxAdapter.setItems(mPlayJXVideoItems);
						mJxGridView.setAdapter(mVodJxAdapter);
						mJxGridView.setVisibility(View.VISIBLE);

						mJxButton.setVisibility(View.VISIBLE);
						mJxButton.setText(getString(R.string.play_wangqi));

						int secondPositon = -1;

						// History playback looks for mPid in both lists, as getJXInfo does.
						if (isFromHis) {
							for (int i = 0; i < mPlayJXVideoItems.size(); i++) {
								VodPlayVideoItem beanItem = mPlayJXVideoItems.get(i);

								if (mPid != null && mPid.equals(beanItem.getVid())) {
									mVodJxAdapter.setPointer(i);
									mJxGridView.setSelection(i);
									secondPositon = i;
									mPlayVideoItem = mPlayJXVideoItems.get(i);
									mVideoTitle = mPlayVideoItem.getT();
									mPlayBigTitle.setText(mVideoTitle + "");
									break;
								}
							}

							for (int i = 0; i < mPlayVideoItems.size(); i++) {
								VodPlayVideoItem beanItem = mPlayVideoItems.get(i);

								if (mPid != null && mPid.equals(beanItem.getVid())) {
									if (isJiShuShow()) {
										mVodJIShuAdapter.setPointer(i);

									} else {
										mVodSelectAdapter.setPointer(i);
									}

									mSelectGridView.setSelection(i);
									mPlayVideoItem = mPlayVideoItems.get(i);
									mVideoTitle = mPlayVideoItem.getT();
									mPlayBigTitle.setText(mVideoTitle + "");

									mSelectGridView.setVisibility(View.VISIBLE);
									mJxGridView.setVisibility(View.GONE);

									mJxButton.setTextColor(getResources().getColor(R.color.white));
									mJxButton.setBackgroundDrawable(getResources().getDrawable(R.drawable.xuanji_n));

									mSelecButton.setTextColor(getResources().getColor(R.color.text_selected));
									mSelecButton.setBackgroundDrawable(getResources().getDrawable(R.drawable.xuanji_p));
									break;
								}
							}

							if (secondPositon != -1) {

								mIsClickListview = true;

								mJxGridView.setVisibility(View.VISIBLE);
								mSelectGridView.setVisibility(View.GONE);

								mSelecButton.setTextColor(getResources().getColor(R.color.white));
								mSelecButton.setBackgroundDrawable(getResources().getDrawable(R.drawable.xuanji_n));

								mJxButton.setTextColor(getResources().getColor(R.color.text_selected));
								mJxButton.setBackgroundDrawable(getResources().getDrawable(R.drawable.xuanji_p));
							} else {
								mSelectGridView.setVisibility(View.VISIBLE);
								mJxGridView.setVisibility(View.GONE);

								mJxButton.setTextColor(getResources().getColor(R.color.white));
								mJxButton.setBackgroundDrawable(getResources().getDrawable(R.drawable.xuanji_n));

								mSelecButton.setTextColor(getResources().getColor(R.color.text_selected));
								mSelecButton.setBackgroundDrawable(getResources().getDrawable(R.drawable.xuanji_p));
							}

							initVideoTj();
							playVideo();
							mPlayBigTitle.setText(mVideoTitle + "");
							return;
						}

						if (mPlayVideoItems.size() > 0) {
							mPid = mPlayVideoItems.get(0).getVid();
							mPlayVideoItem = mPlayVideoItems.get(0);
							mVideoTitle = mPlayVideoItems.get(0).getT();
							mJxButton.setTextColor(getResources().getColor(R.color.white));
							mJxButton.setBackgroundDrawable(getResources().getDrawable(R.drawable.xuanji_n));

							mSelecButton.setTextColor(getResources().getColor(R.color.text_selected));
							mSelecButton.setBackgroundDrawable(getResources().getDrawable(R.drawable.xuanji_p));

							mSelectGridView.setVisibility(View.VISIBLE);
							mJxGridView.setVisibility(View.GONE);

							if (isJiShuShow()) {
								mVodJIShuAdapter.setPointer(0);
								mVodJIShuAdapter.notifyDataSetChanged();
							} else {
								mVodSelectAdapter.setPointer(0);
								mVodSelectAdapter.notifyDataSetChanged();
							}

							initVideoTj();
							playVideo();
						} else if (mPlayJXVideoItems != null && mPlayJXVideoItems.size() > 0) {
							mPlayVideoItem = mPlayJXVideoItems.get(0);
							mPid = mPlayJXVideoItems.get(0).getVid();
							mVideoTitle = mPlayJXVideoItems.get(0).getT();
							mSelecButton.setTextColor(getResources().getColor(R.color.white));
							mSelecButton.setBackgroundDrawable(getResources().getDrawable(R.drawable.xuanji_n));

							mJxButton.setTextColor(getResources().getColor(R.color.text_selected));
							mJxButton.setBackgroundDrawable(getResources().getDrawable(R.drawable.xuanji_p));

							mSelectGridView.setVisibility(View.GONE);
							mJxGridView.setVisibility(View.VISIBLE);

							mVodJxAdapter.setPointer(0);
							mVodJxAdapter.notifyDataSetChanged();

							initVideoTj();
							playVideo();
						}

						mPlayBigTitle.setText(mVideoTitle + "");
					} else {
						// First phase: the latest list always uses the 5-column adapter.
						mPlayVideoItems = new ArrayList<VodPlayVideoItem>();
						mPlayVideoItems.addAll(result.getVideoItems());

						mSelectGridView.setNumColumns(5);
						mVodSelectAdapter = new VodSelectAdapter(VodPlayActivity.this);
						mVodSelectAdapter.setItems(mPlayVideoItems);
						mSelectGridView.setAdapter(mVodSelectAdapter);

						// 预先获取数据-2天数据
						Date footDate = StringTools.getDay(new Date(), -2);
						// The query date uses yyyyMMdd, while the label set in initData uses
						// yyyy-MM-dd.
						SimpleDateFormat format = new SimpleDateFormat("yyyyMMdd");
						final String dateString = format.format(footDate);
						mSearchTime = dateString;
						String url = mApplication.getPaths().get("lmlist_url") + "&id=" + vsetPageid;
						getNewInfo(url + "&st=" + dateString + "&et=" + dateString, true);
					}
				} else {
					DialogUtils.getInstance().showToast(VodPlayActivity.this, R.string.network_link_timeout);
				}
			}
		});
		MainService.addTaskAtFirst(cmd);
	}

	protected void getNewDetail(String path) {
		// Refreshes only the set details: the picture for history and favourites, and the set
		// title.
		VideoListCommand cmd = new VideoListCommand(path);
		cmd.addCallBack("VideoListDetailXuanJinewCallBack", new ICallBack<VideoListBean>() {

			@Override
			public void callBack(AbstractCommand<VideoListBean> command, VideoListBean result, Exception ex) {
				if (mIsDestory) {
					return;
				}

				if (result != null) {
					mDetailBean = result.getVideoSetItems();

					if (mDetailBean != null) {
						dbImgUrl = mDetailBean.getImg();
						mVideosTitle = mDetailBean.getName();
					}
				}

			}

		});
		MainService.addTaskAtFirst(cmd);
	}

	protected void getNewCatDetail(String url) {
		// Refreshes only the catalog-3 details, requested with the listUrl field.
		CatThrCommand cmd = new CatThrCommand(listUrl);
		cmd.addCallBack("CatThrdeCallBack", new ICallBack<VideoListCatThrBean>() {

			@Override
			public void callBack(AbstractCommand<VideoListCatThrBean> command, VideoListCatThrBean result, Exception ex) {
				if (mIsDestory) {
					return;
				}

				if (result != null) {
					mRecBeans = null;

					mCatThrBean = result;

					if (mCatThrBean != null) {
						mVideosTitle = mCatThrBean.getTitle();
						dbImgUrl = mCatThrBean.getImgUrl();
					}
				}
			}
		});
		MainService.addTaskAtFirst(cmd);
	}

	protected void getNewSearchInfo(String path, final String dateString) {
		// Replaces the past grid with the chosen day's items, unless the day is empty. The dialog
		// closes when the answer arrives, failed or not.
		mDialog.show();
		VideoNewCommand cmd = new VideoNewCommand(path, vsetIdString);
		cmd.addCallBack("VideoListDetailNewSeCallBack", new ICallBack<VideoNewBean>() {

			@Override
			public void callBack(AbstractCommand<VideoNewBean> command, VideoNewBean result, Exception ex) {
				if (mIsDestory) {
					return;
				}

				if (result != null) {
					if (result.getVideoItems() != null && result.getVideoItems().size() >= 1) {
						mSearchTime = dateString;
						mPlayJXVideoItems = new ArrayList<VodPlayVideoItem>();
						mPlayJXVideoItems.addAll(result.getVideoItems());
						mVodJxAdapter.setItems(mPlayJXVideoItems);
						mVodJxAdapter.setPointer(-1);
						mVodJxAdapter.notifyDataSetChanged();

						// If the past grid is the play source, the position becomes -1, so
						// auto-play next (position + 1) starts at the new list's first item.
						if (mIsClickListview) {
							mPlayPosition = -1;
						}
					} else {
						DialogUtils.getInstance().showToast(VodPlayActivity.this, R.string.play_wujieguo);
					}
				} else {

					DialogUtils.getInstance().showToast(VodPlayActivity.this, R.string.network_link_timeout);
				}

				mDialog.cancel();
			}
		});
		MainService.addTaskAtFirst(cmd);
	}
	
	
	// Turns taps and swipes on the video area into actions: one tap toggles controls or opens an
	// ad, a double tap switches scaling, a swipe seeks or changes volume.
	public class MyGestureListener extends GestureDetector.SimpleOnGestureListener {

		@Override
		public boolean onDoubleTap(MotionEvent e) {
			doubleClick();
			Logs.e("jsx==onDoubleTap", "onDoubleTap");
			return true;
		}

		@Override
		public boolean onSingleTapConfirmed(MotionEvent e) {
			Logs.e("jsx==onSingleTapConfirmed", "onSingleTapConfirmed");
			// Fires only after the double-tap window has passed, so a double tap never also
			// toggles the controls.
			singleClick();
			return super.onSingleTapConfirmed(e);
		}
		// 用于控制音量，言快进
		@Override
		public boolean onScroll(MotionEvent e1, MotionEvent e2, float distanceX,
				float distanceY) {
			// During ads, swipes neither seek nor change volume.
			if (!mAdEnd)
				return super.onScroll(e1, e2, distanceX, distanceY);
			
				float mOldX = e1.getX(), mOldY = e1.getY();
				int y = (int) e2.getY();
				Display disp = getWindowManager().getDefaultDisplay();
				int windowWidth = disp.getHeight();
				int halfScreen = windowWidth / 2;

				switch (e2.getAction()) {
				case MotionEvent.ACTION_MOVE:
					// After the first move fixed the type, each further move adjusts only that
					// type.
					if (mMoveDone) {

						if (mControlType == 0) {

							// Volume moves one step per 15 px of vertical travel from the last
							// anchor, then the anchor moves. Smaller moves do nothing. Example: 40
							// px down over three moves of 16, 12 and 12 px lowers it by one, then
							// once more.
							if (e2.getY() - mExY > 15) {
								// 音量变小
								mVolume--;
							} else if (e2.getY() - mExY < -15) {
								// 音量增大
								mVolume++;

							}else 
								break;

							// 不超过最大音量
							if (mVolume > mMaxVolume) {
								mVolume = mMaxVolume;
								// 不小于0
							} else if (mVolume < 0) {
								mVolume = 0;
							}
							mExY = (int) e2.getY();

							// 更新播放音量大小
							mVoiceBigSeekBar.setProgress(mVolume);

							audioMgr.setStreamVolume(
									AudioManager.STREAM_MUSIC, mVolume, 1);
						} else if (mControlType == 1 && mBeginPlay) {

							// Every move event shifts the target by 1000 ms in the finger's
							// direction, whatever the distance.
							if (e2.getX() - mExX > 0) {
								// 快进1000毫秒
								mControlSeekTime += 1000;
							} else {
								mControlSeekTime -= 1000;
							}
							// 控制到最长时间
							if (mControlSeekTime > mTotalTime) {
								mControlSeekTime = (int) mTotalTime;
							} else if (mControlSeekTime < 0) {
								mControlSeekTime = 0;
							}
							// 设置不同的图片
							if (mControlSeekTime > timeTemp) {
								mGestureArrowImageView.setBackgroundResource(R.drawable.backward_arrow);
							} else {
								mGestureArrowImageView.setBackgroundResource(R.drawable.forward_arrow);
							}

							// 设置当前进度
							mControlProgressCurTime
									.setText(StringTools.fromTimeToString(mControlSeekTime));

							mExX = (int) e2.getX();
						}

					} else {

						// The first move is a seek if it went farther horizontally than
						// vertically, else volume. Seek is refused until the video has started.
						if (Math.abs(e2.getX() - mOldX) > Math.abs(e2.getY()
								- mOldY)) {
							if (!mBeginPlay) {
								break;
							}
							
							// 快进
							mExX = (int) e2.getX();
							mControlType = 1;

							// 设置播放快进View
							mControlProgress.setVisibility(View.VISIBLE);
							int time;
							if(isSystemCore)
								time = mSystemPlayer.getCurrentPosition();
							else
								time = mCBoxPlayer.getCurrentPosition();
							
							// The start position picks the arrow image as the target passes it.
							timeTemp = time;
							if (e2.getX() - mOldX > 0) {
								// 快进1000毫秒
								mControlSeekTime = time + 1000;
								// 更换箭头图标
								mGestureArrowImageView.setBackgroundResource(R.drawable.backward_arrow);
							} else {
								mControlSeekTime = time - 1000;
								// 更换箭头图标
								mGestureArrowImageView.setBackgroundResource(R.drawable.forward_arrow);
							}
							// 控制到最长时间
							if (mControlSeekTime > mTotalTime) {
								mControlSeekTime = (int) mTotalTime;
							} else if (mControlSeekTime < 0) {
								mControlSeekTime = 0;
							}

							mControlProgressCurTime
									.setText(StringTools.fromTimeToString(mControlSeekTime));

						} else {

							// 控制音量
							mControlType = 0;

							// The vertical anchor for the following volume steps.
							mExY = (int) e2.getY();

							// 看原图坐标
							if (e2.getY() - mOldY > 0) {
								// 下滑变小音量
								mVolume--;
							} else {
								// 上滑增大音量
								mVolume++;
							}

							// 不超过最大音量
							if (mVolume > mMaxVolume) {
								mVolume = mMaxVolume;
								// 不小于0
							} else if (mVolume < 0) {
								mVolume = 0;
							}

							// 更新播放音量大小
							mVoiceBigSeekBar.setProgress(mVolume);

							audioMgr.setStreamVolume(
									AudioManager.STREAM_MUSIC, mVolume, 1);
						}
						mMoveDone = true;
					}

					break;
				}

			return super.onScroll(e1, e2, distanceX, distanceY);
		}

		
		
	}

}
