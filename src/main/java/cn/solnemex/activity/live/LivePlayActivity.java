package cn.solnemex.activity.live;

import android.content.Context;
import android.media.AudioManager;
import android.net.Uri;
import android.os.Handler;
import android.os.Message;
import android.support.v4.view.ViewPager;
import android.util.Log;
import android.view.GestureDetector;
import android.view.View;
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
import cn.solnemex.activity.BaseActivity;
import cn.solnemex.activity.live.timeshift.ChannelEPGBean;
import cn.solnemex.activity.live.timeshift.CreateTimeShiftEPG;
import cn.solnemex.activity.live.timeshift.DownloadCopyRightThread;
import cn.solnemex.activity.live.timeshift.DownloadEPGThread;
import cn.solnemex.activity.live.timeshift.DownloadShotImageThread;
import cn.solnemex.activity.live.timeshift.DownloadVDNThread;
import cn.solnemex.activity.live.timeshift.ServerTimeThread;
import cn.solnemex.activity.live.timeshift.TimeShiftParams;
import cn.solnemex.activity.live.timeshift.VdnLiveHLSBean;
import cn.solnemex.adapter.live.player.PlayerEpgAdapter;
import cn.solnemex.beans.PathUrlBean;
import cn.solnemex.beans.live.LiveChannelBean;
import cn.solnemex.beans.live.player.CopyRightBean;
import cn.solnemex.beans.live.player.ProgramBean;
import cn.solnemex.beans.vod.VodDetailItemBean;
import cn.solnemex.beans.vod.player.PlayModeBean;
import cn.solnemex.beans.vod.player.VideoAdCallBean;
import cn.solnemex.exception.CntvException;
import cn.solnemex.logs.Logs;
import cn.solnemex.play.core.CBoxP2P;
import cn.solnemex.popupwindow.SharePopupWindow;
import cn.solnemex.utils.HttpTools;
import cn.solnemex.views.VerticalSeekBar;
import com.media.CntvMovieView;
import com.media.VideoView;
import com.weibo.sdk.android.net.RequestListener;

import java.io.IOException;
import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.concurrent.ThreadPoolExecutor;

/**
 * 视频播放页面
 * 
 */
public class LivePlayActivity extends BaseActivity implements RequestListener {

	private static final int SHOW_CONTROLS_DUEATION = 5000;// 控制栏显示时间

	// 控制栏
	private TextView mPlayBigTitle = null;
	private ImageButton mPlayBigButton = null;
	private SeekBar mPlayBigSeekBar = null;
	private ImageButton mVoiceBigButton = null;
	private ImageButton mNsyBigPlay = null;
	private SeekBar mNsyBigPlaySeekBar = null;
	private ImageButton mNsyBigVoice = null;

	long mTotalTime;

	private Button mNsyBitButton;
	private ImageView mBigCollect;
	private ImageView mBigShare;

	private ImageButton btnBigTimeShiftAdd;
	private ImageButton btnBigTimeShiftCut;
	
	private List<PlayModeBean> modeLists;

	int mMaxVolume;
	int mVolume;

	private long mAdNum;
	private long mCallNetworkNum;

	private VideoAdCallBean[] mVideoAdBeans;
	private List<String> mAdPlayUrls;
	private String mAdPausePicUrl;
	private List<PathUrlBean> mAdPauseUrls;
	private String mAdPauseClickUrl;

	private int mAdCompleteCount;

	private boolean mIsGetAdUrlTimeout = false;
	private boolean mIsGetAdVideoTimeout = false;
	/**
	 * This array is indexed in parallel with mVideoAdBeans and holds each ad's length in seconds.
	 */
	private int mAdPerTime[];
	/**
	 * -1 means no ad has started yet, so the scans from mAdIndexPlaying + 1 begin at index 0.
	 */
	private int mAdIndexPlaying = -1;
	private int mAdTotalTime = 0;
	private int mAdTime;// 当前广告时间
	private String mAdVideoClickUrl;
	/**
	 * The key is the ad index. The value is that ad's tracking URLs, each fired at the second
	 * given by its title.
	 */
	private HashMap<Integer,List<PathUrlBean>> mAdMap=new HashMap<Integer, List<PathUrlBean>>();

	private MainApplication mApplication;

