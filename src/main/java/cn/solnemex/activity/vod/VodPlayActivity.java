package cn.solnemex.activity.vod;

import android.app.ProgressDialog;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.media.AudioManager;
import android.net.Uri;
import android.os.Handler;
import android.os.Message;
import android.view.GestureDetector;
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

import cn.solnemex.MainApplication;
import cn.solnemex.R;
import cn.solnemex.activity.BaseActivity;
import cn.solnemex.adapter.vod.VodSelectAdapter;
import cn.solnemex.adapter.vod.player.VodJIShuAdapter;
import cn.solnemex.adapter.vod.player.VodRecAdapter;
import cn.solnemex.beans.PathUrlBean;
import cn.solnemex.beans.vod.VodDetailItemBean;
import cn.solnemex.beans.vod.VodErjiItemBean;
import cn.solnemex.beans.vod.player.PlayModeBean;
import cn.solnemex.beans.vod.player.PlayerBean;
import cn.solnemex.beans.vod.player.VideoAdCallBean;
import cn.solnemex.beans.vod.player.VideoListCatThrBean;
import cn.solnemex.beans.vod.player.VodPlayVideoItem;
import cn.solnemex.exception.CntvException;
import cn.solnemex.logs.Logs;
import cn.solnemex.play.core.CBoxTrafficUtil;
import cn.solnemex.popupwindow.SharePopupWindow;
import cn.solnemex.utils.HttpTools;
import cn.solnemex.views.VerticalSeekBar;
import com.alnonia.videotracker.VideoTracker;
import com.alnonia.videotracker.entity.VideoInfo;
import com.alnonia.videotracker.entity.VodMetaInfo;
import com.alnonia.videotracker.play.VodPlay;
import com.alnonia.videotracker.provider.IVodInfoProvider;
import com.media.CntvMovieView;
import com.media.VideoView;
import com.weibo.sdk.android.net.RequestListener;
import java.io.IOException;
import java.io.InputStream;
import java.lang.reflect.Method;
import java.util.HashMap;
import java.util.List;
import java.util.Timer;

public class VodPlayActivity extends BaseActivity implements RequestListener {
	private static final int SHOW_CONTROLS_DUEATION = 5000;
	private static final int DOUBLE_CLICK_TIME = 350;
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

	private TextView mCurTimeTextView;
	private TextView mSearchTimeTextView;
	private LinearLayout mSearchLinearLayout;
	private TextView mTotalTextView;
	private SeekBar mPlayBigSeekBar;
	private Button mDetailButton;
	private ImageView mTriangleImageView;
	private TextView mBufferSpeed;
	private int mCurrentPosition;
	private long mTotalTime;
	
