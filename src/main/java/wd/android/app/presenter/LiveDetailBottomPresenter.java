/*
 * Tracks which day tab of a live channel's programme list should be selected, and requests one
 * day's programme list at a time. updateItemState compares the given time against four midnights
 * from TimeUtils.getAtMidnightTimeMillis(0 to 3). It clicks the matching tab on the view and
 * stores that midnight in selectedDayMillis. getCheckPosition uses the stored midnight and times
 * to ask ProgrameModel for the row to check. getOneDayProgram records the requested day, shows a
 * loading hint, and sends the request.
 */
package wd.android.app.presenter;

import android.content.Context;

import java.util.List;

import wd.android.app.bean.LiveDetailInfo;
import wd.android.app.bean.LiveProgramListInfo;
import wd.android.app.model.ProgrameModel;
import wd.android.app.model.interfaces.IProgrameModel;
import wd.android.app.ui.interfaces.ILiveVideoProgramView;
import wd.android.app.ui.utils.TimeUtils;
import wd.android.framework.BasePresenter;

public class LiveDetailBottomPresenter extends BasePresenter {
	Context context;

	/** 直播音视频界面tabbtn数据实体 */
	ILiveVideoProgramView view;

	/** MVP中的model层 */
	private final IProgrameModel model;

	/**
	 * Starts as the current time divided by 1000 and is overwritten by each updateItemState call.
	 */
	private long currentTime = System.currentTimeMillis()/1000;
	/**
	 * Until updateItemState runs, the end bound passed to the model is Long.MAX_VALUE.
	 */
	private long endTime = Long.MAX_VALUE;
	private int dayIndex = -1;

	private int today = -1;
	/**
	 * Starts at the midnight for offset 0, so getCheckPosition works before any updateItemState
	 * call.
	 */
	private long selectedDayMillis = TimeUtils.getAtMidnightTimeMillis(0);

	public  LiveDetailBottomPresenter(ILiveVideoProgramView view,Context context) {
		this.context = context;
		this.view = view;
		model = new ProgrameModel();
	}

	/**
	 * 重新设置当前Presenter上下文和view
	 */
	public void setParam(ILiveVideoProgramView view,Context context) {
		this.context = context;
		this.view = view;
	}

	/**
	 * 初始化数据
	 */
	@Override
	protected void initData() {
	}

	@Override
	protected void notifyNetworkAvailable(boolean available,int type) {
	}

	/**
	 * 释放资源
	 */
	@Override
	protected void releaseData() {
	}

	/**
	 * 更新当前节目所在的日期选项
	 */
	public void updateItemState(final long currentTime,final long endTime,List<LiveProgramListInfo> programListInfos){
		this.currentTime = currentTime;
		this.endTime = endTime;

		long date0Mills = TimeUtils.getAtMidnightTimeMillis(0);
		long date1Mills = TimeUtils.getAtMidnightTimeMillis(1);
		long date2Mills = TimeUtils.getAtMidnightTimeMillis(2);
		long date3Mills = TimeUtils.getAtMidnightTimeMillis(3);


		// The offsets are tested in order 0 to 3 and the first midnight at or before currentTime
		// wins. For example, if currentTime is below the offset 0 and 1 midnights but not below
		// offset 2, tab 1 is clicked and offset 2's midnight is stored. If none match, tab 0 and
		// offset 3 are used.
		if(date0Mills <= currentTime){
			view.performClick(3);
			selectedDayMillis = date0Mills;
		}else if(date1Mills <= currentTime){
			view.performClick(2);
			selectedDayMillis = date1Mills;
		}else if(date2Mills <= currentTime){
			view.performClick(1);
			selectedDayMillis = date2Mills;
		}else{
			view.performClick(0);
			selectedDayMillis = date3Mills;
		}
	}

	/**
	 * 获取checked索引位置
	 */
	public int getCheckPosition(List<LiveProgramListInfo> programListInfos){

		long date0Mills = TimeUtils.getAtMidnightTimeMillis(0);
		long date1Mills = TimeUtils.getAtMidnightTimeMillis(1);
		long date2Mills = TimeUtils.getAtMidnightTimeMillis(2);
		long date3Mills = TimeUtils.getAtMidnightTimeMillis(3);

		boolean needCheck = false;
		// The four midnights are recomputed on every call, so a stored value from an earlier day
		// no longer matches any of them, and the method returns -1.
		if(selectedDayMillis == date0Mills){
			needCheck = true;
		}else if(selectedDayMillis == date1Mills){
			needCheck = true;
		}else if(selectedDayMillis == date2Mills){
			needCheck = true;
		}else if(selectedDayMillis == date3Mills){
			needCheck = true;
		}

		if(needCheck){
			// Uses the times stored by the latest updateItemState, not the current clock.
			return model.getItemPosition(currentTime,endTime,programListInfos);
		}else{
			return -1;
		}
	}

	/**
	 * 重新设置当前天数
	 */
	public void setToday(int today){
		this.today = today;
	}

	/**
	 * 根据频道请求某一天的节目单
	 */
	public void getOneDayProgram(final int day,LiveDetailInfo liveDetailInfo) {
		if (liveDetailInfo != null) {
			// The day is recorded before the request is sent, so it already holds this day when
			// the reply arrives; a null liveDetailInfo leaves it unchanged and sends nothing.
			this.dayIndex = day;
			view.dispLoadingHint();
			String channelId = liveDetailInfo.getChannelId();
			model.requestProgrameIndexData(day, channelId, new ProgramListListener(this));
		}

	}
}