	private boolean mIsLiving = true;

	private boolean mIsCallPause = false;// 是否来电暂停
	private Boolean mIsHeightFull = true;// 暂时是全屏播放，！mIsHeightFull半屏
	private Boolean isSystemCore;
	/**
	 * This counts P2P buffer replies with code 404 and is reset on success, failure or fallback.
	 */
	private int tryCount = 0;
	private int tryNum = 100;
	int continueTime = 0;
	/**
	 * r and cr are sent as "r=...&cr=..." when a P2P session is ended after too many retries.
	 */
	private String r = "0";
	private String cr = "0";
	private ThreadPoolExecutor timeThreadPool;
	private boolean waitDouble = true;
	private Boolean mIsSecondVdn = false;
	private Boolean mAdEnd = false;// 广告播放标志，默认false
	private Boolean mAdIsPlaying = false;// 广告正在播放标志，默认false
	private int mPlayType = 1;// 1 vdn 2 p2p

	private static final int DOUBLE_CLICK_TIME = 350;
	private static final int MSG_BIG_SHOW_HIDE = 2;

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

	private Boolean mP2pInitSuccess = false;
	private Boolean mP2pBufferSuccess = false;
	private Boolean mIsClickChannel = false;// 在回看时，点击频道换台
	private boolean mIsPlaying = false;// 播放状态，未点击暂停
	private boolean mIsFullScreen = true;// 全屏状态

	private int mLivingPosition = -1;// 当前直播播放的view 默认为-1
	private boolean mIsDestory = false;
	private boolean mIsFromShare = false;// 从分享页面开启播放页面
	private boolean mIsSupportShift = false;// 是否支持时移默认为false
	private boolean mIsSupportBackPlay = false;// 是否支持回看， 默认为false
	private boolean mIsPlayAd = false;// 默认不播放广告

	int mExX, mExY;

	private CntvMovieView mCBoxPlayer;
	private VideoView mSystemPlayer;// 系统

	private long mPlayingTime = 0;
	
	private static final int MSG_GUIDE_HIDE = 7092;
	private static final int MSG_UPDATE_ADTIME = 7090;

	private static final int MSG_PLAYER_PAUSED = 602;// 暂停
	private static final int MSG_PLAYER_PLAY = 603;// 播放
	private static final int MSG_PLAYER_STOPPED = 605;// 停止
	private static final int MSG_GET_ADURL = 337;
	private static final int MSG_GET_ADVIDEO = 338;

	private boolean isClickBack=false;
	// 播放
	private String mPlayUrl;
	private String mLiveURl;
	private String mP2pUrl;
	private String mVdnUrlHead;
	private String mShareUrl;
	private String mChannelId;
	private String mChannelTitle;
	private String mPlayingTitle;// 正在播放的title
	private String mChannelUrl;
	private String mChannelCat;
	private CBoxP2P pPlugin;
	private ImageView mBackLivingImageView;

