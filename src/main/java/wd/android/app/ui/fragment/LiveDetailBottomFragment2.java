/*
 * Shows a channel's program schedule below the live player: a row of seven day tabs covering three
 * days back through three days ahead, above a RecyclerView of one day's programs. Day loads go
 * through LiveDetailBottomPresenter, which answers through dispOneDayProgram, dispNoResult and the
 * loading hints. The host reports playback state through setPlayVideoInfo, which routes to
 * updateLiveState or updateBackState to mark and scroll to the current item. While resumed and
 * live, a handler re-posts a refresh task every five minutes. setLiveStrategy reads the channel's
 * strategy entry to decide whether the replay and listen buttons are offered.
 */
package wd.android.app.ui.fragment;

import android.annotation.SuppressLint;
import android.content.Context;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import cn.solnemex.R;

import java.util.Calendar;
import java.util.List;

import wd.android.app.bean.LiveDetailInfo;
import wd.android.app.bean.LiveProgramListInfo;
import wd.android.app.player.bean.LSChannelInfo;
import wd.android.app.player.bean.LiveStrategy;
import wd.android.app.player.bean.PlayVideoInfo;
import wd.android.app.presenter.LiveDetailBottomPresenter;
import wd.android.app.tool.ScreenUtils;
import wd.android.app.tool.Utility;
import wd.android.app.ui.adapter.LiveDetailProgramAdapter2;
import wd.android.app.ui.interfaces.ILiveVideoProgramView;
import wd.android.app.ui.utils.TimeUtils;
import wd.android.framework.BasePresenter;
import wd.android.framework.util.MyHandler;
import wd.android.util.util.UIUtils;

/**
 * Built through a constructor with arguments, hence the lint suppression; detailInfo must carry a
 * channel id before any day can load.
 */
@SuppressLint("ValidFragment")
public class LiveDetailBottomFragment2 extends MyBaseFragment implements ILiveVideoProgramView {
	/**分割线**/
	private View lineView;
	/**title**/
	private TextView titleText;
	/**收藏按钮**/
	private View collectionButton;
	/**分享按钮**/
	private View shareButton;
	/**收听/看电视切换按钮**/
	View listenerButton;
	/**日期列表容器**/
	private FrameLayout dayListRoot;
	/**提示框**/
	private TextView toastTextView ;
	/**软件接口对象**/
	private LiveDetailBottomPresenter presenter;
	/**
	 * Channel whose schedule is shown; handed to the adapter and to every day request, and matched
	 * against strategy channel entries.
	 */
	LiveDetailInfo detailInfo;
	/**节目单界面的点击回调**/
	OnLiveProgramFragmentListener listener;
	/**节目单列表适配器**/
	LiveDetailProgramAdapter2 adapter;
	RecyclerView programList;
	private LinearLayoutManager layoutManager;
	/**每日节目单**/
	private List<LiveProgramListInfo> programs;
	/**标识收藏是否被点击**/
	private boolean collectState;
	TextView todayText;
	/**
	 * Tabs in layout order, Sunday view first; initWeekTabs relabels them so index 3 is always
	 * today, 0 to 2 are the three days before and 4 to 6 the three days after.
	 */
	private TextView[] weekTexts = new TextView[7];
	//当前加载的日期Index值
	int dayIndex = -1;
	/** 标识是否需要滑动至当前播放对应的Item */
	private boolean scrolling = false;
	private View tabRoot;
	private View tabRoot2;
	/**
	 * Ratio of the height below the small video window to 775, computed in adjustLayout and
	 * applied to the tab bar and divider heights.
	 */
	private float scale = 1.0f;
	/**
	 * Handler used only to post and cancel refreshTask.
	 */
	private MyHandler handler = new EmptyMessageHandler(this);
	/**用于刷新节目单的周期**/
	private static final long PROGRAM_FRESH_PERIOD = 5 * 60 * 1000;
	/**记录收听按钮的背景状态**/
	boolean listenerBackground = false;
	
	/**点击回放和预约后的回调**/
	private LiveDetailProgramAdapter2.OnLiveDetailProgramAdapterListener adapterListener = new DetailProgramItemListener(this);
	/**
	 * Posted with a five-minute delay by scheduleRefresh; at most one is pending because each
	 * schedule first removes the previous post.
	 */
	private Runnable refreshTask = new ProgramSelectorRefreshTask(this);
	/**
	 * Null until setLiveStrategy; initWeekTabs only loads a day once this is set.
	 */
	private LiveStrategy liveStrategy;
	//回播和收听的权限标识
	private boolean liveBackEnabled;
	/**
	 * Both permission flags start false and only change when a strategy entry matches the channel;
	 * initView passes liveBackEnabled to the adapter, so a strategy that arrives first still
	 * applies.
	 */
	private boolean listenerEnabled;
	/**
	 * Tab index of today: 3 once initWeekTabs has run, -1 before that.
	 */
	int todayIndex = -1;
	
