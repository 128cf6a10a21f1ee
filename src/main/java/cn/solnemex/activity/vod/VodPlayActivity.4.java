package cn.solnemex.activity.vod;

import android.media.AudioManager;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.View;
import android.widget.AbsListView;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.GridView;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.SeekBar;
import android.widget.TextView;

import cn.solnemex.MainApplication;
import cn.solnemex.R;
import cn.solnemex.activity.BaseActivity;
import cn.solnemex.beans.vod.VodDetailItemBean;
import cn.solnemex.beans.vod.VodErjiItemBean;
import cn.solnemex.beans.vod.player.VideoListCatThrBean;
import cn.solnemex.db.DianboCollectionDao;
import cn.solnemex.logs.Logs;
import cn.solnemex.utils.MD5;
import cn.solnemex.views.VerticalSeekBar;
import com.alnonia.mobiledissector.MobileAppTracker;
import com.alnonia.videotracker.play.VodPlay;
import com.media.CntvMovieView;
import com.media.VideoView;
import com.weibo.sdk.android.net.RequestListener;
import java.util.List;

/**
 * Full-screen on-demand player. It switches between two player engines through isSystemCore and
 * drives the episode, curated and recommendation grids.
 */
public class VodPlayActivity extends BaseActivity implements RequestListener {
	/** 获取屏幕音量的属性 */
	private AudioManager audioMgr;
	/**
	 * Only "1" is treated as an album; any other value, or none, means a column.
	 */
	private String columnSo;// 0:表示栏目，1:表示专辑,不传默认为栏目播放界面
	private String dbId;
	/** 直播点播方案商的播放类型判断 */
	private Boolean isSystemCore;
	private String listUrl;// cat_thr地址
	private ImageView mAdClose;
	private TextView mAdLeftTimeTextView;
	private ImageView mAdPausePic;
	private MainApplication mApplication;
	private ImageView mBigCollect;
	private Button mBigCollectCloseButton;
	private ImageView mBigShare;
	private TextView mBufferSpeed;
	private CntvMovieView mCBoxPlayer;
	private int mCat;// cat为3(根据这个值判定是否精选而来)
	private VideoListCatThrBean mCatThrBean;
	private LinearLayout mControlProgress;
	private int mControlSeekTime;
	private VodDetailItemBean mDetailBean;
	private Button mDetailButton;
	private GestureDetector mGestureDetector;
	private Button mJxButton;
	private GridView mJxGridView;
	private LinearLayout mLoading;
	private ProgressBar mLoadingProgressBar;
	private Button mModeBiteButton;
	private Button mPlayBigBackButton;
	private ImageButton mPlayBigButton;
	private SeekBar mPlayBigSeekBar;
	private List<VodErjiItemBean> mRecBeans;
	private Button mRecommendButton;
	private GridView mRecommendGridView;
	private String mSearchTime;
	private Button mSelecButton;
	private GridView mSelectGridView;
	private VideoView mSystemPlayer;
	private String mTag;
	private long mTotalTime;
	private ImageView mTriangleImageView;
	private FrameLayout mVideoLayout;
	private String mVideoTitle;
	private String mVideosTitle;
	private ImageButton mVoiceBigButton;
	/** 进度条中声音区域的进度调节 */
	private VerticalSeekBar mVoiceBigSeekBar;
	/** 当前音量 */
	int mVolume;
	private String mWch;
	private String mYijiTitle;
	private VodPlay vodPlay;
	private String vsetIdString;
	private String vsetPageid;
	private String vsetType;
	/**
	 * Request sizes: all episodes in one request, or pages of 20 videos.
	 */
	private int mNSizeJishu = 10000;
	private int mNSizevideo = 20;
	private int mCountXJ = 0;
	private int mCountJX = 0;
	private int mTotalXJ = 0;
	private int mTotalJX = 0;
	private Boolean mAdEnd = false;
	private Boolean mAdIsPlaying = false;
	private Boolean isFromHis = false;
	private int mOldPosition = 0;
	private Boolean mIsClickListview = false;
	private boolean mIsShowTimeSearch = false;// 是否只是显示 时间检索 功能ID
	private boolean mIsSeek = false;
	private boolean mIsFirstPlay = true;
	/**
	 * -1 means no gesture control is active; 1 means a drag seek is pending for release.
	 */
	int mControlType = -1;
	boolean mMoveDone = false;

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
				// If the detector reports the event as handled, the end-of-gesture block below is
				// skipped for that event, including any pending seek on ACTION_UP.
				if (mGestureDetector.onTouchEvent(event))
					return true;
				// 处理手势结束
				switch (event.getAction() & MotionEvent.ACTION_MASK) {
				case MotionEvent.ACTION_UP:
					mMoveDone = false;
					mControlProgress.setVisibility(View.GONE);

					// A drag seek only takes effect on release, to mControlSeekTime. mControlType
					// goes back to -1 afterwards so a later tap cannot repeat the seek.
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

				// Always consumes the touch so the layout keeps getting the rest of the gesture
				// stream.
				return true;
			}

		});
		mPlayBigSeekBar.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {

			@Override
			public void onStopTrackingTouch(SeekBar seekBar) {
				try {
					mIsSeek = true;
					Logs.e("jsx=onStopTrackingTouch","onStopTrackingTouch");
					int progress = seekBar.getProgress();
					playHandler.removeMessages(601);
					mPlayBigSeekBar.setProgress(progress);
					// The seek bar is read as a percentage of mTotalTime, and the result is in the
					// same unit as mTotalTime. The multiply runs in long before the divide, so 25%
					// of 3,600,000 gives 900,000. Dividing progress by 100 first in int would give
					// 0.
					int position = (int) (mTotalTime * progress / 100);
					mOldPosition = position;

					if (isSystemCore)
						mSystemPlayer.seekTo(position);
					else
						mCBoxPlayer.seekTo(position);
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
						// Only user drags change the volume. The setProgress call below reports
						// fromUser as false, so it does not loop back here. Progress is passed
						// straight to STREAM_MUSIC, so the bar's range must match that stream's
						// volume index range.
						if (fromUser) {
							mVolume = progress;
							mVoiceBigSeekBar.setProgress(progress);
							audioMgr.setStreamVolume(
									AudioManager.STREAM_MUSIC, progress, 0);

						}
					}
				});

		mRecommendGridView
				.setOnItemClickListener(new AdapterView.OnItemClickListener() {

					@Override
					public void onItemClick(AdapterView<?> arg0, View arg1,
							int position, long arg3) {
						// The old playback and its tracking session end before the fields below
						// are replaced, so endPlay reports on the previous video.
						stopPlayer();
						showOrHideBigView();
						isFromHis = false;
						mIsClickListview = false;
						mAdEnd = false;
						mAdIsPlaying = false;
						mIsFirstPlay = true;
						// vodPlay is null until a play session has been created.
						if (vodPlay != null) {
							vodPlay.endPlay();
						}

						columnSo = mRecBeans.get(position).getColumnSo();

						vsetPageid = mRecBeans.get(position).getVsetPageid();
						// Only the exact string "1" selects album mode with time search. Null,
						// empty or any other value falls back to column mode and resets the button
						// labels.
						if (columnSo == null || "".equals(columnSo)
								|| !columnSo.equals("1")) {
							mIsShowTimeSearch = false;
							mSelecButton
									.setText(getString(R.string.play_xuanji));
							mJxButton.setText(getString(R.string.play_jinxuan));
						} else {
							mIsShowTimeSearch = true;
						}

						mTag = mVideoTitle;
						mWch = "播放页推荐~点播～推荐~"
								+ mRecBeans.get(position).getTitle();
						// Items reached from the curated list are keyed by an MD5 of their list
						// URL. The other paths use a set id as the collection key.
						if (mCat == 3) {// 推荐视频通过精选列表进入
							listUrl = mRecBeans.get(position).getListUrl();
							dbId = MD5.Md5(listUrl);
							MobileAppTracker.trackEvent(mRecBeans
									.get(position).getTitle(), "推荐",
									mYijiTitle + "_" + mVideosTitle, 0, VodPlayActivity.this);
							getCatThrInfo(listUrl);
						} else {
							if (mIsShowTimeSearch) {
								// List counters restart because a new set is about to be loaded.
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
								// In episode mode the whole list is requested at once (up to
								// mNSizeJishu). Otherwise only the first page of mNSizevideo items
								// is requested.
								if (isJiShuShow()) {
									getXuanJiInfo(negString + "&em=01&n="+ mNSizeJishu);
								} else {
									getXuanJiInfo(negString + "&em=01&n="+ mNSizevideo+"&p="+1);
								}

								dbId = mRecBeans.get(position).getVsetId();
							}
						}
						vsetIdString = mRecBeans.get(position).getVsetId();
						vsetType = mRecBeans.get(position).getVsetType();						
						mAdLeftTimeTextView.setVisibility(View.GONE);
						playHandler.removeMessages(7090);
						mLoading.setVisibility(View.VISIBLE);
						mLoadingProgressBar.setVisibility(View.VISIBLE);
						mBufferSpeed.setVisibility(View.VISIBLE);
						playHandler.sendEmptyMessage(1000);
						mTriangleImageView.setVisibility(View.GONE);
						// The collection icon reflects whether dbId is already stored. The DAO is
						// opened and closed for this single check.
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

		mJxGridView
				.setOnScrollListener(new android.widget.AbsListView.OnScrollListener() {

					@Override
					public void onScrollStateChanged(AbsListView arg0,
							int arg1) {
						// Any change in scroll state pushes message 0x1 back to five seconds from
						// now, so it fires only after the list has been idle that long.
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
				mIsClickListview = true;
				// The title is captured before changeVideo runs, so mTag keeps the title of the
				// video being left.
				String tString = mVideoTitle;
				changeVideo(position, false, false);
				mTag = tString;
				// Tracking failures, such as a null bean, are ignored. The video has already been
				// switched by this point.
				try {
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
				mIsClickListview = false;
				String descString = "";
				// descString stays empty if the bean for the current mode is null.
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

}