	private AudioManager audioMgr;
	private String autoUrl;
	private String cdn;
	private String ch;
	private CopyRightBean copyRightBean;
	private ThreadPoolExecutor copyrightThreadPool;
	private String currentUrl;
	private String ed;
	private ThreadPoolExecutor epgThreadPool;
	private String epgUrl;
	private ImageView guideImageView;
	private String hUrl;
	private ThreadPoolExecutor imageThreadPool;
	private String lUrl;
	private ImageView mAdClose;
	private TextView mAdLeftTimeTextView;
	private ImageView mAdPausePic;
	private RelativeLayout mAdRelativeLayout;
	private int mAdTotal;
	private ProgramBean mBackPlayBean;
	private Button mBigCollectCloseButton;
	private LinearLayout mBigCollectTipLayout;
	private TextView mBigCollectTipTextView;
	private RelativeLayout mBigControls;
	private LinearLayout mBigTimeShiftEPG;
	private SeekBar mBigTimeShiftProgressBar;
	private LinearLayout mBigTimeShiftRuler;
	private TextView mBigTimeShiftText;
	private TextView mBufferSpeed;
	private Button mChannelButton;
	private ListView mChannelListView;
	private LinearLayout mControlProgress;
	private TextView mControlProgressCurTime;
	private TextView mControlProgressTime;
	private long mControlSeekTime;
	private DownloadCopyRightThread mCopyRightThread;
	private ArrayList<String> mDayItems;
	private LinearLayout mDaysContainerLinearLayout;
	private ViewPager mDaysViewPager;
	private Button mEcpButton;
	private PlayerEpgAdapter mEpgAdapter;
	private ImageView mGestureArrowImageView;
	private GestureDetector mGestureDetector;
	private RelativeLayout mJiemudanRelativeLayout;
	private LinearLayout mLoading;
	private ProgressBar mLoadingProgressBar;
	private Button mModeBiteButton;
	private ListView mModelListView;
	private ChannelEPGBean mNextPlayChannelBean;
	private ChannelEPGBean mNowPlayChannelBean;
	private RelativeLayout mNsyBigBottom;
	private Button mPlayBigBackButton;
	private LinearLayout mPlayBigBottomLayout;
	private LinearLayout mPlayBigLeftLayout;
	private RelativeLayout mPlayBigTopLayout;
	private SeekBar mPlayProgressBar;
	private List<LiveChannelBean> mPlayerChannelBeans;
	private List<VodDetailItemBean> mPlayerRecBeans;
	private LinearLayout mPopupBigVoice;
	private LinearLayout mPopupMode;
	private ListView mRecListView;
	private Button mRecommendButton;
	private Method mReflectScreenState;
	private ServerTimeThread mServerTimeThread;
	private RelativeLayout mSyBigBottom;
	private LinearLayout mTimeShiftBtnLayout;
	private CreateTimeShiftEPG mTimeShiftEpg;
	private ArrayList<ChannelEPGBean> mTimeShiftEpgBean;
	private DownloadEPGThread mTimeShiftEpgThread;
	private HorizontalScrollView mTimeShiftScrollView;
	private String mTimeShiftShotImagePath;
	private DownloadShotImageThread mTimeShiftShotImageThread;
	private PopupWindow mTimeShiftShotImagefloatWindow;
	private VdnLiveHLSBean mTimeShiftVdnBean;
	private DownloadVDNThread mTimeShiftVdnThread;
	private LinearLayout mTitleLinearLayout;
	private RelativeLayout mTop;
	private ImageView mTriangleImageView;
	private int mVideoHeight;
	private FrameLayout mVideoLayout;
	private int mVideoWidth;
	private VerticalSeekBar mVoiceBigSeekBar;
	private String n;
	private String on;
	private String sUrl;
	private SharePopupWindow sharePoupWindow;
	private String t;
	private Context that;
	private Date timeShiftBeginTime;
	private Date timeShiftEndTime;
	private Date timeShiftNowDay;
	private Date timeShiftNowTime;
	private TimeShiftParams tsParams;
	private LinearLayout.LayoutParams tsTextParams;
	private ThreadPoolExecutor vdnThreadPool;
	