	/**
	 * Only the channel is stored; the Context argument is not kept.
	 */
	public LiveDetailBottomFragment2(Context context, LiveDetailInfo detailInfo){
		this.detailInfo = detailInfo;
	}
	@Override
	public BasePresenter getPresenter(BasePresenter presenter) {
		// Ignores the argument and builds a fresh presenter bound to this view on every call.
		this.presenter = new LiveDetailBottomPresenter(this, getActivity());
		return this.presenter;
	}

	/**
	 * 下载指定日期的节目单
	 * 
	 * @param startDay
	 */
	final void loadDay(int startDay) {
		// dayIndex is recorded before the guard, so it holds the requested day even when no
		// request is sent.
		dayIndex = startDay;
		if (detailInfo == null || detailInfo.getChannelId() == null || presenter == null) {
			return;
		}
		presenter.getOneDayProgram(startDay, detailInfo);
	}

	/**
	 * 填充星期选择控件
	 * 
	 * @param target
	 * @param weekdayIndex
	 * @param index
	 */
	private void bindWeekItem(TextView target, int weekdayIndex, final int index) {
		// Reduces the offset day into 0..6, so today plus 4 wraps to three days back; for example
		// Tuesday (2) plus 4 gives 6, Saturday.
		String dayName = weekdayName(weekdayIndex % 7);
		// weekdayName is only empty outside 0..6, which the modulo rules out for non-negative
		// input; the layout's own text stays in that case.
		if (!TextUtils.isEmpty(dayName)) {
			target.setText(dayName);
		}
		// The listener gets the tab's array index, not its weekday, so clicks map to day slots
		// with 3 as today.
		target.setOnClickListener(new DetailTabClickListener(this, target,index)) ;
	}

	/**
	 * Maps 0 to Sunday and 1..6 to Monday through Saturday, matching the shifted Calendar value
	 * from initWeekTabs.
	 */
	private String weekdayName(int weekdayIndex) {
		return weekdayIndex == 1 ? "周一" : weekdayIndex == 2 ? "周二" : 
			weekdayIndex == 3 ? "周三" : weekdayIndex == 4 ? "周四" : 
				weekdayIndex == 5 ? "周五" : weekdayIndex == 6 ? "周六" : 
					weekdayIndex == 0 ? "周日" : "";
	}

