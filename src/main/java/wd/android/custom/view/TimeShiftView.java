/*
 * Draws a seven-day time-shift timeline for a channel and lets the user scrub it. The timeline is
 * a horizontally scrolling set of scale marks, time labels and program titles over a SeekBar whose
 * units are seconds since mBeginTime. A main-thread handler moves the secondary progress, which
 * marks the live point, forward by one each second, and in LIVE mode it pulls the primary progress
 * along. Releasing the thumb chooses live or playback by how close it is to the live point, looks
 * the time up in the list given to setEPGList, and reports through OnTimeShiftViewClickListener.
 * The plus and minus buttons change the zoom level through notifyDateChange, which resizes all
 * four children and scrolls back to the saved position.
 */
package wd.android.custom.view;

import android.content.Context;
import android.graphics.Color;
import android.os.Message;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;
import android.widget.SeekBar;
import android.widget.TextView;

import cn.solnemex.R;

import com.networkbench.agent.impl.instrumentation.NBSEventTraceEngine;

import java.util.Calendar;
import java.util.List;

import wd.android.app.bean.LiveProgramListInfo;
import wd.android.app.player.view.TimeShiftValueView;
import wd.android.app.tool.ScreenUtils;
import wd.android.app.tool.Utility;
import wd.android.app.ui.card.FPSImageCardView;
import wd.android.app.ui.utils.TimeUtils;
import wd.android.framework.util.MyHandler;
import wd.android.util.util.UIUtils;

public class TimeShiftView extends FrameLayout {

	public TimeShiftView(Context context) {
		this(context, null);
	}

	public TimeShiftView(Context context, AttributeSet attrs) {
		this(context, attrs, 0);
	}

	public TimeShiftView(Context context, AttributeSet attrs, int defStyle) {
		super(context, attrs, defStyle);

		setHorizontalScrollBarEnabled(false);

		init();
	}

	/**
	 * Message codes for myHandler: UPDATE_PROGRESS is the one-second tick, FADE_OUT hides the
	 * thumbnail card.
	 */
	private static final int UPDATE_PROGRESS = 2;
	private static final int FADE_OUT = 1;// 淡出显示图片
	private OnTimeShiftViewClickListener mOnTimeShiftViewClickListener;

	private TimeShiftTitleView mTimeShiftTitleView;
	private TimeShiftScaleView mTimeShiftScaleView;
	private TimeShiftValueView mTimeShiftTimeView;
	SeekBar mSeekBar;
	private TextView mTimeTextView;
	ScrollListenerHorizontalScrollView mHorizontalScrollView;
	int mAutoProgress;
	// 进度借口监听
	OnTimeShiftViewListener mOnTimeShiftViewListener;
	// 播放类型
	PlayType mPlayType = PlayType.LIVE;
	private UpdateSeekBarType mUpdateSeekBarType = UpdateSeekBarType.AUTO;

	private TimeShiftViewType mTimeShiftViewType = TimeShiftViewType.MIN_MARK_MINUTE;// 默认类型，分钟

	/**
	 * Scale geometry in pixels for the default minute zoom; notifyDateChange overwrites all of
	 * these for each zoom level.
	 */
	private int mMinSpanWidth = Utility.dp2px(getContext(), 12.0f);
	private int mScaleLineWidth = Utility.dp2px(getContext(), 2.0f);
	private int mScaleOffsetLm = Utility.dp2px(getContext(), 6.0f);
	private int mScaleOffsetSm = Utility.dp2px(getContext(), 20.0f);
	private int mCountLm = 6;
	private int mCountSm = 3;
	/**
	 * Columns per hour: 6 × 3 = 18 in minute zoom, so each column of mMinSpanWidth covers 60 / 18
	 * ≈ 3.3 minutes.
	 */
	private int mCountNum = mCountLm * mCountSm;
	private int mSpace_Colum = mCountNum; // 列数
	/**
	 * Window length in hours: 168, giving a SeekBar max of 168 × 3600 = 604800 seconds.
	 */
	private int mHours = 24 * 7;
	/**
	 * Tolerance in SeekBar units (seconds) that onStopTrackingTouch uses to treat a release near
	 * the live point as live.
	 */
	private int rangeLive = Utility.dp2px(getContext(), 10.0f);
	/**
	 * Epoch seconds of the timeline origin; every progress value is an offset from it.
	 */
	private long mBeginTime = getTimesLastWeek();
	/** 节目单 */
	private List<LiveProgramListInfo> mTimeShiftInfos;
	/**
	 * Program that covers the position set by the last switchType; getDuration, getPlayPosition
	 * and setSeekBarProgress return -1 or do nothing while it is null.
	 */
	private LiveProgramListInfo mLiveProgramListInfo;
	private LiveProgramListInfo mLiveProgramListInfo1;

