package cn.solnemex.activity.live;

import android.media.AudioManager;
import android.os.Parcelable;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.view.Display;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.SeekBar;
import android.widget.TextView;

import cn.solnemex.MainApplication;
import cn.solnemex.R;
import cn.solnemex.activity.BaseActivity;
import cn.solnemex.activity.live.timeshift.ChannelEPGBean;
import cn.solnemex.activity.live.timeshift.DateUtil;
import cn.solnemex.adapter.live.player.LiveChannelListViewAdapter;
import cn.solnemex.beans.live.player.ChannelInfoBean;
import cn.solnemex.beans.live.player.ProgramBean;
import cn.solnemex.logs.Logs;
import cn.solnemex.play.core.CBoxP2P;
import cn.solnemex.views.VerticalSeekBar;

import com.alnonia.mobiledissector.MobileAppTracker;
import com.weibo.sdk.android.net.RequestListener;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

public class LivePlayActivity extends BaseActivity implements RequestListener{
	
	private MainApplication mApplication;

	private CBoxP2P pPlugin;

	private String mP2pUrl;

	private String mChannelCat;

	private TextView mControlProgressCurTime;

	private LinearLayout mControlProgress;

	private ImageView mGestureArrowImageView;

	private VerticalSeekBar mVoiceBigSeekBar;

	private String mChannelTitle;

	private ArrayList<ChannelEPGBean> mTimeShiftEpgBean;

	private long mCallNetworkNum;

	private ImageView mBackLivingImageView;

	private Date timeShiftBeginTime;

	private ProgramBean mBackPlayBean;

	private String mPlayingTitle;

	private SeekBar mBigTimeShiftProgressBar;

	private boolean mIsLiving = true;

	private Boolean mAdEnd = false;

	private int mPlayType = 1;

	private Boolean mP2pInitSuccess = false;

	private int mLivingPosition = -1;

	private boolean mIsSupportShift = false;

	private boolean mIsSupportBackPlay = false;

	private int mClickIndex = 3;

	private LiveChannelListViewAdapter[] mLiveChannelListViewAdapter = new LiveChannelListViewAdapter[7];

	private ChannelInfoBean[] mChannelInfoBeans = new ChannelInfoBean[7];

	private long mBigTimeShiftLastPoint = -1;

	private String mbxTag = "";
	
	private String mbxWch = "";
	
	private AudioManager audioMgr;
	
	int mVolume;

	int mMaxVolume;

	int mExY;

	int mExX;

	int mControlType = -1;

	long timeTemp = 0;

	boolean mMoveDone = false;

	long mTotalTime;

	boolean mBeginPlay = false;

	private long mControlSeekTime;
	
