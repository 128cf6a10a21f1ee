package cn.solnemex.activity.live;
import android.content.Context;
import android.os.PowerManager;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.Button;
import android.widget.HorizontalScrollView;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.SeekBar;
import android.widget.TextView;

import cn.solnemex.MainApplication;
import cn.solnemex.R;
import cn.solnemex.activity.BaseActivity;
import cn.solnemex.adapter.live.player.LiveChannelListViewAdapter;
import cn.solnemex.beans.PathUrlBean;
import cn.solnemex.beans.live.player.ChannelInfoBean;
import cn.solnemex.beans.live.player.ProgramBean;
import cn.solnemex.beans.vod.player.PlayModeBean;
import cn.solnemex.beans.vod.player.VideoAdCallBean;
import cn.solnemex.constants.Variables;
import cn.solnemex.exception.CntvException;
import cn.solnemex.logs.Logs;
import cn.solnemex.play.core.CBoxP2P;
import cn.solnemex.utils.DialogUtils;
import cn.solnemex.utils.HttpTools;
import cn.solnemex.views.VerticalSeekBar;

import com.alnonia.mobiledissector.MobileAppTracker;
import com.media.CntvMovieView;
import com.media.VideoView;
import com.weibo.sdk.android.net.RequestListener;
import java.util.HashMap;
import java.util.List;

public class LivePlayActivity extends BaseActivity implements RequestListener {
	private VideoAdCallBean[] mVideoAdBeans;
	private CntvMovieView mCBoxPlayer;
	private VideoView mSystemPlayer;
	private MainApplication mApplication;

	private Button mNsyBitButton;// 不具备timshift的码率按钮
	private ImageButton mNsyBigPlay;// 不具备timshift的播放按钮
	private ImageButton mNsyBigVoice;
	private SeekBar mNsyBigPlaySeekBar;
	private LinearLayout mLoading;// 加载菊花

	private ViewPager mDaysViewPager;
	private RelativeLayout mSyBigBottom;
	private RelativeLayout mNsyBigBottom;

	private ImageButton btnBigTimeShiftCut;
	private ImageButton btnBigTimeShiftAdd;

	private String hUrl, lUrl;// 存放cdn高清，标清地址
	private String mP2pUrl;

	private String mPlayingTitle;// 当前播放的节目名称

	// P2P 插件
	private CBoxP2P pPlugin;
	private Boolean mP2pInitSuccess = false;
	private Boolean mP2pBufferSuccess = false;

	private List<PlayModeBean> modeLists;

	/** 广告是否播放完毕 */
	private Boolean mAdEnd = false;
	private Boolean mAdIsPlaying = false;
	private long mAdNum; // 广告处理时间戳
	private long mCallNetworkNum; // 请求标识
	private int mAdIndexPlaying = -1;
	private int mAdTime;
	private String mAdVideoClickUrl;
	// 顶部按钮
	private Button mEcpButton;
	private Button mRecommendButton;
	private Button mChannelButton;

	/** 大界面下 */
	private RelativeLayout mPlayBigTopLayout; // 顶部信息
	private LinearLayout mPlayBigLeftLayout; // 左边信息
	private LinearLayout mPlayBigBottomLayout; // 播放底部
	private ImageButton mPlayBigButton;// 播放按钮
	private SeekBar mPlayBigSeekBar;// 播放进度条.
	private ImageButton mVoiceBigButton;// 声音按钮.
	private Button mModeBiteButton;// 码率按钮.
	private Button mPlayBigBackButton;// 返回按钮
	private ImageView mBackLivingImageView;//返回直播
	private TextView mPlayBigTitle;// 标题
	private LinearLayout mPopupBigVoice;// 大界面下音量.
	private VerticalSeekBar mVoiceBigSeekBar;// 大界面下音量seekbar.
	private LinearLayout mPopupMode;// 码率.
	private ListView mModelListView;// 码率列表.
	private ListView mRecListView;// 右上推荐列表
	private ListView mChannelListView;// 直播频道列表

	private String mChannelCat;

	private HashMap<Integer,List<PathUrlBean>> mAdMap = new HashMap<>();


	/** 判断当前播放是否为直播 */
	private boolean mIsLiving = true;
	/** 记录当前是否调用了暂停 */
	private boolean mIsCallPause = false;
	private boolean mIsPlaying = false;
	private int mLivingPosition = -1;
	private ProgramBean mBackPlayBean;

	private ImageView mAdClose;
	private ImageView mAdPausePic;
	private RelativeLayout mAdRelativeLayout;

	private Button mBigCollectCloseButton;
	private LinearLayout mBigCollectTipLayout;
	private TextView mBigCollectTipTextView;
	private ImageView mBigCollect; // 收藏
	private ImageView mBigShare;

	private LinearLayout mBigTimeShiftEPG;// 时移EPG
	private LinearLayout mBigTimeShiftRuler;// 时移时间
	private LinearLayout mTimeShiftBtnLayout;// 前进后退布局
	private HorizontalScrollView mTimeShiftScrollView;
	private TextView mBigTimeShiftText;// 时移时间显示
	private SeekBar mBigTimeShiftProgressBar;// 时移进度
	private TextView mAdLeftTimeTextView; // 广告剩余时间
	private RelativeLayout mJiemudanRelativeLayout;

	private boolean mIsDestory = false;
	/** 判断当前是否是时移模式 */
	private boolean mIsSupportShift = false;
	/** 判断当前是否能回看 */
	private boolean mIsSupportBackPlay = false;
	/** 播放类型 1 为直播; 2 为回看 */
	private int mPlayType = 1;
	/** 判断屏幕是否关闭 */
	private boolean mIsScreenOff = false;
	/** 广告暂停时的播放位置，单位ms */
	int continueTime = 0;
	/** 当前选中的节目单索引 **/
	private int mClickIndex = 3;