	private FPSImageCardView mFPSImageCardView;
	int mScreenWidth;
	private int mWidth;
	private long mStartTime;
	private View mMinusView, mAddView;
	private View layout, relativeLayout_root,time_shift_title_below;
	private View root_view;
	private String picUrl;

	/** Handler */
	private MyHandler myHandler = new MyHandler() {

		@Override
		public void handleMessage(Message msg) {

			// Both cases run on the main thread, so they can touch the views directly.
			switch (msg.what) {
			case FADE_OUT:
				hideFPSView();
				break;
			// Tick: the live point advances one second. In LIVE mode progress is set one past it,
			// and the SeekBar listener clamps it back, so the thumb stays exactly on the live
			// point.
			case UPDATE_PROGRESS: {
				// 更新时间进度
				mSeekBar.setSecondaryProgress(mSeekBar.getSecondaryProgress() + 1);
				if (mPlayType == PlayType.LIVE) {
					// 如果是直播，一直向前走。
					mSeekBar.setProgress(mSeekBar.getSecondaryProgress() + 1);
				}
				// The tick schedules itself again, so every caller removes pending UPDATE_PROGRESS
				// before sending, which keeps a single chain; two chains would advance the bar
				// twice per second.
				sendMessageDelayed(obtainMessage(UPDATE_PROGRESS), 1000);
				break;
			}
			default:
				break;
			}
		}

	};

	/**
	 * Expects milliseconds; callers multiply second offsets by 1000.
	 */
	private String getCurrentTime(final long time) {
		return TimeUtils.getDateFormat(time, "HH:mm:ss");
	}

	/**
	 * Linear scan for the first entry whose half-open range [st, et) holds the time, in epoch
	 * seconds; Long.parseLong throws NumberFormatException if st or et is not numeric.
	 */
	private LiveProgramListInfo getCurrentTimeShiftInfo(final long time) {
		if (mTimeShiftInfos == null || mTimeShiftInfos.size() < 1) {
			return null;
		}

		for (int i = 0; i < mTimeShiftInfos.size(); i++) {
			LiveProgramListInfo info = mTimeShiftInfos.get(i);
			long st = Long.parseLong(info.getSt());
			long et = Long.parseLong(info.getEt());
			if (time >= st && time < et) {
				return info;
			}
		}

		return null;
	}

	/**
	 * Thumbnail address for a moment in milliseconds; picUrl must be set through setPicUrl first.
	 */
	private String getImageUrl(final long time) {
		return picUrl + "?begintimeabs=" + time;
	}

	/**
	 * Pixel width of the timeline. Day zoom fits the screen; the others grow with the hour count,
	 * e.g. minute zoom gives 168 × 18 × 12dp + 2dp = 36288dp + 2dp.
	 */
	final int getVieWidth() {
		if (mTimeShiftViewType != null && mTimeShiftViewType == TimeShiftViewType.MIN_MARK_DAY) {
			return mScreenWidth - mScaleLineWidth;
		} else {
			return mHours * mSpace_Colum * mMinSpanWidth + mScaleLineWidth;
		}
	}

	/**
	 * Collapses root_view back to the 180-unit height also set in onMeasureView, undoing
	 * updateFPSImageView.
	 */
	final void hideFPSView() {
		if (mFPSImageCardView != null) {
			mFPSImageCardView.setVisibility(View.GONE);
			final ViewGroup.LayoutParams layoutParams1 = root_view.getLayoutParams();
			layoutParams1.height = ScreenUtils.toPx(180);
			root_view.setLayoutParams(layoutParams1);
		}
	}