	/** 初始化日期选择 */
	private void initWeekTabs() {
		// 初始化日期选择
		int datestamp = Calendar.getInstance().get(Calendar.DAY_OF_WEEK);
		
		// Calendar numbers Sunday as 1 through Saturday as 7; this shifts Sunday to 0 and the rest
		// down by one.
		if(datestamp == 1){
			datestamp = 0;
		}else{
			datestamp = datestamp -1;
		}
		// Today goes to index 3 and offsets +4..+6 wrap into indices 0..2, giving three past days,
		// today and three coming days in left-to-right order.
		bindWeekItem(weekTexts[3], datestamp, 3);
		bindWeekItem(weekTexts[4], datestamp + 1, 4);
		bindWeekItem(weekTexts[5], datestamp + 2, 5);
		bindWeekItem(weekTexts[6], datestamp + 3, 6);
		bindWeekItem(weekTexts[0], datestamp + 4, 0);
		bindWeekItem(weekTexts[1], datestamp + 5, 1);
		bindWeekItem(weekTexts[2], datestamp + 6, 2);
		
		// The today tab loses its weekday label and gets the selected background; this is the only
		// place todayIndex is set.
		if (weekTexts[3] != null) {
			weekTexts[3].setText("今天");
			weekTexts[3].setBackgroundResource(R.drawable.live_play_program_c_layer_list);
			todayText = weekTexts[3];
			todayIndex = 3 ;
		}
		// Without a strategy the first load waits for setLiveStrategy, which calls loadDay itself.
		if(liveStrategy != null){
			loadDay(todayIndex);
		}
	}
	/**开启自动刷新**/
	final void scheduleRefresh() {
		// Removing first keeps a single pending refresh, so repeated calls restart the five-minute
		// delay instead of stacking posts.
		handler.getHandler().removeCallbacks(refreshTask);
		handler.getHandler().postDelayed(refreshTask, PROGRAM_FRESH_PERIOD);
	}
	/**停止自动刷新**/
	private void stopRefresh() {
		handler.getHandler().removeCallbacks(refreshTask);
	}
	private void initWeekView() {
		// The tabs come from a separately inflated row added into dayListRoot, so initView must
		// look up dayListRoot before calling this.
		LinearLayout layout = (LinearLayout) View.inflate(mActivity, R.layout.card_view_week_item, null);
		weekTexts[0] = (TextView) layout.findViewById(R.id.tv_sunday);
		weekTexts[1] = (TextView) layout.findViewById(R.id.tv_monday);
		weekTexts[2] = (TextView) layout.findViewById(R.id.tv_tuesday);
		weekTexts[3] = (TextView) layout.findViewById(R.id.tv_wednesday);
		weekTexts[4] = (TextView) layout.findViewById(R.id.tv_thursday);
		weekTexts[5] = (TextView) layout.findViewById(R.id.tv_friday);
		weekTexts[6] = (TextView) layout.findViewById(R.id.tv_saturday);
		weekTexts[0].setTextSize(TypedValue.COMPLEX_UNIT_PX, ScreenUtils.toPx(30));
		weekTexts[1].setTextSize(TypedValue.COMPLEX_UNIT_PX, ScreenUtils.toPx(30));
		weekTexts[2].setTextSize(TypedValue.COMPLEX_UNIT_PX, ScreenUtils.toPx(30));
		weekTexts[3].setTextSize(TypedValue.COMPLEX_UNIT_PX, ScreenUtils.toPx(30));
		weekTexts[4].setTextSize(TypedValue.COMPLEX_UNIT_PX, ScreenUtils.toPx(30));
		weekTexts[5].setTextSize(TypedValue.COMPLEX_UNIT_PX, ScreenUtils.toPx(30));
		weekTexts[6].setTextSize(TypedValue.COMPLEX_UNIT_PX, ScreenUtils.toPx(30));
		dayListRoot.addView(layout);
	}
	/**显示加载数据**/
	public void dispLoadingHint() {
		// The no-result text is hidden so it does not show through the loading view.
		toastTextView.setVisibility(View.INVISIBLE);
		dispLoadingView();
	}
	/**隐藏加载数据**/
	public void hideLoadingHint() {
		hideLoadingView();
	}
	/**标识没有回播/预约列表数据**/
	public void dispNoResult(String msg) {
		toastTextView.setVisibility(View.VISIBLE);
		toastTextView.setText(msg);
		// The list stays hidden until dispOneDayProgram shows it again.
		programList.setVisibility(View.GONE);
	}
	/**
	 * 加载单天的所有节目单
	 */
	public void dispOneDayProgram(List<LiveProgramListInfo> programs) {
		this.programs = programs ;
		programList.setVisibility(View.VISIBLE);
		toastTextView.setVisibility(View.INVISIBLE);
		// The list kept in programs is the one updateBackState and updateLiveState later search.
		adapter.setDate(this.programs);
		adapter.notifyDataSetChanged();
		// Puts the adapter's current item three rows below the top where possible: position 10
		// scrolls to 7, while positions 0 to 3 scroll to themselves so the target is never
		// negative.
		int previousIndex = adapter.getCurrentPosition() ;
		if(previousIndex >= 0){
			if(previousIndex - 3 > 0){
				layoutManager.scrollToPositionWithOffset(previousIndex - 3 , 0);
            }else{
            	layoutManager.scrollToPositionWithOffset(previousIndex , 0);
            }
		}
	}
	public boolean isScroller() {
		return scrolling;
	}
	@Override
	public int getRootViewId() {
		return R.layout.live_play_program_list_frag;
	}
	