	/**
	 * All cases run on the thread that created this handler. The numeric cases 200, 201, 202 and
	 * 300 arrive from the P2P plugin, because this handler is passed to pPlugin.Play.
	 */
	private Handler playHandler = new Handler() {
		@Override
		public void handleMessage(Message msg) {
			switch (msg.what) {
			case MSG_BIG_SHOW_HIDE:
				showOrHideBigView();
				break;
			// The ad URL did not arrive in time, so ads are skipped. The live stream uses P2P only
			// if the plugin initialised, otherwise VDN.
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
						// The ad duration must be a numeric string. parseInt throws here and
						// nothing in this case catches it.
						mAdTime = Integer.parseInt(mVideoAdBeans[i]
								.getDuration());
						mAdVideoClickUrl = mVideoAdBeans[i].getClick();
						return;
					}
				}
				// This point is reached only when no non-null ad remains. Ads end, the live stream
				// starts through P2P, and the buffering loop begins.
				mAdLeftTimeTextView.setVisibility(View.GONE);
				P2PPlay(mP2pUrl);
				mAdEnd = true;
				mAdIsPlaying = false;
				mLoading.setVisibility(View.VISIBLE);
				playHandler.sendEmptyMessage(1000);
				break;
			case MSG_UPDATE_ADTIME:
				mAdLeftTimeTextView.setText(String.format(
						getString(R.string.play_ad_left), mAdTotalTime));
				// The decrement comes after the text is set, so the display counts down to 0. With
				// mAdTotalTime 3 it shows 3, 2, 1 and 0, then hides once the value reaches -1.
				mAdTotalTime--;
				try {
					List<PathUrlBean> adRequest = mAdMap.get(mAdIndexPlaying);
					if (adRequest != null && adRequest.size() > 0) {
						int count = 0;
						for (int i = mAdIndexPlaying + 1; i < mVideoAdBeans.length; i++) {
							if (mVideoAdBeans[i] != null) {
								count += mAdPerTime[i];
							}
						}
						// This is the number of seconds already played in the current ad. Example:
						// with mAdPerTime {10, 15}, index 0 playing, count 15 and mAdTotalTime 22
						// after the decrement, the result is 10 - (22 - 15) = 3.
						int adPlaingTime = mAdPerTime[mAdIndexPlaying]
								- (mAdTotalTime - count);
						for (int i = 0; i < adRequest.size(); i++) {
							// Each tracking entry's title holds the second mark as an integer
							// string. A non-numeric title throws, and the outer catch swallows it,
							// so the rest of the tick still runs.
							if (adPlaingTime == Integer.valueOf(adRequest.get(i).getTitle())) {
								// 在广告地址中发送请求
								final String urlString = adRequest.get(i)
										.getUrl();
								Logs.e("jsx==adadadadadadad==request", "adPlaingTime==" + adPlaingTime + "urlString=" + urlString);
								// The tracking request runs off the handler's thread. A failure is
								// only printed and never retried.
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
				// Pending copies are removed first, so only one once-a-second refresh loop is ever
				// queued.
				playHandler.removeMessages(1000);
				mLoadingProgressBar.setVisibility(View.VISIBLE);
				mBufferSpeed.setVisibility(View.VISIBLE);
				mBufferSpeed.setText(" ");
				playHandler.sendEmptyMessageDelayed(1000, 1000);
				break;
			case 1001:
			case 1002:
				break;
			case MSG_GUIDE_HIDE:
				if (null != guideImageView) {
					guideImageView.setVisibility(View.GONE);
				}
				break;

			case 200:// P2P_BUFFER
				Log.e("jsx==", "P2P_BUFFER");
				if (null != pPlugin) {
					int res = 0;
					try {
						// The plugin's status code arrives as an Integer. Any other payload leaves
						// res at 0, which does not count as a failure.
						res = (Integer) msg.obj;
					} catch(Exception e) {
					}
					// Only 404 replies count toward the retry limit. Every other code just calls
					// Play again, which continues the loop.
					if (res == 404) {
						tryCount ++ ;
					}
					// After tryNum (100) 404 replies, the P2P session is closed with the r and cr
					// values and playback falls back to VDN.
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
			case 201:// P2P_BUFFER_SUCCESS
				Log.e("jsx==", "P2P_BUFFER_SUCCESS");
				// On buffer success the retry count is cleared. The local URL produced by the
				// plugin is played, and the mode buttons show the P2P mode text.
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
					// Both P2P flags are cleared whatever the error code, so later ad timeouts
					// take the VDN path.
					mP2pInitSuccess = false;
					mP2pBufferSuccess = false;
				} else {
					Log.e("jsx==P2P_BUFFER_FAIL", "pPlugin == null");
				}
				break;
			case 300:// P2P_STATS_BEGIN
				// Stats are reported only while P2P initialisation is marked successful.
				if (mP2pInitSuccess) {
					pPlugin.P2PBegin(mP2pUrl, statsInfo());
				}
				Log.e("jsx==", "P2P_STATS_BEGIN");
				break;
			case 6122:// 改用系统播放器
				// This switches to the system player using the last URL stored in currentUrl.
				mSystemPlayer.setVideoURI(Uri.parse(currentUrl));
				break;
			case 7013:// VIDEOPLAYER_SOFT_DECODE_PLAY_SUCCESS
				Logs.e("jsx=VIDEOPLAYER_SOFT_DECODE_PLAY_SUCCESS=currentUrl", currentUrl);
				try {
					// Soft decoding succeeded, so the same currentUrl is handed to the CBox
					// player. Errors from setVideoPath are only printed.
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

	private boolean mIsScreenOff=false;

}