	/**
	 * Children must be looked up before the four setters size them. mScreenWidth is only read
	 * afterwards, which is safe because the default minute zoom does not use it and day zoom is
	 * reached only later through notifyDateChange.
	 */
	private void init() {
		View.inflate(getContext(), R.layout.view_time_shift, this);

		mTimeShiftTitleView = (TimeShiftTitleView) findViewById(R.id.time_shift_title);
		mTimeShiftScaleView = (TimeShiftScaleView) findViewById(R.id.time_shift_scale);
		mTimeShiftTimeView = (TimeShiftValueView) findViewById(R.id.time_shift_time);
		mSeekBar = (SeekBar) findViewById(R.id.time_shift_seek_bar);
		mTimeTextView = (TextView) findViewById(R.id.tv_time);
		mFPSImageCardView = (FPSImageCardView) findViewById(R.id.fpc_card_view);
		mHorizontalScrollView = (ScrollListenerHorizontalScrollView) findViewById(R.id.scrollView);
		mHorizontalScrollView.setHandler(myHandler.getHandler());
		mHorizontalScrollView
				.setOnScrollStateChangedListener(new ScrollListenerHorizontalScrollView.ScrollViewListener() {
					@Override
					public void onScrollChanged(ScrollListenerHorizontalScrollView.ScrollType scrollType) {
						if (mOnTimeShiftViewListener != null) {
							if (scrollType == ScrollListenerHorizontalScrollView.ScrollType.IDLE) {
								mOnTimeShiftViewListener.onScrollStop();
							} else {
								mOnTimeShiftViewListener.onScrollStart();
							}
						}

					}
				});

		setScaleTime(mHours);
		setSeekBar(mHours);
		setTitleTime(mHours);
		setTimeTime(mHours);

		WindowManager windowManager = (WindowManager) getContext().getSystemService(Context.WINDOW_SERVICE);
		// Used for day-zoom width and for centering in initState.
		mScreenWidth = windowManager.getDefaultDisplay().getWidth();
		layout = UIUtils.findView(TimeShiftView.this, R.id.layout);
		time_shift_title_below = UIUtils.findView(this, R.id.time_shift_title_below);

		root_view = UIUtils.findView(TimeShiftView.this, R.id.root_view);
		mMinusView = UIUtils.findView(TimeShiftView.this, R.id.minus);
		mAddView = UIUtils.findView(TimeShiftView.this, R.id.add);
		mAddView.setOnClickListener(new OnClickListener() {
			@Override
			public void onClick(View v) {
				NBSEventTraceEngine.onClickEventEnter(v, this);
				nextType();
				NBSEventTraceEngine.onClickEventExit();
			}
		});
		mMinusView.setOnClickListener(new OnClickListener() {
			@Override
			public void onClick(View v) {
				NBSEventTraceEngine.onClickEventEnter(v, this);
				forwardType();
				NBSEventTraceEngine.onClickEventExit();
			}
		});

		relativeLayout_root = UIUtils.findView(this, R.id.relativeLayout_root);

		onMeasureView();
	}

	/**
	 * Fixed sizes scaled by ScreenUtils.toPx. The 342 root height matches the expanded height that
	 * updateFPSImageView gives root_view when the thumbnail shows.
	 */
	private void onMeasureView() {
		relativeLayout_root.getLayoutParams().height = ScreenUtils.toPx(342);

		layout.getLayoutParams().height = ScreenUtils.toPx(180);

		mTimeShiftTitleView.getLayoutParams().height = ScreenUtils.toPx(50);

		((RelativeLayout.LayoutParams) time_shift_title_below.getLayoutParams()).topMargin = ScreenUtils.toPx(10);

		((RelativeLayout.LayoutParams) mTimeShiftTimeView.getLayoutParams()).height = ScreenUtils.toPx(40);

		mTimeTextView.setTextSize(TypedValue.COMPLEX_UNIT_PX, ScreenUtils.toPx(30));

		root_view.getLayoutParams().height = ScreenUtils.toPx(180);

		android.widget.RelativeLayout.LayoutParams layoutParams2 = (android.widget.RelativeLayout.LayoutParams) mMinusView
				.getLayoutParams();
		layoutParams2.bottomMargin = ScreenUtils.toPx(200);
		layoutParams2.height = ScreenUtils.toPx(72);
		layoutParams2.width = ScreenUtils.toPx(72);

		android.widget.RelativeLayout.LayoutParams layoutParams3 = (android.widget.RelativeLayout.LayoutParams) mAddView
				.getLayoutParams();
		layoutParams3.bottomMargin = ScreenUtils.toPx(200);
		layoutParams3.height = ScreenUtils.toPx(72);
		layoutParams3.width = ScreenUtils.toPx(72);

	}