	@Override
	public void initView(View root, Bundle savedInstanceState) {
		// These lookups must come before initWeekView and adjustLayout, which both use the views.
		dayListRoot = UIUtils.findView(root, R.id.dayListRootV);
		programList = UIUtils.findView(root, R.id.programList);
		titleText = UIUtils.findView(root, R.id.myLeftTitle);
		collectionButton = UIUtils.findView(root, R.id.collection);
		shareButton = UIUtils.findView(root, R.id.share);
		listenerButton = UIUtils.findView(root, R.id.listener);
		tabRoot = UIUtils.findView(root, R.id.tab_root);
		tabRoot2 = UIUtils.findView(root, R.id.tab_root2);
		lineView = UIUtils.findView(root, R.id.iv_line);
		toastTextView = UIUtils.findView(root, R.id.myToastTextView);
		initWeekView();
		layoutManager = new LinearLayoutManager(mActivity);
		programList.setHasFixedSize(true);
		programList.setLayoutManager(layoutManager);
		layoutManager.setOrientation(LinearLayoutManager.VERTICAL);
		programList.addItemDecoration(new LiveDetailBottomItemDecoration(this));
		adapter = new LiveDetailProgramAdapter2(mActivity);
		// Takes liveBackEnabled as it stands now, so a strategy set before the views exist still
		// applies.
		adapter.setLiveBackBtnVisible(liveBackEnabled);
		adapter.setOnLiveDetailProgramAdapterListener(adapterListener);
		adapter.setLiveDetailInfo(detailInfo);
		programList.setAdapter(adapter);
		titleText.setText("节目单");
		collectionButton.setOnClickListener(new DetailCollectClickListener(this));
		shareButton.setOnClickListener(new DetailShareClickListener(this));
		listenerButton.setOnClickListener(new DetailListenerToggleClickListener(this));
		toastTextView.setOnClickListener(new DetailPositionClickListener(this));
		// The listen button starts invisible; setPlayVideoInfo reveals it once the playback state
		// is known.
		setListenerTvBtnVisible(false);
		adjustLayout();
	}
	
	
	private void adjustLayout() {
		// For example, a height of 1920 with a 405 video window gives a scale of 1515/775, about
		// 1.95.
		scale = (float)(ScreenUtils.getSHeight() - ScreenUtils.getSmallWindowVideoHeight()) / 775f;
		RelativeLayout.LayoutParams params = (RelativeLayout.LayoutParams) collectionButton.getLayoutParams();
		params.height = ScreenUtils.toPx(72);
		params.width = ScreenUtils.toPx(72);
		params.leftMargin = ScreenUtils.toPx(36);
		params = (RelativeLayout.LayoutParams) shareButton.getLayoutParams();
		params.height = ScreenUtils.toPx(72);
		params.width = ScreenUtils.toPx(72);
		params.leftMargin = ScreenUtils.toPx(36);
		params = (RelativeLayout.LayoutParams) listenerButton.getLayoutParams();
		params.height = ScreenUtils.toPx(72);
		params.width = ScreenUtils.toPx(72);
		params.leftMargin = ScreenUtils.toPx(36);
		tabRoot.getLayoutParams().height = ScreenUtils.toPx(96, scale);
		tabRoot2.getLayoutParams().height = ScreenUtils.toPx(84, scale) ;
		
		RelativeLayout.LayoutParams params2 = (RelativeLayout.LayoutParams)lineView.getLayoutParams();
		params2.width = ScreenUtils.toPx(10);
		params2.height = ScreenUtils.toPx(40, scale);
		params2.leftMargin = ScreenUtils.toPx(36);
		
		RelativeLayout.LayoutParams lp3 = (RelativeLayout.LayoutParams)titleText.getLayoutParams();
		lp3.leftMargin = ScreenUtils.toPx(20);
		titleText.setTextSize(TypedValue.COMPLEX_UNIT_PX, ScreenUtils.toPx(32));
		toastTextView.setTextSize(TypedValue.COMPLEX_UNIT_PX, ScreenUtils.toPx(48));
		
		FrameLayout.LayoutParams lp4 = (FrameLayout.LayoutParams)programList.getLayoutParams() ;
		// The list gets the height left after the video window, both tab bars, 2 pixels and the
		// status bar.
		int h = ScreenUtils.getSHeight() - ScreenUtils.getSmallWindowVideoHeight() - ScreenUtils.toPx(96, scale) - ScreenUtils.toPx(84, scale) - 2 - ScreenUtils.getStatusBarHeight() ;
		lp4.height = h ;
	}
	@Override
	public void initData(Bundle savedInstanceState) {
		// Applies a collect state that may have been set before collectionButton existed.
		setCollectBtnState(collectState);
		initWeekTabs();
	}
	public void setClickState(boolean state){
		this.adapter.setClickState(state);
	}
	public void setCollectBtnState(boolean flag){
		// The state is stored even before the button exists; initData applies it later.
		this.collectState = flag;
		if(collectionButton != null){
			if(flag){
				collectionButton.setBackgroundResource(R.drawable.collection_c);
			}else{
				collectionButton.setBackgroundResource(R.drawable.collection_selector);
			}
		}
	}

