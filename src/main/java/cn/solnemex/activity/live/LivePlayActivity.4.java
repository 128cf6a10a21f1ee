package cn.solnemex.activity.live;
import android.content.Intent;
import android.media.AudioManager;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.View;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.HorizontalScrollView;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.ProgressBar;
import android.widget.SeekBar;
import android.widget.TextView;

import cn.solnemex.MainApplication;
import cn.solnemex.R;
import cn.solnemex.activity.BaseActivity;
import cn.solnemex.activity.live.timeshift.ChannelEPGBean;
import cn.solnemex.activity.live.timeshift.DateUtil;
import cn.solnemex.activity.vod.VodPlayActivity;
import cn.solnemex.adapter.live.player.LiveChannelListViewAdapter;
import cn.solnemex.beans.PathUrlBean;
import cn.solnemex.beans.live.LiveChannelBean;
import cn.solnemex.beans.live.player.ChannelInfoBean;
import cn.solnemex.beans.live.player.ProgramBean;
import cn.solnemex.beans.vod.VodDetailItemBean;
import cn.solnemex.beans.vod.player.VideoAdCallBean;
import cn.solnemex.logs.Logs;
import cn.solnemex.views.VerticalSeekBar;

import com.alnonia.mobiledissector.MobileAppTracker;
import com.weibo.sdk.android.net.RequestListener;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;