	private LinearLayout mLoading;
	/**
	 * The no-argument Handler binds to the looper of the thread that creates the activity, so
	 * every case below runs on that thread.
	 */
	private Handler playHandler = new Handler() {
		public void handleMessage(Message msg) {
			super.handleMessage(msg);
			switch (msg.what) {
			case MSG_UPDATE_PROCESS:
				upDateProgress();
				break;
			case MSG_PLAYER_PAUSED:
				pausedPlayer();
				break;
			case MSG_PLAYER_PLAY:
				playPlayer();
				break;
			case 1000:
				displayBuffer();
				break;
			case 6122:
				mSystemPlayer
						.setVideoURI(Uri.parse(currentUrl));
				// A continueTime of 0 means start from the beginning, so no seek is made.
				if (continueTime != 0) {
					mSystemPlayer.seekTo(continueTime);
				}
				break;
			case 4:
				// The stream is read on a worker thread so that setBitRate does not block the
				// handler's thread.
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

			case MSG_GET_ADURL://请求视频广告超时 直接开始正片播放 
				mIsGetAdUrlTimeout = true;
				mAdEnd = true;
				// The same history check runs when the ad list is used up in MSG_GET_ADVIDEO.
				checkHis(mPid, mCallNetworkNum);
				break;
			case MSG_GET_ADVIDEO://请求视频广告超时 进入下一条广告 
				mIsGetAdVideoTimeout = true;
				stopPlayer();
				// Scanning starts at mAdIndexPlaying + 1, so from index 0 while no ad has started
				// (-1). Null slots are skipped.
				for (int i = mAdIndexPlaying + 1; i < mVideoAdBeans.length; i++) {
					if (mVideoAdBeans[i] != null) {
						mAdIndexPlaying = i;
						mAdIsPlaying = false;
						continueTime = 0;
						// Each new ad re-arms the same 6000 ms timeout, so an ad that fails to
						// start in time moves playback on to the next one.
						playHandler.sendEmptyMessageDelayed(MSG_GET_ADVIDEO, 6000);
						mLoadingProgressBar.setVisibility(View.VISIBLE);
						videoPlay(mVideoAdBeans[i].getUrl());
						// The duration must be a decimal integer string. Nothing in this case
						// catches a parse failure.
						mAdTime = Integer.parseInt(mVideoAdBeans[i].getDuration());
						mAdVideoClickUrl = mVideoAdBeans[i].getClick();
						// Returning here keeps the code below from starting the main video while
						// another ad is still to be tried.
						return;
					}
				}
				// Reached only when no non-null ad remains after the current index, so ads end and
				// the main video is requested.
				mAdLeftTimeTextView.setVisibility(View.GONE);
				checkHis(mPid, mCallNetworkNum);
				mAdEnd = true;
				mAdIsPlaying = false;
				mPlayBigButton.setEnabled(false);
				mLoading.setVisibility(View.VISIBLE);
				// Message 1000 runs displayBuffer while the main video loads.
				playHandler.sendEmptyMessage(1000);
				break;
				
			case MSG_BUFFERING_PLAY:
				mLoadingProgressBar.setVisibility(View.GONE);
				mTriangleImageView.setVisibility(View.GONE);
				mBufferSpeed.setVisibility(View.GONE);
				break;

			case MSG_UPDATE_ADTIME:
				// The remaining time is shown before it is decremented, so the label shows the
				// value from before this tick.
				mAdLeftTimeTextView.setText(String.format(getString(R.string.play_ad_left), mAdTotalTime));
				mAdTotalTime--;
				
				try {
					List<PathUrlBean> list = mAdMap.get(mAdIndexPlaying);
					if (list != null && list.size() > 0) {
						int temp = 0;
						for (int i = mAdIndexPlaying + 1; i < mVideoAdBeans.length; i++) {
							if (mVideoAdBeans[i] != null) {
								temp += mAdPerTime[i];
							}
						}
						// Seconds already played in the current ad: the time left for all later
						// non-null ads is taken out of the total left, and the rest is taken from
						// this ad's length. For example, a 15 s current ad, one 10 s ad after it
						// and 20 s left in total give 15 - (20 - 10) = 5.
						int sss = mAdPerTime[mAdIndexPlaying] - (mAdTotalTime - temp);
						for (int i = 0; i < list.size(); i++) {
							// Each entry's title holds a second offset inside the ad, and its URL
							// is requested once when playback reaches that second. A title that is
							// not a number throws, and the outer catch ends the whole scan for
							// this tick.
							if (sss == Integer.valueOf(list.get(i)
									.getTitle())) {
								Logs.e("jsx==adadadadadadad==request",
										"adPlaingTime==" + sss
												);
								final String str = list.get(i)
										.getUrl();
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

				// The countdown reposts itself every 1000 ms until the total falls below 1.
				if (mAdTotalTime < 1) {
					mAdLeftTimeTextView.setVisibility(View.GONE);
					playHandler.removeMessages(MSG_UPDATE_ADTIME);
				} else {
					mAdLeftTimeTextView.setVisibility(View.VISIBLE);
					playHandler.sendEmptyMessageDelayed(MSG_UPDATE_ADTIME, 1000);
				}
				
				break;

			case MSG_AUTO_PLAY_HIT:
				mIsShowSpeed = true;
				break;
				
			case MSG_PLAY_CDN:
				playCnd();
				break;
				
			case MSG_GUIDE_HIDE:
				if (guideImageView != null) {
					guideImageView
					.setVisibility(View.GONE);
				}
				break;

			// Failures from setVideoPath are only printed, so the handler leaves no other trace of
			// a bad URL.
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
	
	private Button btnSearchButton;
	private long mCallNetworkNum;
	private boolean mVideoComplete = false;
	private boolean mIsFirstPlay = true;
	private String mPid;
	private boolean mIsGetAdUrlTimeout = false;
	private boolean mIsGetAdVideoTimeout = false;
	/**
	 * -1 means no ad has started yet. The scans that read it begin at the next index.
	 */
	private int mAdIndexPlaying = -1;
	/**
	 * Seconds left across the current ad and all later ones, counted down once per second by
	 * MSG_UPDATE_ADTIME.
	 */
	private int mAdTotalTime = 0;
	private int[] mAdPerTime;
	/**
	 * Keyed by ad index. Each list holds the timed tracking entries for that ad.
	 */
	private HashMap<Integer, List<PathUrlBean>> mAdMap = new HashMap<Integer, List<PathUrlBean>>();
	private String sUrl;
	private boolean mIsCallPause = false;
	private GridView mRecommendGridView;
	private GridView mJxGridView;
	private GridView mSelectGridView;
	private LinearLayout mJujiLinearLayout;
	private LinearLayout mNonJujiLinearLayout;
	
	private RelativeLayout mBigControls;
	private ImageView ivBigImg;
	private Button mPlayBigBackButton;
	private ImageButton mPlayBigButton;
	private ImageView ivBigImgNon;
	private ImageView mBigShare;
	private ImageView mBigCollect;
	private Button mLockButton;
	private RelativeLayout mPlayBigTopLayout;
	private LinearLayout mPlayBigLeftLayout;

	private Button mSelecButton;
	private TextView mPlayBigTitle;
	private TextView mControlProgressTime;
	private TextView mControlProgressCurTime;
	private LinearLayout mControlProgress;
	private LinearLayout mPlayBigBottomLayout;
	private LinearLayout mPopupMode;
	private ListView mModelListView;
	private Button mModeBiteButton;

	private Button mRecommendButton;
	private Button mJxButton;
	private LinearLayout mPopupBigVoice;
	private VerticalSeekBar mVoiceBigSeekBar;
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
	
	private TextView mBigCollectTipTextView;
	private LinearLayout mBigCollectTipLayout;
	private Button mBigCollectCloseButton;

	private VodSelectAdapter mVodSelectAdapter;
	private VodSelectAdapter mVodJxAdapter;

	private Boolean isSingleVideo = false;
	private Boolean isJiShuBoolean;
	private Boolean isFromHis = false;

	/**
	 * Position passed to seekTo after a new URI is set. It is reset to 0 before each ad starts.
	 */
	private int continueTime = 0;
	private int mOldPosition = 0;
	private int mPlayPosition = 0;
	private int mCurTime = 0;
	private boolean mIsDestory = false;
	private boolean mIsFromShare = false;
	int mExX;
	int mExY;
	private boolean mIsClickPause = false;
	private Boolean mIsPlayAd = false;
	private Boolean mAdEnd = false;
	private Boolean mIsClickIntoFull = false;
	private Boolean mIsClickExitFull = false;// 是否退出了全屏播放
	private boolean mIsPlaying = false;

	private String mVideosTitle;
	private String mErjiTitle;

	private String mYijiTitle;

	private String mCid;

	private String dbImgUrl;

	private String dbId;

	private int eventIdAd;
	private int eventIdUrl;
	private int eventIdTj;
	private Boolean mAdIsPlaying = false;
	private String mAdVideoClickUrl;
	private int mAdTime;
	private String mAdPauseClickUrl;
	private ImageView mAdPausePic;

	private GestureDetector mGestureDetector;
	private int mControlSeekTime;
	private boolean mIsFullScreen = true;

	private String vsetPageid;
	private String vsetIdString;
	private String vsetType;
	private int mCat;
	private int mAdTotal;
	private VodPlayVideoItem mPlayVideoItem;
	private int mVideoWidth;
	private int mVideoHeight;

	private VideoView mSystemPlayer;

	private CntvMovieView mCBoxPlayer;

	/**
	 * 获取系统音量
	 */
	int mVolume;

	private AudioManager audioMgr;

	private ImageView guideImageView;
	// 默认是当前播放的url

	private String currentUrl;

	private String mPidHead;

	/**
	 * 最大音量
	 */
	int mMaxVolume;

	private List<PlayModeBean> modeLists;

	private List<VodErjiItemBean> mRecBeans;
	private List<VodPlayVideoItem> mPlayVideoItems;
	private List<PlayerBean> mPlayerBeans;

	private VodRecAdapter mVodRecAdapter;
	private VodJIShuAdapter mVodJIShuAdapter;
	private List<VodPlayVideoItem> mPlayJXVideoItems;

	private VodDetailItemBean mDetailBean;

	private int mCountXJ = 0;
	private int mCountJX = 0;
	private int mTotalXJ = 0;
	private int mTotalJX = 0;

	private Boolean mIsShowSpeed = true;
	private boolean mIsSeek = false;
	private int mTotalTimeSec;

	private SharePopupWindow sharePoupWindow;
	private String cgUrl;
	private IVodInfoProvider vodInfoProvider;
	private VodMetaInfo vodMetaData;
	private VideoInfo videoInfo;
	private VideoTracker vt;
	private VodPlay vodPlay;
	private Boolean mIsHeightFull = true;

	private Timer mTimer;
	private Boolean isSystemCore;
	private boolean mIsShowTimeSearch = false;
	private Boolean mIsClickListview = false;
	private String mHotUrl;
	private String columnSo;
	private String mWch;
	private String mPlayUrl;

	private RelativeLayout mBottomBtnRelativeLayout;
	private String adid;

	private String lUrl;

	private int mNSizeJishu = 10000;
	private int mNSizevideo = 20;

	private String mSearchTime;
	private boolean mIsScreenOff = false;
	private CBoxTrafficUtil mTrafficUtil;
	private String listUrl;

	private int mAdCompleteCount;

	private RelativeLayout mAdRelativeLayout;

	private TextView mAdLeftTimeTextView;

	private ImageView mAdClose;

	private List<PathUrlBean> mAdPauseUrls;

	private List<String> mAdPlayUrls;

	private RelativeLayout mTop;

	private VideoAdCallBean[] mVideoAdBeans;

	private String mAdPausePicUrl;

	private ImageView mGestureArrowImageView;

	private ProgressBar mLoadingProgressBar;

	private ProgressDialog mDialog;

	private MainApplication mApplication;

	private long mBitNum;

	private VideoListCatThrBean mCatThrBean;

	private FrameLayout mVideoLayout;

	private boolean waitDouble = true;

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
				// Only ACTION_USER_PRESENT resumes playback. Screen on and screen off are logged
				// and nothing else.
				newResume();
				// The flag is cleared after newResume, so it still holds its old value while
				// newResume runs.
				mIsScreenOff = false;
			}

		}

	};

	private Method mReflectScreenState;
}