	/**
	 * Shared by the SeekBar listener and the public no-argument overload. If the release is within
	 * rangeLive of the live point it switches to live, otherwise to playback at that moment. For
	 * example, with a live point of 500000 and rangeLive of 30, a release at 499975 counts as
	 * live. Nothing switches or fires when no program covers the chosen time.
	 */
	final void onStopTrackingTouch(SeekBar seekBar) {
		long selectTime = seekBar.getProgress();
		long liveTime = seekBar.getSecondaryProgress();
		// 如果当前拖动的进度接近直播时间，则跳转播放直播，否则跳转播放回看。
		if (selectTime >= liveTime - rangeLive) {
			LiveProgramListInfo timeShiftInfo = getCurrentTimeShiftInfo(mBeginTime + liveTime);
			if (timeShiftInfo != null) {
				switchType(PlayType.LIVE, 0, 0);
				if (mOnTimeShiftViewClickListener != null) {
					mOnTimeShiftViewClickListener.onClickLive();
				}
			}
		} else {
			LiveProgramListInfo timeShiftInfo = getCurrentTimeShiftInfo(mBeginTime + selectTime);
			if (timeShiftInfo != null) {
				switchType(PlayType.BACK, mBeginTime + selectTime, 0);
				if (mOnTimeShiftViewClickListener != null) {
					mOnTimeShiftViewClickListener.onClickBack(selectTime + mBeginTime, timeShiftInfo);
				}
			}

		}
		mLiveProgramListInfo1 = null;
	}

	/**
	 * Gives the scale view the current zoom geometry and a width of getVieWidth(); call after
	 * notifyDateChange has updated the fields.
	 */
	private void setScaleTime(int hours) {
		FrameLayout.LayoutParams layoutParams = (FrameLayout.LayoutParams) mTimeShiftScaleView.getLayoutParams();
		layoutParams.width = getVieWidth();
		mTimeShiftScaleView.requestLayout();
		mTimeShiftScaleView.setSpanWidth(mMinSpanWidth);
		mTimeShiftScaleView.setLineWidth(mScaleLineWidth);
		mTimeShiftScaleView.setOffsetLm(mScaleOffsetLm);
		mTimeShiftScaleView.setOffsetSm(mScaleOffsetSm);
		mTimeShiftScaleView.setCountLm(mCountLm);
		mTimeShiftScaleView.setCountSm(mCountSm);
		mTimeShiftScaleView.setTime(hours, layoutParams.width, layoutParams.height);

	}

