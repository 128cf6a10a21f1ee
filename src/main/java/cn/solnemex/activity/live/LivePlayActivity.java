package cn.solnemex.activity.live;

import android.app.KeyguardManager;
import android.content.BroadcastReceiver;
import android.content.Context;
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
import android.os.Parcelable;
import android.os.PowerManager;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.text.TextUtils;
import android.util.Log;
import android.view.Display;
import android.view.GestureDetector;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.view.animation.AnimationUtils;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.HorizontalScrollView;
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
import cn.solnemex.activity.live.timeshift.ChannelEPGBean;
import cn.solnemex.activity.live.timeshift.CreateTimeShiftEPG;
import cn.solnemex.activity.live.timeshift.DateUtil;
import cn.solnemex.activity.live.timeshift.DownloadCopyRightThread;
import cn.solnemex.activity.live.timeshift.DownloadEPGThread;
import cn.solnemex.activity.live.timeshift.DownloadShotImageThread;
import cn.solnemex.activity.live.timeshift.DownloadVDNThread;
import cn.solnemex.activity.live.timeshift.FileUtil;
import cn.solnemex.activity.live.timeshift.RulerView;
import cn.solnemex.activity.live.timeshift.ServerTimeThread;
import cn.solnemex.activity.live.timeshift.SystemUtil;
import cn.solnemex.activity.live.timeshift.TimeShiftParams;
import cn.solnemex.activity.live.timeshift.VdnLiveHLSBean;
import cn.solnemex.activity.main.MainActivity;
import cn.solnemex.activity.vod.VodPlayActivity;
import cn.solnemex.adapter.live.player.LiveChannelListViewAdapter;
import cn.solnemex.adapter.live.player.PlayerChannelAdapter;
import cn.solnemex.adapter.live.player.PlayerEpgAdapter;
import cn.solnemex.adapter.live.player.PlayerRecAdapter;
import cn.solnemex.adapter.vod.player.PlayerModeAdapter;
import cn.solnemex.beans.PathUrlBean;
import cn.solnemex.beans.db.LiveHisBean;
import cn.solnemex.beans.live.LiveChannelBean;
import cn.solnemex.beans.live.ReservationBean;
import cn.solnemex.beans.live.player.ChannelInfoBean;
import cn.solnemex.beans.live.player.CopyRightBean;
import cn.solnemex.beans.live.player.LiveRestrictBean;
import cn.solnemex.beans.live.player.ProgramBean;
import cn.solnemex.beans.vod.VodDetailItemBean;
import cn.solnemex.beans.vod.VodDetailNewBean;
import cn.solnemex.beans.vod.player.PlayModeBean;
import cn.solnemex.beans.vod.player.VideoAdCallBean;
import cn.solnemex.command.AbstractCommand;
import cn.solnemex.command.ICallBack;
import cn.solnemex.command.live.LiveChannelCammand;
import cn.solnemex.command.live.player.ChannelInfoListCommand;
import cn.solnemex.command.live.player.HttpLiveInfoCommand;
import cn.solnemex.command.vod.VodDetailNewCommand;
import cn.solnemex.command.vod.player.CopyRightCommand;
import cn.solnemex.command.vod.player.VideoAdCallCommand;
import cn.solnemex.constants.Constants;
import cn.solnemex.constants.Variables;
import cn.solnemex.db.LiveChannelDao;
import cn.solnemex.db.LiveHisDao;
import cn.solnemex.db.MyReservationDao;
import cn.solnemex.exception.CntvException;
import cn.solnemex.logs.Logs;
import cn.solnemex.play.core.CBoxP2P;
import cn.solnemex.popupwindow.SharePopupWindow;
import cn.solnemex.services.MainService;
import cn.solnemex.services.MyAlarmManager;
import cn.solnemex.utils.DialogUtils;
import cn.solnemex.utils.HttpTools;
import cn.solnemex.utils.StringTools;
import cn.solnemex.views.VerticalSeekBar;
import cn.solnemex.weibo.QQZone;
import cn.solnemex.weibo.SinaWeibo;
import cn.solnemex.weibo.SinaWeiboAPI;
import cn.solnemex.weibo.TencentWeibo;
import com.alnonia.mobiledissector.MobileAppTracker;
import com.media.CntvLoadLib;
import com.media.CntvMovieView;
import com.media.VideoView;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.nostra13.universalimageloader.core.assist.FailReason;
import com.nostra13.universalimageloader.core.assist.ImageLoadingListener;
import com.weibo.sdk.android.Oauth2AccessToken;
import com.weibo.sdk.android.WeiboException;
import com.weibo.sdk.android.net.RequestListener;

import java.io.IOException;
import java.lang.reflect.Method;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.concurrent.ArrayBlockingQueue;
import java.util.concurrent.ThreadPoolExecutor;
import java.util.concurrent.TimeUnit;

/**
 * 视频播放页面
 * 
 * <p>
 * 直播播放页面
 * <p>
 * Live player activity with time-shift controls.
 */
public class LivePlayActivity extends BaseActivity implements RequestListener {

	private static final int SHOW_CONTROLS_DUEATION = 5000;// 控制栏显示时间

	// 控制栏
	// 标题
	private TextView mPlayBigTitle = null;
	// 大屏幕下播放控制按钮
	private ImageButton mPlayBigButton;// 播放按钮
	private SeekBar mPlayBigSeekBar;// 播放进度条.
	private ImageButton mVoiceBigButton;// 声音按钮.
	/* 非适配iphone按钮 */
	// the management for playing view
	// big play,small
	private ImageButton mNsyBigPlay;// 不具备timshift的播放按钮
	private SeekBar mNsyBigPlaySeekBar = null;
	private ImageButton mNsyBigVoice = null;

	/**
	 * Upper limit, in epoch milliseconds, for the horizontal seek gesture. ACTION_DOWN on the
	 * video sets it to the end of the ruler window's day minus one second when the buffered
	 * (secondary) progress is at max, and otherwise to the current server-adjusted time.
	 */
	long mTotalTime;

	private Button mNsyBitButton;// 不具备timshift的码率按钮
	// 大屏幕下收藏和分享的源
	private ImageView mBigCollect; // 收藏
	private ImageView mBigShare;

	private ImageButton btnBigTimeShiftAdd;
	private ImageButton btnBigTimeShiftCut;
	
	/**
	 * Bit-rate entries for the mode popup, rebuilt by setBitRate in the order HD URL, SD URL, then
	 * P2P. Index 0 is whichever of these exists first, and playCdnUrl relies on that order when it
	 * marks the checked entry.
	 */
	private List<PlayModeBean> modeLists;

	/**
	 * Bounds and current level of the music stream, read from AudioManager in initData. Each step
	 * of the scroll gesture changes mVolume by one and clamps it to 0..mMaxVolume before writing
	 * it back.
	 */
	int mMaxVolume;
	int mVolume;

	/**
	 * Stamp of the current pre-roll request round. getAdVideo callbacks compare their captured
	 * adNum with it and return when they differ, and dealAd renews it so that ad answers still in
	 * flight stop counting.
	 */
	private long mAdNum; // 广告处理时间戳
	/**
	 * 联网次数，作参数传入，以防播放时上一次网络请求成功
	 */
	// 请求标识
	private long mCallNetworkNum;

	/* 广告 */
	private VideoAdCallBean[] mVideoAdBeans;
	/**
	 * One ad-call URL per pre-roll slot, taken from the application. Its size sets mAdTotal and
	 * the length of mVideoAdBeans, so slot indexes line up across mVideoAdBeans, mAdPerTime and
	 * mAdMap.
	 */
	private List<String> mAdPlayUrls;//前贴片地址
	private String mAdPausePicUrl;
	/**
	 * Monitoring URLs of the pause ad. Each gets an HTTP GET on a background thread once the pause
	 * picture URL is known.
	 */
	private List<PathUrlBean> mAdPauseUrls;
	private String mAdPauseClickUrl;

	/**
	 * Number of pre-roll slots answered in this round, whether with an ad, an empty answer or a
	 * URL error. checkAdRequestComplete starts playback when it reaches mAdTotal.
	 */
	private int mAdCompleteCount;

	/**
	 * Set when the 20 s round timeout (message 337) fires. From then on checkAdRequestComplete
	 * returns at once, so answers that arrive late do not start an ad over the live stream.
	 */
	private boolean mIsGetAdUrlTimeout = false;
	/**
	 * Set when message 338 fires, that is, when an ad has not shown a frame within 6 s of being
	 * opened.
	 */
	private boolean mIsGetAdVideoTimeout = false;
	/**
	 * Duration in seconds of each ad slot. A slot with no ad or with an unparsable duration holds
	 * 0. It is rebuilt in checkAdRequestComplete once all slots have answered.
	 */
	private int mAdPerTime[];
	/**
	 * Slot of the ad now playing, or -1 before the first one. The countdown and completion
	 * handling use it as the key into mAdMap and mAdPerTime.
	 */
	private int mAdIndexPlaying = -1;
	/**
	 * Seconds of ad left, shown by the countdown. It grows as durations arrive in getAdVideo and
	 * is recomputed from mAdPerTime when an ad shows its first frame.
	 */
	private int mAdTotalTime = 0;
	private int mAdTime;// 当前广告时间
	private String mAdVideoClickUrl;
	/**
	 * Monitoring URLs per ad slot. Each PathUrlBean title is parsed as an integer: a non-negative
	 * value is the second of the ad at which the countdown fires the URL, and -1 marks URLs that
	 * dealVideoCompletion fires when the ad ends.
	 */
	private HashMap<Integer,List<PathUrlBean>> mAdMap=new HashMap<Integer, List<PathUrlBean>>();

	private MainApplication mApplication;

	// the flag of whether live play or not
	/** 判断当前播放是否为直播 */
	/** 是否正在直播 */
	private boolean mIsLiving = true;

	/** 记录当前是否调用了暂停 */
	// 是否来电暂停
	private boolean mIsCallPause = false;
	/**
	 * True while the picture fills the screen height. The system player is then sized getPassWidth
	 * × screen height and CBox uses display mode 2; when false, screen width × getPassHeight and
	 * mode 1 are used. doubleClick flips it.
	 */
	private Boolean mIsHeightFull = true;// 暂时是全屏播放，！mIsHeightFull半屏
	/** SYSTEM播放还是CORE播放,false为CORE */
	//判断系统内核
	// the flag whether system play or not
	private Boolean isSystemCore;
	/**
	 * This counts P2P buffer replies with code 404 and is reset on success, failure or fallback.
	 */
	// the try play count
	private int tryCount = 0;
	/**
	 * Number of 404 buffer replies after which P2P is ended and the VDN lookup is used instead.
	 */
	private int tryNum = 100;
	/** 广告暂停时的播放位置，单位ms */
	int continueTime = 0;
	/**
	 * Result codes sent with P2PEnd as "r=..&cr..". beginPlay sets both to "500" when a frame
	 * appears; the 200 handler sends whatever values they hold when it gives up.
	 */
	private String r = "0";
	private String cr = "0";
	/**
	 * 获取时间的线程池
	 */
	private ThreadPoolExecutor timeThreadPool;
	private boolean waitDouble = true;
	// the seocnd request url and the time shift create flags
	/**
	 * vdn如果拿不到纵版或者没有p2p流就去拿第二地址
	 */
	private Boolean mIsSecondVdn = false;
	/** 广告是否播放完毕 */
	/** 广告是否播放结束 */
	private Boolean mAdEnd = false;// 广告播放标志，默认false
	private Boolean mAdIsPlaying = false;// 广告正在播放标志，默认false
	/** current play type 1:直播 3:回看  */
	// 1 vdn 2 p2p
	/* 播放状态，1是直播 */
	/** 播放类型 1 为直播; 2 为回看 */
	private int mPlayType = 1;

	private static final int DOUBLE_CLICK_TIME = 350;
	/**
	 * Message that toggles the control overlay. Several places post or remove it by the literal 2,
	 * so the constant and those calls must stay equal.
	 */
	private static final int MSG_BIG_SHOW_HIDE = 2;

	/**
	 * Indices of the seven day pages. initViewPage gives page i the day today + (i − 3), so 3 is
	 * today, 0–2 are earlier days and 4–6 are later ones.
	 */
	private static final int SECOND_PAGER = 1;
	private static final int THIRD_PAGER = 2;
	private static final int FOUTH_PAGER = 3;
	private static final int FIFTH_PAGER = 4;
	private static final int SIXTH_PAGER = 5;
	private static final int SEVENTH_PAGER = 6;
	private static final int FIRST_PAGER = 0;
	private static final int PAGER_TOTAL = 7;

	private Boolean mIsClickIntoFull = false;// 进入全屏
	private Boolean mIsClickExitFull = false;// 退出全屏

	// whether the p2p engine is initialized
	/**
	 * p2p初始化是否成功
	 */
	/** p2p init success flag */
	private Boolean mP2pInitSuccess = false;
	/**
	 * Set when the engine reports buffer success (message 201). While it is false, setBitRate
	 * hands over to playCdnUrl, which plays a CDN URL.
	 */
	private Boolean mP2pBufferSuccess = false;// 默认开始不成功（开始默认false）
	private Boolean mIsClickChannel = false;// 在回看时，点击频道换台
	// the flag whether the video is playing or not
	// 播放状态，未点击暂停
	/** 是否正在播放  */
	private boolean mIsPlaying = false;
	/** set full size screen */
	// 全屏状态
	private boolean mIsFullScreen = true;

	/**
	 * -1 means no programme is marked as live.
	 */
	// 当前直播播放的view 默认为-1
	/**
	 * 横版播放点的位置
	 */
	private int mLivingPosition = -1;
	// the active acitivty whether destroy or not
	/**
	 * activity是否销毁
	 */
	private boolean mIsDestory = false;
	// the flag of whether into the share right now, because the video whether
	// play or not consider
	// 从分享页面开启播放页面
	private boolean mIsFromShare = false;
	/** 判断当前是否是时移模式 */
	/** 是否支持时移 */
	private boolean mIsSupportShift = false;// 是否支持时移默认为false
	/** 判断当前是否能回看 */
	private boolean mIsSupportBackPlay = false;// 是否支持回看， 默认为false
	private boolean mIsPlayAd = false;// 默认不播放广告

	/**
	 * Last recorded finger position of the scroll gesture. In volume mode a vertical move of more
	 * than 15 px from mExY changes the volume by one step; in seek mode mExX records where the
	 * last 30 s step was taken.
	 */
	int mExX, mExY;

	// the CBox player view
	private CntvMovieView mCBoxPlayer;
	/** system mediaplayer object */
	// 系统
	// the system player view
	private VideoView mSystemPlayer;

	/** 播放节目开始时间 */
	private long mPlayingTime = 0;
	
	/**
	 * Message codes for playHandler. Several are also posted or removed by literal value (7092,
	 * 7090, 602, 603, 337, 338), so renumbering one means changing those calls too.
	 */
	private static final int MSG_GUIDE_HIDE = 7092;
	private static final int MSG_UPDATE_ADTIME = 7090;

	private static final int MSG_PLAYER_PAUSED = 602;// 暂停
	private static final int MSG_PLAYER_PLAY = 603;// 播放
	private static final int MSG_PLAYER_STOPPED = 605;// 停止
	private static final int MSG_GET_ADURL = 337;
	private static final int MSG_GET_ADVIDEO = 338;

    /** 是否呼出选台面板的后退一步操作 */
    private boolean isClickBack = false;
	// 播放
	private String mPlayUrl;
	/**
	 * second播放地址
	 */
	// 直播流地址
	private String mLiveURl;
	/**
	 * p2p的播放地址
	 */
	// 直播点播地址
	/** P2P播放地址 */
	private String mP2pUrl;
	/**
	 * Vdn地址头
	 */
	private String mVdnUrlHead;
	// share content
	// 直播分享url
	private String mShareUrl;
	/**
	 * 频道id
	 */
	//直播ID
	/** 视频ID */
	private String mChannelId;
	/** 视频频道名字 */
	// 直播标题
	/**
	 * 频道名称
	 */
	private String mChannelTitle;
	/**
	 * 正在播放的标题
	 */
	// 正在播放的title
	// 当前播放的节目名称
	/** 播放节目名字 */
	private String mPlayingTitle;
	/**
	 * 频道列表，切换频道用到
	 */
	private String mChannelUrl;
	/** 视频频道归类 */
	private String mChannelCat;
	/** p2p object */
	// P2P 插件
	// p2p engine
	/**
	 * p2p播放插件
	 */
	private CBoxP2P pPlugin;
	
	/** 返回直播键 */
	//返回直播
	private ImageView mBackLivingImageView;

	private AudioManager audioMgr;
	private String autoUrl;
	/**
	 * cdn统计相关
	 */
	// the playing source (P2P or a cdn code) and the current url
	private String cdn;
	/** channelId for stats */
	private String ch;
	private CopyRightBean copyRightBean;
	/**
	 * 获取版权信息的线程池
	 */
	private ThreadPoolExecutor copyrightThreadPool;
	/**
	 * URL last passed to videoPlay. The delayed open messages 6122 and 7013 read it when they run,
	 * so only the most recent call's URL is opened.
	 */
	private String currentUrl;
	private String ed;
	/**
	 * 获取横版节目单的线程池
	 */
	private ThreadPoolExecutor epgThreadPool;
	/**
	 * Base URL of the per-day guide. selectButtonChoose appends "&d=" with the yyyyMMdd date and
	 * "&c=".
	 */
	private String epgUrl;
	
    /** 语音引导 */
    private ImageView guideImageView;
	// 存放cdn高清，标清地址
	// the url of switching rate
	private String hUrl;
	/**
	 * 获取截图的线程池
	 */
	private ThreadPoolExecutor imageThreadPool;
	/**
	 * SD CDN URL. getPlayLiveUrl sets it to null on each VDN answer, so after that lookup
	 * setBitRate lists the HD and P2P entries.
	 */
	private String lUrl;
	private ImageView mAdClose;
	private TextView mAdLeftTimeTextView; // 广告剩余时间
	private ImageView mAdPausePic;
	/**
	 * 广告
	 */
	private RelativeLayout mAdRelativeLayout;
	/**
	 * Number of pre-roll slots, 0 when the application gives no ad URLs. Ads are played only when
	 * this is non-zero and mIsPlayAd is set.
	 */
	private int mAdTotal;
	// the program chosen for back play
	/**
	 * 预约用的节目单
	 */
	private ProgramBean mBackPlayBean;
	private Button mBigCollectCloseButton;
	// 点击收藏按钮后的提示，声音对话框点击后右侧的菜单
	private LinearLayout mBigCollectTipLayout;
	private TextView mBigCollectTipTextView;
	private RelativeLayout mBigControls;
	private LinearLayout mBigTimeShiftEPG;// 时移EPG
	
	//时间轴-----------------------------------------------------------
	// 时移进度
	/**
	 * 大幕布的拖动条
	 */
	private SeekBar mBigTimeShiftProgressBar;
	private LinearLayout mBigTimeShiftRuler;// 时移时间
	private TextView mBigTimeShiftText;// 时移时间显示
	/** buffer speed text */
	private TextView mBufferSpeed;
	// 大屏幕下节目单选项源
	// 节目单的右侧按钮
	private Button mChannelButton;
	private ListView mChannelListView;// 直播频道列表
	private LinearLayout mControlProgress;
	private TextView mControlProgressCurTime;
	/* 手势 */
	private TextView mControlProgressTime;
	/**
	 * Target time, in epoch milliseconds, chosen by the horizontal gesture. ACTION_UP converts it
	 * to seconds after timeShiftBeginTime, sets the ruler there and calls callSeekFuntion.
	 */
	private long mControlSeekTime;
	/**
	 * 下载版权信息线程
	 */
	private DownloadCopyRightThread mCopyRightThread;
	private ArrayList<String> mDayItems;
	private LinearLayout mDaysContainerLinearLayout;
	private ViewPager mDaysViewPager;
	// 顶部按钮
	private Button mEcpButton;
	private PlayerEpgAdapter mEpgAdapter;
	private ImageView mGestureArrowImageView;
	private GestureDetector mGestureDetector;
	// the relativelayout of jiemudan
	//显示节目单布局大小
	private RelativeLayout mJiemudanRelativeLayout;
	/** loading layout */
	// 加载菊花
	private LinearLayout mLoading;
	private ProgressBar mLoadingProgressBar;
	private Button mModeBiteButton;// 码率按钮.
	private ListView mModelListView;// 码率列表.
	/**
	 * 下一个要播放的横版时移节目地址实体类
	 */
	/**下一播放节目的记录*/
	private ChannelEPGBean mNextPlayChannelBean;
	/**
	 * 横版时移播放地址实体类
	 */
	private ChannelEPGBean mNowPlayChannelBean;
													// play
	// big top,big bottom,small center,
	// seekbar,current poisition
	private RelativeLayout mNsyBigBottom;
	private Button mPlayBigBackButton;// 返回按钮
	private LinearLayout mPlayBigBottomLayout; // 播放底部
	private LinearLayout mPlayBigLeftLayout; // 左边信息
	/** 大界面下 */
	private RelativeLayout mPlayBigTopLayout; // 顶部信息
	private SeekBar mPlayProgressBar;
	private List<LiveChannelBean> mPlayerChannelBeans; //频道列表
	private List<VodDetailItemBean> mPlayerRecBeans;//相关推荐列表
	private LinearLayout mPopupBigVoice;// 大界面下音量.
	private LinearLayout mPopupMode;// 码率.
	private ListView mRecListView;// 右上推荐列表
	private Button mRecommendButton;
	/**
	 * Invoked on the PowerManager by isScreenOn. Any failure of that call makes isScreenOn report
	 * false.
	 */
	private Method mReflectScreenState;
	/**
	 * 时移服务器时间线程
	 */
	private ServerTimeThread mServerTimeThread;
	/**
	 * Bottom bar holding the time-shift ruler. Exactly one of it and mNsyBigBottom is used, chosen
	 * by mIsSupportShift.
	 */
	private RelativeLayout mSyBigBottom;
	private LinearLayout mTimeShiftBtnLayout;// 前进后退布局
	/** 时移节目单 */
	private CreateTimeShiftEPG mTimeShiftEpg;
	/**
	 * 存取获取到的时移节目单
	 */
	// 时间轴对象
	/** ts epg data */
	private ArrayList<ChannelEPGBean> mTimeShiftEpgBean;
	/**
	 * 时移节目单数据线程
	 */
	private DownloadEPGThread mTimeShiftEpgThread;
	