public class LivePlayActivity extends BaseActivity implements
		RequestListener {

	private List<VodDetailItemBean> mPlayerRecBeans;
	private List<LiveChannelBean> mPlayerChannelBeans;

	private ImageView mAdPausePic;
	private LinearLayout mControlProgress;
	private FrameLayout mVideoLayout;
	private LinearLayout mLoading;
	private GestureDetector mGestureDetector;

	private ImageButton mPlayBigButton;
	private Button mPlayBigBackButton;
	private TextView mPlayBigTitle;
	private ImageButton mVoiceBigButton;
	private Button mModeBiteButton;
	private Button mNsyBitButton;
	private VerticalSeekBar mVoiceBigSeekBar;
	private Button mChannelButton;
	private Button mRecommendButton;
	private Button mEcpButton;
	private Button mBigCollectCloseButton;
	private ImageView mBigCollect;
	private ImageView mBigShare;
	private ImageView mBackLivingImageView;

	private AudioManager audioMgr;
	int mVolume;

	/* 手势 */
	private TextView mControlProgressTime;
	private String n;
	long mTotalTime;
	private long mControlSeekTime;

	/* 非适配iphone按钮 */
	private ImageButton mNsyBigPlay;
	private ImageButton mNsyBigVoice;
	private SeekBar mNsyBigPlaySeekBar;

	/* 广告 */
	private VideoAdCallBean[] mVideoAdBeans;
	private ImageView mAdClose;
	private int mAdTotal;
	private int mAdCompleteCount;
	private Boolean mAdEnd = false;
	/* 播放状态，1是直播 */
	private int mPlayType = 1;
	private Boolean mIsClickChannel = false;
	/**
	 * -1 means no programme is marked as live.
	 */
	private int mLivingPosition = -1;
	private boolean mIsSupportShift = false;
	private boolean mIsPlayAd = false;
	private boolean isClickBack = false;
	private String mVdnUrlHead;
	private String mLiveURl;
	private String mP2pUrl;
	private String mChannelTitle;
	private String mPlayingTitle;
	private String mChannelId;
	private String mChannelCat;
	private String mShareUrl;

	private int mClickIndex = 3;

	/**
	 * These arrays are parallel and indexed by day page 0 to 6. Page 3 is the one the live view
	 * returns to.
	 */
	private ListView[] mPlayColumnListView = new ListView[7];
	private LiveChannelListViewAdapter[] mLiveChannelListViewAdapter = new LiveChannelListViewAdapter[7];
	private Button[] mDaysButton = new Button[7];
	/**
	 * -1 means no day button is highlighted.
	 */
	private int mPrePagerIndexSelected = -1;
	private ChannelInfoBean[] mChannelInfoBeans = new ChannelInfoBean[7];

	private boolean isTimeShiftCreate = false;

	private ListView mRecListView;
	private ListView mChannelListView;
	private ImageButton btnBigTimeShiftCut;
	private ImageButton btnBigTimeShiftAdd;
	private SeekBar mBigTimeShiftProgressBar;

	/**
	 * -1 means no time-shift point has been recorded.
	 */
	private long mBigTimeShiftLastPoint = -1;

	private HorizontalScrollView mTimeShiftScrollView;
	private ArrayList<ChannelEPGBean> mTimeShiftEpgBean;
	private LinearLayout mTimeShiftBtnLayout;

	private MainApplication mApplication;

	private Date timeShiftBeginTime;

	private String mbxTag = "";
	private String mbxWch = "";

	int mControlType = -1;
	long timeTemp = 0L;
	boolean mMoveDone = false;
	boolean mBeginPlay = false;
	private ImageView mTriangleImageView;

	private TextView mBufferSpeed;
	private ProgressBar mLoadingProgressBar;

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

					// ACTION_MASK strips the pointer index, so down and up events from any pointer
					// reach these cases.
					switch (event.getAction() & MotionEvent.ACTION_MASK) {
					case MotionEvent.ACTION_DOWN:// 点下控制杆
						mControlType = -1;
						mMoveDone = false;
						// Drag seeking applies only to time-shift playback. Shifting must be
						// supported, playback must have begun, timeTemp must be set, and the mode
						// must not be live (1).
						if (mIsSupportShift && mBeginPlay && timeTemp != 0&&mPlayType!=1) {
							mBackLivingImageView.setVisibility(View.GONE);
							try {
								// When the secondary progress has reached the end, the label shows
								// the window's end time instead of the current time.
								if (mBigTimeShiftProgressBar
										.getSecondaryProgress() == mBigTimeShiftProgressBar
										.getMax()) {
									// The time-shift window ends one day minus one second after
									// its start (86,400,000 − 1,000 ms), so a start of 00:00:00
									// shows 23:59:59. The Date built from the current time is
									// replaced by setTime, so only mTotalTime sets the label.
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
				// This always consumes the event so the layout keeps receiving the rest of the
				// gesture.
				return true;
			}
		});
		mBackLivingImageView.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				try {
					mbxWch = "直播_普通" + "~" + mChannelCat;
					isClickBack = true;
					mPlayType = 1;
					P2PPlay(mP2pUrl);
					mIsLiving = true;
					mBackLivingImageView.setVisibility(View.GONE);
					// Only day pages 0 to 3 have their playing highlight cleared before page 3 is
					// marked.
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
						// The comparison is strict, so a programme whose start or end equals the
						// current time (in seconds) is not marked.
						if (mApplication.getCurTime() > programBean.getSt()
								&& mApplication.getCurTime() < programBean
										.getEt()) {
							mLiveChannelListViewAdapter[3]
									.setCurrentPlayItemPosition(i);
							mPlayingTitle = programBean.getT();
							// Select the row above the playing one so it is not the first visible
							// row. Row 0 has no row above.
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
						// Already on page 3, the bar only jumps to its end. Otherwise the time
						// shift is rebuilt from scratch.
						if (mClickIndex == 3) {
							mBigTimeShiftProgressBar
									.setProgress(mBigTimeShiftProgressBar
											.getMax());
							// The last point is in seconds since the epoch: the window start in
							// seconds plus the progress, which here is the bar's maximum.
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
						// Only user drags change the volume. The setProgress call below reports
						// fromUser false, so it cannot loop back here.
						if (fromUser) {
							mVolume = progress;
							mVoiceBigSeekBar.setProgress(progress);
							audioMgr.setStreamVolume(AudioManager.STREAM_MUSIC,
									progress, 0);
						}
					}
				});
		mRecListView.setOnItemClickListener(new AdapterView.OnItemClickListener() {

			@Override
			public void onItemClick(AdapterView<?> parent, View view,
					int position, long id) {
				stopPlayer();
				Intent intent = new Intent();
				// The click position indexes mPlayerRecBeans directly, so the list must match the
				// adapter's order.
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
				// This activity finishes, so Back from the VOD player does not return to it.
				LivePlayActivity.this.finish();
			}

		});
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
				// The label is built before mChannelTitle is replaced, so the tracking event names
				// the channel being left.
				String label = "直播_" + mChannelTitle;
				mChannelTitle = bean.getTitle();
				mPlayBigTitle.setText(mChannelTitle);
				getPlayLiveUrl(mVdnUrlHead + mP2pUrl + "&client=androidapp", 0);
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
				// Clear every day's cached programme list so the new channel's data is fetched
				// again.
				for (int i = 0; i < 7; i++) {
					mChannelInfoBeans[i] = null;
				}
				// mPrePagerIndexSelected must be 0 to 6 here; -1 would index out of bounds.
				mDaysButton[mPrePagerIndexSelected]
						.setBackgroundColor(getResources().getColor(
								R.color.transparent));
				mPrePagerIndexSelected = -1;
				mClickIndex = 3;

				initViewPager();

				mModeBiteButton.setText(R.string.player_mode_lc);
				mNsyBitButton.setText(R.string.player_mode_lc);
				mIsGetAdUrlTimeout = false;
				// The ad counters reset only when ads are to play. Otherwise playback starts at
				// once with mAdEnd already true.
				if (mIsPlayAd && (mAdTotal != 0)) {
					mAdCompleteCount = 0;
					mAdTotalTime = 0;
					mAdIndexPlaying = -1;
					mAdEnd = false;
					if (mAdMap != null) {
						mAdMap.clear();
					}
					// A new timestamp tags this round of ad requests and is passed with each one.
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
				// Requests the first page of up to 100 recommendations for the new channel.
				String mRecUrl = (String) mApplication.getPaths().get(
						"lanmu_url")
						+ "&p=1&n=100" + "&channel=" + mChannelId;

				getPlayerRecInfo(mRecUrl, false);
				mRecommendButton.setVisibility(View.GONE);

			}
		});

	}

	private boolean mIsGetAdUrlTimeout = false;
	private int mAdIndexPlaying = -1;
	private int mAdTotalTime = 0;
	private HashMap<Integer, List<PathUrlBean>> mAdMap = new HashMap<Integer, List<PathUrlBean>>();
	private boolean mIsLiving = true;
	private long mAdNum;
}