	/**
	 * Sizes the bar 36dp wider than the timeline and sets max to hours × 3600 seconds. It restarts
	 * the tick, removing any pending one first so only one chain runs. It also replaces the change
	 * listener on every call.
	 */
	private void setSeekBar(int hours) {
		((FrameLayout.LayoutParams) mSeekBar.getLayoutParams()).width = getVieWidth() + ScreenUtils.dp2px(36.0f);
		mSeekBar.requestLayout();
		mSeekBar.setMax(hours * 3600);

		// 起始时间到当前时间的时间节点
		int timeOffset = (int) (System.currentTimeMillis() / 1000 - mBeginTime);
		// mStartTime is nonzero only after notifyDateChange saved the position, so a zoom change
		// keeps the thumb where it was. On the first call from init it is 0 and the thumb starts
		// at now. For example, 2 h into the sixth day after mBeginTime gives 518400 + 7200 =
		// 525600.
		if (mStartTime > 0) {
			mSeekBar.setProgress((int) mStartTime);
		} else {
			mSeekBar.setProgress(timeOffset);
		}
		mSeekBar.setSecondaryProgress(timeOffset);

		// 启动主线程运行。
		myHandler.getHandler().removeMessages(UPDATE_PROGRESS);
		myHandler.getHandler().sendEmptyMessage(UPDATE_PROGRESS);

		mSeekBar.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {

			@Override
			public void onStopTrackingTouch(SeekBar seekBar) {
				TimeShiftView.this.onStopTrackingTouch(seekBar);
			}

			@Override
			public void onStartTrackingTouch(SeekBar seekBar) {
				showFPSView();
			}

			@Override
			public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
				// Moves the time label and thumbnail on every change, whether it comes from the
				// user or from the code.
				updateTimerText(progress, seekBar.getMax());

				// 防止拖动进度时超过直播时间
				if (progress > mSeekBar.getSecondaryProgress()) {
					// This also removes the +1 written by the LIVE tick.
					mSeekBar.setProgress(mSeekBar.getSecondaryProgress());
				}
			}
		});

	}

	private void setTimeTime(int hours) {
		RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams) mTimeShiftTimeView.getLayoutParams();
		layoutParams.width = getVieWidth();
		mTimeShiftTimeView.requestLayout();
		mTimeShiftTimeView.setMinSpanWidth(mMinSpanWidth);
		mTimeShiftTimeView.setLineWidth(mScaleLineWidth);
		mTimeShiftTimeView.setTextSize(ScreenUtils.toPx(30));
		mTimeShiftTimeView.setNum(mSpace_Colum);
		mTimeShiftTimeView.setTextColor(Color.WHITE);
		// Day zoom passes a day count (168 / 24 = 7); the others pass hours.
		if (mTimeShiftViewType == TimeShiftViewType.MIN_MARK_DAY) {
			mTimeShiftTimeView.setTimeDay(hours / 24, mBeginTime);
		} else if (mTimeShiftViewType == TimeShiftViewType.MIN_MARK_MINUTE) {
			mTimeShiftTimeView.setTimeMinute(hours, mBeginTime);
		} else {
			mTimeShiftTimeView.setTimeHour(hours, mBeginTime);
		}
	}

	/**
	 * Same width as the scale so the titles line up with the marks; the EPG list is handed over
	 * separately in setEPGList.
	 */
	private void setTitleTime(int hours) {
		android.widget.RelativeLayout.LayoutParams layoutParams = (android.widget.RelativeLayout.LayoutParams) mTimeShiftTitleView
				.getLayoutParams();
		layoutParams.width = getVieWidth();
		mTimeShiftTitleView.requestLayout();
		mTimeShiftTitleView.setMinSpanWidth(mMinSpanWidth);
		mTimeShiftTitleView.setNum(mSpace_Colum);
		mTimeShiftTitleView.setTextSize(ScreenUtils.toPx(30));
		mTimeShiftTitleView.setTextColor(Color.WHITE);
	}

	/**
	 * Loads the thumbnail for the thumb's moment and schedules FADE_OUT after 5 s. Removing the
	 * old FADE_OUT first means each new touch restarts the 5-second timer.
	 */
	final void showFPSView() {
		if (mFPSImageCardView != null) {
			updateFPSImageView((mBeginTime + mSeekBar.getProgress()) * 1000);
			myHandler.getHandler().removeMessages(FADE_OUT);
			Message msg = myHandler.getHandler().obtainMessage(FADE_OUT);
			myHandler.getHandler().sendMessageDelayed(msg, 5000);
		}
	}

	/**
	 * 开启回看
	 */
	private void startBack() {
		// 更新滚动条进度
		myHandler.getHandler().removeMessages(UPDATE_PROGRESS);
		// Only restarts the tick; the thumb stays where switchType puts it, since the tick moves
		// progress only in LIVE mode.
		myHandler.getHandler().sendEmptyMessage(UPDATE_PROGRESS);
	}

	/**
	 * 开启直播
	 */
	private void startLive() {
		// 更新滚动条进度
		mSeekBar.setProgress(mSeekBar.getSecondaryProgress());
		// The thumb is moved to the live point before the tick restarts, so live playback begins
		// at the live point.
		myHandler.getHandler().removeMessages(UPDATE_PROGRESS);
		myHandler.getHandler().sendEmptyMessage(UPDATE_PROGRESS);
	}

	/**
	 * Expands root_view to 342 units so the thumbnail card has room; hideFPSView shrinks it again.
	 */
	private void updateFPSImageView(long time) {
		if (mFPSImageCardView != null) {
			mFPSImageCardView.loadDate(getImageUrl(time));
			mFPSImageCardView.setVisibility(View.VISIBLE);
			final ViewGroup.LayoutParams layoutParams1 = root_view.getLayoutParams();
			layoutParams1.height = ScreenUtils.toPx(342);
			root_view.setLayoutParams(layoutParams1);
		}
	}

	/**
	 * 更新时间文本
	 * 
	 * @param progress
	 */
	final void updateTimerText(int progress, int max) {
		// Maps progress to a pixel x on the timeline and centers the label on it, clamped at 0.
		// For example, a width of 10000 px, max 604800 and progress 302400 give x 5000, and a 200
		// px label gets leftMargin 4900. Max 0 is skipped to avoid dividing by zero.
		if (max != 0) {
			int offsetWidth = (int) ((float) getVieWidth() / max * progress);
			int offset = mTimeTextView.getMeasuredWidth() / 2;
			if (offsetWidth - offset >= 0) {
				offset = offsetWidth - offset;
			} else {
				offset = 0;
			}

			RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams) mTimeTextView.getLayoutParams();
			layoutParams.leftMargin = offset;
			mTimeTextView.setLayoutParams(layoutParams);
			String strTime = getCurrentTime((mBeginTime + progress) * 1000);
			mTimeTextView.setText(strTime);

			// 缩略图
			offsetWidth = offsetWidth - mFPSImageCardView.getMeasuredWidth() / 2;
			// The thumbnail card is centered the same way and pinned at the left edge when it
			// would go negative.
			if (offsetWidth < 0) {
				offsetWidth = 0;
			}
			RelativeLayout.LayoutParams layoutParams1 = (RelativeLayout.LayoutParams) mFPSImageCardView
					.getLayoutParams();
			layoutParams1.leftMargin = offsetWidth;
			mFPSImageCardView.setLayoutParams(layoutParams1);
		}
	}

	/**
	 * 向前
	 */
	public void forwardType() {
		// Zooms out, from minute to hour to day; in day zoom there is no case, so nothing changes.
		switch (mTimeShiftViewType) {
		case MIN_MARK_HOUR: // 小时->天
			mTimeShiftViewType = TimeShiftViewType.MIN_MARK_DAY;
			notifyDateChange(mTimeShiftViewType);
			break;
		case MIN_MARK_MINUTE:// 分钟->小时
			mTimeShiftViewType = TimeShiftViewType.MIN_MARK_HOUR;
			notifyDateChange(mTimeShiftViewType);
			break;
		}
	}

	/**
	 * Length in seconds of the program found by the last switchType, or -1 if there is none.
	 */
	public long getDuration() {
		if (mLiveProgramListInfo == null) {
			return -1;
		}
		long duration = Utility.getLongFromString(mLiveProgramListInfo.getEt())
				- Utility.getLongFromString(mLiveProgramListInfo.getSt());
		return duration;
	}

	public long getPlayPosition() {
		if (mLiveProgramListInfo == null) {
			return -1;
		}
		// Seconds from the program start to the thumb: the absolute time (mBeginTime + progress)
		// minus st, narrowed to int.
		long playPos = mSeekBar.getProgress() + mBeginTime - Utility.getLongFromString(mLiveProgramListInfo.getSt());
		int playPosInt = (int) playPos;
		return playPosInt;
	}

	/**
	 * @方法说明 获取当前滚动条的进度
	 * @方法名称 getSeekBarProgress
	 * @return int（当前滚动条的进度）
	 */
	public int getSeekBarProgress() {
		// Returns 0 while the bar is missing, otherwise the offset in seconds from mBeginTime.
		if (mSeekBar == null) {
			return 0;
		}
		return mSeekBar.getProgress();
	}

	/** 时移视图的top*/
	public int getTimeShiftViewTop() {
		// Height of the timeline strip, valid only after a measure pass.
		return layout .getMeasuredHeight();
	}

	public int getTimesLastWeek() {
		// Midnight six days ago, so the 168-hour window runs through the end of today.
		int time = getTimesmorning() - 60 * 60 * 24 * 6; // 六天前的0:00时刻
		return time;
	}

	// 获取现在的日期的0:00时刻
	public int getTimesmorning() {
		// Local-time midnight today as epoch seconds, cut to int.
		Calendar calendar = Calendar.getInstance();
		calendar.set(Calendar.HOUR_OF_DAY, 0);
		calendar.set(Calendar.SECOND, 0);
		calendar.set(Calendar.MINUTE, 0);
		calendar.set(Calendar.MILLISECOND, 0);
		long t1 = calendar.getTimeInMillis();
		int TimesMorning = (int) (t1 / 1000);
		return TimesMorning;
	}

	/**
	 * 根据播放时间初始化
	 */
	public void initState() {
		// Recenters on the thumb's current position.
		initState(mSeekBar.getProgress());
	}

	/**
	 * 根据播放时间初始化
	 */
	public void initState(final long progress) {
		// Posted so it runs after the pending layout has applied the new width. The scroll x puts
		// the position mid-screen: for example, progress 302400 of 604800 on a 10000 px timeline
		// with a 1080 px screen gives 5000 − 540 = 4460.
		mHorizontalScrollView.post(new Runnable() {

			@Override
			public void run() {
				int scrollPosition = (int) (progress * getVieWidth() / mSeekBar.getMax() - mScreenWidth / 2);
				mHorizontalScrollView.scrollTo(scrollPosition, 0);
			}
		});
	}

	/**
	 * 下一个级别
	 */
	public void nextType() {
		// Zooms in, from day to hour to minute; in minute zoom there is no case, so nothing
		// changes.
		switch (mTimeShiftViewType) {
		case MIN_MARK_DAY: // 天->小时
			mTimeShiftViewType = TimeShiftViewType.MIN_MARK_HOUR;
			notifyDateChange(mTimeShiftViewType);
			break;
		case MIN_MARK_HOUR:// 小时->分钟
			mTimeShiftViewType = TimeShiftViewType.MIN_MARK_MINUTE;
			notifyDateChange(mTimeShiftViewType);
			break;
		}
	}

	/**
	 * 数据发生变化，通知重新初始化控件
	 */
	public void notifyDateChange(TimeShiftViewType timeShiftViewType) {
		// Sets geometry per zoom level, saves the thumb position, rebuilds the scale, bar, titles
		// and labels in that order, then scrolls back to the saved position. Program titles show
		// only in minute zoom.
		mTimeShiftViewType = timeShiftViewType;
		switch (timeShiftViewType) {
		case MIN_MARK_DAY:
			mCountLm = 1;
			mCountSm = 1;
			// At this point the type is already DAY, so getVieWidth returns screen width minus the
			// previous line width, and each of the 7 day columns gets a seventh of that.
			mMinSpanWidth = getVieWidth() / 7;
			mScaleLineWidth = Utility.dp2px(getContext(), 4.0f);
			mScaleOffsetLm = Utility.dp2px(getContext(), 10.0f);
			mScaleOffsetSm = Utility.dp2px(getContext(), 20.0f);
			mHours = 24 * 7;
			rangeLive = Utility.dp2px(getContext(), 10.0f);
			mBeginTime = getTimesLastWeek();
			mCountNum = mCountLm * mCountSm;
			mSpace_Colum = mCountNum;
			mTimeShiftTitleView.setVisibility(View.INVISIBLE);
			break;
		case MIN_MARK_HOUR:
			mCountLm = 1;
			mCountSm = 6;
			mMinSpanWidth = Utility.dp2px(getContext(), 20.0f);
			mScaleLineWidth = Utility.dp2px(getContext(), 4.0f);
			mScaleOffsetLm = Utility.dp2px(getContext(), 20.0f);
			mScaleOffsetSm = Utility.dp2px(getContext(), 10.0f);
			mHours = 24 * 7;
			rangeLive = Utility.dp2px(getContext(), 10.0f);
			mBeginTime = getTimesLastWeek();
			mCountNum = mCountSm * mCountLm;
			mSpace_Colum = mCountNum;
			mTimeShiftTitleView.setVisibility(View.INVISIBLE);
			break;
		case MIN_MARK_MINUTE:
			mCountLm = 6;
			mCountSm = 3;
			mMinSpanWidth = Utility.dp2px(getContext(), 12.0f);
			mScaleLineWidth = Utility.dp2px(getContext(), 2.0f);
			mScaleOffsetLm = Utility.dp2px(getContext(), 6.0f);
			mScaleOffsetSm = Utility.dp2px(getContext(), 20.0f);
			mHours = 24 * 7;
			rangeLive = Utility.dp2px(getContext(), 10.0f);
			mBeginTime = getTimesLastWeek();
			mCountNum = mCountSm * mCountLm;
			mSpace_Colum = mCountNum;
			mTimeShiftTitleView.setVisibility(View.VISIBLE);
			break;
		}

		// Read before setSeekBar, which uses it in place of "now" for the restored progress.
		mStartTime = mSeekBar.getProgress();
		setScaleTime(mHours);
		setSeekBar(mHours);
		setTitleTime(mHours);
		setTimeTime(mHours);

		initState(mStartTime);
	}

	@Override
	protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
		super.onMeasure(widthMeasureSpec, heightMeasureSpec);
		mWidth = getMeasuredWidth();
	}

	/**
	 * 手动调用滚动后的操作
	 */
	public void onStopTrackingTouch() {
		// For callers outside the class, applies the same live-or-playback choice as releasing the
		// thumb.
		onStopTrackingTouch(mSeekBar);
	}

	/**
	 * 停止进度更新
	 */
	public void release() {
		// Stops only the tick; a pending FADE_OUT still fires.
		if (myHandler != null) {
			myHandler.getHandler().removeMessages(UPDATE_PROGRESS);
		}
	}

	public void setEPGList(List<LiveProgramListInfo> timeShiftInfoList) {
		// The list is kept even when empty, which makes getCurrentTimeShiftInfo return null; only
		// a non-empty list reaches the title view.
		mTimeShiftInfos = timeShiftInfoList;
		if (mTimeShiftInfos == null || mTimeShiftInfos.size() < 1) {
			return;
		}
		mTimeShiftTitleView.setEPGList(timeShiftInfoList, mBeginTime);
	}

	public void setOnTimeShiftViewClickListener(OnTimeShiftViewClickListener onTimeShiftViewClickListener) {
		mOnTimeShiftViewClickListener = onTimeShiftViewClickListener;
	}

	public void setOnTimeShiftViewListener(OnTimeShiftViewListener onTimeShiftViewListener) {
		mOnTimeShiftViewListener = onTimeShiftViewListener;
	}

	public void setPicUrl(String picUrl) {
		this.picUrl = picUrl;
	}

	/**
	 * @方法说明 向前 @方法名称 setSeekBarProgress @param @param progress ，前进时间的秒数
	 *       @return void
	 */
	public void setSeekBarProgress(int progress) {
		// Puts the thumb a number of seconds into the current program. For example, st =
		// mBeginTime + 3600 and progress 120 give a bar offset of 3720. It does nothing when no
		// program is set.
		if (mLiveProgramListInfo != null) {
			// 获取节目开始时间+向前时间的进度
			long barProgress = Utility.getLongFromString(mLiveProgramListInfo.getSt()) - mBeginTime + progress;
			int barXmlProgress = (int) barProgress;
			mSeekBar.setProgress(barXmlProgress);
		}

	}
	/** 
	 * @方法说明 设置进度条的进度，手动刷新
	 * @方法名称 setTimeShiftSeekBarProgress 
	 * @param @param progress ，设置进度条的进度
	 * @return void
	 */
	
	public void setTimeShiftSeekBarProgress(int progress) {
		// Raw bar offset in seconds; the listener still clamps it to the live point.
		if (mSeekBar != null) {
		   mSeekBar.setProgress(progress);
           }
       }


	/**
	 * Sets the mode, stops the tick, then restarts it through startLive or startBack. In BACK the
	 * time is clamped into [mBeginTime, mBeginTime + max], so a time 100 s before the origin
	 * becomes progress 0. startTime is not read here.
	 */
	public void switchType(PlayType playType, long playTime, long startTime) {
		mPlayType = playType;
		long backTime = mBeginTime;
		// 停止所有任务
		release();
		long progress = 0;
		switch (playType) {
		case LIVE:
			startLive();
			progress = mSeekBar.getSecondaryProgress();
			break;
		case BACK:
			startBack();
			if (playTime < backTime) {
				playTime = backTime;
			} else if (playTime > backTime + mSeekBar.getMax()) {
				playTime = backTime + mSeekBar.getMax();
			}
			progress = playTime - backTime;
			break;
		}
		mSeekBar.setProgress((int) progress);
		mAutoProgress = (int) progress;

		// Refreshes the program used by getDuration, getPlayPosition and setSeekBarProgress; it is
		// null when no entry covers the position.
		mLiveProgramListInfo = getCurrentTimeShiftInfo(backTime + progress);
	}

	/**
	 * onClickBack receives absolute epoch seconds and the program covering them.
	 */
	public interface OnTimeShiftViewClickListener {

		public void onClickBack(long time, LiveProgramListInfo info);

		public void onClickLive();
	}

	/**
	 * Of these, the class itself calls only onScrollStart and onScrollStop, from the scroll view's
	 * state changes.
	 */
	public interface OnTimeShiftViewListener {
		// 进度更新
		public void onProgressChanged(SeekBar seekBar, long progress, boolean fromUser, LiveProgramListInfo info);

		// 开始滚动
		public void onScrollStart();

		// 停止滚动
		public void onScrollStop();
	}

	public static enum UpdateSeekBarType {
		HANDLER, AUTO
	}

	public static enum PlayType {
		LIVE, BACK
	}

	/**
	 * Zoom levels, from finest to coarsest.
	 */
	public static enum TimeShiftViewType {
		MIN_MARK_MINUTE, MIN_MARK_HOUR, MIN_MARK_DAY
	}
}