	//bar
	private HorizontalScrollView mTimeShiftScrollView;
	/**
	 * Thumbnail base URL, taken from the HLS5 field of the VDN answer. The ruler touch listener
	 * appends "?begintimeabs=" and the epoch milliseconds of the current ruler position.
	 */
	private String mTimeShiftShotImagePath; //缩略图地址
	/**
	 * 截图数据线程
	 */
	private DownloadShotImageThread mTimeShiftShotImageThread;
	/** PopupWindow object */
	private PopupWindow mTimeShiftShotImagefloatWindow;
	// the vdn-bean of live time shift
	/**
	 * 获取到的纵版时移地址
	 */
	/** ts VDN data */
	private VdnLiveHLSBean mTimeShiftVdnBean;
	/**
	 * 时移vdn数据线程
	 */
	private DownloadVDNThread mTimeShiftVdnThread;
	private LinearLayout mTitleLinearLayout;
	private RelativeLayout mTop;// the top of the max mode view
	private ImageView mTriangleImageView;
	/**
	 * Decoded frame size reported by the system player. getPassWidth and getPassHeight use it to
	 * keep the aspect ratio; both return 0 while either value is 0.
	 */
	private int mVideoHeight;
	private FrameLayout mVideoLayout;
	private int mVideoWidth;
	private VerticalSeekBar mVoiceBigSeekBar;// 大界面下音量seekbar.
	/** program name for stats */
	private String n;
	/** player name for stats */
	private String on;
	private String sUrl;
	private SharePopupWindow sharePoupWindow;
	/** channelTitle for stats */
	private String t;
	private Context that;
	/**
	 * 开始时间
	 */
	private Date timeShiftBeginTime;
	/**
	 * 结束时间
	 */
	private Date timeShiftEndTime;
	/**
	 * 当前日期
	 */
	private Date timeShiftNowDay;
	/**
	 * 当前时间
	 */
	private Date timeShiftNowTime;
	/**
	 * Ruler scale, created only when time-shift is allowed. The code divides by it as follows:
	 * hourToCanvas hours span the ruler, dpToDate is seconds per pixel and seekPoint is seconds
	 * per SeekBar step.
	 */
	private TimeShiftParams tsParams;
	private LinearLayout.LayoutParams tsTextParams;//节目单具体参数
	/**
	 * 获取纵版节目链接的线程池
	 */
	private ThreadPoolExecutor vdnThreadPool;
	