	public void setLiveBackBtnVisible(boolean flag){
		if(this.adapter != null){
			this.adapter.setLiveBackBtnVisible(flag);
			adapter.notifyDataSetChanged();
		}
	}

	public void performClick(int i) {
		// Out-of-range indices are ignored; a valid one fires that tab's click listener as if it
		// were tapped.
		if(this.weekTexts != null && i>=0 && i<weekTexts.length){
			weekTexts[i].performClick();
		}
	}

	/**显示提示 */
	public void showToast(String msg) {
		Toast.makeText(mActivity, msg, Toast.LENGTH_SHORT).show();
	}
	/**更新回放的列表项 */
	public void updateBackState(long beginTime, long endTime) {
		// Replay stops the periodic refresh; only updateLiveState re-arms it.
		stopRefresh();
		adapter.updateDate(beginTime, endTime);
		adapter.notifyDataSetChanged();
		//当前日期值
		long today = TimeUtils.getAtMidnightTimeMillis(0);
		long yesterday = TimeUtils.getAtMidnightTimeMillis(1);
		long beforeYesterday = TimeUtils.getAtMidnightTimeMillis(2);
		long beforeBeforeYesterday = TimeUtils.getAtMidnightTimeMillis(3);
		// Maps the replay start to a tab: from today's midnight on gives 3, from yesterday's gives
		// 2, from the day before's gives 1, anything earlier 0. A start yesterday evening lies
		// before today's midnight but after yesterday's, so it gives 2.
		int beginTimeDayStamp = 0;
		if (today <= beginTime) {
			beginTimeDayStamp = 3;
		} else if (yesterday <= beginTime) {
			beginTimeDayStamp = 2;
		} else if (beforeYesterday <= beginTime) {
			beginTimeDayStamp = 1;
		}
		// Because todayIndex is 3 after initWeekTabs, this only scrolls for a start on today's tab
		// with a pending setScroller(true); otherwise the presenter updates the item states.
		if (todayIndex == beginTimeDayStamp && scrolling) {
			if (programs != null && programs.size() > 0) {
				for (int i = 0; i < programs.size(); i++) {
					LiveProgramListInfo program = programs.get(i);
					long sTime = Utility.getLongFromString(program.getSt());
					long eTime = Utility.getLongFromString(program.getEt());
					// Finds the program whose start-end window holds beginTime and places it three
					// rows down, as in dispOneDayProgram.
					if (sTime <= beginTime && beginTime < eTime) {
						if(i-3 >0){
							layoutManager.scrollToPositionWithOffset(i-3, 0);
		                }else{
		                	layoutManager.scrollToPositionWithOffset(i, 0);
		                }
					}
				}
			}
		} else {
			presenter.updateItemState(beginTime, endTime, programs);
		}
		// The scroll request is one-shot: each state update clears it, so setScroller(true) is
		// needed before every update that should scroll.
		scrolling = false;
	}
	/**更新直播状态**/
	public void updateLiveState() {
		// Same scroll logic as updateBackState, using the current time as the point to find.
		if (todayIndex == 3 && scrolling) {
			if (programs != null && programs.size() > 0) {
				for (int i = 0; i < programs.size(); i++) {
					LiveProgramListInfo program = programs.get(i);
					long beginTime = Utility.getLongFromString(program.getSt());
					long endTime = Utility.getLongFromString(program.getEt());
					// Program st and et are compared with the clock divided by 1000, that is, in
					// seconds.
					if (beginTime <= (TimeUtils.currentTimeMillis() / 1000) && (TimeUtils.currentTimeMillis() / 1000) < endTime) {
						if(i-3 >0){
							layoutManager.scrollToPositionWithOffset(i-3, 0);
		                }else{
		                	layoutManager.scrollToPositionWithOffset(i, 0);
		                }
					}
				}
			}
		} else {
			// Passes an open-ended window from now to Long.MAX_VALUE.
			presenter.updateItemState(System.currentTimeMillis() / 1000, Long.MAX_VALUE, programs);
		}
		scrolling = false;
		adapter.updateDate(TimeUtils.currentTimeMillis() / 1000, Long.MAX_VALUE);
		// Each live update re-arms the five-minute refresh.
		scheduleRefresh();
	}
	