	/**
	 * One slot per day page, index 0 to 6; mClickIndex starts at 3.
	 */
	private LiveChannelListViewAdapter[] mLiveChannelListViewAdapter = new LiveChannelListViewAdapter[7];
	private ChannelInfoBean [] mChannelInfoBeans = new ChannelInfoBean[7];

	private Boolean isSystemCore;//判断系统内核
	private String mbxWch = "";
	private String mbxEd = "-";
	private boolean isSpacerPlay = false;

	@Override
	protected void onPause() {
		super.onPause();
		Logs.e("jsx==live==onPause", "onPause");
		PowerManager pm = (PowerManager) this
				.getSystemService(Context.POWER_SERVICE);
		// Records whether this pause came from the screen turning off. It is read before the
		// players are paused.
		mIsScreenOff = !isScreenOn(pm);
		Logs.e("jsx==live==onPause===mIsScreenOff", ""
				+ mIsScreenOff);

		mIsCallPause = true;
		// This view is assigned in initBigView, so a null here means the player views were never
		// bound and nothing is paused.
		if (mAdRelativeLayout != null) {
			MobileAppTracker.onPause(this);

			// During an ad, the ad position in ms is saved in continueTime so the ad can resume
			// from there. Outside an ad, P2P is only told to pause once it has initialised.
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

	@Override
	protected void onDestroy() {
		super.onDestroy();

		// Clears the static reference so it no longer points at a destroyed activity.
		Variables.activityLive = null;
		mIsDestory = true;

		if (mAdRelativeLayout != null) {
			// 注销receiver
			try {
				// unregisterReceiver throws if the receiver is not registered; that case is
				// ignored so that shutdown continues.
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
		// The transition is applied after finish so it replaces the default exit animation.
		super.finish();
		mIsPlaying = false;
		overridePendingTransition(R.anim.task_slide_in_left,
				R.anim.task_slide_out_right);
		// 第一个动画从左向右进入
		// 第二个动画从左向右退出
	}

	/** 结束广告播放状态 */
	protected void dealAd() {
		// Stamps the time the ad state ended and drops pending countdown messages, so the
		// remaining-time label stays hidden.
		mAdNum = System.currentTimeMillis();
		mAdEnd = true;
		mAdIsPlaying = false;
		mAdLeftTimeTextView.setVisibility(View.GONE);
		playHandler.removeMessages(7090);
	}

	/** 根据是否支持时移和播放类型显示码率按钮 */
	private void initModeBitBtn() {
		// Timeshift and non-timeshift modes use separate bottom bars, each with its own bit-rate
		// button. Only live playback (type 1) shows it. Playback hides the button but keeps its
		// space, and closes the popup.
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
		// The progress bar only displays; the user cannot drag it.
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
		// Keeps all seven day pages alive, matching the seven adapter and channel slots.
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

	/**
	 * Called when the player finishes a stream. While mAdEnd is false, the finished stream is a
	 * pre-roll ad. Otherwise, in playback mode, it moves to the next program.
	 */
	protected void dealVideoCompletion() {
		Logs.e("jsx==mPlayingTitle", mPlayingTitle+"播放结束");
		if (!mAdEnd) {
			playHandler.removeMessages(7090);
			stopPlayer();

			try {
                //广告播放完成的监测地址
                List<PathUrlBean> adRequest = mAdMap.get(mAdIndexPlaying);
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


			// Starts after the ad that just ended. Null slots in mVideoAdBeans are skipped, and
			// the method returns as soon as one ad is started. The position is reset to 0 so the
			// new ad is not resumed at the old one's offset.
			for (int i = mAdIndexPlaying + 1; i < mVideoAdBeans.length; i++) {
				if (mVideoAdBeans[i] != null) {
					mAdIndexPlaying = i;
					mAdIsPlaying = false;
					continueTime = 0;
					playHandler.sendEmptyMessageDelayed(338, 6000);
					videoPlay(mVideoAdBeans[i].getUrl());
					mAdTime = Integer.parseInt(mVideoAdBeans[i].getDuration());
					mAdVideoClickUrl = mVideoAdBeans[i].getClick();
					return;
				}
			}

			// Reached only when no ad is left, so the main stream starts through P2P and the ad
			// state is closed.
			mAdLeftTimeTextView.setVisibility(View.GONE);
			P2PPlay(mP2pUrl);

			mAdEnd = true;
			mAdIsPlaying = false;
			mLoading.setVisibility(View.VISIBLE);
			playHandler.sendEmptyMessage(1000);
		} else if (mPlayType == 2) {
			try {

				if (!mIsSupportBackPlay) {
					return;
				}
				// 取下一集的
				mBackPlayBean = (ProgramBean) mChannelInfoBeans[mClickIndex].getPrograms().get(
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
				// The timestamp is passed along as the identifier of this request.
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
			checkSpacerPlayEnd();
		}
	}

	/**
	 * 根据cdn返回的高清，标清，p2p url设置码率页面
	 */
	private void setBitRate() {
		// Order matters to playCdnUrl: HD first, then SD, then the P2P entry. With both CDN URLs,
		// index 0 is HD and index 1 is SD. A null or empty URL adds no entry.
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
		// The CDN is only played when P2P buffering has not succeeded.
		if (!mP2pBufferSuccess) {
			playCdnUrl();
		}
	}

	/**
	 * 根据网络播放高清或标清cdn地址
	 */
	private void playCdnUrl() {
		// Mode 1 prefers HD and mode 0 prefers SD; any other value starts nothing. Example: mode 0
		// with both URLs gives the list [HD, SD], so index 1 is checked.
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

}