	/**
	 * Serialises player control on the main thread. Codes 201 and 202 are not posted anywhere in
	 * this class; the handler is passed to pPlugin.Play together with the P2P id. The case labels
	 * name 200–202 as P2P buffer, success and failure.
	 */
	private Handler playHandler = new Handler() {
		@Override
		public void handleMessage(Message msg) {
			switch (msg.what) {
			case MSG_BIG_SHOW_HIDE:
				showOrHideBigView();
				break;
			// Not every ad request answered within 20 s. Ads are treated as over and the live
			// stream starts: P2P when the engine is initialised, otherwise the VDN lookup.
			case MSG_GET_ADURL:
				mIsGetAdUrlTimeout = true;
				mAdEnd = true;
				// 如果P2P成功播放则走P2P直播
				// 否则走VDN
				if (mP2pInitSuccess) {
					P2PPlay(mP2pUrl);
				} else {
					mP2pBufferSuccess = false;
					Logs.e("jsx==adurl==", "mP2pBufferSuccess = false222");
					getPlayLiveUrl(mVdnUrlHead + mP2pUrl + "&client=androidapp", 0);
				}
				break;
			// The current ad did not show a frame within 6 s; beginPlay removes this message when
			// one does. The player is stopped and the next filled slot is tried, with a fresh 6 s
			// timer. When none is left, live P2P starts.
			case MSG_GET_ADVIDEO:
				mIsGetAdVideoTimeout = true;
				stopPlayer();
				// 跳到下一条可播放的广告
				for (int i = mAdIndexPlaying + 1; i < mVideoAdBeans.length; i++) {
					if (mVideoAdBeans[i] != null) {
						mAdIndexPlaying = i;
						mAdIsPlaying = false;
						continueTime = 0;
						playHandler.sendEmptyMessageDelayed(MSG_GET_ADVIDEO,
								6000);
						mLoadingProgressBar.setVisibility(View.VISIBLE);

						videoPlay(mVideoAdBeans[i].getUrl());
						// The duration was parsed into mAdPerTime when the ad requests completed.
						mAdTime = mAdPerTime[i];
						mAdVideoClickUrl = mVideoAdBeans[i].getClick();
						return;
					}
				}
				mAdLeftTimeTextView.setVisibility(View.GONE);
				P2PPlay(mP2pUrl);
				mAdEnd = true;
				mAdIsPlaying = false;
				mLoading.setVisibility(View.VISIBLE);
				// Starts the one-second buffering refresh, which keeps running until beginPlay or
				// BufferingPlay removes it.
				playHandler.sendEmptyMessage(1000);
				break;
			// One-second ad countdown tick. It shows the remaining total, decrements it, fires any
			// monitoring URL of the current ad whose title equals the seconds already played, and
			// re-arms itself until the total drops below 0.
			case MSG_UPDATE_ADTIME:
				mAdLeftTimeTextView.setText(String.format(
						getString(R.string.play_ad_left), mAdTotalTime));
				mAdTotalTime--;
				try {
					List<PathUrlBean> adRequest = mAdMap.get(mAdIndexPlaying);
					if (adRequest != null && adRequest.size() > 0) {
						// The seconds already played in the current ad are its duration minus its
						// share of the remaining total once later ads are taken out. Example:
						// durations 15 and 10, slot 0 playing, total 20 after the decrement, so
						// count is 10 and elapsed is 15 − (20 − 10) = 5.
						int count = 0;
						for (int i = mAdIndexPlaying + 1; i < mVideoAdBeans.length; i++) {
							if (mVideoAdBeans[i] != null) {
								count += mAdPerTime[i];
							}
						}
						int adPlaingTime = mAdPerTime[mAdIndexPlaying]
								- (mAdTotalTime - count);
						for (int i = 0; i < adRequest.size(); i++) {
							// Titles are parsed as integers. A non-numeric title throws, and the
							// outer catch skips the remaining checks for this tick without
							// stopping the countdown.
							if (adPlaingTime == Integer.valueOf(adRequest.get(i).getTitle())) {
								// 在广告地址中发送请求
								final String urlString = adRequest.get(i)
										.getUrl();
								Logs.e("jsx==adadadadadadad==request", "adPlaingTime==" + adPlaingTime + "urlString=" + urlString);
								// The GET runs on a new thread so that the network call stays off
								// the main thread.
								new Thread() {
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
					}
				} catch (Exception e) {
					e.printStackTrace();
				}
				
				// At exactly 0 the label stays visible for one more tick; only a negative total
				// hides it and stops the timer.
				if (mAdTotalTime < 0) {
					mAdLeftTimeTextView.setVisibility(View.GONE);
					playHandler.removeMessages(MSG_UPDATE_ADTIME);
				} else {
					mAdLeftTimeTextView.setVisibility(View.VISIBLE);
					playHandler
							.sendEmptyMessageDelayed(MSG_UPDATE_ADTIME, 1000);
				}
				break;
			case MSG_PLAYER_STOPPED:// 停止
				stopPlayer();
				break;
			case MSG_PLAYER_PLAY:// 播放
				playPlayer();
				break;
			case MSG_PLAYER_PAUSED:// 暂停
				pausedPlayer();
				break;
			case 1000:// 缓冲中，每秒刷新一次
				playHandler.removeMessages(1000);
				mLoadingProgressBar.setVisibility(View.VISIBLE);
				mBufferSpeed.setVisibility(View.VISIBLE);
				mBufferSpeed.setText(" ");
				playHandler.sendEmptyMessageDelayed(1000, 1000);
				break;
			// Accepted and ignored. videoPlay posts 1002 next to 6122, and stopPlayer removes
			// both.
			case 1001:
			case 1002:
				break;
			case MSG_GUIDE_HIDE:
				if (null != guideImageView) {
					guideImageView.setVisibility(View.GONE);
				}
				break;

			// P2P buffer poll. Each 404 reply counts toward tryNum; reaching it ends the engine
			// session with the current r/cr codes and falls back to the VDN URL. Any other reply
			// calls Play again with this handler.
			case 200:// P2P_BUFFER
				Log.e("jsx==", "P2P_BUFFER");
				if (null != pPlugin) {
					int res = 0;
					try {
						// msg.obj is expected to be an Integer; anything else leaves res at 0,
						// which is not counted as a 404.
						res = (Integer) msg.obj;
					} catch(Exception e) {
					}
					if (res == 404) {
						tryCount ++ ;
					}
					if (tryCount >= tryNum) {
						pPlugin.P2PEnd(mP2pUrl, "r=" + r + "&cr=" + cr);
						tryCount = 0;
						mP2pBufferSuccess = false;
						getPlayLiveUrl(mVdnUrlHead + mP2pUrl + "&client=androidapp", 0);
						playHandler.removeMessages(200);
					} else {
						pPlugin.Play(mP2pUrl, playHandler);
					}
				} else {
					Log.e("jsx==P2P_BUFFER", "pPlugin == null");
				}
				break;
			// The engine has buffered, so its local URL is played. getPlayLiveUrl still runs to
			// fill the HD choice and back-play support, and mP2pBufferSuccess is set so that when
			// that lookup answers, setBitRate does not switch to CDN.
			case 201:// P2P_BUFFER_SUCCESS
				Log.e("jsx==", "P2P_BUFFER_SUCCESS");
				tryCount = 0;
				getPlayLiveUrl(mVdnUrlHead + mP2pUrl + "&client=androidapp", 0);
				mP2pBufferSuccess = true;
				String url = pPlugin.createPlayUrl();
				videoPlay(url);
				mModeBiteButton.setText(R.string.player_mode_lc);
				mNsyBitButton.setText(R.string.player_mode_lc);
				break;
			case 202:// P2P_BUFFER_FAIL
				Log.e("jsx==", "P2P_BUFFER_FAIL");
				if (null != pPlugin) {
					tryCount = 0;
					String errorInfo = "3";
					try{
						errorInfo = "" + msg.obj;
					} catch(Exception e) {
					}
					pPlugin.P2PSetInfo("code=" + errorInfo);
					pPlugin.P2PFinish(mP2pUrl);
					if ("501".equals(errorInfo) || "504".equals(errorInfo)) {
						playHandler.removeMessages(1000);
						mLoadingProgressBar.setVisibility(View.GONE);
						mBufferSpeed.setVisibility(View.VISIBLE);
						mBufferSpeed.setText(R.string.play_live_no_copyright);
					} else {
						getPlayLiveUrl(mVdnUrlHead + mP2pUrl + "&client=androidapp", 0);
					}
					mP2pInitSuccess = false;
					mP2pBufferSuccess = false;
				} else {
					Log.e("jsx==P2P_BUFFER_FAIL", "pPlugin == null");
				}
				break;
			// Posted 200 ms after P2PPlay to open the engine's statistics session with
			// statsInfo(); skipped when the engine is not initialised.
			case 300:// P2P_STATS_BEGIN
				if (mP2pInitSuccess) {
					pPlugin.P2PBegin(mP2pUrl, statsInfo());
				}
				Log.e("jsx==", "P2P_STATS_BEGIN");
				break;
			// Open step of videoPlay for the system player. The 300 ms delay and the removal of
			// earlier copies mean a quick run of calls opens only the last currentUrl.
			case 6122:// 改用系统播放器
				mSystemPlayer.setVideoURI(Uri.parse(currentUrl));
				break;
			// Open step of videoPlay for the CBox player. The checked exceptions from setVideoPath
			// are logged and playback is not retried.
			case 7013:// VIDEOPLAYER_SOFT_DECODE_PLAY_SUCCESS
				Logs.e("jsx=VIDEOPLAYER_SOFT_DECODE_PLAY_SUCCESS=currentUrl", currentUrl);
				try {
					mCBoxPlayer.setVideoPath(currentUrl);
				} catch (IllegalArgumentException e1) {
					e1.printStackTrace();
				} catch (IllegalStateException e1) {
					e1.printStackTrace();
				} catch (IOException e1) {
					e1.printStackTrace();
				}
				break;
			default:
				super.handleMessage(msg);
				break;
			}
		}
	};

	/** 判断屏幕是否关闭 */
	private boolean mIsScreenOff = false;
	/** 页面是否处于前台 */
	private boolean mIsInForeground = false;


	
	/**
	 * Shows the result of a SinaWeiboAPI post reported through the RequestListener methods: 1
	 * success, 2222 for HTTP 400 (duplicate text), 0 failure.
	 */
	private Handler sinaHandler = new Handler() {
		public void handleMessage(Message msg) {
			switch (msg.what) {
			case 1:
				DialogUtils.getInstance().showToast(LivePlayActivity.this,
						R.string.share_sina_success);
				break;
			case 2222:
				DialogUtils.getInstance().showToast(LivePlayActivity.this,
						R.string.share_sina_chongfu);
				break;
			case 0:
				DialogUtils.getInstance().showToast(LivePlayActivity.this,
						R.string.share_sina_failed);
				break;
			}
		}
	};

	/**
	 * Shows the QQZone post result, which the sending thread posts 3 s after the call returns.
	 */
	private Handler qqZoneHandler = new Handler() {
		public void handleMessage(Message msg) {
			switch (msg.what) {
			case 1:
				DialogUtils.getInstance().showToast(LivePlayActivity.this,
						R.string.share_qqzone_success);
				break;
			case 0:
				DialogUtils.getInstance().showToast(LivePlayActivity.this,
						R.string.share_qqzone_failed);
				break;
			}
		}
	};

	/**
	 * Shows the TencentWeibo post result, which the sending thread posts 5 s after the call
	 * returns.
	 */
	private Handler tencentHandler = new Handler() {
		public void handleMessage(Message msg) {
			switch (msg.what) {
			case 1:
				DialogUtils.getInstance().showToast(LivePlayActivity.this,
						R.string.share_tencent_success);
				break;
			case 0:
				DialogUtils.getInstance().showToast(LivePlayActivity.this,
						R.string.share_tencent_failed);
				break;
			}
		}
	};
	
	/**
	 * Resumes playback on unlock (ACTION_USER_PRESENT) while the activity is in front. onResume
	 * skips newResume when the screen went off and the keyguard is still up, so the deferred
	 * resume happens here. Screen on and off are only logged.
	 */
	BroadcastReceiver mBatInfoReceiver = new BroadcastReceiver() {
		@Override
		public void onReceive(Context context, Intent intent) {
			String action = intent.getAction();
			if (Intent.ACTION_SCREEN_ON.equals(action)) { // 开屏
				Logs.e("jsx==ACTION_SCREEN_ON", "ACTION_SCREEN_ON");
			} else if (Intent.ACTION_SCREEN_OFF.equals(action)) { // 锁屏
				Logs.e("jsx==ACTION_SCREEN_OFF", "ACTION_SCREEN_OFF");
			} else if (Intent.ACTION_USER_PRESENT.equals(action)) { // 解锁
				Logs.e("jsx==ACTION_USER_PRESENT", "ACTION_USER_PRESENT");
				if (mIsInForeground) {
					newResume();
					mIsScreenOff = false;
				}

			}
		}
	};

	/**
	 * One listener for every overlay control, dispatched by view id. Play and pause go through
	 * playHandler (602 pause, 603 play), so the player state and button images change in one
	 * place.
	 */
	View.OnClickListener bigListener = new View.OnClickListener() {
		@Override
		public void onClick(View v) {
			if (v.getId() == mPlayBigButton.getId()
					|| v.getId() == mNsyBigPlay.getId()) {
				if (mIsPlaying) {
					playHandler.sendEmptyMessage(602);
				} else {
					playHandler.sendEmptyMessage(603);
				}
			} else if (v.getId() == mRecommendButton.getId()) {
				RecListView();
			} else if (v.getId() == mChannelButton.getId()) {
				ChannelListView();
			} else if (v.getId() == mEcpButton.getId()) {
				// Opening the guide removes the pending auto-hide (message 2), so the overlay
				// stays up while the user browses. initPlayerRightView closes the other side
				// panels first.
				if (mJiemudanRelativeLayout.getVisibility() == View.VISIBLE) {
					mJiemudanRelativeLayout.setVisibility(View.GONE);
					mEcpButton.setTextColor(getResources().getColor(
							R.color.white));
					mEcpButton.setBackgroundDrawable(getResources().getDrawable(
							R.drawable.xuanji_n));
				} else {
					initPlayerRightView();
					playHandler.removeMessages(2);
					mJiemudanRelativeLayout.setVisibility(View.VISIBLE);
					mEcpButton.setTextColor(getResources().getColor(
							R.color.text_selected));
					mEcpButton.setBackgroundDrawable(getResources().getDrawable(
							R.drawable.xuanji_p));
				}
			} else if (v.getId() == mVoiceBigButton.getId()
					|| v.getId() == mNsyBigVoice.getId()) {
				mPopupBigVoice.setVisibility(View.VISIBLE);
			} else if (v.getId() == mModeBiteButton.getId()
					|| v.getId() == mNsyBitButton.getId()) {
				if (mPopupMode.getVisibility() == View.VISIBLE) {
					mPopupMode.setVisibility(View.GONE);
				} else {
					popupModeView();
				}
			} else if (v.getId() == mPlayBigBackButton.getId()) {
				finish();
			} else if (v.getId() == mBigCollect.getId()) {
				//播放数据统计 收藏
				LiveChannelDao dao = new LiveChannelDao(LivePlayActivity.this);
				// The tip stays up until its close button is pressed. The favourite row is keyed
				// by channel id: an existing row is deleted, otherwise one is added with the
				// current URLs and title.
				mBigCollectTipLayout.setVisibility(View.VISIBLE);
				if (dao.hasInfo(mChannelId)) {
					dao.deleteInfo(mChannelId);
					//播放数据统计 取消收藏
					MobileAppTracker.trackEvent(mPlayingTitle, "取消收藏",
							"直播_" + mChannelTitle, 0, LivePlayActivity.this);
					mBigCollect.setImageResource(R.drawable.live_shou_cang_normal);
					mBigCollectTipTextView.setText(R.string.live_cancel_collect_success);
				} else {
					dao.addInfo(null,
							null,
							null,
							mChannelTitle, null, mChannelId, mP2pUrl, mShareUrl,
							mLiveURl, null,mChannelUrl);
					//播放数据统计 收藏
					MobileAppTracker.trackEvent(mPlayingTitle, "收藏", "直播_" + mChannelTitle,0, LivePlayActivity.this);
					mBigCollect
							.setImageResource(R.drawable.live_shou_cang_press);
					mBigCollectTipTextView.setText(R.string.live_collect_success);
				}
				dao.close();
			} else if (v.getId() == mBigShare.getId()) {

				// 播放数据统计  分享
				if (mAdEnd) {
					// Sharing starts only after the ads are over. With setting share_on_off equal
					// to "1" and at least one authorised service, the text is posted directly;
					// otherwise the share popup opens.
					SharedPreferences spt = getSharedPreferences(
							"setting_on_off", Context.MODE_PRIVATE);
					String share_on_off = spt.getString("share_on_off", "");
					if (share_on_off.equals("1")) {
						SinaWeibo.getInstance().readAuthor(LivePlayActivity.this);
						QQZone.getInstance().readAuthor(LivePlayActivity.this);
						TencentWeibo.readAuthor(LivePlayActivity.this);
						boolean isSendtoSina = false, isSendtoKj = false, isSendtoTx = false;

						if (SinaWeibo.isValid())
							isSendtoSina = true;
						if (QQZone.isValid())
							isSendtoKj = true;
						if (TencentWeibo.isValid())
							isSendtoTx = true;
						if (!isSendtoKj && !isSendtoSina && !isSendtoTx)
							shareWindow();
						else
							sendShares(mChannelTitle, mShareUrl, mShareUrl);
					} else {
						shareWindow();
					}
				}
			} else if (v.getId() == mBigCollectCloseButton.getId()) {
				// 收藏关闭
				mBigCollectTipLayout.setVisibility(View.GONE);

			} else if (v.getId() == mAdClose.getId()) {
				mAdRelativeLayout.setVisibility(View.GONE);

			} else if (v.getId() == mAdPausePic.getId()) {
				// 暂停广告图片点击不做处理
			}
		}
	};

	/** 当前选中的节目单索引 **/
	/** 第几分组的标识 */
	private int mClickIndex = 3;

	/**
	 * 横版列表
	 */
	private ListView[] mPlayColumnListView = new ListView[7];
	/**
	 * 加载数据视图
	 */
	/** 加载数据页面 */
	private LinearLayout[] mLoadingsLinearLayout = new LinearLayout[7];
	/** channel第几天的adapter */
	/**
	 * 横版列表的适配器
	 */
	private LiveChannelListViewAdapter[] mLiveChannelListViewAdapter = new LiveChannelListViewAdapter[7];
	/** 节目单后的7天菜单 */
	private Button[] mDaysButton = new Button[7];
	/**
	 * 日期集合
	 */
	private String[] mDaysDate = new String[7];
	/** 前一个选中的菜单序号 */
	/**
	 * ViewPager上一个被选中的位置
	 */
	private int mPrePagerIndexSelected = -1;
	/**
	 * 存取频道信息列表的集合
	 */
	private ChannelInfoBean[] mChannelInfoBeans = new ChannelInfoBean[7];
	/**
	 * 时移是否创建过
	 */
	private boolean isTimeShiftCreate = false;
    /**
     * True at the finest ruler scale (3003), where programme labels are drawn above the ruler; the
     * coarser scales clear them.
     */
    private boolean isDisPlayEpg = false; // 是否显示节目单
	/**
	 * 时移是否等待播放
	 */
	private boolean isTimeShiftCallPlay = false;
    /**
     * Pixel width of the ruler, the SeekBar and the label strip: hourToCanvas × 3600 / dpToDate.
     */
    private int timeShiftLayoutWidth = 0; // 展示面板大小
    /**
     * SeekBar max: hourToCanvas × 3600 / seekPoint steps.
     */
    private int timeShiftProgressMax = 0; // 最大值
	/**
	 * 最后一次播放的时间点，单位为秒，-1为无效
	 */
	/** save last play point */
	private long mBigTimeShiftLastPoint = -1;
    /**
     * SeekBar position of the current play point: the live edge after createTimeShift, or the last
     * play point when one is set. Message 2000 scrolls to it when there is no last point.
     */
    private int timeShiftLayoutScrollSet = 0; //时移拖动条进度设置
	private int lastPlayBeanInEpg = -1;
	/**
	 * 上一次的时移步长,-1为无效
	 */
	private int timeShiftCurrent = -1;
	/**
	 * 上一次的时移步长理论值,-1为无效
	 */
	private int timeShiftCurrentMemory = -1;
	/**
	 * Ruler scale chosen with the + and − buttons, kept within 3001..3003. 3003 is the scale that
	 * shows programme labels.
	 */
	private int timeShiftEpgUtil = 3003;
	/**
	 * Size in pixels of the thumbnail popup shown while dragging the ruler. The width also offsets
	 * the popup so that it sits centred on the finger.
	 */
	private int timeShiftShotImageHeight = 120;
	private int timeShiftShotImageWidth = 160;
	/**
	 * 时移过程中存在的偏差，单位为S
	 */
	private int timeShiftVideoPlayerOffSet = 30;
	/**
	 * Millisecond offset that getNowDate adds to the application clock. Message 1300 sets it, and
	 * until then it is 0.
	 */
	private int localTimeDifferentServerTime = 0;
	/**
	 * Fixed values written into every statsInfo() query string.
	 */
	private String gsve = "1.3.1.0";
	private String vp = "GVD-200016";
	private String sp = "GSD-200016";
	private String pf = "Android";
	// playback tags
	private String cdnUrl = "";
	/** 时移参数 */
	private String tsTag = "-";
	
	/**
	 * 统计参数 gscm，lvpl 表示直播播放
	 */
	private String gscm = "lvpl";
	/** mediatag */
	private String mbxTag = "";
	/** mediasubtag */
	private String mbxWch = "";
	/** media clip */
	private String mbxEd = "-";
	/**
	 * 播放是否被block
	 */
	/** 播放器卡顿标记 */
	private boolean isPlayerBlock = false;
	// whether p2p playback is used
	private boolean isP2pPlay = true;
	/** Spacer 过长改播SYSTEM */
	/**
	 * 是否正在播放插播
	 */
	private boolean isSpacerPlay = false;
	/**
	 * Dragging the ruler moves the time label. Lifting the finger calls callSeekFuntion, which
	 * plays live or time-shifted from the new position.
	 */
	private SeekBar.OnSeekBarChangeListener timeShiftSeekChangeListenter = new SeekBar.OnSeekBarChangeListener() {

		@Override
		public void onStopTrackingTouch(SeekBar seekBar) {
			callSeekFuntion();
		}

		@Override
		public void onStartTrackingTouch(SeekBar seekBar) {

		}

		@Override
		public void onProgressChanged(SeekBar seekBar, int progress,
				boolean fromUser) {
			// 进度不能超过第二进度
			int frist=seekBar.getProgress();
			int second=seekBar.getSecondaryProgress();
			if (progress>=second)
				progress=second;
			else
				progress=frist;
			if (tsParams == null)
				Logs.e("jsx=timeShiftSeekChangeListenter", "tsParams == null");
			else
			{
				// Pixel x for the label is steps × seekPoint / dpToDate. Example: seekPoint 1,
				// dpToDate 10, progress 3600 gives x = 360 px and a label one hour after
				// timeShiftBeginTime.
				float x = tsParams.seekPoint * progress / tsParams.dpToDate;
				updateTimeLable(x, tsParams.seekPoint * progress);
				seekBar.setProgress(progress);
				// At the bar's end the cached guide is dropped and the ruler rebuilt at the finest
				// scale. initDate then takes the day from the last play point when one is set,
				// otherwise from now.
				if(progress>=seekBar.getMax()){
					mTimeShiftEpgBean=null;
					createTimeShift(3003);
				}
				
			}
		}
	};

	/**
	 * Tapping a programme label seeks to its left edge: left px × dpToDate / seekPoint gives the
	 * step. Labels at or to the right of the live edge are ignored.
	 */
	private View.OnClickListener epgClickListerner = new View.OnClickListener() {
		@Override
		public void onClick(View v) {
			int left = ((TextView) v).getLeft();
			if (left >= 0) {
				int setProg = tsParams.dpToDate * left / tsParams.seekPoint;
				if (setProg <= mBigTimeShiftProgressBar
						.getSecondaryProgress()) {
					mBigTimeShiftProgressBar.setProgress(setProg);
					callSeekFuntion();
				}
			}
		}

	};
	/**
	 * Shows a thumbnail popup over the ruler while dragging. x is the finger minus half the
	 * thumbnail width, limited so the popup does not pass the time label, and y is minus the label
	 * strip's height.
	 */
	private View.OnTouchListener timeShiftSeekTouchListenter = new View.OnTouchListener() {

		@Override
		public boolean onTouch(View v, MotionEvent event) {
			int action = event.getAction();
			int x = (int) event.getRawX() - timeShiftShotImageWidth / 2;
			int y = -mBigTimeShiftEPG.getHeight();
			int timeTextX[] = new int[2];
			
			mBigTimeShiftText.getLocationOnScreen(timeTextX);
			if (x > timeTextX[0] - timeShiftShotImageWidth / 2) {
				x = timeTextX[0] - timeShiftShotImageWidth / 2;
			}

			
			switch (action) {
			case MotionEvent.ACTION_DOWN:
				// Touching cancels the overlay auto-hide. On the SeekBar the popup opens and the
				// thumbnail for the current step is fetched at begin time + progress × 1000 ms.
				playHandler.removeMessages(2);

				if (v.getId() == R.id.sbBigTimeShiftProgressBar) {
					creadteFloat(that, x, y);
					int point = mBigTimeShiftProgressBar.getProgress();
					long screenShotTime = timeShiftBeginTime.getTime()+point * 1000;
					String picUrl = mTimeShiftShotImagePath+"?begintimeabs="+screenShotTime;
					startGetShotImageThread(picUrl);
				}
				break;
			// Lifting re-arms the 5 s auto-hide, stops thumbnail fetching, lets the parent
			// intercept touches again, closes the popup and resets the stall detector so
			// StartTimer measures afresh.
			case MotionEvent.ACTION_UP:
				playHandler.removeMessages(2);
				playHandler.sendEmptyMessageDelayed(
						2,
						5000L);
				if (v.getId() == R.id.sbBigTimeShiftProgressBar) {
					endGetShotImageThread();
					v.getParent().requestDisallowInterceptTouchEvent(false);

				}
				removeFloat();
				timeShiftCurrentMemory = -1;
				isPlayerBlock = false;
				break;
			// While the popup is up it follows the finger and another thumbnail is queued. The
			// pool's single queue slot with discard-oldest keeps only the newest waiting request.
			// Interception is blocked so the scroll view does not take the drag.
			case MotionEvent.ACTION_MOVE:
				if (v.getId() == R.id.sbBigTimeShiftProgressBar) {
					if (mTimeShiftShotImagefloatWindow.isShowing()) {
						mTimeShiftShotImagefloatWindow.update(
								mTimeShiftScrollView, x, y, -1, -1);
						
						int point = mBigTimeShiftProgressBar.getProgress();
						long screenShotTime = timeShiftBeginTime.getTime()+point * 1000;
						String picUrl = mTimeShiftShotImagePath+"?begintimeabs="+screenShotTime;
						addGetShotImageThread(picUrl);
					}
					v.getParent().requestDisallowInterceptTouchEvent(true);

				}
				break;
			default:
				break;
			}
			// The event is forwarded so that the SeekBar or scroll view still handles it; the
			// listener then consumes it.
			v.onTouchEvent(event);
			return true;
		}

	};

	/**
	 * 大屏下播放时间轴加减节目单时间刻度
	 */
	private View.OnClickListener timeShiftBtnClickListener = new View.OnClickListener() {

		// + raises the scale toward 3003 and − lowers it toward 3001. At a limit the value is
		// pinned and the ruler is not rebuilt. Each press re-arms the 5 s auto-hide.
		@Override
		public void onClick(View v) {
			playHandler.removeMessages(2);
			playHandler.sendEmptyMessageDelayed(
					2,
					5000L);
			switch (v.getId()) 
			{
			case R.id.ibBigTimeShiftAdd:
				timeShiftEpgUtil++;
				if (timeShiftEpgUtil > 3003) {
					timeShiftEpgUtil = 3003;
				} 
				else 
				{
					createTimeShift(timeShiftEpgUtil);
				}
				break;
			case R.id.ibBigTimeShiftCut:
				timeShiftEpgUtil--;
				if (timeShiftEpgUtil < 3001) {
					timeShiftEpgUtil = 3001;
				} 
				else 
				{
					createTimeShift(timeShiftEpgUtil);
				}
				break;
			
			default:
				break;
			}
		}

	};
	
	private Handler timeShiftHandler =new Handler(){
		@Override
		public void handleMessage(Message msg) {
			switch (msg.what) {
			case 1000:
				
				mTimeShiftEpgBean = (ArrayList<ChannelEPGBean>) msg.obj;
				createEpg();
				break;
			case 1100:
				Bitmap shotImage=(Bitmap) msg.obj;
				if(shotImage != null){
					// Finds the ImageView by the id 1998 that creadteFloat gives it.
					ImageView imageView=(ImageView) mTimeShiftShotImagefloatWindow.getContentView().findViewById(1998);
					imageView.setImageBitmap(shotImage);
					imageView.invalidate();
				}
				break;
			case 1200:
				mTimeShiftVdnBean =(VdnLiveHLSBean) msg.obj;
				mTimeShiftShotImagePath =mTimeShiftVdnBean.getHls5();
				if(isTimeShiftCallPlay)
				{
					callCopyRight();
				}
				break;
			case 1300:
				// A value that fails to parse keeps the previous offset.
				String diff =(String) msg.obj;
				try {
					localTimeDifferentServerTime = (int) Long.parseLong(diff);
				} catch (Exception e) {
				}
				break;
			case 1400:
				copyRightBean=(CopyRightBean) msg.obj;
				String ackData =copyRightBean.getAck();
				if("yes".equals(ackData))
				{
					if("0".equals(copyRightBean.get_public()))
					{
						String spacerUrl=copyRightBean.getCopyright_url();
						spacerPlay(spacerUrl);
					}else {
						timeShiftPLay();
					}
				}else {
					timeShiftPLay();
				}
				break;
			case 4000:
				StartTimer();
				break;
			case 2000:
				// Scrolls the ruler so the play point sits mid-screen: scroll = its pixel − half
				// the screen width. Example: last point 3 h after begin is 10800 s; with dpToDate
				// 10 that is 1080 px, and on a 1280 px screen the scroll is 440. The post runs it
				// after pending layout.
				long temp= (long) (timeShiftLayoutScrollSet / tsParams.dpToDate);
				if(mBigTimeShiftLastPoint > 0)
				{
					temp= (mBigTimeShiftLastPoint - timeShiftBeginTime.getTime()/1000) / tsParams.dpToDate;
				}
				Log.w("TAG", temp+":"+ timeShiftLayoutScrollSet);
				final int scrollTemp= (int) (temp - SystemUtil.screenWidth(that)/2);
				mBigTimeShiftProgressBar.post(new Runnable() {
					
					@Override
					public void run() {
						mTimeShiftScrollView.scrollTo(scrollTemp, 0);
					}
				});
				
				break;
			default:
				break;
			}
		};
	};
	/**
	 * Gesture mode chosen by the first move of a touch: -1 none, 0 volume, 1 seek. Each
	 * ACTION_DOWN resets it.
	 */
	int mControlType = -1;
	/**
	 * Epoch milliseconds of the ruler label, set by updateTimeLable. While it is 0 the seek
	 * gesture stays off, and it is the starting point of each seek gesture.
	 */
	long timeTemp = 0L;
	/**
	 * False until the first scroll event of a touch has chosen the mode.
	 */
	boolean mMoveDone = false;
	/**
	 * True once a first frame has been shown on the current channel; seek gestures need it, and a
	 * channel switch clears it.
	 */
	boolean mBeginPlay = false;
	/**
	 * Without an active network the activity shows a toast and finishes before any view is set.
	 * onPause, onResume and onDestroy then find mAdRelativeLayout null and skip player work.
	 * Otherwise initView must run before initAction and initData, which use its views.
	 */
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		ConnectivityManager connectivityManager = (ConnectivityManager) getSystemService(CONNECTIVITY_SERVICE);
        NetworkInfo info = connectivityManager.getActiveNetworkInfo();
        if(info == null || !info.isAvailable())
        {
        	Logs.e("jsx=onCreate", "info == null");
        	DialogUtils.getInstance().showToast(this,"网络异常，请检查网络");
        	finish();
        }else
        {
        	setContentView(R.layout.activity_live_play);
        	getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
        	mApplication=(MainApplication) getApplication();
        	epgUrl=mApplication.getPaths().get("epg_url");
        	// Callers append the P2P id and "&client=androidapp" to this head.
        	mVdnUrlHead=mApplication.getPaths().get("zbvdn_url")+"?channel=";
        	that=this;
        	// Static reference to this activity, cleared in onDestroy.
        	Variables.activityLive=this;
        	FileUtil.EPG_JSON_URL =mApplication.getPaths().get("sjepg_url");
        	FileUtil.GET_VDN_URL =mApplication.getPaths().get("zbvdn_url");
        	FileUtil.GET_COPYRIGHT_URL=mApplication.getPaths().get("bq_url");
        	initView();
    		initAction();
    		initData();
    		
    		registerBoradcastReceiver();
        }
	}
	/**
	 * Reflective screen-state check. It returns false on any failure, and onPause stores the
	 * negation in mIsScreenOff.
	 */
	@SuppressWarnings({ "static-access" })
	private boolean isScreenOn(PowerManager pm) {
		boolean screenState = false;
		try {
			screenState = (Boolean) mReflectScreenState.invoke(pm);
		} catch (Exception e) {
		}
		return screenState;
	}

	/**
	 * Registers the screen and unlock receiver. onDestroy unregisters it only when the layout was
	 * inflated.
	 */
	public void registerBoradcastReceiver(){
        IntentFilter myIntentFilter = new IntentFilter();
        myIntentFilter.addAction(Intent.ACTION_SCREEN_OFF);
        myIntentFilter.addAction(Intent.ACTION_SCREEN_ON);
        myIntentFilter.addAction(Intent.ACTION_USER_PRESENT);
        //注册广播        
        registerReceiver(mBatInfoReceiver, myIntentFilter);
    }
	/**
	 * Reads the launch extras and then either starts a pre-roll round or goes straight to P2P. A
	 * round requests every ad slot at once under a 20 s timeout (337). It also sets the volume
	 * bounds, the favourite state, the time-shift ruler, the day guide and the recommendations.
	 */
	private void initData() {
		mAdPlayUrls = mApplication.getLiveAdCallUrl();
		if (mAdPlayUrls != null) {
			// One slot per ad URL, so index i means the same ad in mVideoAdBeans, mAdPerTime and
			// mAdMap.
			mAdTotal = mAdPlayUrls.size();
			mVideoAdBeans = new VideoAdCallBean[mAdTotal];
		}else {
			mAdTotal=0;
		}
		hideZTL();
		
		audioMgr = (AudioManager) getSystemService(Context.AUDIO_SERVICE);
		int curVol = audioMgr.getStreamVolume(AudioManager.STREAM_MUSIC);
		int maxVol = audioMgr.getStreamMaxVolume(AudioManager.STREAM_MUSIC);;
		mVolume = curVol;
		mMaxVolume = maxVol;
		mVoiceBigSeekBar.setMax(maxVol);
		mVoiceBigSeekBar.setProgress(curVol);
		modeLists=new ArrayList<PlayModeBean>();
		
		// 获取转发过来的数据
		Intent intent = getIntent();
		mLiveURl = intent.getStringExtra("liveUrl");
		mP2pUrl = intent.getStringExtra("p2pUrl");
		mShareUrl = intent.getStringExtra("shareURL");
		mChannelId=intent.getStringExtra("ChannelId");
		mChannelTitle=intent.getStringExtra("channelTitle");
		mChannelUrl=intent.getStringExtra("ChannelUrl");
		mbxWch = intent.getStringExtra("wch");
		mbxTag= intent.getStringExtra("tag");
		mChannelCat=intent.getStringExtra("ChannelCat");
		mPlayBigTitle.setText(mChannelTitle);
		saveToDb();
		// The engine and its init flag are read from MainActivity's static fields. In the
		// ad-timeout and no-ad paths the flag decides between the engine and the VDN lookup.
		pPlugin = MainActivity.pPlugin;
		mP2pInitSuccess = MainActivity.mP2pInitSuccess;
		
		// Ads play only when the path tp_show is "1" and at least one ad URL exists.
		String tpShow = mApplication.getPaths().get("tp_show");
		if (tpShow != null && tpShow.equals("1")) {
            mIsPlayAd = true;
		}else {
            mIsPlayAd = false;
		}
        if (mIsPlayAd && (mAdTotal!=0)) 
		{
			mAdCompleteCount=0;
			mAdIndexPlaying=-1;
			// New round stamp; answers from earlier rounds are dropped in getAdVideo.
			mAdNum=System.currentTimeMillis();
			if(mAdMap!=null)
			{
				mAdMap.clear();
			}
			// Timeout for the whole round. checkAdRequestComplete removes it once every slot has
			// answered.
			playHandler.sendEmptyMessageDelayed(337, 20000);
			for (int i = 0; i < mAdTotal; i++) {
				mVideoAdBeans[i]=null;
					getAdVideo(true, i,mAdNum);
			}
		} else {
			mAdEnd=true;
			P2PPlay(mP2pUrl);
		}
		
		mBufferSpeed.setVisibility(View.VISIBLE);
		// Starts the buffering indicator before any stream has been chosen.
		playHandler.sendEmptyMessage(1000);
    	initCollectBtn();
		initNewTimeShift();

		//app 推荐
		initViewPager();
		String url= mApplication.getPaths().get("lanmu_url")+"&p=1&n=100&channel="+mChannelId;
		getPlayerRecInfo(url, false);
		
		mRecommendButton.setVisibility(View.GONE);
	}
	
	/**
	 * Shows exactly one bottom bar. When dealLbRestrict denies time-shift the plain bar stays;
	 * otherwise the ruler bar gets fresh params, label layout and guide builder before
	 * initTimeShift runs.
	 */
	private void initNewTimeShift() {
		mIsSupportShift=dealLbRestrict();
		if(!mIsSupportShift)
		{
			Logs.e("jsx=dealLbRestrict", dealLbRestrict()+"");
			mSyBigBottom.setVisibility(View.GONE);
		}else {
			mNsyBigBottom.setVisibility(View.GONE);
			mTimeShiftEpgBean=null;
			tsParams=new TimeShiftParams(this,mTimeShiftScrollView);
			tsTextParams=new LinearLayout.LayoutParams(
					LinearLayout.LayoutParams.WRAP_CONTENT, 
					LinearLayout.LayoutParams.WRAP_CONTENT);
			mTimeShiftEpg=new CreateTimeShiftEPG(this,mBigTimeShiftEPG);
			initTimeShift();
		}
		
	}
	
	/**
	 * Decides time-shift permission for mChannelId from the restriction list and the client's area
	 * string, both four fields split on '|'. lb null, "0" or any value other than "1" denies. A
	 * missing channel or any exception also denies, and so does an area or rule with fewer than
	 * four fields, since that throws.
	 */
	private boolean dealLbRestrict() {
		try {
			String ip=MainApplication.getIpArea();
			List<LiveRestrictBean> beans=MainApplication.getLiveRestrictBeans();
			for (int i = 0; i < beans.size(); i++) {
				LiveRestrictBean bean=beans.get(i);
				if(bean !=null && bean.getChannel()!=null && bean.getChannel().equals(mChannelId))
				{
					Logs.e("jsx=dealLbRestrict", "找到了该频道"+mChannelId);
					if(bean.getLb()==null)
					{
						return false;
					}else if(bean.getLb().equals("0"))
					{
						return false;
					}else if(bean.getLb().equals("1"))
					{//允许指定地区
						// A rule of four NULLs allows every area. Otherwise the first field must
						// match, and a later NULL acts as a wildcard for the rest. Example: area
						// "A|B|C|D" with rule "A|B|NULL|NULL" is allowed by the second check.
						List<String> lists=bean.getLbAreaItem();
						String ip1=ip.split("\\|")[0];
						String ip2=ip.split("\\|")[1];
						String ip3=ip.split("\\|")[2];
						String ip4=ip.split("\\|")[3];
						for (int j = 0; j < lists.size(); j++) {
							String list=lists.get(j);
							String a1=list.split("\\|")[0];
							String a2=list.split("\\|")[1];
							String a3=list.split("\\|")[2];
							String a4=list.split("\\|")[3];
							if(a1.equals("NULL") && a2.equals("NULL")&& a3.equals("NULL") && a4.equals("NULL"))
							{
								return true;
							}else if(a1.equals(ip1))
							{
								if(a2.equals("NULL") && a3.equals("NULL") && a4.equals("NULL"))
								{
									return true;
								}
								if(a2.equals(ip2) && a3.equals("NULL") && a4.equals("NULL"))
								{
									return true;
								}
								if(a3.equals(ip3) && a4.equals("NULL"))
								{
									return true;
								}
								if(a4.equals(ip4))
								{
									return true;
								}
							}
						}
					}else {
						return false;
					}
				}
			}
		} catch (Exception e) {
			e.printStackTrace();
			return false;
		}
		return false;
	}

	/**
	 * Shows the filled or empty favourite icon depending on whether the channel id is stored.
	 */
	private void initCollectBtn() 
	{
		LiveChannelDao dao = new LiveChannelDao(this);
		if (dao.hasInfo(mChannelId)) {
			mBigCollect.setImageResource(R.drawable.live_shou_cang_press);
		} else {
			mBigCollect.setImageResource(R.drawable.live_shou_cang_normal);
		}
		dao.close();
	}

	/**
	 * Wires the overlay controls, the ruler listeners and the gestures. The video touch listener
	 * passes events to the gesture detector first and handles down and up itself only when the
	 * detector does not consume them.
	 */
	private void initAction() {
		mPlayBigButton.setOnClickListener(bigListener);
		mPlayBigBackButton.setOnClickListener(bigListener);
		mVoiceBigButton.setOnClickListener(bigListener);
		mRecommendButton.setOnClickListener(bigListener);
		mEcpButton.setOnClickListener(bigListener);
		mChannelButton.setOnClickListener(bigListener);
		mModeBiteButton.setOnClickListener(bigListener);
		mBigCollect.setOnClickListener(bigListener);
		mBigShare.setOnClickListener(bigListener);
		mBigCollectCloseButton.setOnClickListener(bigListener);
		mAdClose.setOnClickListener(bigListener);
		mAdPausePic.setOnClickListener(bigListener);
		mNsyBigPlay.setOnClickListener(bigListener);
		mNsyBigVoice.setOnClickListener(bigListener);
		mNsyBitButton.setOnClickListener(bigListener);
		mNsyBigPlaySeekBar.setOnClickListener(bigListener);
		mTimeShiftBtnLayout.setOnClickListener(bigListener);
		mTimeShiftScrollView.setOnTouchListener(timeShiftSeekTouchListenter);
		btnBigTimeShiftCut.setOnClickListener(timeShiftBtnClickListener);
		btnBigTimeShiftAdd.setOnClickListener(timeShiftBtnClickListener);
		mBigTimeShiftProgressBar.setOnTouchListener(timeShiftSeekTouchListenter);
		mBigTimeShiftProgressBar
				.setOnSeekBarChangeListener(timeShiftSeekChangeListenter);
		mGestureDetector = new GestureDetector(this, new MyGestureListener());
		mVideoLayout.setOnTouchListener(new View.OnTouchListener() {
			@Override
			public boolean onTouch(View v, MotionEvent event) {
				// 手势识别器未处理时，处理按下与抬起
				if (!mGestureDetector.onTouchEvent(event)) {

					switch (event.getAction() & MotionEvent.ACTION_MASK) {
					case MotionEvent.ACTION_DOWN:// 点下控制杆
						mControlType = -1;
						mMoveDone = false;
						// Seek gestures need time-shift, a shown first frame, a ruler label
						// (timeTemp non-zero) and a mode other than live (mPlayType 1). On
						// touch-down the gesture's upper limit mTotalTime is fixed and shown as
						// HH:mm:ss.
						if (mIsSupportShift && mBeginPlay && timeTemp != 0&&mPlayType!=1) {
							mBackLivingImageView.setVisibility(View.GONE);
							try {
								if (mBigTimeShiftProgressBar
										.getSecondaryProgress() == mBigTimeShiftProgressBar
										.getMax()) {
									// Example: a window starting at 00:00:00 gives a limit of
									// 23:59:59 on the same day.
									mTotalTime = (timeShiftBeginTime.getTime()+86400000L-1000L);
									Date date = new Date(
											mApplication.getCurTime() * 1000L);
									date.setTime(mTotalTime);

									String showText = DateUtil.DateToStringCustom(
											date,"HH:mm:ss");
									mControlProgressTime.setText(showText);
								} else {
									mTotalTime = getNowDate().getTime();
									String showText = DateUtil.DateToStringCustom(
											getNowDate(),"HH:mm:ss");
									mControlProgressTime.setText(showText);
								}
							} catch (Exception e) {
							}
							Logs.e("jsx==处理手势结束=MotionEvent.ACTION_DOWN=", "处理手势结束");
						}
						break;
					case MotionEvent.ACTION_UP:
						mMoveDone = false;
						mControlProgress.setVisibility(View.GONE);
						if (mIsSupportShift && mBeginPlay && timeTemp != 0&&mPlayType!=1) {
							try {
								// A seek gesture is converted to seconds after the window start
								// and applied. Example: start 00:00:00 and target 01:30:00 give
								// progress 5400, then callSeekFuntion plays from there.
								if (mControlType == 1) {
									mBigTimeShiftProgressBar
											.setProgress((int) (mControlSeekTime / 1000 - timeShiftBeginTime
													.getTime() / 1000));
									callSeekFuntion();
								}
							} catch (Exception e) {
								e.printStackTrace();
							}
							Logs.e("jsx==处理手势结束=MotionEvent.ACTION_UP=", "处理手势结束");
						} else {
							mControlType = -1;
						}
						break;
					}
				}
				return true;
			}
		});
		// Back to live: play P2P, clear the playing mark on pages 0–3, mark today's current
		// programme, select today's page, and move the ruler to its end or rebuild it for today.
		mBackLivingImageView.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				try {
					mbxWch = "直播_普通" + "~" + mChannelCat;
					// isClickBack makes the next statsInfo() send an empty programme name;
					// statsInfo clears it again.
					isClickBack = true;
					mPlayType = 1;
					P2PPlay(mP2pUrl);
					mIsLiving = true;
					mBackLivingImageView.setVisibility(View.GONE);
					for (int i = 0; i < 4; i++) {
						if (mLiveChannelListViewAdapter[i]
								.getCurrentPlayItemPosition() != -1) {
							mLiveChannelListViewAdapter[i]
									.setCurrentPlayItemPosition(-1);
							mLiveChannelListViewAdapter[i]
									.notifyDataSetChanged();
						}
					}
					for (int i = 0; i < mChannelInfoBeans[3].getPrograms()
							.size(); i++) {
						ProgramBean programBean = mChannelInfoBeans[3]
								.getPrograms().get(i);
						// A programme is current when the server time lies strictly between its
						// start and end seconds. The list is scrolled to the row above it, or to
						// row 0 when it is the first row.
						if (mApplication.getCurTime() > programBean.getSt()
								&& mApplication.getCurTime() < programBean
										.getEt()) {
							mLiveChannelListViewAdapter[3]
									.setCurrentPlayItemPosition(i);
							mPlayingTitle = programBean.getT();
							if (i == 0) {
								mPlayColumnListView[3]
										.setSelection(i);
							} else {
								mPlayColumnListView[3].setSelection(i - 1);
							}
							mLivingPosition = i;
							break;
						}
					}
					if (mPrePagerIndexSelected != 3) {
						selectButtonChoose(3);

					}

					if (mIsSupportShift) {
						if (mClickIndex == 3) {
							mBigTimeShiftProgressBar
									.setProgress(mBigTimeShiftProgressBar
											.getMax());
							// The live edge in epoch seconds: window start seconds + the bar's max
							// progress.
							mBigTimeShiftLastPoint = (int) (timeShiftBeginTime
									.getTime() / 1000)
									+ mBigTimeShiftProgressBar.getProgress();
							timeShiftHandler.sendEmptyMessageDelayed(2000, 200);
						} else {
							mBigTimeShiftLastPoint = -1;
							mTimeShiftEpgBean = null;
							createTimeShift(3003);
							mClickIndex = 3;
						}
					}

				} catch (Exception e) {
					e.printStackTrace();
				}
			}
		});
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
						// Only changes flagged fromUser are written to the music stream; the keys
						// and the gesture set the bar themselves.
						if (fromUser) {
							mVolume = progress;
							mVoiceBigSeekBar.setProgress(progress);
							audioMgr.setStreamVolume(AudioManager.STREAM_MUSIC,
									progress, 0);
						}
					}
				});
		// Opening a recommendation stops playback, starts the VOD player with the item's ids and
		// tracking labels, and finishes this activity.
		mRecListView.setOnItemClickListener(new AdapterView.OnItemClickListener() {

			@Override
			public void onItemClick(AdapterView<?> parent, View view,
					int position, long id) {
				stopPlayer();
				Intent intent = new Intent();
				VodDetailItemBean bean = mPlayerRecBeans.get(position);
				intent.putExtra("vsetid", bean.getVsid());
				intent.putExtra("category", 2);
				intent.putExtra("cid", "lanmu=1");
				intent.putExtra("columnSo", bean.getColumnSo());
				intent.putExtra("vsetPageid", bean.getVsetPageid());
				intent.putExtra("wch","播放页推荐~直播~推荐~"+bean.getName());
				intent.putExtra("tag", mChannelTitle);
				
				intent.setClass(LivePlayActivity.this, VodPlayActivity.class);
				MobileAppTracker.trackEvent(bean.getName(), "推荐", "直播_"
						+ mChannelTitle, 0, LivePlayActivity.this); // 锚点事件
				startActivity(intent);
				LivePlayActivity.this.finish();
			}

		});
		// Switches channel in place. It resets URLs and title, asks VDN for the new channel,
		// rebuilds time-shift and the day guide, drops the cached guide days, and starts a new ad
		// round or P2P the same way initData does.
		mChannelListView.setOnItemClickListener(new AdapterView.OnItemClickListener() {

			@SuppressWarnings("deprecation")
			@Override
			public void onItemClick(AdapterView<?> parent, View view,
					int position, long id) {
				mbxWch = "直播_普通" + "~" + mChannelCat + "~右上角频道";
				mbxTag = mChannelTitle;
				stopPlayer();
				showOrHideBigView();
				mIsClickChannel = true; // 单击了频道列表
				initPlayerRightView();
				LiveChannelBean bean = mPlayerChannelBeans.get(position);
				mLiveURl = bean.getLiveUrl();
				mP2pUrl = bean.getP2pUrl();
				mShareUrl = bean.getShareUrl();
				mChannelId = bean.getChannelId();
				String label = "直播_" + mChannelTitle;
				mChannelTitle = bean.getTitle();
				mPlayBigTitle.setText(mChannelTitle);
				// VDN lookup with num 0. It fills the bit-rate choices and back-play support for
				// the new channel.
				getPlayLiveUrl(mVdnUrlHead + mP2pUrl + "&client=androidapp", 0);
				// Cleared before initNewTimeShift so that initTimeShift resets the ruler state and
				// fetches VDN for the new channel.
				isTimeShiftCreate = false;
				initNewTimeShift();
				initCollectBtn();
				saveToDb();
				mPlayType = 1;
				initModeBitBtn();

				mBeginPlay = false;
				mLoading.setVisibility(View.VISIBLE);
				mLoadingProgressBar.setVisibility(View.VISIBLE);
				mBufferSpeed.setVisibility(View.VISIBLE);
				playHandler.sendEmptyMessage(1000);
				mTriangleImageView.setVisibility(View.GONE);
				for (int i = 0; i < 7; i++) {
					mChannelInfoBeans[i] = null;
				}
				// The old day highlight is cleared while mPrePagerIndexSelected still holds it.
				// After the reset to -1, initViewPager selects today and its guide is fetched
				// anew.
				mDaysButton[mPrePagerIndexSelected]
						.setBackgroundColor(getResources().getColor(
								R.color.transparent));
				mPrePagerIndexSelected = -1;
				mClickIndex = 3;

				initViewPager();

				mModeBiteButton.setText(R.string.player_mode_lc);
				mNsyBitButton.setText(R.string.player_mode_lc);
				// The timeout flag is cleared so that this round's answers count again.
				mIsGetAdUrlTimeout = false;
				if (mIsPlayAd && (mAdTotal != 0)) {
					mAdCompleteCount = 0;
					mAdTotalTime = 0;
					mAdIndexPlaying = -1;
					mAdEnd = false;
					if (mAdMap != null) {
						mAdMap.clear();
					}
					mAdNum = System.currentTimeMillis();
					playHandler.sendEmptyMessageDelayed(337, 20000);
					for (int i = 0; i < mAdTotal; i++) {
						mVideoAdBeans[i] = null;
						getAdVideo(true, i, mAdNum);

					}
				} else {
					mAdEnd = true;
					P2PPlay(mP2pUrl);
				}

				MobileAppTracker.trackEvent(mChannelTitle, "频道", label, 0,
						LivePlayActivity.this); // 直播电视台频道点击事件
				String mRecUrl = mApplication.getPaths().get(
						"lanmu_url")
						+ "&p=1&n=100" + "&channel=" + mChannelId;

				getPlayerRecInfo(mRecUrl, false);
				mRecommendButton.setVisibility(View.GONE);

			}
		});

	}

	/**
	 * Requests one ad slot (isVideo) or the pause ad. The {random} and {channel} placeholders in
	 * the URL are replaced first, and a failure there counts the slot as answered with no ad.
	 * Video answers fill mVideoAdBeans, mAdMap and the running total; pause answers load the
	 * picture and fire its monitoring URLs.
	 */
	private void getAdVideo(final boolean isVideo, final int index,
			final long adNum) {
		String adVideoUrl;
		if (isVideo) {
			adVideoUrl = mAdPlayUrls.get(index);
		} else {
			adVideoUrl = mApplication.getLiveAdPauseUrl();
		}
		long num = System.currentTimeMillis();
		String rnd = String.valueOf(num);
		try {
			// A null URL throws here and goes to the catch, where it counts as an empty answer.
			adVideoUrl = adVideoUrl.replace("{random}", rnd);

			adVideoUrl = adVideoUrl.replace("{channel}", mChannelId);
		} catch (Exception e) {
			e.printStackTrace();
			if (isVideo) {
				mAdCompleteCount++;
				Logs.e("jsx==getAdVideo", "getAdVideo");
				mVideoAdBeans[index] = null;
				mAdMap.put(index, null);
				checkAdRequestComplete();
			} else {
				mAdPauseUrls = null;
			}

			return;
		}
		Logs.e("jsx==adurl==", adVideoUrl);
		VideoAdCallCommand cmd = new VideoAdCallCommand(adVideoUrl);
		cmd.addCallBack("playCallBack", new ICallBack<VideoAdCallBean>() {

			@Override
			public void callBack(AbstractCommand<VideoAdCallBean> command,
					VideoAdCallBean result, Exception ex) {
				if (isVideo) {
					// ignore answers that belong to an older ad request round
					if (mAdNum != adNum) {
						Logs.e("jsx==getAdVideo", "mAdNum != mAdNum2");
						return;
					}
					mAdCompleteCount++;
					if (result != null) {
						// A non-empty URL fills the slot and adds its duration to the countdown,
						// with an unparsable duration counted as 0. An empty URL leaves the slot
						// null but still records its monitoring list.
						if (result.getUrl() != null && !result.getUrl().equals("")) {
							mVideoAdBeans[index] = result;
							int timead = 0;
							try {
								timead = Integer.parseInt(result.getDuration());
							} catch (Exception e1) {
							}
							mAdTotalTime += timead;
						} else {
							mVideoAdBeans[index] = null;
						}

						mAdMap.put(index, result.getPathUrls());
					} else {
						mVideoAdBeans[index] = null;
						mAdMap.put(index, null);
					}
					checkAdRequestComplete();
				} else {
					if (result != null) {

						mAdPauseClickUrl = result.getClick();
						mAdPausePicUrl = result.getUrl();
						ImageLoader imageLoader = ImageLoader.getInstance();
						// The pause picture becomes visible only if playback is paused when it
						// finishes loading. A failed load hides the ad layout.
						imageLoader.displayImage(mAdPausePicUrl, mAdPausePic,
								new ImageLoadingListener() {

									@Override
									public void onLoadingStarted(String imageUri,
											View view) {

									}

									@Override
									public void onLoadingFailed(String imageUri,
											View view, FailReason failReason) {
										mAdRelativeLayout
												.setVisibility(View.GONE);

									}

									@Override
									public void onLoadingComplete(String imageUri,
											View view, Bitmap loadedImage) {
										if (mIsPlaying) {
											mAdRelativeLayout
													.setVisibility(View.GONE);
										} else {
											mAdRelativeLayout
													.setVisibility(View.VISIBLE);
										}

									}

									@Override
									public void onLoadingCancelled(String imageUri,
											View view) {

									}
								});

						// No monitoring request is sent when the picture URL is null or the list
						// is empty.
						mAdPauseUrls = result.getPathUrls();
						if (mAdPausePicUrl != null && mAdPauseUrls.size() > 0) {
							// report the pause ad impression to each monitoring url
							new Thread() {
								@Override
								public void run() {
									try {
										for (int i = 0; i < mAdPauseUrls.size(); i++) {
											Logs.e("jsx==请求暂停广告监测=url==",
													"" + mAdPauseUrls.get(i).getUrl());
											HttpTools.get(mAdPauseUrls.get(i).getUrl());
										}
									} catch (CntvException e) {
										e.printStackTrace();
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

	/**
	 * Runs after each slot answers. Once all mAdTotal slots have answered it cancels the 20 s
	 * timeout, fills mAdPerTime, and starts the first filled slot under a 6 s first-frame timer
	 * (338). With no filled slot it goes to live P2P or VDN. After a timeout it does nothing.
	 */
	private void checkAdRequestComplete() {
		if (mIsGetAdUrlTimeout) {
			Logs.e("jsx==checkAdRequestComplete =mIsGetAdUrlTimeout= ", "没有可播放的广告"
					+ mIsGetAdUrlTimeout);
			return;
		}
		if (mAdCompleteCount == mAdTotal) {
			playHandler.removeMessages(337);
			mAdPerTime = null;
			// Rebuilt for each round so the durations line up with this round's slots.
			mAdPerTime = new int[mAdTotal];
			for (int i = 0; i < mVideoAdBeans.length; i++) {
				if (mVideoAdBeans[i] != null) {
					try {
						mAdPerTime[i] = Integer.parseInt(mVideoAdBeans[i].getDuration());
					} catch (NumberFormatException e) {
						mAdPerTime[i] = 0;
					}
				} else {
					mAdPerTime[i] = 0;
				}
			}
			// play the first ad that was returned
			for (int i = 0; i < mVideoAdBeans.length; i++) {
				if (mVideoAdBeans[i] != null) {
					mAdIndexPlaying = i;
					continueTime = 0;
					playHandler.sendEmptyMessageDelayed(338, 6000L);
					videoPlay(mVideoAdBeans[i].getUrl());
					mAdTime = mAdPerTime[i];
					mAdVideoClickUrl = mVideoAdBeans[i].getClick();
					return;
				}
			}
			// Reached when no slot was filled.
			if (mAdIndexPlaying == -1) {
				Logs.e("jsx==mAdIndexPlaying == -1", "没有可播放的广告");
				if (mP2pInitSuccess) {
					P2PPlay(mP2pUrl);
				} else {
					mP2pBufferSuccess = false;
					Logs.e("jsx==adurl==", "mP2pBufferSuccess = false222");
					getPlayLiveUrl(mVdnUrlHead + mP2pUrl + "&client=androidapp",
							0);
				}
				mAdEnd = true;
			}
		}
	}


	/**
	 * Opens a URL in AdActivity; a single tap during an ad passes the ad's click URL.
	 */
	private void gotoWeb(String url) {
		Intent intent = new Intent();
		intent.putExtra("url", url);
		intent.setClass(this, AdActivity.class);
		startActivity(intent);
	};


	/**
	 * Binds the views and picks the player. On API level above 13 the system VideoView is used
	 * (isSystemCore true) and the CBox view is hidden; on older levels the native library is
	 * loaded and CntvMovieView is used. The chosen player's listeners drive beginPlay, the ad
	 * countdown and completion handling.
	 */
	private void initView() {
		guideImageView = (ImageView) findViewById(R.id.ivGuide);
		mControlProgress = (LinearLayout) findViewById(R.id.llControlTime);
		mControlProgressCurTime = (TextView) findViewById(R.id.tvControlCurTime);
		mControlProgressTime = (TextView) findViewById(R.id.tvControlTotalTime);
		mGestureArrowImageView = (ImageView) findViewById(R.id.ivGestureArrow);
		mAdLeftTimeTextView = (TextView) findViewById(R.id.tvAdtime);
		mLoading = (LinearLayout) findViewById(R.id.llLoadingBg);
		mLoadingProgressBar = (ProgressBar) findViewById(R.id.pbLoading);
		mTriangleImageView = (ImageView) findViewById(R.id.ivSanJiao);
		mBufferSpeed = (TextView) findViewById(R.id.tvBufferSpeed);
		mCBoxPlayer = (CntvMovieView) findViewById(R.id.playerCBox);
		mVideoLayout = (FrameLayout) findViewById(R.id.flVideo);
		mSystemPlayer = (VideoView) findViewById(R.id.playerSystem);
		mBigControls = (RelativeLayout) findViewById(R.id.flBigControls);
		mTop = (RelativeLayout) findViewById(R.id.rlTopPart);
		initBigView();
		initViewPage();
		if (Build.VERSION.SDK_INT > 13) {
			mCBoxPlayer.setVisibility(View.GONE);
			isSystemCore = true;
			mSystemPlayer.requestFocus();
			mSystemPlayer
					.setOnPreparedListener(new MediaPlayer.OnPreparedListener() {
						@Override
						public void onPrepared(MediaPlayer mp) {
							// While the share popup is up or mAdIsPlaying is set, the player is
							// not started here and mAdIsPlaying is cleared. Otherwise it starts
							// unless onPause has set mIsCallPause.
							if (mIsFromShare || mAdIsPlaying) {
								Logs.e("jsx=liveplayactivity==onPrepared",
										"mIsFromShare");
								mAdIsPlaying = false;
							} else {
								if (!mIsCallPause) {
									Logs.e(
											"jsx=mSystemPlayer.setOnPreparedListener",
											"mIsCallPause==false");
									mSystemPlayer.start();
								}
								Logs.e(
										"jsx=mSystemPlayer.setOnPreparedListener",
										"onPrepared");
							}

						}
					});
			// Treated as the first frame: it records the video size, scales the picture, calls
			// beginPlay and, while ads are not over, starts the ad countdown.
			mSystemPlayer
					.setMySizeChangeLinstener(new VideoView.MySizeChangeLinstener() {
						@Override
						public void doMyThings() {
							Logs.e("jsx=setMySizeChangeLinstener", "直播开始播放");
							if (mIsCallPause) {
								Logs.e("jsx=setMySizeChangeLinstener",
										"直播开始播放mIsCallPausemIsCallPause");
							}

							if (mAdEnd
									|| mSystemPlayer.getDuration() >= 0) {
								Logs.e(
										"jsx=setMySizeChangeLinstener===getDuration==",
										"直播开始播放");

								mVideoWidth = mSystemPlayer.getVideoWidth();
								mVideoHeight = mSystemPlayer.getVideoHeight();
								// Fill height uses getPassWidth × screen height; otherwise screen
								// width × getPassHeight.
								if (mIsHeightFull) {
									mSystemPlayer
											.setVideoScale(
													getPassWidth(),
													getResources()
															.getDisplayMetrics().heightPixels);
								} else {
									mSystemPlayer.setVideoScale(
											getResources().getDisplayMetrics().widthPixels,
											getPassHeight());

								}
								beginPlay();
								if (!mAdEnd) {
									mAdIsPlaying = true;
									mAdLeftTimeTextView
											.setVisibility(View.VISIBLE);
									int time = mSystemPlayer
											.getCurrentPosition() / 1000;
									Logs.e("jsx=setMySizeChangeLinstener==time=",
											"直播开始播放playHandler.sendEmptyMessage(MSG_UPDATE_ADTIME)+"
													+ time);

									// remaining ad time: the ads still to come plus what is left of the current one
									mAdTotalTime = 0;
									for (int i = mAdIndexPlaying + 1; i < mVideoAdBeans.length; i++) {
										if (mVideoAdBeans[i] != null) {
											mAdTotalTime += mAdPerTime[i];

										}
									}

									// Example: later ads total 10 s, the current ad lasts 15 s and
									// has played 3 s, so 10 + 15 − 3 = 22 s are shown 200 ms
									// later.
									mAdTotalTime = mAdTotalTime + mAdPerTime[mAdIndexPlaying] - time;
									// 7090: ad countdown update
									playHandler.removeMessages(7090);
									playHandler
											.sendEmptyMessageDelayed(7090,
													200);
								}
							} else {
								Logs.e("jsx=doMyThings==mTotalTime",
										"mSystemPlayer.getDuration() < 0");
							}
						}
					});
			mSystemPlayer.setOnCompletionListener(new MediaPlayer.OnCompletionListener() {
				@Override
				public void onCompletion(MediaPlayer mp) {
					dealVideoCompletion();
				}
			});
		} else {
			mSystemPlayer.setVisibility(View.GONE);
			isSystemCore = false;

			// The instance is created and dropped; an exception is logged and the CBox setup
			// carries on.
			try {
				new CntvLoadLib();
			} catch (Exception e) {
				e.printStackTrace();
			}
			// PlayingBuffering shows the spinner and restarts the one-second refresh,
			// BufferingPlay stops it, and FirstPlay is the CBox counterpart of the system player's
			// size-change listener.
			mCBoxPlayer.setPlayLinstener(new CntvMovieView.PlayLinstener() {
				@Override
				public void PlayingBuffering() {
					mLoadingProgressBar.setVisibility(View.VISIBLE);
					mTriangleImageView.setVisibility(View.VISIBLE);
					mBufferSpeed.setVisibility(View.VISIBLE);

					playHandler.sendEmptyMessage(1000);
				}

				@Override
				public void FirstPlay() {

					Logs.e("jsx=setPlayLinstener",
							mCBoxPlayer.getDuration() + "开始播放");
					beginPlay();
					// Mode 2 when mIsHeightFull, otherwise 1; these are the same two values
					// doubleClick switches between.
					if (mIsFullScreen) {
						if (mIsHeightFull) {
							mCBoxPlayer.setDisplayMode(2);// 全屏plus
						} else {
							mCBoxPlayer.setDisplayMode(1);// 经典
						}
					}
					if (!mAdEnd) {
						mAdIsPlaying = true;
						int time = mCBoxPlayer.getCurrentPosition() / 1000;
						Logs.e("jsx=setMySizeChangeLinstener==time=",
								"直播开始播放playHandler.sendEmptyMessage(MSG_UPDATE_ADTIME)+"
										+ time);

						mAdTotalTime = 0;
						for (int i = mAdIndexPlaying + 1; i < mVideoAdBeans.length; i++) {
							if (mVideoAdBeans[i] != null) {
								mAdTotalTime += mAdPerTime[i];

							}
						}

						mAdTotalTime = mAdTotalTime + mAdPerTime[mAdIndexPlaying] - time;
						mAdLeftTimeTextView.setVisibility(View.VISIBLE);
						playHandler.removeMessages(7090);
						playHandler.sendEmptyMessageDelayed(7090,
								200);
					}
				}

				@Override
				public void BufferingPlay() {
					playHandler.removeMessages(1000);
					mLoadingProgressBar.setVisibility(View.GONE);
					mTriangleImageView.setVisibility(View.GONE);
				}

				@Override
				public void CompletePlay() {
					dealVideoCompletion();

				}
			});
		}
	}

	/**
	 * If the screen went off and the keyguard is still up, resuming waits for the unlock
	 * broadcast; otherwise playback resumes now.
	 */
	@Override
	protected void onResume() {
		super.onResume();
		Logs.e("jsx==live==onResume", "onResume");
		mIsInForeground = true;
		KeyguardManager mKeyguardManager = (KeyguardManager) getSystemService(Context.KEYGUARD_SERVICE);
		boolean flag = mKeyguardManager.inKeyguardRestrictedInputMode();
		if (mIsScreenOff) {
			if (flag) {
				Logs.e("jsx==live==mIsScreenOff", "" + mIsScreenOff);
				return;
			}
		}
		newResume();

	}

	/**
	 * Undoes onPause. An interrupted ad seeks back to continueTime and restarts, an open share
	 * popup re-initialises its actions, and otherwise the pause ad is hidden and the player
	 * starts. Nothing happens when the views were never inflated.
	 */
	private void newResume() {

		mIsCallPause = false;
		if (mAdRelativeLayout != null) {
			MobileAppTracker.onResume(this);
			if (mAdIsPlaying) {
				// The countdown stops here, and mAdIsPlaying is cleared before the ad player
				// restarts.
				mAdIsPlaying = false;
				playHandler.removeMessages(7090);
				if (isSystemCore) {
					mSystemPlayer.seekTo(continueTime);
					mSystemPlayer.start();
				} else {
					mCBoxPlayer.seekTo(continueTime);
					mCBoxPlayer.start();
				}
			} else if (mIsFromShare) {
				sharePoupWindow.initAction();
			} else {
				mAdRelativeLayout.setVisibility(View.GONE);
				mIsPlaying = true;
				mPlayBigButton.setImageResource(R.drawable.bo_fang_normal_big);
				if (isSystemCore) {
					mSystemPlayer.start();
				} else {
					mCBoxPlayer.start();
				}
			}

		}

	}

	@Override
	protected void onPause() {
		super.onPause();
		Logs.e("jsx==live==onPause", "onPause");
		mIsInForeground = false;
		PowerManager pm = (PowerManager) this
				.getSystemService(Context.POWER_SERVICE);
		// Stored for onResume, which uses it together with the keyguard state.
		mIsScreenOff = !isScreenOn(pm);
		Logs.e("jsx==live==onPause===mIsScreenOff", ""
				+ mIsScreenOff);

		// Tells onPrepared not to start the player while the activity is paused.
		mIsCallPause = true;
		if (mAdRelativeLayout != null) {
			MobileAppTracker.onPause(this);

			if (!mAdIsPlaying) {
				if (mP2pInitSuccess) {
					pPlugin.P2PPauseInfo(mP2pUrl, "");
				}
			} else {
				playHandler.removeMessages(7090);
				Logs.e("jsx==onPause(",
						"stopPlayer");
				if (isSystemCore) {
					continueTime = mSystemPlayer.getCurrentPosition();
				}else{
					continueTime = mCBoxPlayer.getCurrentPosition();
				}
			}
			if (isSystemCore) {
				mSystemPlayer.pause();
			}else{
				mCBoxPlayer.pause();
			}
		}
	}

	/**
	 * mIsDestory makes pending network callbacks and videoPlay return early. The receiver is
	 * unregistered, the player stopped and the engine's channel stopped only when the layout was
	 * inflated in onCreate.
	 */
	@Override
	protected void onDestroy() {
		super.onDestroy();

		Variables.activityLive = null;
		mIsDestory = true;
		playHandler.removeMessages(1000);

		if (mAdRelativeLayout != null) {
			// 注销receiver
			try {
				unregisterReceiver(mBatInfoReceiver);
			} catch (Exception e) {
			}
			stopPlayer();
			// P2p停止下载数据
			try {
				if (pPlugin != null) {
					pPlugin.StopChannel();
				}
			} catch (Exception e) {
				e.printStackTrace();
			}

		}
	}

	@Override
	public void finish() {
		// Clears mIsPlaying and plays the slide-out transition.
		super.finish();
		mIsPlaying = false;
		overridePendingTransition(R.anim.task_slide_in_left,
				R.anim.task_slide_out_right);
		// 第一个动画从左向右进入
		// 第二个动画从左向右退出
	}

	/** 结束广告播放状态 */
	protected void dealAd() {
		// Renewing the stamp makes any pre-roll answer still in flight be ignored.
		mAdNum = System.currentTimeMillis();
		mAdEnd = true;
		mAdIsPlaying = false;
		mAdLeftTimeTextView.setVisibility(View.GONE);
		playHandler.removeMessages(7090);
	}

	/** 根据是否支持时移和播放类型显示码率按钮 */
	private void initModeBitBtn() {
		// Bit-rate choice is offered only in live mode (mPlayType 1). In playback modes the
		// visible button is hidden and its popup closed.
		if (mIsSupportShift) {
			if (mPlayType == 1) {
				mModeBiteButton.setVisibility(View.VISIBLE);
			} else {
				mModeBiteButton.setVisibility(View.INVISIBLE);
				mPopupMode.setVisibility(View.GONE);
			}
		} else {
			if (mPlayType == 1) {
				mNsyBitButton.setVisibility(View.VISIBLE);
			} else {
				mNsyBitButton.setVisibility(View.INVISIBLE);
				mPopupMode.setVisibility(View.GONE);
			}
		}
	}

	/** 大界面view初始化 */
	private void initBigView() {
		mPlayBigTopLayout = (RelativeLayout) findViewById(R.id.rlVodBigPlayHead);
		mPlayBigLeftLayout = (LinearLayout) findViewById(R.id.llVodBigLeft);
		mPlayBigBottomLayout = (LinearLayout) findViewById(R.id.llVodBigPlayBottom);
		mPlayBigButton = (ImageButton) findViewById(R.id.ibBigPlay);
		mPlayBigSeekBar = (SeekBar) findViewById(R.id.pbBigVod);
		mPlayBigSeekBar.setEnabled(false);
		mVoiceBigButton = (ImageButton) findViewById(R.id.ibBigVoice);
		mEcpButton = (Button) findViewById(R.id.btnEcp);
		mRecommendButton = (Button) findViewById(R.id.btnRecommend);
		mChannelButton = (Button) findViewById(R.id.btnChannel);
		mModeBiteButton = (Button) findViewById(R.id.btnBite);
		mPlayBigBackButton = (Button) findViewById(R.id.btnBigBack);
		mPlayBigTitle = (TextView) findViewById(R.id.tvBigTitle);
		mPopupBigVoice = (LinearLayout) findViewById(R.id.llPopupBigVoice);
		mVoiceBigSeekBar = (VerticalSeekBar) findViewById(R.id.pbBigVoice);
		mPopupMode = (LinearLayout) findViewById(R.id.llPopupMode);
		mModelListView = (ListView) findViewById(R.id.lvMode);
		mRecListView = (ListView) findViewById(R.id.lvRecRight);
		mChannelListView = (ListView) findViewById(R.id.lvChannelRight);
		mBigCollect = (ImageView) findViewById(R.id.ivBigCollect);
		mBigShare = (ImageView) findViewById(R.id.ivBigShare);
		mBigCollectTipLayout = (LinearLayout) findViewById(R.id.llBigCollectionTip);
		mBigCollectCloseButton = (Button) findViewById(R.id.ibCollectBigClose);
		mBigCollectTipTextView = (TextView) findViewById(R.id.tvCollectBigTip);
		mAdRelativeLayout = (RelativeLayout) findViewById(R.id.rlAdPause);
		mAdClose = (ImageView) findViewById(R.id.ivAdPauseClose);
		mAdPausePic = (ImageView) findViewById(R.id.ivAdPause);
		mBackLivingImageView = (ImageView)findViewById(R.id.ivBackZhibo);
		mJiemudanRelativeLayout = (RelativeLayout) findViewById(R.id.flJiemudan);
		mDaysViewPager = (ViewPager) findViewById(R.id.days_view_pager);
		mDaysViewPager.setOffscreenPageLimit(7);
		mNsyBigBottom = (RelativeLayout) findViewById(R.id.rlNoSyBottom);
		mSyBigBottom = (RelativeLayout) findViewById(R.id.rlSyBottom);
		mNsyBigPlay = (ImageButton) findViewById(R.id.ibNsyBigPlay);
		mNsyBigVoice = (ImageButton) findViewById(R.id.ibNsyBigVoice);
		mNsyBitButton = (Button) findViewById(R.id.btnNsyBite);
		mNsyBigPlaySeekBar = (SeekBar) findViewById(R.id.pbNsyBigVod);
		mNsyBigPlaySeekBar.setEnabled(false);

		mTimeShiftBtnLayout = (LinearLayout) findViewById(R.id.llTimeShiftBtnLayout);
		btnBigTimeShiftCut = (ImageButton) findViewById(R.id.ibBigTimeShiftCut);
		btnBigTimeShiftAdd = (ImageButton) findViewById(R.id.ibBigTimeShiftAdd);
		mTimeShiftScrollView = (HorizontalScrollView) findViewById(R.id.hsTimeShiftScrollView);
		mBigTimeShiftEPG = (LinearLayout) findViewById(R.id.llBigTimeShiftEPG);
		mBigTimeShiftRuler = (LinearLayout) findViewById(R.id.llBigTimeShiftRuler);
		mBigTimeShiftProgressBar = (SeekBar) findViewById(R.id.sbBigTimeShiftProgressBar);
		mBigTimeShiftText = (TextView) findViewById(R.id.tvBigTimeShiftText);
	}

	protected void dealVideoCompletion() {
		Logs.e("jsx==mPlayingTitle", mPlayingTitle+"播放结束");
		if (!mAdEnd) {
			playHandler.removeMessages(7090);
			stopPlayer();

			try {
                //广告播放完成的监测地址
                List<PathUrlBean> adRequest = mAdMap.get(mAdIndexPlaying);
                // Only entries titled -1 fire here; the countdown fires the timed ones. A missing
                // list or a non-numeric title throws and is caught, and the next ad is still
                // started.
                for (int i=0;i<adRequest.size();i++){
                	if (-1 == Integer.valueOf(adRequest.get(i).getTitle())){
						Logs.e("jsx==adadadadadadad==request",  "adPlaingTime=adcomplete=");
                		final String urlString = adRequest.get(i).getUrl();
						Thread thread = new Thread() {
							@Override
							public void run() {
								try {
									HttpTools.get(urlString);
								} catch (CntvException e) {
									e.printStackTrace();
								}
							}
						};

						thread.start();
					}
                }
			} catch (Exception e) {
				e.printStackTrace();
			}


			for (int i = mAdIndexPlaying + 1; i < mVideoAdBeans.length; i++) {
				if (mVideoAdBeans[i] != null) {
					mAdIndexPlaying = i;
					mAdIsPlaying = false;
					continueTime = 0;
					// Each ad gets 6 s to show a frame before message 338 skips it.
					playHandler.sendEmptyMessageDelayed(338, 6000);
					videoPlay(mVideoAdBeans[i].getUrl());
					mAdTime = mAdPerTime[i];
					mAdVideoClickUrl = mVideoAdBeans[i].getClick();
					return;
				}
			}

			mAdLeftTimeTextView.setVisibility(View.GONE);
			P2PPlay(mP2pUrl);

			mAdEnd = true;
			mAdIsPlaying = false;
			mLoading.setVisibility(View.VISIBLE);
			playHandler.sendEmptyMessage(1000);
		} else if (mPlayType == 2) {
			try {

				// Without back-play support the stream simply ends.
				if (!mIsSupportBackPlay) {
					return;
				}
				// 取下一集的
				mBackPlayBean = mChannelInfoBeans[mClickIndex].getPrograms().get(
						mLivingPosition + 1);

				String url = mApplication.getPaths().get("bq_url")
						+ "?channel=" + mP2pUrl + "&client=androidapp"
						+ "&starttime=" + mBackPlayBean.getSt();
				dealAd();
				mPlayType = 2;
				mbxWch = "直播_回看~"+mChannelCat+"~右上角epg";
				mIsLiving = false;
				mBackLivingImageView.setVisibility(View.VISIBLE);
				// 从切换到回看的时候，关闭所有频道的显示，只显示当前回看的频道
				for (int j = 0; j < 4; j++) {
					if (mLiveChannelListViewAdapter[j].getCurrentPlayItemPosition() != -1) {
						mLiveChannelListViewAdapter[j]
								.setCurrentPlayItemPosition(-1);
						mLiveChannelListViewAdapter[j].notifyDataSetChanged();
					}
				}
				mLiveChannelListViewAdapter[mClickIndex]
						.setCurrentPlayItemPosition(mLivingPosition + 1);
				// 记录下当前频道在列表中的位置
				mLivingPosition = mLivingPosition + 1;
				// 获得标题
				mPlayingTitle = mBackPlayBean.getT();
				if (mP2pInitSuccess) {
					pPlugin.StopChannel();
				}
				stopPlayer();
				// New request stamp, so answers to earlier guide requests are dropped.
				mCallNetworkNum = System.currentTimeMillis();
				getCopyRightInfo(url, mBackPlayBean,mCallNetworkNum);

				mLiveChannelListViewAdapter[mClickIndex].setClickItemType(2);
				mLiveChannelListViewAdapter[mClickIndex].notifyDataSetChanged();
			} catch (Exception e) {
				e.printStackTrace();
			}
		}
		//判断是否是插播广告
		if (isSpacerPlay){
			// A finished spacer clip hands over to the next time-shift programme or to live.
			checkSpacerPlayEnd();
		}
	}

	/**
	 * 根据cdn返回的高清，标清，p2p url设置码率页面
	 */
	private void setBitRate() {
		// Rebuilds the mode list from the VDN answer: HD, SD, then P2P when the engine is
		// initialised. While P2P has not buffered, playCdnUrl picks and plays a CDN entry.
		modeLists.clear();
		if (hUrl != null && !hUrl.equals("")) {
			PlayModeBean mp1 = new PlayModeBean();
			mp1.setTitle(getString(R.string.player_mode_gq));
			mp1.setChecked(false);
			mp1.setPlayUrl(hUrl);
			modeLists.add(mp1);
		}

		if (lUrl != null && !lUrl.equals("")) {
			PlayModeBean mp2 = new PlayModeBean();
			mp2.setTitle(getString(R.string.player_mode_bq));
			mp2.setChecked(false);
			mp2.setPlayUrl(lUrl);
			modeLists.add(mp2);
		}
		if (mP2pInitSuccess) {
			PlayModeBean mp3 = new PlayModeBean();
			mp3.setTitle(getString(R.string.player_mode_lc));
			mp3.setChecked(false);
			mp3.setPlayUrl(mP2pUrl);
			modeLists.add(mp3);
			mModeBiteButton.setText(R.string.player_mode_lc);
			mNsyBitButton.setText(R.string.player_mode_lc);
		}
		if (!mP2pBufferSuccess) {
			playCdnUrl();
		}
	}

	/**
	 * 根据网络播放高清或标清cdn地址
	 */
	private void playCdnUrl() {
		// Network mode 1 tries HD first and mode 0 tries SD first; the played entry is checked in
		// modeLists and the buttons show its label. The indexes follow setBitRate's order, so with
		// both URLs present SD is entry 1. Any other mode plays nothing.
		int netState = mApplication.getNetworkMode();
		if (netState == 1) {
			if (hUrl != null) {
				mbxEd = "CDN_gaoqing";
				mbxWch = "直播_普通~"+mChannelCat;
				CdnLivePlay(hUrl);
				modeLists.get(0).setChecked(true);
				mModeBiteButton.setText(getString(R.string.player_mode_gq));
				mNsyBitButton.setText(getString(R.string.player_mode_gq));
			} else if (lUrl != null) {
				mbxEd = "CDN_biaoqing";
				mbxWch = "直播_普通~"+mChannelCat;
				CdnLivePlay(lUrl);
				modeLists.get(0).setChecked(true);
				mModeBiteButton.setText(getString(R.string.player_mode_bq));
				mNsyBitButton.setText(getString(R.string.player_mode_bq));
			}
		} else if (netState == 0) {
			if (lUrl != null) {
				mbxEd = "CDN_biaoqing";
				mbxWch = "直播_普通~"+mChannelCat;
				CdnLivePlay(lUrl);
				mModeBiteButton.setText(getString(R.string.player_mode_bq));
				mNsyBitButton.setText(getString(R.string.player_mode_bq));
				if (hUrl != null) {
					modeLists.get(1).setChecked(true);
				} else {
					modeLists.get(0).setChecked(true);
				}
			} else if (hUrl != null) {
				mbxEd = "CDN_gaoqing";
				mbxWch = "直播_普通~"+mChannelCat;
				CdnLivePlay(hUrl);
				modeLists.get(0).setChecked(true);
				mModeBiteButton.setText(getString(R.string.player_mode_gq));
				mNsyBitButton.setText(getString(R.string.player_mode_gq));
			}
		}else if (netState == 0) {
			mModeBiteButton.setEnabled(false);
			mNsyBitButton.setEnabled(false);
			DialogUtils.getInstance().showToast(LivePlayActivity.this,
					"无网络");
		}
	}

	 private void getPlayLiveUrl(String paths, final long num) {
	        Logs.e("jsx==getPlayUrl=url=", paths + "");
	        HttpLiveInfoCommand cmd = new HttpLiveInfoCommand(paths);
	        cmd.addCallBack("liveNewUrlCallBack", new ICallBack<VdnLiveHLSBean>() {

	            @Override
	            public void callBack(AbstractCommand<VdnLiveHLSBean> command, VdnLiveHLSBean result, Exception ex) {
	                if (!mIsDestory) {
	                    if (result != null) {
	                        mTimeShiftVdnBean = result;
	                        hUrl = result.getHls2();
	                        lUrl = null;
	                        autoUrl = result.getHls1();
	                        setBitRate();
	                        // "".endsWith(x) is true only for an empty x, so this tests for a
	                        // non-empty FLV4.
	                        if (result != null && result.getFlv4() != null && !"".endsWith(result.getFlv4())) {
	                            mIsSupportBackPlay = true;
	                            for (int i = 0; i < 7; i++) {
	                                mLiveChannelListViewAdapter[i].setIsSupportBackPlay(true);
	                                mLiveChannelListViewAdapter[i].notifyDataSetChanged();
	                            }
	                        } else
	                            mIsSupportBackPlay = false;
	                        Logs.e("jsx==mIsSecondVdn=url=", mIsSecondVdn + "");
	                        if (mIsSecondVdn) {
	                            if (mCallNetworkNum != num) {
	                                Logs.e("jsx==getPlayLiveUrl",
	                                        "mCallNetworkNum != num-----mCallNetworkNum != num-----mCallNetworkNum != num-----mCallNetworkNum != num");
	                                return;
	                            }
	                            mIsSecondVdn = false;

	                            String backUrl;
	                            String backUrlString = mTimeShiftVdnBean.getFlv4();
	                            // When FLV4 contains "auth=" the times are appended with '&',
	                            // otherwise with '?', giving ...start=<st>&end=<et> in seconds
	                            // from the programme.
	                            if (backUrlString != null && backUrlString.toLowerCase().contains("auth=")) {
	                                backUrl = mTimeShiftVdnBean.getFlv4() + "&start=" + mBackPlayBean.getSt() + "&end="
	                                        + mBackPlayBean.getEt();
	                            } else {
	                                backUrl = mTimeShiftVdnBean.getFlv4() + "?start=" + mBackPlayBean.getSt() + "&end="
	                                        + mBackPlayBean.getEt();
	                            }

	                            if (mP2pInitSuccess)
	                                pPlugin.StopChannel();
	                            LiveBackPlay(backUrl);
	                        }
	                    } else {
	                        DialogUtils.getInstance().showToast(LivePlayActivity.this, R.string.network_link_timeout);
	                        setBitRate();
	                    }
	                }
	            }
	        });
	        MainService.addTaskAtFirst(cmd);
	    }

	// save record to db
	private void saveToDb() {
		// Adds a history row for the current channel; initData and each channel switch call it.
		LiveHisDao dao = new LiveHisDao(this);
		LiveHisBean bean = new LiveHisBean();
		bean.setChannelId(mChannelId);
		bean.setCatTitle(mChannelCat);
		bean.setChannelListUrl(mChannelUrl);
		bean.setLiveUrl(mLiveURl);
		bean.setP2pUrl(mP2pUrl);
		bean.setShareUrl(mShareUrl);
		bean.setShowChannel(mChannelTitle);
		dao.addInfo(bean);
		dao.close();

	}

	/**
	 * 
	 * direct play url with two kind of views of system;cbox
	 * 
	 * @param url
	 *            :the video url to be played
	 */
	private void videoPlay(String url) {
		// Does not open the stream itself. It records the URL, restarts the buffer indicator and
		// posts 6122 (system) or 7013 (CBox) with a 300 ms delay after removing any pending copy,
		// so only the latest URL is opened. After destroy it returns early.
		Logs.e("jsx=viedoplay=url", url);
		currentUrl = url;
		if (mIsDestory) {
			Logs.e("jsx==play==已经销毁", "已经销毁");
			return;
		}
		playHandler.removeMessages(1000);
		playHandler.sendEmptyMessage(1000);

		if (isSystemCore) {
			playHandler.removeMessages(1002);
			playHandler.removeMessages(6122);
			Log.e("jsx==系统播放器", "videoPlay()");
			playHandler.sendEmptyMessageDelayed(6122, 300);
			playHandler.sendEmptyMessageDelayed(1002, 300);

		}

		else {
			Log.e("jsx==CBOX播放器", "videoPlay()");
			// The display mode is reset before the new source opens; FirstPlay sets the final
			// mode.
			mCBoxPlayer.setDisplayMode(0);
			playHandler.removeMessages(7013);
			playHandler.sendEmptyMessageDelayed(7013, 300);

		}
	}

	/**
	 * 
	 * direct cdn play
	 * 
	 * @param url
	 *            :u
	 */
	private void CdnLivePlay(String url) {
		// Plays a live CDN URL with statistics tagged live ("lvpl") and the VDN CDN code, or "CDN"
		// before any VDN answer. The engine's statistics session still opens when the engine is
		// initialised.
		if (mTimeShiftVdnBean != null)
			cdn = mTimeShiftVdnBean.getCdnCode();
		else
			cdn = "CDN";
		cdnUrl = "&u=" + url;

		tsTag = "-";
		gscm = "lvpl";

		// P2P组件
		if (mP2pInitSuccess)
			pPlugin.P2PBegin(mP2pUrl, statsInfo());
		isP2pPlay = false;
		videoPlay(url);
	}

	/**
	 * direct cdn play
	 * 
	 * @param url
	 *            :u
	 */
	private void CdnPlay(String url) {
		if (mTimeShiftVdnBean != null)
			cdn = mTimeShiftVdnBean.getCdnCode();
		else
			cdn = "CDN";
		cdnUrl = "&u=" + url;

		tsTag = "-";
		gscm = "vopl";

		// P2P组件
		if (mP2pInitSuccess) {
			pPlugin.P2PBegin(mP2pUrl, statsInfo());
		}
		isP2pPlay = false;

		videoPlay(url);
	}

	/**
	 * 
	 * direct liveback play
	 * 
	 * @param url
	 *            :u
	 */
	private void LiveBackPlay(String url) {
		// Plays a back-play URL with statistics tagged "LiveBack" and "CDN_liveback".
		if (mTimeShiftVdnBean != null)
			cdn = mTimeShiftVdnBean.getCdnCode();
		else
			cdn = "CDN";

		cdnUrl = "&u=" + url;

		tsTag = "LiveBack";
		gscm = "vopl";
		mbxEd = "CDN_liveback";

		// P2P组件
		if (mP2pInitSuccess)
			pPlugin.P2PBegin(mP2pUrl, statsInfo());
		isP2pPlay = false;
		videoPlay(url);
	}

	/**
	 * 
	 * direct p2p play
	 * 
	 * @param id
	 *            :the p2p url
	 */
	private void P2PPlay(String id) {
		// Starts live playback through the engine. It removes pending buffer polls, stats and
		// refresh messages, resets the statistics tags and the retry count, and stops the player.
		// It then posts the first buffer poll (200) at once and the stats start (300) 200 ms
		// later. The 200 handler checks pPlugin for null.
		initModeBitBtn();
		playHandler.removeMessages(300);
		playHandler.removeMessages(200);
		playHandler.removeMessages(1000);
		mP2pUrl = id;// id为p2p
		cdn = "P2P";
		tsTag = "-";
		gscm = "lvpl";
		cdnUrl = "";
		mbxEd = "P2P_biaoqing";
		tryCount = 0;
		stopPlayer();
		isP2pPlay = true;
		playHandler.sendEmptyMessage(1000);
		playHandler.sendEmptyMessage(200);
		playHandler.sendEmptyMessageDelayed(300, 200);
	}

	// stop the video play
	private void stopPlayer() {
		// Removes pending open, buffer-poll and timer messages before stopping, so a delayed 6122
		// or 7013 cannot reopen the old URL afterwards.
		Logs.e("jsx==stopPlayer", "stopPlayer");
		
		mIsPlaying = false;
		playHandler.removeMessages(200);
		playHandler.removeMessages(7013);
		playHandler.removeMessages(1002);
		playHandler.removeMessages(6122);
		
		StopTimer();
		if (mP2pInitSuccess)
			pPlugin.P2PFinish(mP2pUrl);
		if (isSystemCore){
			mSystemPlayer.stopPlayback();
			Logs.e("jsx==stopPlayer", "mSystemPlayer.stopPlayback();");
		}
			
		else
			mCBoxPlayer.stopPlayback();
	}

	/**
	 * Resume, reached through message 603. It also hides the pause ad and reports play to the
	 * engine.
	 */
	private void playPlayer() {

		if (isSystemCore) {
			mSystemPlayer.start();
		} else {
			mCBoxPlayer.start();
		}
		mIsPlaying = true;
		mAdRelativeLayout.setVisibility(View.GONE);

		mNsyBigPlay.setImageResource(R.drawable.bo_fang_normal_big);
		mPlayBigButton.setImageResource(R.drawable.bo_fang_normal_big);
		// resume: report play info to p2p
		pPlugin.P2PPlayInfo(mP2pUrl, "");
	}

	/**
	 * Pause, reached through message 602. It swaps the button images and reports the pause to the
	 * engine.
	 */
	private void pausedPlayer() {
		if (isSystemCore) {
			mSystemPlayer.pause();
		} else {
			mCBoxPlayer.pause();
		}
		mIsPlaying = false;

		mNsyBigPlay.setImageResource(R.drawable.zanting_big);
		mPlayBigButton.setImageResource(R.drawable.zanting_big);

                // pause: report pause info to p2p
		pPlugin.P2PPauseInfo(mP2pUrl, "");
	}

	/**
	 * show or hide the full screen of the app
	 */
	private void showOrHideBigView() {
		// Toggles the overlay based on whether the top bar is visible. Hiding also closes the side
		// panels. Showing scrolls the ruler once per build (isTimeShiftCreate) and schedules the
		// auto-hide in 5 s.
		Logs.e("jsx=showOrHideBigView", "111");
		
		mPopupBigVoice.setVisibility(View.GONE);
		mBigCollectTipLayout.setVisibility(View.GONE);
		mBackLivingImageView.setVisibility(View.GONE);
		mPopupMode.setVisibility(View.GONE);
		mRecListView.setVisibility(View.GONE);
		mJiemudanRelativeLayout.setVisibility(View.GONE);
		if (mPlayBigTopLayout.getVisibility() == View.VISIBLE) {
			mPlayBigTopLayout.startAnimation(AnimationUtils.loadAnimation(this,
					R.anim.top_up));
			mPlayBigTopLayout.setVisibility(View.GONE);
			mPlayBigBottomLayout.startAnimation(AnimationUtils.loadAnimation(
					this, R.anim.bottom_down));
			mPlayBigBottomLayout.setVisibility(View.GONE);
			mPlayBigLeftLayout.startAnimation(AnimationUtils.loadAnimation(this,
					R.anim.left_out));
			mPlayBigLeftLayout.setVisibility(View.GONE);

			initPlayerRightView();
			if (mIsSupportShift) {
				mSyBigBottom.startAnimation(AnimationUtils.loadAnimation(this,
						R.anim.bottom_down));
				mSyBigBottom.setVisibility(View.GONE);
			} else {
				mNsyBigBottom.startAnimation(AnimationUtils.loadAnimation(this,
						R.anim.bottom_down));
				mNsyBigBottom.setVisibility(View.GONE);
			}

		} else {

			if (!mIsLiving)
				mBackLivingImageView.setVisibility(View.VISIBLE);
			mBigControls.setVisibility(View.VISIBLE);
			Logs.e("jsx=showOrHideView11", "222");
			mPlayBigTopLayout.startAnimation(AnimationUtils.loadAnimation(this,
					R.anim.top_down));
			mPlayBigTopLayout.setVisibility(View.VISIBLE);
			mPlayBigBottomLayout.startAnimation(AnimationUtils.loadAnimation(
					this, R.anim.bottom_up));
			mPlayBigBottomLayout.setVisibility(View.VISIBLE);
			mPlayBigLeftLayout.startAnimation(AnimationUtils.loadAnimation(this,
					R.anim.left_enter));
			mPlayBigLeftLayout.setVisibility(View.VISIBLE);
			if (mIsSupportShift) {
				mSyBigBottom.startAnimation(AnimationUtils.loadAnimation(this,
						R.anim.bottom_up));
				mSyBigBottom.setVisibility(View.VISIBLE);
				if (!isTimeShiftCreate) {
					isTimeShiftCreate = true;
					// First display of the ruler after it was built: scroll to the play point once
					// laid out.
					timeShiftHandler.sendEmptyMessageDelayed(2000, 100);
				}
			} else {
				mNsyBigBottom.startAnimation(AnimationUtils.loadAnimation(this,
						R.anim.bottom_up));
				mNsyBigBottom.setVisibility(View.VISIBLE);
			}

			// 只有显示按钮时才隐藏
			playHandler.sendEmptyMessageDelayed(2, 5000);
		}
	}

	

	/**
	 * Pauses (602), shows the share popup and resumes (603) when it closes. While mIsFromShare is
	 * set, onPrepared does not start the player and newResume only re-initialises the popup.
	 */
	private void shareWindow() {
		playHandler.sendEmptyMessage(602);
		sharePoupWindow = new SharePopupWindow(LivePlayActivity.this,
				mChannelTitle, mShareUrl, mShareUrl, true, mPlayingTitle);
		sharePoupWindow.setHeight(-2);
		sharePoupWindow.setWidth(-2);
		mIsFromShare = true;
		sharePoupWindow.showAtLocation(mTop, Gravity.CENTER, 0, 0);
		sharePoupWindow.setOnDismissListener(new PopupWindow.OnDismissListener() {

			@Override
			public void onDismiss() {

				mIsFromShare = false;
				playHandler.sendEmptyMessage(603);
			}

		});
	}

	/**
	 * Posts the share text to every authorized weibo service.
	 * 
	 * @param mChannelTitle2
	 * @param mShareUrl2
	 */
	private void sendShares(final String mChannelTitle2, final String mShareUrl2,
			String mShareUrl3) {

		// Builds one text from the channel, the programme and mShareUrl3, then posts it to each
		// authorised service on its own thread. mShareUrl2 is passed as the link. With no
		// authorisation only a toast is shown.
		SinaWeibo.getInstance().readAuthor(this);// 读取微博授权信息
		QQZone.getInstance().readAuthor(this);
		TencentWeibo.readAuthor(this);

		final String contentString;
		boolean isSendtoSina, isSendtoKj, isSendtoTx;

		isSendtoSina = false;
		isSendtoKj = isSendtoTx = false;

		// 微博统一内容。
		contentString = getResources().getString(R.string.share_content_hit)
				+ mChannelTitle2
				+ mPlayingTitle
				+ getResources().getString(R.string.share_content_watch) + "猛戳："
				+ mShareUrl3;

		// 微博是否选择发送
		if (SinaWeibo.isValid()) {
			isSendtoSina = true;
		}
		if (QQZone.isValid()) {
			isSendtoKj = true;
		}
		if (TencentWeibo.isValid()) {
			isSendtoTx = true;
		}

		if (!isSendtoKj && !isSendtoSina && !isSendtoTx) {
			DialogUtils.getInstance()
					.showToast(LivePlayActivity.this,
							"尚未授权任何微博，请现前往帐号管理授权！");
		} else {
			DialogUtils.getInstance().showToast(LivePlayActivity.this, "发送中....");

			if (isSendtoSina) {
				MobileAppTracker.trackEvent(mPlayingTitle, "分享_新浪", "直播_"
						+ mChannelTitle, 0, this);
				new Thread() {
					public void run() {
						// 创建一个access token
						Oauth2AccessToken mAccessToken = new Oauth2AccessToken();
						mAccessToken.setToken(SinaWeibo.access_token);
						mAccessToken.setExpiresTime(SinaWeibo.expires_in);
						// 获取api对象
						SinaWeiboAPI api = new SinaWeiboAPI(mAccessToken);
						// 发布微博
						api.update(contentString, null, null,
								LivePlayActivity.this);
					}
				}.start();
			}

			if (isSendtoKj) {
				MobileAppTracker.trackEvent(mPlayingTitle, "分享_qq空间",
						"直播_" + mChannelTitle, 0, this);
				new Thread() {
					public void run() {
						boolean b = QQZone.getInstance().sendWeibo(
								LivePlayActivity.this, mChannelTitle2,
								contentString, mShareUrl2, mShareUrl2);
						if (b) {
							qqZoneHandler.sendEmptyMessageDelayed(1, 3000);
						} else {
							qqZoneHandler.sendEmptyMessageDelayed(0, 3000);
						}
					}
				}.start();
			}

			if (isSendtoTx) {
				MobileAppTracker.trackEvent(mPlayingTitle, "分享_腾讯", "直播_"
						+ mChannelTitle, 0, this);
				new Thread() {
					public void run() {
						boolean b = TencentWeibo.getInstance().sendWeibo(
								LivePlayActivity.this, contentString,
								mShareUrl2, mShareUrl2);
						if (b) {
							tencentHandler.sendEmptyMessageDelayed(1, 5000);
						} else {
							tencentHandler.sendEmptyMessageDelayed(0, 5000);
						}
					}
				}.start();
			}
		}
	}

	/**
	 * RequestListener callbacks for the SinaWeiboAPI post. They may arrive on another thread, so
	 * results go through sinaHandler before any toast.
	 */
	@Override
	public void onComplete(String arg0) {
		sinaHandler.sendEmptyMessage(1);
	}

	@Override
	public void onError(WeiboException e) {
		// Status 400 is reported as a duplicate post.
		if (e.getStatusCode() == 400) {
			sinaHandler.sendEmptyMessage(2222);
		} else {
			sinaHandler.sendEmptyMessage(0);
		}
	}

	@Override
	public void onIOException(IOException arg0) {
		sinaHandler.sendEmptyMessage(0);
	}

	/**
	 * Show the channel list of right view in full-screen.
	 */
	private void ChannelListView() {
		// Toggles the channel panel. The list is fetched on first open; later opens just select
		// the playing channel's row.
		int visi = mChannelListView.getVisibility();
		if (visi == View.GONE) {
			initPlayerRightView();
			if (mPlayerChannelBeans == null) {
				getPlayerChannelInfo(mChannelUrl);
			} else {
				int p = findChannelIdPosition();
				mChannelListView.setSelection(p);
			}
			playHandler.removeMessages(2);
			mChannelListView.startAnimation(AnimationUtils.loadAnimation(this,
					R.anim.right_enter));
			mChannelListView.setVisibility(View.VISIBLE);
			mChannelButton.setTextColor(getResources().getColor(
					R.color.text_selected));
			mChannelButton.setBackgroundDrawable(getResources().getDrawable(
					R.drawable.xuanji_p));
		} else {
			mChannelListView.startAnimation(AnimationUtils.loadAnimation(this,
					R.anim.right_out));
			mChannelListView.setVisibility(View.GONE);
			mChannelButton.setTextColor(getResources()
					.getColor(R.color.white));
			mChannelButton.setBackgroundDrawable(getResources().getDrawable(
					R.drawable.xuanji_n));
		}
	}

	/**
	 * 获取频道列表信息
	 * @param url 请求接口地址
	 */
	private void getPlayerChannelInfo(String url) {
		// An empty or failed answer only shows a timeout toast. A list sets the adapter and
		// selects the playing channel, or row 0 when it is absent.
		LiveChannelCammand liveLocalChannelCammand = new LiveChannelCammand(url); //实例化命令
		liveLocalChannelCammand.addCallBack("LiveLocalChannelCallBack",
				new ICallBack<List<LiveChannelBean>>() {
					@Override
					public void callBack(
							AbstractCommand<List<LiveChannelBean>> command,
							List<LiveChannelBean> result, Exception ex) {
						if (mIsDestory) {
							return;
						}
						if (result == null || result.size() == 0) {
							DialogUtils.getInstance().showToast(LivePlayActivity.this,
									R.string.network_link_timeout);
						} else {
							mPlayerChannelBeans = result;
							PlayerChannelAdapter mChannelAdapter = new PlayerChannelAdapter(LivePlayActivity.this);
							mChannelAdapter.setItems(mPlayerChannelBeans);
							mChannelListView.setAdapter(mChannelAdapter);
							// 根据频道id找到position
							int p = findChannelIdPosition();
							mChannelListView.setSelection(p);
						}
					}
				});
		MainService.addTaskAtFirst(liveLocalChannelCammand);
	}
	/**
	 * 根据频道id找到position
	 * @return 找不到时返回0
	 */
	private int findChannelIdPosition() {
		for (int i= 0 ; i<mPlayerChannelBeans.size() ; i++) {
			LiveChannelBean bean = mPlayerChannelBeans.get(i);
			if ( bean.getChannelId() !=null && bean.getChannelId().equals(mChannelId) ) {
				return i;
			}
		}
		return 0;
	}

	/**
	 * 相关推荐列表显示与隐藏
	 */
	private void RecListView() {
		// The recommendation list is fetched only if none is held yet; opening removes the pending
		// auto-hide.
		int visi = mRecListView.getVisibility();
		if (visi == View.GONE) {
			MobileAppTracker.trackEvent(this.mChannelTitle+"_"+mPlayingTitle, "推荐", "直播_"+mChannelTitle, 0, this);
			this.initPlayerRightView();
			if ( mPlayerRecBeans == null) {//第一次获取数据
				String url = mApplication.getPaths().get("lanmu_url")
				+"&p=1&n=100&channel="+mChannelId;
				getPlayerRecInfo(url,false);
			}
			playHandler.removeMessages(2);
			mRecListView.startAnimation(AnimationUtils.loadAnimation(this,
					R.anim.right_enter));
			mRecListView.setVisibility(View.VISIBLE);
			mRecommendButton.setTextColor(getResources().getColor(R.color.text_selected));
			mRecommendButton.setBackgroundDrawable(getResources().getDrawable(R.drawable.xuanji_p));
		} else {
			mRecListView.startAnimation(AnimationUtils.loadAnimation(this,
					R.anim.right_out));
			mRecListView.setVisibility(View.GONE);
			mRecommendButton.setTextColor(getResources().getColor(R.color.white));
			mRecommendButton.setBackgroundDrawable(getResources().getDrawable(R.drawable.xuanji_n));
		}
	}

	/**
	 * 初始化所有右侧view的状态
	 */
	private void initPlayerRightView() {
		// Closes all three side panels and resets their button styles; callers run it before
		// opening a panel so that only one shows.
		mRecListView.setVisibility(View.GONE);
		mChannelListView.setVisibility(View.GONE);
		mJiemudanRelativeLayout.setVisibility(View.GONE);
		mRecommendButton.setTextColor(getResources().getColor(R.color.white));
		mRecommendButton.setBackgroundDrawable(getResources().getDrawable(R.drawable.xuanji_n));
		mEcpButton.setTextColor(getResources().getColor(R.color.white));
		mEcpButton.setBackgroundDrawable(getResources().getDrawable(R.drawable.xuanji_n));
		mChannelButton.setTextColor(getResources().getColor(R.color.white));
		mChannelButton.setBackgroundDrawable(getResources().getDrawable(R.drawable.xuanji_n));
	}

	/**
	 * 获取相关推荐列表
	 * @param url 相关推荐列表接口地址
	 * @param showDialog 是否显示Dialog（当前未使用）
	 */
	public void getPlayerRecInfo(String url,boolean showDialog) {
		// An empty or failed answer clears the list and hides the recommend button; a list shows
		// it.
		Logs.e("jsx==newurl==", url);
		VodDetailNewCommand cmd = new VodDetailNewCommand(url); //实例化相关推荐接口
		cmd.addCallBack("PlayerRecCallBack",
				new ICallBack<VodDetailNewBean>() {
					@Override
					public void callBack(
							AbstractCommand<VodDetailNewBean> command,
							VodDetailNewBean result, Exception ex) {
						if (mIsDestory) {//界面不可见时不应该再更新界面
							return;
						}
						if (result == null || result.getDetaiItems() == null) {
							mPlayerRecBeans = null;
							mRecommendButton.setVisibility(View.GONE);
						} else {
							mPlayerRecBeans = result.getDetaiItems();
							PlayerRecAdapter mRecAdapter = new PlayerRecAdapter(LivePlayActivity.this);
							mRecAdapter.setItems(mPlayerRecBeans);
							mRecListView.setAdapter(mRecAdapter);
							mRecommendButton.setVisibility(View.VISIBLE);
						}
					}
				});
		MainService.addTaskAtFirst(cmd);
	}

	/**
	 * During an ad a tap opens the ad's click URL; otherwise the overlay toggles at once.
	 */
	private void singleClick() {
		Logs.e("jsx==","singleClick");
		Logs.e("jsx=mSystemPlayer=mAdIsPlaying","onClick"+mAdIsPlaying);
		Logs.e("jsx=mSystemPlayer","onClick");
		if (mAdIsPlaying) {
			gotoWeb(mAdVideoClickUrl);
		} else {
			playHandler.removeMessages(2);
			playHandler.sendEmptyMessage(2);
		}
	}

	/**
	 * Switches between fill-height and fill-width scaling for the active player, then flips
	 * mIsHeightFull.
	 */
	private void doubleClick() {
		Logs.e("jsx==","doubleClick");
		//双击屏幕切换显示比例
		if ( mIsHeightFull ) {
			if (isSystemCore) {
				Logs.e("jsx==","setVideoScale");
				mSystemPlayer.setVideoScale(getResources().getDisplayMetrics().widthPixels, getPassHeight());
			} else {
				mCBoxPlayer.setDisplayMode(1);
			}
		} else {
			if (isSystemCore) {
				mSystemPlayer.setVideoScale(getPassWidth(), getResources().getDisplayMetrics().heightPixels);
			} else {
				mCBoxPlayer.setDisplayMode(2);
			}
		}
		Logs.e("jsx=doubleClick=widthPixels",getResources().getDisplayMetrics().widthPixels+"");
		Logs.e("jsx=doubleClick=heightPixels",getResources().getDisplayMetrics().heightPixels+"");
		mIsHeightFull = mIsHeightFull?false:true;
	}
	/**
	 * 按视频比例计算适合屏幕高度的宽度，不超过屏幕宽度
	 * @return
	 */
	private int getPassWidth() {
		// Width that keeps the aspect ratio at full screen height, capped at the screen width, or
		// 0 before the video size is known. Example: screen 1280×720 with video 720×576 gives 720
		// × 720 / 576 = 900.
		int height = 0;
		if (mVideoWidth != 0 && mVideoHeight != 0) {
			height = getResources().getDisplayMetrics().heightPixels
			* mVideoWidth / mVideoHeight;
			if (height > getResources().getDisplayMetrics().widthPixels && getResources().getDisplayMetrics().widthPixels > 0) {
				height = getResources().getDisplayMetrics().widthPixels;
			}
		}
		return height;
	}
	/**
	 * Height that keeps the aspect ratio at full screen width, without a cap, or 0 before the size
	 * is known. Example: width 1280 with 1920×1080 video gives 720.
	 */
	private int getPassHeight() {
		int width = 0;
		if (mVideoWidth != 0 && mVideoHeight != 0) {
			width = getResources().getDisplayMetrics().widthPixels
			* mVideoHeight / mVideoWidth;
		}
		return width;
	}

	/**
	 * 显示播放模式列表
	 */
	private void popupModeView() {
		// Places the mode popup next to the visible bit-rate button, marks the P2P entry when the
		// button shows the P2P label, and on picking a different entry switches to P2P or to that
		// CDN URL in live mode.
		int [] location = new int[2];
		Button btnBitButton;
		if(mIsSupportShift){
			btnBitButton = mModeBiteButton;
		}else{
			btnBitButton = mNsyBitButton;
		}
		btnBitButton.getLocationOnScreen(location);
		int x = location[0];
		int y = location[1];
		Logs.e("jsx==x="+x, "y="+y);
		RelativeLayout.LayoutParams linearParams =(RelativeLayout.LayoutParams) mPopupMode.getLayoutParams();
		int scrHeight = mTop.getHeight();
		Logs.e("jsx==scrHeight=", scrHeight+"");
		// The position is computed from the button's screen position and mTop's height, then the
		// layout is redrawn with the new margins.
		linearParams.setMargins(x-20, 10, 0,scrHeight-y);
		mPopupMode.setLayoutParams(linearParams);//使layout的位置重绘
		mPopupMode.setVisibility(View.VISIBLE);
		if(btnBitButton.getText().equals(getString(R.string.player_mode_lc))){
			for (int i = 0; i < this.modeLists.size(); i++) {
				PlayModeBean bean = this.modeLists.get(i);
				if(bean.getTitle().equals(getString(R.string.player_mode_lc))){
					bean.setChecked(true);
				}else{
					bean.setChecked(false);
				}
			}
		}
		final PlayerModeAdapter modeAdapter= new PlayerModeAdapter(this);
		modeAdapter.setItems(modeLists);
		mModelListView.setAdapter(modeAdapter);
		mModelListView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
			@Override
			public void onItemClick(AdapterView<?> arg0, View v, int position,
					long id) {
				PlayModeBean bean = modeLists.get(position);
				// Picking the checked entry only closes the popup.
				if (!bean.isChecked()) {
					mPlayType = 1;
					mPopupMode.setVisibility(View.GONE);
					mLoadingProgressBar.setVisibility(View.VISIBLE);
					stopPlayer();
					if(bean.getTitle().equals(getString(R.string.player_mode_lc))){
						mbxWch="直播_普通~"+mChannelCat;
						P2PPlay(bean.getPlayUrl());
					}else{
						if (bean.getTitle().equals(getString(R.string.player_mode_bq))) {
							mbxEd="CDN_biaoqing";
							Logs.e("jsx==tttttttttttttt11111====", bean.getTitle()+"");
							mbxWch="直播_普通~"+mChannelCat;
						}else{
							mbxEd="CDN_gaoqing";
							Logs.e("jsx==tttttttttttttt222222====", bean.getTitle()+"");
							mbxWch="直播_普通~"+mChannelCat;
						}
						if (mP2pInitSuccess) {
							pPlugin.StopChannel();
						}
						CdnLivePlay(bean.getPlayUrl());
						playHandler.removeMessages(1000);
						playHandler.sendEmptyMessage(1000);
					}
					if(mIsSupportShift){
						mModeBiteButton.setText(bean.getTitle());
					}else{
						mNsyBitButton.setText(bean.getTitle());
					}
					for (int i = 0; i < modeLists.size(); i++) {
						if (i == position) {
							modeLists.get(i).setChecked(true);
						} else {
							modeLists.get(i).setChecked(false);
						}
					}
					modeAdapter.notifyDataSetChanged();
				}else{
					mPopupMode.setVisibility(View.GONE);
				}
			}
		});
	}
	/**
	 * Volume keys do not reach super.dispatchKeyEvent here. On key-up the on-screen bar is set to
	 * the stream's current level. Other keys use the default dispatch.
	 */
	@Override
	public boolean dispatchKeyEvent(KeyEvent event) {
		boolean ret = false;
		int action = event.getAction();
		int keycode = event.getKeyCode();
		int curVol = 0;
		switch (keycode) {
		case KeyEvent.KEYCODE_VOLUME_UP:
			if (action == KeyEvent.ACTION_UP) {
				//加大声音
				curVol = audioMgr.getStreamVolume(AudioManager.STREAM_MUSIC);
				mVoiceBigSeekBar.setProgress(curVol);
			}
			break;
		case KeyEvent.KEYCODE_VOLUME_DOWN:
			if (action == KeyEvent.ACTION_UP) {
				//降低声音
				curVol = audioMgr.getStreamVolume(AudioManager.STREAM_MUSIC);
				mVoiceBigSeekBar.setProgress(curVol);
			}
			break;
		default:
			ret = super.dispatchKeyEvent(event);
			break;
		}
		return ret;
	}

	/**
	 * 初始化viewpage适配器
	 */
	private void initViewPage() {
		// Binds the seven day buttons and labels them from the server date. Button i shows the
		// weekday of today + (i − 3) and index 3 reads today; mDaysDate keeps the same days as
		// yyyyMMdd for guide requests.
		mDaysContainerLinearLayout = (LinearLayout) this
                .findViewById(R.id.days_container_linear_layout);

        mDaysButton[0] = (Button) this.findViewById(R.id.days_first_button);
        mDaysButton[0].setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View arg0){
				selectButtonChoose(0);
			}
		});
        mDaysButton[1] = (Button) this.findViewById(R.id.days_second_button);
        mDaysButton[1].setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View arg0) {
				selectButtonChoose(1);
			}
		});
        mDaysButton[2] = (Button) this.findViewById(R.id.days_third_button);
        mDaysButton[2].setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View arg0){
				selectButtonChoose(2);
			}
		});
        mDaysButton[3] = (Button) this.findViewById(R.id.days_fouth_button);
        mDaysButton[3].setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View arg0) {
				selectButtonChoose(3);
			}
		});
        mDaysButton[4] = (Button) this.findViewById(R.id.days_fifth_button);
        mDaysButton[4].setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View arg0) {
				selectButtonChoose(4);
			}
		});
        mDaysButton[5] = (Button) this.findViewById(R.id.days_sixth_button);
        mDaysButton[5].setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View arg0) {
				selectButtonChoose(5);
			}
		});
        mDaysButton[6] = (Button) this.findViewById(R.id.days_seventh_button);
        mDaysButton[6].setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View arg0) {
				selectButtonChoose(6);
			}
		});
        mDaysViewPager = (ViewPager) this.findViewById(R.id.days_view_pager);
        Logs.e("jsx=mDaysButton.length=", mDaysButton.length+"");

        for (int i = 0 ;i<mDaysButton.length;i++) {
        	Date date = StringTools.getDay(new Date(mApplication.getCurTime()*1000L), i-3);
        	SimpleDateFormat format = new SimpleDateFormat("yyyyMMdd");
        	mDaysDate[i] = format.format(date);
        	Logs.e("jsx=date=",mDaysDate[i]);
	        String week = StringTools.getWeekOfDate(date);
	        Logs.e("jsx=week=", week+"");
	        if (i==3) {//i==3是今天的位置
	        	mDaysButton[i].setText(getString(R.string.live_today));
	        } else {
	        	mDaysButton[i].setText(week);
	        }
        }
	}

	/**
	 * Highlights the day, moves the pager and fetches that day's guide unless it is cached.
	 * Choosing the already selected index does nothing.
	 */
	private void selectButtonChoose(int index) {
		if (mPrePagerIndexSelected != index) {
			if (mPrePagerIndexSelected != -1) {
				mDaysButton[mPrePagerIndexSelected].setBackgroundColor(getResources().getColor(R.color.transparent));
			}
			mDaysButton[index].setBackgroundColor(getResources().getColor(R.color.vod_tab_bg_p));
			mDaysButton[index].setTextColor(getResources().getColor(R.color.white));
			mPrePagerIndexSelected = index;
			mDaysViewPager.setCurrentItem(index);
			// The date goes into the URL as yyyyMMdd, eight digits; ChannelInfoListCommand appends
			// the channel after "&c=". A non-null mChannelInfoBeans slot means that day's data is
			// already held, so no request is sent again.
			String url = epgUrl + "&d=" + mDaysDate[index] + "&c=";
			if (mChannelInfoBeans[index] == null ) {
				getEpgByDate(url,mPrePagerIndexSelected);
			}
		}
	}

	/**
	 * Swipes go through selectButtonChoose, so the button highlight and guide fetch follow the
	 * pager.
	 */
	private class MyOnPageChangeListener implements ViewPager.OnPageChangeListener {

		@Override
		public void onPageSelected(int position) {
			selectButtonChoose(position);
		}

		@Override
		public void onPageScrolled(int arg0, float arg1, int arg2) {
		}

		@Override
		public void onPageScrollStateChanged(int arg0) {

		}
	}

	/**
	 * Inflates seven new pages, each with its own list, loading view and adapter, replacing any
	 * previous ones, then selects today. A channel switch calls it again.
	 */
	private void initViewPager() {
		LayoutInflater inflater = getLayoutInflater();
		List<View> viewList = new ArrayList<View>();
		for (int i = 0; i < 7; i++) {
			LinearLayout daysItemPlay = (LinearLayout) inflater.inflate(
					R.layout.live_play_view_pager_item, null);
			mPlayColumnListView[i] = (ListView) daysItemPlay
					.findViewById(R.id.play_column_list_view);
			mLoadingsLinearLayout[i] = (LinearLayout) daysItemPlay
					.findViewById(R.id.loading_view_top);
			// Each adapter is built with the current mChannelId, which is why a channel switch
			// rebuilds the pages.
			mLiveChannelListViewAdapter[i] = new LiveChannelListViewAdapter(
					LivePlayActivity.this, mChannelId,
					false);

			mPlayColumnListView[i].setOnItemClickListener(new CustomedOnItemClickListener(i));
			viewList.add(daysItemPlay);
		}
		MyPagerAdapter pager = new MyPagerAdapter(viewList);
		mDaysViewPager.setAdapter(pager);
		mDaysViewPager.setOffscreenPageLimit(7);
		mDaysViewPager.setOnPageChangeListener(new MyOnPageChangeListener());
		selectButtonChoose(3);
	}

	/**
	 * date carries the full day URL prefix built by selectButtonChoose, and index is the page that
	 * receives the answer. Without a network only a toast is shown.
	 */
	private void getEpgByDate(String date, final int index) {
		if(mApplication.getNetworkMode() == Constants.NETWORK_NONE){
			DialogUtils.getInstance()
					.showToast(this,
							R.string.dialog_network_msg);
			return ;
		}
		ChannelInfoListCommand epgCommand = new ChannelInfoListCommand(date,
				mChannelId);

		epgCommand.addCallBack("getEpgByDateCallBack",
				new ICallBack<ChannelInfoBean>() {

					@Override
					public void callBack(
							AbstractCommand<ChannelInfoBean> arg0,
							ChannelInfoBean result, Exception arg2) {

						if (!mIsDestory) {

							if (mLoadingsLinearLayout[index].getVisibility() != View.GONE) {
								mLoadingsLinearLayout[index]
										.setVisibility(View.GONE);
							}

							if (result == null || result.getPrograms() == null) {
								/**
								 * 没数据
								 */
								DialogUtils
										.getInstance()
										.showToast(
												LivePlayActivity.this,
												R.string.epg_no_data);
							} else {
								mChannelInfoBeans[index] = result;

								mLiveChannelListViewAdapter[index]
										.setItems(result.getPrograms());

								mPlayColumnListView[index]
										.setAdapter(mLiveChannelListViewAdapter[index]);

								// 当日节目单(index为3)中标出正在播放的节目
								if (index == 3) {
									for (int i = 0; i < result.getPrograms()
											.size(); i++) {
										ProgramBean programBean = result
												.getPrograms().get(i);
										// Same strict start/end rule as the back-to-live button;
										// the row above the current one is selected, or row 0 for
										// the first row.
										if (mApplication.getCurTime() > programBean.getSt()
												&& mApplication.getCurTime() < programBean
														.getEt()) {

											mLiveChannelListViewAdapter[index]
													.setCurrentPlayItemPosition(i);
											mPlayingTitle = programBean.getT();
											// 让当日列表默认选中
											if (i == 0) {
												mPlayColumnListView[index]
														.setSelection(i);
											} else {
												// 让当日列表默认选中
												mPlayColumnListView[index]
														.setSelection(i - 1);
											}

											mLivingPosition = i;
											return;
										}
									}
								}

							}
						}
					};
				});
		MainService.addTaskAtFirst(epgCommand);
	}

	/**
	 * 预约或取消预约节目
	 * 
	 * @param programBean
	 * @param position
	 */
	private void dealYuYue(ProgramBean programBean, int position) {
		// Toggles a reservation keyed by channel and programme start seconds: it adds the row and
		// sets an alarm, or removes both. The date is that of the selected day page.
		ReservationBean bean = new ReservationBean();
		bean.setShowChannel(mChannelTitle);
		bean.setChannel(mChannelId);
		bean.setShowDate(mDaysDate[mPrePagerIndexSelected]);
		bean.setShowTime(programBean.getShowTime());
		bean.setTitle(programBean.getT());
		bean.setP2pUrl(mP2pUrl);
		bean.setUrl(mLiveURl);
		bean.setStartTime(programBean.getSt());
		bean.setEndTime(programBean.getEt());
		bean.setLiveUrl(mLiveURl);
		bean.setShareUrl(mShareUrl);
		bean.setChannelListUrl(mChannelUrl);

		MyReservationDao dao = new MyReservationDao(this);

		if (!dao.hasInfo(mChannelId, programBean.getSt() + "")) {
			// The tracking label reads mBackPlayBean, which the guide click sets to the same
			// programme beforehand.
			MobileAppTracker.trackEvent("预约_" + mBackPlayBean.getT(), "节目单",
					"直播_" + mChannelTitle, 0, this);
			dao.addInfo(programBean, mChannelId, mLiveURl, mP2pUrl,
					mChannelTitle, mDaysDate[mPrePagerIndexSelected], mShareUrl,
					mChannelUrl);
			dao.close();
			MyAlarmManager.getInstance().startSigleAlarmTime(this, bean);
		} else {
			MobileAppTracker.trackEvent("取消预约_" + mBackPlayBean.getT(), "节目单",
					"直播_" + mChannelTitle, 0, this);
			MyAlarmManager.getInstance().stopSigleAlarmTime(this, bean);
			dao.deleteInfo(bean);
			dao.close();
		}

	}

	/**
	 * 获取版权信息，判断能否播放
	 */
	private void getCopyRightInfo(final String url,
			final ProgramBean mProgramBean, final long num) {
		Logs.e("jsx==getCopyRightInfo=url=", url + "");
		playHandler.removeMessages(1000);
		playHandler.sendEmptyMessage(1000);
		CopyRightCommand mCommand = new CopyRightCommand(url);
		mCommand.addCallBack("getEpgByDateCallBack",
				new ICallBack<CopyRightBean>() {

					@Override
					public void callBack(
							AbstractCommand<CopyRightBean> arg0,
							CopyRightBean result, Exception arg2) {
						if (!mIsDestory) {
							/**
							 * 联网次数不一致导致请求的数据不一样
							 */
							if (mCallNetworkNum != num) {
								Logs.e("jsx==getCopyRightInfo",
										"mCallNetworkNum != num-----mCallNetworkNum != num-----mCallNetworkNum != num-----mCallNetworkNum != num");
								return;
							}
							if (result != null) {
								if ((result.getAck() != null && result.getAck()
										.equals("yes") && "0".equals(result
										.get_public()))) {
									isSpacerPlay = true;
									// 播放版权信息返回的插播地址
									CdnPlay(result.getCopyright_url());
								} else {
									// 没通过验证，去拿第二播放地址
									mIsSecondVdn = true;
									getPlayLiveUrl(mVdnUrlHead
											+mP2pUrl+"&client=androidapp", num);
								}
							} else {
								Logs.e("jsx==getCopyRightInfo=url=", "111111");
								// 没有返回数据，去拿第二播放地址
								mIsSecondVdn = true;
								getPlayLiveUrl(mVdnUrlHead
										+mP2pUrl+"&client=androidapp", num);
							}
						}
					};
				});
		MainService.addTaskAtFirst(mCommand);
	}

	/**
	 * 查找当前及下一个横版时移节目，开启版权信息线程
	 */
	private void callCopyRight() {
		long mCurrent = mBigTimeShiftLastPoint;
		mNowPlayChannelBean = null;
		mNextPlayChannelBean = null;
		try {
			for (int i = 0; i < mTimeShiftEpgBean.size(); i++) {
				ChannelEPGBean epgBean = mTimeShiftEpgBean
						.get(i);

				if (mCurrent >= epgBean.getStartTime()
						&& mCurrent < epgBean.getEndTime()) {
					mNowPlayChannelBean = epgBean;
					if (i < mTimeShiftEpgBean.size() - 1) {
						mNextPlayChannelBean = mTimeShiftEpgBean
								.get(i + 1);
					}
					break;
				}
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
		startGetCopyRightThread();
	}

	/**
	 * 播放插播内容
	 */
	private void spacerPlay(String url) {
		// An empty URL leaves current playback as it is.
		if (url == null || url.length() == 0) {
			return;
		}
		if (mP2pInitSuccess) {
			pPlugin.StopChannel();
		}
		stopPlayer();
		isSpacerPlay = true;
		CdnPlay(url);
	}

	/**
	 * 插播结束后，下一个横版节目已在可播范围内则切换到它，否则切换大幕布进度后切p2p
	 */
	private void checkSpacerPlayEnd() {
		isSpacerPlay = false;
		if (mNextPlayChannelBean != null) {
			long mNextTime = mNextPlayChannelBean.getStartTime();
			long mCurrentTime = mBigTimeShiftProgressBar
					.getSecondaryProgress();

			Log.w("onCompletion", mNextTime + "   " + mCurrentTime);
			if (mNextTime < timeShiftBeginTime.getTime() / 1000
					+ mCurrentTime) {
				mBigTimeShiftProgressBar
						.setProgress((int) (mNextTime - timeShiftBeginTime
								.getTime() / 1000));
				mBigTimeShiftLastPoint = (int) mNextTime;
				callCopyRight();
			} else {
				mBigTimeShiftProgressBar.setProgress(mBigTimeShiftProgressBar
						.getSecondaryProgress());
				P2PPlay(mP2pUrl);
				timeShiftHandler.sendEmptyMessageDelayed(
						2000, 100);
			}
		}
	}

	/**
	 * 播放时移
	 */
	private void timeShiftPLay() {
		// Plays HLS4 offset into the past by begintimeback = now − (last point + 30 s), in
		// milliseconds. Example: now 12:00:00 and last point 11:00:00 give 3,570,000. Nothing
		// happens when HLS4 is empty.
		isTimeShiftCallPlay = false;
		// This local cdn holds the stream URL; this.cdn below is the statistics CDN code.
		String cdn = mTimeShiftVdnBean.getHls4();

		if (!TextUtils.isEmpty(cdn)) {
			if (mP2pInitSuccess) {
				pPlugin.StopChannel();
			}
			stopPlayer();
			Date mCurrentTime = getNowDate();
			if (mTimeShiftVdnBean != null) {
				this.cdn = mTimeShiftVdnBean.getCdnCode();
			} else {
				this.cdn = "CDN";
			}
			tsTag = "TimeShift";
			mbxEd = "CDN_timeshift";
			gscm = "vopl";
			if (mP2pInitSuccess) {
				pPlugin.P2PBegin(mP2pUrl, statsInfo());
			}
			/**
			 * 时移播放的时候设置当前播放时间offset
			 */
			if (cdn.indexOf("?") >= 0) {
				cdn += "&";
			} else {
				cdn += "?";
			}
			cdn += "begintimeback="
					+ (mCurrentTime.getTime() - (mBigTimeShiftLastPoint + timeShiftVideoPlayerOffSet)
							* 1000);
			cdnUrl = "&u=" + cdn;
			isP2pPlay = false;
			videoPlay(cdn);
		}
	}

	/**
	 * 开启版权信息线程
	 */
	private void startGetCopyRightThread() {
		// The time sent is last point + 30 s offset, plus 5 more seconds; the answer comes back as
		// message 1400.
		long mCurrentTime = mBigTimeShiftLastPoint + timeShiftVideoPlayerOffSet;
		// One worker and a queue of one, shut down right after its single task is submitted.
		copyrightThreadPool = new ThreadPoolExecutor(1, 1, 3, TimeUnit.SECONDS,
				new ArrayBlockingQueue<Runnable>(1),
				new ThreadPoolExecutor.DiscardOldestPolicy());
		mCopyRightThread = new DownloadCopyRightThread(LivePlayActivity.this,
				timeShiftHandler, mP2pUrl, mCurrentTime + 5);
		copyrightThreadPool.execute(mCopyRightThread);
		copyrightThreadPool.shutdown();
	}

	/**
	 * 开启截图线程池并提交截图任务
	 */
	private void startGetShotImageThread(String start) {
		// A new pool for each drag, left open so that move events can queue more fetches.
		// endGetShotImageThread shuts it down when the finger lifts.
		imageThreadPool = new ThreadPoolExecutor(1, 1, 3, TimeUnit.SECONDS,
				new ArrayBlockingQueue<Runnable>(1),
				new ThreadPoolExecutor.DiscardOldestPolicy());
		mTimeShiftShotImageThread = new DownloadShotImageThread(
				LivePlayActivity.this, timeShiftHandler, start);
		imageThreadPool.execute(mTimeShiftShotImageThread);
	}

	/**
	 * 向已有的截图线程池提交截图任务
	 */
	private void addGetShotImageThread(String start) {
		// Reuses imageThreadPool, so startGetShotImageThread must have run earlier in the same
		// drag.
		mTimeShiftShotImageThread = new DownloadShotImageThread(
				LivePlayActivity.this, timeShiftHandler, start);
		imageThreadPool.execute(mTimeShiftShotImageThread);
	}

	/**
	 * 关闭截图线程
	 */
	private void endGetShotImageThread() {
		// Interrupts the running fetch and drops the queued one.
		imageThreadPool.shutdownNow();
	}

	/**
	 * 开启服务器时间线程
	 * 
	 * @param start
	 */
	private void startGetServerTimeThread(String start) {
		// One-shot pool; the offset arrives as message 1300.
		timeThreadPool = new ThreadPoolExecutor(1, 1, 3, TimeUnit.SECONDS,
				new ArrayBlockingQueue<Runnable>(1),
				new ThreadPoolExecutor.DiscardOldestPolicy());
		mServerTimeThread = new ServerTimeThread(LivePlayActivity.this,
				timeShiftHandler, start);
		timeThreadPool.execute(mServerTimeThread);
		timeThreadPool.shutdown();
	}

	/**
	 * 开启横版节目列表线程
	 * 
	 * @param id
	 * @param time
	 */
	private void startGetEpgThread(String id, String time) {
		// One-shot pool; timeShiftHandler's 1000 case takes the programme list and draws it.
		epgThreadPool = new ThreadPoolExecutor(1, 1, 3, TimeUnit.SECONDS,
				new ArrayBlockingQueue<Runnable>(1),
				new ThreadPoolExecutor.DiscardOldestPolicy());
		mTimeShiftEpgThread = new DownloadEPGThread(LivePlayActivity.this,
				timeShiftHandler, id, time);
		epgThreadPool.execute(mTimeShiftEpgThread);
		epgThreadPool.shutdown();

	}

	/**
	 * 开启纵版节目链接线程
	 * 
	 * @param id
	 */
	private void startGetVdnThread(String id) {
		// One-shot pool; the VDN answer arrives as message 1200.
		vdnThreadPool = new ThreadPoolExecutor(1, 1, 3, TimeUnit.SECONDS,
				new ArrayBlockingQueue<Runnable>(1),
				new ThreadPoolExecutor.DiscardOldestPolicy());
		mTimeShiftVdnThread = new DownloadVDNThread(LivePlayActivity.this,
				timeShiftHandler, id);
		vdnThreadPool.execute(mTimeShiftVdnThread);
		vdnThreadPool.shutdown();
	}

	/**
	 * 初始化时移的起止时间
	 * 
	 * @param use
	 * @param params
	 */
	private void initDate(int use, TimeShiftParams params) {
		// Sets the ruler window. The day is that of now, or of the last play point at scale 3003
		// when one exists, passed through DateUtil's day string.
		timeShiftNowTime = getNowDate();
		timeShiftNowDay = DateUtil.StringToDate(DateUtil
				.DateToString(timeShiftNowTime));
		if (use == 3003
				&& mBigTimeShiftLastPoint > 0) {
			Date mSelectTime = getNowDate();

			mSelectTime.setTime(mBigTimeShiftLastPoint * 1000);
			timeShiftNowDay = DateUtil.StringToDate(DateUtil
					.DateToString(mSelectTime));
		}

		// Up to 24 hours the window starts on that day and spans hourToCanvas hours. Beyond that
		// it starts hourToCanvas − 24 hours earlier and ends 24 h after the day, so 48 covers the
		// previous day and this one.
		if (params.hourToCanvas <= 24) {
			timeShiftBeginTime = timeShiftNowDay;
			// 截止时间=当日零时+n小时
			timeShiftEndTime = DateUtil.getAfterMilli(timeShiftBeginTime,
					params.hourToCanvas * 60 * 60 * 1000);
		} else {
			// 开始时间=当日零时-(n-24)小时
			timeShiftBeginTime = DateUtil.getAfterMilli(timeShiftNowDay,
					-(params.hourToCanvas - 24) * 60 * 60 * 1000);

			timeShiftEndTime = DateUtil.getAfterMilli(timeShiftNowDay,
					24 * 60 * 60 * 1000);
		}
	}

	/**
	 * 初始化时移功能，所有变量复位，开启线程
	 */
	private void initTimeShift() {
		// Runs only when the ruler is not built for this channel. It resets the play point, cached
		// guide and VDN, and stall state, then fetches VDN and builds the finest scale.
		if (!isTimeShiftCreate) {
			// 节目重置
			mTimeShiftEpgBean = null;
			mTimeShiftVdnBean = null;
			mBigTimeShiftLastPoint = -1;
			timeShiftCurrent = -1;
			timeShiftCurrentMemory = -1;
			isPlayerBlock = false;
			startGetVdnThread(mP2pUrl);
			createTimeShift(3003);
		}
	}
	
	
	/**
	 * 切换时移/回看时候，创建或者关闭时移
	 * @param type
	 */
	private void createTimeShift(int type){
		// Rebuilds the ruler for a scale. 3001 (setDay) and 3002 (setHour) clear the programme
		// labels; 3003 and any other value use setSecond and draw labels from the cache or fetch
		// them. It then sizes the bar and ruler, sets the live edge, places the play point,
		// updates the label and scrolls 100 ms later.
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
		// Example: a 24 h window with dpToDate 30 and seekPoint 1 gives a 2880 px wide bar with a
		// max of 86400 steps.
		timeShiftLayoutWidth = tsParams.hourToCanvas *3600 / tsParams.dpToDate;
		timeShiftProgressMax = (tsParams.hourToCanvas * 3600) / (tsParams.seekPoint);
		createRulerView(tsParams); // 创建标尺,也会创建epg跟标尺的父布局长度
		FrameLayout.LayoutParams mBigTimeShiftProgressBarParams = new FrameLayout.LayoutParams(
				timeShiftLayoutWidth,(int) getResources().getDimension(R.dimen.time_shift_seek_layout_height));
		mBigTimeShiftProgressBar.setLayoutParams(mBigTimeShiftProgressBarParams);
		mBigTimeShiftProgressBar.setMax(timeShiftProgressMax);

		// 设置当前时间滚动条进度
		timeShiftLayoutScrollSet = dateTime();
		
		// The secondary progress marks the live edge; the SeekBar listener and guide clicks do not
		// go past it.
		mBigTimeShiftProgressBar.setSecondaryProgress(timeShiftLayoutScrollSet);
		// A stored play point replaces the live edge as the shown position, in seconds from window
		// start.
		if(mBigTimeShiftLastPoint > 0){
			timeShiftLayoutScrollSet = (int)(mBigTimeShiftLastPoint - (timeShiftBeginTime.getTime() / 1000)); // 当前播放进度
		}

		mBigTimeShiftProgressBar.setProgress(timeShiftLayoutScrollSet);
		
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
		// Draws the programme labels for the current window; tapping one seeks through
		// epgClickListerner.
		mTimeShiftEpg.create(mTimeShiftEpgBean, tsParams, timeShiftBeginTime, timeShiftEndTime,epgClickListerner);
	}
	
    /**
     * Create Rulers of the canvas.
     */
    private void createRulerView(TimeShiftParams tsParams) {
     	// Clears the old ruler and adds one RulerView as wide as the bar, and sizes the label
     	// strip to match.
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
		// Centres the label over pixel x and shows begin + time seconds as HH:mm:ss. It also
		// stores that value in timeTemp, which enables and seeds the seek gesture.
		tsTextParams = (LinearLayout.LayoutParams) mBigTimeShiftText.getLayoutParams();
		tsTextParams.leftMargin = (int)x - (mBigTimeShiftText.getWidth() / 2);
		mBigTimeShiftText.setLayoutParams(tsTextParams);
		Date dateTemp = getNowDate();
		timeTemp = timeShiftBeginTime.getTime()+1000*time;
		dateTemp.setTime(timeTemp);
		String displayTimeText = DateUtil.DateToStringCustom(dateTemp, "HH:mm:ss");
		mBigTimeShiftText.setText(displayTimeText);
	}
	
	/**
	 * Steps from the window start to now: the TimeDiff result / 1000 × seekPoint. Example: two
	 * hours in with seekPoint 1 gives 7200. Returns 1 if the calculation throws.
	 */
	private int dateTime(){
		int i = 1;
		try {
			Date timeTemp = getNowDate();
			int diff = DateUtil.TimeDiff(timeTemp,timeShiftBeginTime);
			i = diff /1000*(tsParams.seekPoint);
		} catch (Exception e) {
			e.printStackTrace();
		}
		return i;
	}
	
	/**
	 * Reuses one PopupWindow sized to the thumbnail and gives it a new ImageView with id 1998,
	 * which message 1100 fills.
	 */
	private void creadteFloat(Context context,int x, int y){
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
	
	/**
	 * One-second ruler tick (timeShiftHandler 4000). It moves the live edge to now and, on the
	 * system player, advances progress by one seekPoint each time the position has grown by more
	 * than 100 ms since the last advance, updating the last play point.
	 */
	private void StartTimer() {
		timeShiftHandler.removeMessages(4000);
		int setTemp = dateTime();
		mBigTimeShiftProgressBar.setSecondaryProgress(setTemp);
		if(mNextPlayChannelBean !=null){
			long nowPoint = (timeShiftBeginTime.getTime()/1000) + mBigTimeShiftProgressBar.getProgress();
			if(nowPoint > mNextPlayChannelBean.getStartTime()){
				Logs.e("wyy==", "StartTimer()=nowPoint>mNextPlayChannelBean.getStartTime()");
			} 
		}
	
		 if(isSystemCore){
			 int revise = 100;
			 timeShiftCurrent = mSystemPlayer.getCurrentPosition();
			 // Growth clears a stall (playerReagin); a position above 100 ms that has not grown
			 // enough marks one (playerLock). Both report to the engine only during P2P playback.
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
			timeShiftHandler.sendEmptyMessageDelayed(4000, 1000);
	}
	
	private void StopTimer() {
		timeShiftHandler.removeMessages(4000);
	}
	
    /**
     * Server time from the application (seconds × 1000) plus the local offset in milliseconds.
     */
    private Date getNowDate() {
    	Date nowDate = new Date(mApplication.getCurTime()*(1000));
    	long time = nowDate.getTime()+localTimeDifferentServerTime;
    	nowDate.setTime(time);
		return nowDate;
	}
    
    /**
     * 锁定播放器
     */
    private void playerLock(){
    	// Reports a stall once, guarded by isPlayerBlock, and removes the pending tick.
    	if(isPlayerBlock == false){
	    	StopTimer();
	    	if(mP2pInitSuccess && mIsPlaying){
	    		pPlugin.P2PLockInfo(mP2pUrl, "");
	    	}
	    	isPlayerBlock = true;
    	}
    }
    
    /**
     * Ends a reported stall: restarts the tick, tells the engine and clears the flag.
     */
    private void playerReagin(){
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
		// First-frame hook for both players. It cancels the 6 s ad-start timer, ends the engine's
		// buffer session with r/cr 500, clears the loading indicators and stall state, starts the
		// ruler timer when time-shift is on, and after the ads shows the first-run gesture guide.
		playHandler.removeMessages(338);	
		cr = "500";
		r = "500";
		if(mP2pInitSuccess == true){
			pPlugin.P2PEnd(mP2pUrl, "r="+r+"&cr="+cr);
		}
		mIsPlaying = true;
		mBeginPlay = true;
		mPlayBigButton.setEnabled(true);
		mLoading.setVisibility(View.GONE);
		mLoadingProgressBar.setVisibility(View.GONE);
		mTriangleImageView.setVisibility(View.GONE);
		mBufferSpeed.setVisibility(View.GONE);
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

    /**
     * 引导图标
     */
    @SuppressWarnings("deprecation")
    private void handleGuide() {
		// Shows the gesture guide for 3 s or until tapped, only while the preference voice_guide
		// is 0; it is set to 1 right after, so the guide appears once per install.
		Logs.e("jsx==handleGuide==", "handleGuide");
		SharedPreferences sharedPreferences = getSharedPreferences("guide_player", Context.MODE_PRIVATE);
		// 全屏播放时展示窗口引导
		if (mIsFullScreen) {
			// 展示语音引导
			int voiceGuideWatch = sharedPreferences.getInt("voice_guide", 0);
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
	
    /**
     * Builds the query string for P2PBegin. n is the programme title unless the back-to-live
     * button set isClickBack, which this call clears. ed joins app, network and device details
     * with '~', and tg and wch follow the fixed fields.
     */
    private String statsInfo() {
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

		// cdnUrl is already prefixed with "&u=" by the CDN paths and is empty for P2P.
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
		// Finds the guide entry holding the last play point, both ends inclusive, for its title
		// and start. It leaves "" and 0 when nothing matches.
		mPlayingTitle = "";
		mPlayingTime = 0;
		if (mTimeShiftEpgBean != null) {
			Iterator<ChannelEPGBean> iterator = mTimeShiftEpgBean.iterator();
			ChannelEPGBean channelEPGBean = null;
			while(iterator.hasNext()){
				channelEPGBean = iterator.next();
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
    	 // Play point in epoch seconds: window start seconds + progress, with the progress added
    	 // as seconds.
    	 mBigTimeShiftLastPoint = ((int) (timeShiftBeginTime.getTime()/1000) + mBigTimeShiftProgressBar.getProgress());

	    isSpacerPlay = false;//重置间隔太长切换播放方式标记
    	dealAd();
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
				// The 1200 handler calls callCopyRight once this answer arrives, because
				// isTimeShiftCallPlay is set.
				startGetVdnThread(mP2pUrl);
	 		}
	 		else{
	 		    callCopyRight();
	 		}
		}
	 	timeShiftHandler.sendEmptyMessage(2000);
		
	    // Walks pages 3 down to 0, today and earlier, clearing marks and marking the row whose
	    // start equals mPlayingTime. An exception on a page stops the walk.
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
		// setFlags(~FULLSCREEN, FULLSCREEN) masks the value to 0 for that bit, which clears
		// fullscreen and shows the status bar.
		getWindow().setFlags(~WindowManager.LayoutParams.FLAG_FULLSCREEN,
				WindowManager.LayoutParams.FLAG_FULLSCREEN);
	}

	/**
	 * Hide status bar.
	 */
	private void hideZTL() {
		// Sets the fullscreen bit so the status bar is hidden; initData calls it once.
		getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
				WindowManager.LayoutParams.FLAG_FULLSCREEN);
	}
	
	private class CustomedOnItemClickListener implements AdapterView.OnItemClickListener {

		private final int mPagerIndex;
		public CustomedOnItemClickListener(int pagerIndex) {
			mPagerIndex = pagerIndex;
		}
		@Override
		public void onItemClick(AdapterView<?> parent, View view, int position,
				long id) {
			int type=0;
			mBackPlayBean = mChannelInfoBeans[mPagerIndex].getPrograms().get(position);
			String url = mApplication.getPaths().get("bq_url") + "?channel=" + mP2pUrl + "&client=androidapp" + "&starttime=" + mBackPlayBean.getSt();
			Logs.e("jsx=epg=mPagerIndex",mPagerIndex+"");
			if (mPagerIndex == 3) {
				int curPagerIndex = mPagerIndex;
				// Both bounds are strict. When the server time equals the start second, no branch
				// runs and only the row's click type 0 is stored.
				if (mApplication.getCurTime() > mBackPlayBean.getSt() && mApplication.getCurTime() < mBackPlayBean.getEt()) {
					//直播
					dealAd();
					mBackLivingImageView.setVisibility(View.GONE);
					stopPlayer();
					mIsLiving = true;
					mbxWch = "直播_普通~" + mChannelCat;
					mPlayType = 1;
					P2PPlay(mP2pUrl);
					mPlayingTitle = mBackPlayBean.getT();
					type=0;
					for (int j = 0; j < 4; j++) {
						if (mLiveChannelListViewAdapter[j].getCurrentPlayItemPosition() != -1) {
							mLiveChannelListViewAdapter[j].setCurrentPlayItemPosition(-1);
							mLiveChannelListViewAdapter[j].notifyDataSetChanged();
						}
					}
					mLiveChannelListViewAdapter[curPagerIndex].setCurrentPlayItemPosition(position);
					if (mIsSupportShift) {
						// If the ruler is on this day, move to its end; otherwise rebuild today's
						// ruler at the finest scale.
						if (mClickIndex == curPagerIndex) {
							mBigTimeShiftProgressBar.setProgress(mBigTimeShiftProgressBar.getMax());
							mBigTimeShiftLastPoint = (int) (timeShiftBeginTime.getTime() / 1000) + mBigTimeShiftProgressBar.getProgress();
							timeShiftHandler.sendEmptyMessageDelayed(2000, 200);
						} else {
							mBigTimeShiftLastPoint = -1;
							mTimeShiftEpgBean = null;
							createTimeShift(3003);
							mClickIndex = 3;
						}
					}
				}else if (mApplication.getCurTime() > mBackPlayBean.getSt()) {
					//回看
					if (!mIsSupportBackPlay) {
						return;
					}
					dealAd();
					mPlayType = 2;
					mPlayingTitle = mBackPlayBean.getT();
					mbxWch = "直播_回看~" + mChannelCat + "~右上角epg";
					mbxTag = mPlayingTitle;
					mIsLiving = false;
					mBackLivingImageView.setVisibility(View.VISIBLE);
					for (int j = 0; j < 4; j++) {
						if (mLiveChannelListViewAdapter[j].getCurrentPlayItemPosition() != -1) {
							mLiveChannelListViewAdapter[j].setCurrentPlayItemPosition(-1);
							mLiveChannelListViewAdapter[j].notifyDataSetChanged();
						}
					}
					mLiveChannelListViewAdapter[mPagerIndex].setCurrentPlayItemPosition(position);
					mLivingPosition = position;
					type=2;
					if (mP2pInitSuccess) {
						pPlugin.StopChannel();
					}
					stopPlayer();
					mCallNetworkNum = System.currentTimeMillis();
					getCopyRightInfo(url, mBackPlayBean, mCallNetworkNum);
					if (mIsSupportShift) {
						// If the ruler is on this day, move to the programme start (seconds from
						// window start). Otherwise set the point first, so that createTimeShift
						// builds the window on that programme's day.
						if (mClickIndex == mPagerIndex) {
							long start = mBackPlayBean.getSt();
							mBigTimeShiftProgressBar.setProgress((int) (start - timeShiftBeginTime.getTime() / 1000));
							mBigTimeShiftLastPoint = (int) start;
							timeShiftHandler.sendEmptyMessageDelayed(2000, 200);
						} else {
							mBigTimeShiftLastPoint = mBackPlayBean.getSt();
							mTimeShiftEpgBean = null;
							createTimeShift(3003);
							mClickIndex = 3;
						}
					} else {
						mClickIndex = mPagerIndex;
					}
					MobileAppTracker.trackEvent("回看" + "_" + mBackPlayBean.getT(), "节目单", "直播" + "_" + mChannelTitle, 0,LivePlayActivity.this);
				}else if (mApplication.getCurTime() < mBackPlayBean.getSt()) {
					//预约
					type=1;
					dealYuYue(mBackPlayBean,position);
				}
			}else {
				// Index below 3 means an earlier day, which plays back; later days reserve.
				if (mPagerIndex <= 3) {
					//回看
					if (!mIsSupportBackPlay) {
						return;
					}
					dealAd();
					mPlayType = 2;
					mPlayingTitle = mBackPlayBean.getT();
					mbxWch = "直播_回看~" + mChannelCat + "~右上角epg";
					mbxTag = mPlayingTitle;
					mIsLiving = false;
					mBackLivingImageView.setVisibility(View.VISIBLE);
					for (int j = 0; j < 4; j++) {
						if (mLiveChannelListViewAdapter[j].getCurrentPlayItemPosition() != -1) {
							mLiveChannelListViewAdapter[j].setCurrentPlayItemPosition(-1);
							mLiveChannelListViewAdapter[j].notifyDataSetChanged();
						}
					}
					mLivingPosition = position;
					mLiveChannelListViewAdapter[mPagerIndex].setCurrentPlayItemPosition(position);
					type=2;
					if (mP2pInitSuccess) {
						pPlugin.StopChannel();
					}
					stopPlayer();
					mCallNetworkNum = System.currentTimeMillis();
					getCopyRightInfo(url, mBackPlayBean, mCallNetworkNum);
					if (mIsSupportShift) {
						if (mClickIndex == mPagerIndex) {
							long start = mBackPlayBean.getSt();
							mBigTimeShiftProgressBar.setProgress((int) (start - timeShiftBeginTime.getTime() / 1000));
							mBigTimeShiftLastPoint = (int) start;
							timeShiftHandler.sendEmptyMessageDelayed(2000, 200);
						} else {
							mBigTimeShiftLastPoint = mBackPlayBean.getSt();
							mTimeShiftEpgBean = null;
							createTimeShift(3003);
							mClickIndex = mPagerIndex;
						}
					} else {
						mClickIndex = mPagerIndex;
					}
					MobileAppTracker.trackEvent("回看" + "_" + mBackPlayBean.getT(), "节目单", "直播" + "_" + mChannelTitle, 0,LivePlayActivity.this);
				}else {
					type=1;
					//预约
					dealYuYue(mBackPlayBean,position);
				}
			}
			initModeBitBtn();//刷新点击状态
			mLiveChannelListViewAdapter[mPagerIndex].setClickItemType(type);//直播 0 / 预约 1 / 回看 2
			mLiveChannelListViewAdapter[mPagerIndex].notifyDataSetChanged();
		}
		
	}

	

	/**
	 * A single tap (after the double-tap wait) toggles the controls or opens an ad, and a double
	 * tap switches scaling. Once ads are over, scrolling adjusts the volume (vertical) or the
	 * time-shift target (horizontal), as chosen by the first move of the touch.
	 */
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
			singleClick();
			return false;
		}

		@Override
               public boolean onScroll(MotionEvent e1, MotionEvent e2,
                               float distanceX, float distanceY) {
			// During ads scrolling does nothing here.
			if (!mAdEnd) {
				return super.onScroll(e1, e2, distanceX, distanceY);
			}
			float old_x = e1.getX();
			float old_y = e1.getY();
			int cur_y = (int) e2.getY();
			Display disp = getWindowManager().getDefaultDisplay();
			int win_width = disp.getWidth();
			int half_height = disp.getHeight() / 2;
			switch (e2.getAction()) {
			// 滑动
			case MotionEvent.ACTION_MOVE:
				// After the first move each event is compared with the last recorded point. More
				// than 15 px down lowers the volume one step, more than 15 px up raises it, and
				// smaller moves are ignored.
				if (mMoveDone) // 已经移动完毕
				{
					if (mControlType == 0) // 声音
					{
						if ((e2.getY() - mExY) > 15) {
							mVolume--;

						} else if ((e2.getY() - mExY) < -15) {
							mVolume++;
						} else {
							break;
						}
						if (mVolume > mMaxVolume)
							mVolume = mMaxVolume;
						else if (mVolume < 0)
							mVolume = 0;
						mExY = (int) e2.getY();
						mVoiceBigSeekBar.setProgress(mVolume);
						audioMgr.setStreamVolume(AudioManager.STREAM_MUSIC,
								mVolume, 1);

					} else if (mControlType == 1 && mIsSupportShift) // 时移
					{

						if (mBeginPlay && timeTemp != 0 && mPlayType!=1) // 已开始播放第一帧
						{
							// Every move event shifts the target 30 s in its direction, clamped
							// between window start and mTotalTime. The arrow compares the target
							// with the label time.
							if (e2.getX() - mExX > 0) {
								mControlSeekTime = mControlSeekTime
										+ (30 * 1000);
							} else {
								mControlSeekTime = mControlSeekTime
										- (30 * 1000);
							}
							if (mControlSeekTime > mTotalTime)
							{
								mControlSeekTime = mTotalTime;
							} else if (mControlSeekTime < timeShiftBeginTime
									.getTime()) {
								mControlSeekTime = timeShiftBeginTime
										.getTime();
							}
							if (mControlSeekTime > timeTemp) {
								mGestureArrowImageView
										.setBackgroundResource(R.drawable.backward_arrow);
							} else {
								mGestureArrowImageView
										.setBackgroundResource(R.drawable.forward_arrow);
							}
							Date dateTemp = getNowDate();
							dateTemp.setTime(mControlSeekTime);
							String displayTimeText = DateUtil
									.DateToStringCustom(dateTemp,
											"HH:mm:ss");
							mControlProgressCurTime
									.setText(displayTimeText);
							mExX = (int) e2.getX();
						}
					}
				} else // 首次移动
				{
					// The first move picks the mode by its larger axis. Horizontal becomes seek
					// only when the seek conditions hold, otherwise nothing happens; vertical
					// becomes volume.
					if (Math.abs(e2.getX() - old_x) > Math.abs(e2.getY()
							- old_y)) // 左右运动
					{
						if (mIsSupportShift && mBeginPlay && timeTemp != 0 && mPlayType!=1) {
							mExX = (int) e2.getX();
							mControlType = 1; // 时移
							mControlProgress.setVisibility(View.VISIBLE);
							mControlSeekTime = timeTemp;
							if (e2.getX() - old_x > 0) {
								mGestureArrowImageView
										.setBackgroundResource(R.drawable.backward_arrow);
								mControlSeekTime = mControlSeekTime
										+ (30 * 1000);
							} else {
								mGestureArrowImageView
										.setBackgroundResource(R.drawable.forward_arrow);
								mControlSeekTime = mControlSeekTime
										- (30 * 1000);
							}
							if (mControlSeekTime > mTotalTime) {
								mControlSeekTime = mTotalTime;
							} else if (mControlSeekTime < 0) {
								mControlSeekTime = 0;
							}
							Date dateTemp = getNowDate();
							dateTemp.setTime(mControlSeekTime);
							String displayTimeText = DateUtil
									.DateToStringCustom(dateTemp, "HH:mm:ss");
							mControlProgressCurTime.setText(displayTimeText);

						} else {
							break;
						}
					} else // 上下运动，调节音量
					{
						mControlType = 0;
						mExY = (int) e2.getY();
						if (e2.getY() - old_y > 0) // 向下滑动
						{
							mVolume--;
						} else
							// 向上滑动
						{
							mVolume++;
						}
						if (mVolume > mMaxVolume)
							mVolume = mMaxVolume;
						else if (mVolume < 0)
							mVolume = 0;
						mVoiceBigSeekBar.setProgress(mVolume);
						audioMgr.setStreamVolume(AudioManager.STREAM_MUSIC,
								mVolume, 1);
					}
					mMoveDone = true;
				}
				break;
			}
			return super.onScroll(e1, e2, distanceX, distanceY);
		}

	}

	/**
	 * Holds the seven day pages built by initViewPager. instantiateItem adds the stored view and
	 * destroyItem removes it, and the view itself serves as the page key.
	 */
	private static class MyPagerAdapter extends PagerAdapter {

		private List<View> mViews = null;
		
        public MyPagerAdapter(List<View> views) {
            mViews = views;
        }
 
        @Override
        public int getCount() {
            return mViews.size();
        }

	
		@Override
		public boolean isViewFromObject(View view, Object object) {
			// Page views are their own keys, as instantiateItem returns them.
			return view == object;
		}

		@Override
		public int getItemPosition(Object object) {
			return super.getItemPosition(object);
		}

		@Override
		public void destroyItem(View container, int position, Object object) {
			((ViewPager) container).removeView(mViews.get(position));
		}

		@Override
		public Object instantiateItem(View container, int position) {
			((ViewPager) container).addView(mViews.get(position));
			return mViews.get(position);
		}

		@Override
		public void startUpdate(View container) {
			
		}

		@Override
		public void finishUpdate(View container) {
			
		}

		@Override
		public void restoreState(Parcelable state, ClassLoader loader) {
			
		}

		@Override
		public Parcelable saveState() {
			return null;
		}
    }

}