	@Override
	public void onResume() {
		super.onResume();
		// The refresh only runs while resumed; onPause cancels it.
		scheduleRefresh();
	}
	@Override
	public void onPause() {
		super.onPause();
		stopRefresh();
	}
	public void setScroller(boolean flag) {
		this.scrolling = flag;
	}
	/**
	 * 切换侦听按钮的背景
	 * */
	public void setListenerBackground(boolean flag) {
		if(flag){
			listenerButton.setBackgroundResource(R.drawable.tv_look_selector);
		}else{
			listenerButton.setBackgroundResource(R.drawable.listener_tv_selector);
		}
		// Kept so the current button mode can be read back later.
		this.listenerBackground = flag;
	}
	public void setListenerTvBtnVisible(boolean flag) {
		if(flag){
			this.listenerButton.setVisibility(View.VISIBLE);
		}else{
			this.listenerButton.setVisibility(View.INVISIBLE);
		}
	}
	@Override
	public void onCheckIndex(int position) {
		
	}
	public void setPlayVideoInfo(PlayVideoInfo playVideoInfo) {
		if(playVideoInfo != null){
			// Flag 99 disables item clicks. Any other flag enables them and first sets the listen
			// button from the channel's audio permission; the branches below may override that.
			if( playVideoInfo.getFlag() == 99){
				setClickState(false);
			}else{
				setClickState(true);
				setListenerTvBtnVisible(listenerEnabled);
			}
			// The replay flags always hide the listen button and 101 always shows it, whatever
			// listenerEnabled holds; 107 only stops the refresh.
			if(playVideoInfo.getFlag() == 105 
					||  playVideoInfo.getFlag() == 104){//回播状态
				updateBackState(Utility.getLongFromString(playVideoInfo.getBackSTime()), Utility.getLongFromString(playVideoInfo.getBackETime()));
				setListenerTvBtnVisible(false);
			}else if(playVideoInfo.getFlag() == 101){//直播状态
				updateLiveState();
				setListenerTvBtnVisible(true);
			}else if(playVideoInfo.getFlag() == 99){
				updateLiveState();
			}else if(playVideoInfo.getFlag() == 107){
				stopRefresh();
			}
		}
	}
	public void setLiveStrategy(LiveStrategy liveStrategy) {
		this.liveStrategy = liveStrategy;
		// Loads with the current todayIndex, which is -1 if the tabs are not built yet; loadDay
		// still skips the request when the presenter or channel id is missing.
		loadDay(todayIndex );
		if (liveStrategy != null) {
			LSChannelInfo channelInfo = null;
			List<LSChannelInfo> list = liveStrategy.getChannel_info();
			if (list != null) {
				// The loop does not stop at a match, so when several entries share the channel id,
				// the last one wins.
				for (int i = 0; i < list.size(); i++) {
					LSChannelInfo strategyChannelInfo = list.get(i);
					String channel = strategyChannelInfo.getChannel();
					String id = detailInfo.getChannelId();
					if (!TextUtils.isEmpty(channel) && !TextUtils.isEmpty(id) && channel.equals(id)) {// 找到该频道对应的直播策略
						channelInfo = strategyChannelInfo;
					}
				}
			}
			// With no matching entry, both permission flags keep their previous values.
			if (channelInfo != null) {
				String lb = channelInfo.getLb();
				String au = channelInfo.getAudio();
				// Only the exact string "1" enables replay or listening; null or any other value
				// disables it.
				liveBackEnabled = TextUtils.equals("1", lb) ? true : false;
				listenerEnabled = TextUtils.equals("1", au) ? true : false;
				if (adapter != null) {
					adapter.setLiveBackBtnVisible(liveBackEnabled);
				}
			}
		}
	}
	
	/**
	 * 设置节目单界面的点击回调
	 * @param listener
	 */
	public void setOnLiveProgramFragmentListener(OnLiveProgramFragmentListener listener){
		this.listener = listener;
	}
	/**
	 * Callbacks to the host for the header buttons and for live, replay and reservation taps on
	 * program items.
	 */
	public static interface OnLiveProgramFragmentListener{
		public void onCollectClick(View v);
		public void onWatchTvClick(View v);
		public void onShareClick(View v);
		public void onListenerClick(View v);
		public void onLiveItemClick(View v, LiveProgramListInfo programInfo, int position);
		public void onBackItemClick(View v, LiveProgramListInfo programInfo, int position);
		public void onYuYueItemClick(View v, LiveProgramListInfo programInfo, int position);
	}
}