	/**
	 * Handles taps on one program-list page. The page index decides between live play, playback
	 * and reservation.
	 */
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
			// Playback request URL carrying the channel and the program start time.
			String url = mApplication.getPaths().get("bq_url") + "?channel=" + mP2pUrl + "&client=androidapp" + "&starttime=" + mBackPlayBean.getSt();
			Logs.e("jsx=epg=mPagerIndex",mPagerIndex+"");
			if (mPagerIndex == 3) {
				int curPagerIndex = mPagerIndex;
				// Airing now only when the current time is strictly between start and end. At
				// exactly the start time no branch runs, so nothing plays, but type 0 is still
				// applied to this page's adapter below.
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
					// Only the first four adapters are cleared, because pages 0 to 3 are the only
					// ones that can hold a playing item.
					for (int j = 0; j < 4; j++) {
						if (mLiveChannelListViewAdapter[j].getCurrentPlayItemPosition() != -1) {
							mLiveChannelListViewAdapter[j].setCurrentPlayItemPosition(-1);
							mLiveChannelListViewAdapter[j].notifyDataSetChanged();
						}
					}
					mLiveChannelListViewAdapter[curPagerIndex].setCurrentPlayItemPosition(position);
					if (mIsSupportShift) {
						if (mClickIndex == curPagerIndex) {
							mBigTimeShiftProgressBar.setProgress(mBigTimeShiftProgressBar.getMax());
							// Progress counts seconds from timeShiftBeginTime, so the last point
							// is in seconds. For example, a start of 1,000,000 s plus progress
							// 3,600 gives 1,003,600.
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
						// Returning here leaves the adapters and the click type unchanged, so the
						// list shows no new selection.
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
					// The timestamp is kept in a field and sent with the request. Each new click
					// overwrites it.
					mCallNetworkNum = System.currentTimeMillis();
					getCopyRightInfo(url, mBackPlayBean, mCallNetworkNum);
					if (mIsSupportShift) {
						if (mClickIndex == mPagerIndex) {
							long start = mBackPlayBean.getSt();
							// Program start times are in seconds, because they are compared with
							// getTime() / 1000. A start 1,800 s after the shift window opens sets
							// progress to 1,800.
							mBigTimeShiftProgressBar.setProgress((int) (start - timeShiftBeginTime.getTime() / 1000));
							mBigTimeShiftLastPoint = (int) start;
							timeShiftHandler.sendEmptyMessageDelayed(2000, 200);
						} else {
							mBigTimeShiftLastPoint = mBackPlayBean.getSt();
							mTimeShiftEpgBean = null;
							createTimeShift(3003);
							mClickIndex = 3;
						}
					}
					MobileAppTracker.trackEvent("回看" + "_" + mBackPlayBean.getT(), "节目单", "直播" + "_" + mChannelTitle, 0,LivePlayActivity.this);
				}else if (mApplication.getCurTime() < mBackPlayBean.getSt()) {
					//预约
					type=1;
					dealYuYue(mBackPlayBean,position);
				}
			}else {
				// Pages before 3 are always treated as playback and later pages as reservations,
				// without checking times. Only page 3 compares against the current time.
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
	

	private class MyOnPageChangeListener implements ViewPager.OnPageChangeListener {

		@Override
		public void onPageScrollStateChanged(int state) {
			
		}

		@Override
		public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
			
		}

		@Override
		public void onPageSelected(int position) {
			selectButtonChoose(position);
		}
		
	}

	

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
			// Returning false leaves the tap unconsumed.
			return false;
		}

		@Override
               public boolean onScroll(MotionEvent e1, MotionEvent e2,
                               float distanceX, float distanceY) {
			// Drag gestures do nothing until the ad has finished.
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
				// The first move fixes whether the drag controls volume or seeking. Later moves
				// keep that choice, because mMoveDone is never cleared here.
				if (mMoveDone) // 已经移动完毕
				{
					if (mControlType == 0) // 声音
					{
						// A 15-pixel dead band applies here. Each crossing changes the volume by
						// one step and resets mExY, so a long drag steps once per 15 pixels or
						// more. Dragging down lowers the volume, since y grows downward.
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
						// Flag 1 is AudioManager.FLAG_SHOW_UI, so the system volume panel also
						// appears.
						audioMgr.setStreamVolume(AudioManager.STREAM_MUSIC,
								mVolume, 1);

					} else if (mControlType == 1 && mIsSupportShift) // 时移
					{

						// Seeking needs a first frame (timeTemp nonzero) and must not be in plain
						// live play (type 1).
						if (mBeginPlay && timeTemp != 0 && mPlayType!=1) // 已开始播放第一帧
						{
							if (e2.getX() - mExX > 0) {
								// Every move event adds or subtracts 30 s, with no dead band. The
								// seek distance therefore depends on how many events arrive, not
								// how far the finger travels.
								mControlSeekTime = mControlSeekTime
										+ (30 * 1000);
							} else {
								mControlSeekTime = mControlSeekTime
										- (30 * 1000);
							}
							// Seek time is in milliseconds, kept between the shift window start
							// and mTotalTime.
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
							// The Date is used only to format the seek time as HH:mm:ss.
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
					// Whichever displacement from the touch-down point is larger decides between
					// horizontal seeking and vertical volume.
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
							// On the first move the lower bound is 0, not the shift window start
							// used on later moves.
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
							// Breaking here skips setting mMoveDone, so the next move event
							// chooses the direction again.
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
			// Super is always called, whether or not the move was handled.
			return super.onScroll(e1, e2, distanceX, distanceY);
		}

	}

	/**
	 * Pages are the fixed views passed in, and each view is its own page key.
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
			// Identity holds because instantiateItem returns the view itself.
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
			// No pager state is saved, so restoreState has nothing to restore.
			return null;
		}
    }

}
