/*
 * Accumulates the statistics of one playback for reporting: stalls with their timestamps, playing
 * time, seconds per bitrate, error counts, finished and running user actions, per-clip view
 * buckets and owned ads. The cmd given to the constructor picks the clip model: vopl splits the
 * known duration into 50, 100 or 200 equal clips, sfpl uses 60-second clips in a growable array,
 * and lvpl builds none. Playing time is summed in milliseconds between startPlayingTimer and
 * stopPlayingTimer, with the wall clock checked against a StopWatch. resetVideoResult clears the
 * counters for a fresh round.
 */
package com.alnonia.videotracker.core;

import android.annotation.SuppressLint;

import com.alnonia.videotracker.debug.TrackerLog;
import com.alnonia.videotracker.entity.ActionInfo;
import com.alnonia.videotracker.entity.MetaInfo;
import com.alnonia.videotracker.entity.VideoInfo;
import com.alnonia.videotracker.entity.VodMetaInfo;
import com.alnonia.videotracker.tools.StopWatch;

import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.Map;

@SuppressLint("UseSparseArrays")
public class GeneralStatisticsVideoResult {
	/**
	 * isPlayFailed starts at -1, meaning playback has not ended. For sfpl the clip length is fixed
	 * at 60 seconds here; otherwise it stays -1 until createClipViews derives it for vopl.
	 */
	public GeneralStatisticsVideoResult(String cmd) {
		isPlayFailed = -1;
		serialNumber = 1;
		stickTimeSpans = new ArrayList<Double>();
		stickTimeDates = new ArrayList<Date>();

		isPlaying = false;
		playingStartDate = new Date();
		accumulatedPlayTime = 0;

		bitratesKbps = new HashMap<Integer, Double>();
		userActions = new ArrayList<ActionInfo>();
		runningActions = new HashMap<Integer, ActionInfo>();
		errorCounts = new HashMap<String, Integer>();
		ownedAdvs = new ArrayList<AdvStatusInfo>();
		this.cmd = cmd;

		if (this.cmd == "sfpl")
			clipLength = defaultClipSeconds;

		stopWatch = new StopWatch();
	}

	/**
	 * A dash stands in for null or empty properties, so the joined editor string keeps one slot
	 * per property.
	 */
	private String orDash(String value) {
		return (value == null || value == "") ? "-" : value;
	}

	/**
	 * 增加卡顿时间<br>
	 * 
	 * @param s
	 *            卡顿时间
	 */
	public void AddStickTimeSpan(double s) {
		// Each stall is paired with the moment it was recorded, so the two lists stay
		// index-aligned for the recent-window queries.
		stickTimeSpans.add(s);
		stickTimeDates.add(new Date());
	}

	/**
	 * 卡顿时间叠加<br>
	 * 
	 * @param s
	 *            时间
	 */
	public void AddToLastStickTime(double s) {
		// Extends the most recent stall instead of adding a new one. With no stall recorded the
		// call does nothing, and the stall keeps its original timestamp.
		if (stickTimeSpans != null && stickTimeSpans.size() > 0) {
			int idx = stickTimeSpans.size() - 1;
			double t = stickTimeSpans.get(idx) + s;
			stickTimeSpans.set(idx, t);
		}
	}

	/**
	 * 获得点击对象索引<br>
	 * 
	 * @return {@link ClipViewStat}
	 */
	public ClipViewStat GetClipViewByIndex(int index) {
		// Out-of-range indexes, and calls before clip views exist, give null instead of throwing.
		if (clipViews != null && index >= 0 && index < clipViews.length)
			return clipViews[index];
		else
			return null;
	}

	/**
	 * 获得点击播放时间<br>
	 * 
	 * @param position
	 *            点击播放时间
	 * @return {@link ClipViewStat}
	 */
	public ClipViewStat GetClipViewByPosition(double position) {
		ClipViewStat clipView = null; // return null if no match
		// 直播
		if (cmd == "lvpl") {

		} 
		// 点播
		else if (cmd== "vopl") {
			// createClipViews must have run first, since clipViews.length is read. Example: a
			// 200-second video has 50 clips of 4 seconds, so position 130 gives index 32. Index 50
			// is one past the end. A negative position gives a negative index and null.
			int index = (int) Math.floor(position / clipLength);
			if (index >= 0 && index <= clipViews.length) {
				if (index == clipViews.length) {
					double totalSec = ((VodMetaInfo) metaData).videoDuration;
					// when playing to the end, position might be a bit larger than videoDuration
					if (totalSec == 0) {
						// totalSec not been set, do not recognize a view to the end of clip
					} 
					else if (Math.abs(position - totalSec) < 10) {
						// Position 205 on that 200-second video is within 10 seconds of the end,
						// so it counts toward the last clip, index 49.
						clipView = clipViews[index - 1];
					} 
					else {
						// ignore more click to clips out of range;
					}
				} 
				else {
					clipView = clipViews[index];
				}
			}
		} 
		// sfpl
		else if (cmd == "sfpl") {
			// Clips here are 60 seconds, and clipViewBegin is the clip index held in slot 0.
			// Position 130 gives index 2, read from slot 2 minus clipViewBegin.
			int index = (int) Math.floor(position / clipLength);

			if (clipViewBegin > index) {
				// position before the first clip: shift existing clips to the right
				int spaceNeeded = index - clipViewBegin;
				int rightShift = -spaceNeeded; // right shift length
				ClipViewStat[] clips = new ClipViewStat[rightShift + clipViews.length];
				for (int i = rightShift; i < clips.length && (i - rightShift) < clipViews.length; i++)
					clips[i] = clipViews[i - rightShift];

				clipViews = clips;
				clipViewBegin = index;
				clipView = clipViews[0];
			} 
			else if (index - clipViewBegin < clipViews.length) {
				clipView = clipViews[index - clipViewBegin];
			} 
			else {
				// 1440 clips of 60 seconds span 24 hours; indexes at or past that return null.
				if (index < 1440) // max 1440 clips
				{
					// The new length is the requested offset plus 30: with clipViewBegin 0, 30
					// clips and position 1900, index 31 gives a 61-slot array.
					ClipViewStat[] clips = new ClipViewStat[30 + (index - clipViewBegin)];
					for (int i = 0; i < clipViews.length; i++)
						clips[i] = clipViews[i];

					clipViews = clips;
					clipView = clipViews[index - clipViewBegin];
				} 
				else {
					// far beyond current clipViews range, ignore (for protection)
					clipView = null;
				}
			}
		}
		return clipView;
	}

	/**
	 * bitrate叠加<br>
	 */
	public void addBitrateKbps(int bitrate, double seconds) {
		// Sums seconds per bitrate: calls for 800 kbps with 5 and then 3 seconds leave 8.0 under
		// 800.
		if (bitratesKbps.containsKey(bitrate))
			bitratesKbps.put(bitrate, bitratesKbps.get(bitrate) + seconds);
		else
			bitratesKbps.put(bitrate, seconds);
	}

	/**
	 * 添加错误信息<br>
	 */
	public void addError(String code) {
		// Counts occurrences per error code; the first report of a code stores 1.
		if (errorCounts.containsKey(code)) {
			int times = errorCounts.get(code);
			times++;
			errorCounts.put(code, times);
		} else
			errorCounts.put(code, 1);
	}

	/**
	 * 添加用户行为<br>
	 * 
	 * @param info
	 *            {@link ActionInfo}点击行为
	 */
	public void addUserAction(ActionInfo info, long duration) {
		// The duration argument is passed on; any duration the given ActionInfo holds is not read.
		addUserAction(info.getActionName(), info.getCategory(), info.getLabel(), info.getValue(), duration);
	}
	
	/**
	 * 添加用户行为<br>
	 * 
	 * @param name
	 *            name
	 * @param category
	 *            分类
	 * @param label
	 *            标签
	 * @param value
	 *            值
	 */
	public void addUserAction(String name, String category, String label, int value) 
	{
		ActionInfo into = new ActionInfo(name, category, label, value);
		// An equal existing action is replaced by the new object with the count raised by one. The
		// new object goes to the end of the list, so list order follows the latest update.
		for (int i = 0; i < userActions.size(); i++) {
			if (userActions.get(i).equals(into)) {
				//如果已有行为
				into.setTimes(userActions.get(i).getTimes() + 1);
				userActions.remove(i);
				userActions.add(into);
				return;
			}
		}
		//无已有行为
		userActions.add(into);
	}
	
	/**
	 * 添加用户行为<br>
	 * 
	 * @param name 行为名称
	 * @param category 行为类别
	 * @param label 行为标签
	 * @param value 行为值
	 * @param duration 行为持续的时间
	 */
	public void addUserAction(String name, String category, String label, int value, long duration) {
		ActionInfo into = new ActionInfo(name, category, label, value, duration);
		for (int i = 0; i < userActions.size(); i++) {
			if (userActions.get(i).equals(into)) {
				// Same merge as the four-argument form, but durations are summed too: an existing
				// 2000 ms entry plus 500 becomes 2500.
				into.setTimes(userActions.get(i).getTimes() + 1);
				into.setDuration(userActions.get(i).getDuration() + duration);
				userActions.remove(i);
				userActions.add(into);
				return;
			}
		}
		userActions.add(into);
	}

	/**
	 * 开始行为<br>
	 */
	public void beginAction(int id, ActionInfo ai) {
		// The lock orders this against getUserActions, which walks runningActions. A second begin
		// with the same id replaces the first.
		synchronized (lock) {
			runningActions.put(id, ai);
		}
	}

	/**
	 * 构建片段视图<br>
	 */
	public void createClipViews() {
		// Live
		if (cmd == "lvpl") {
		}
		// VOD
		else if (cmd == "vopl") {
			// setMetaData with a VodMetaInfo must come first, because the duration is read through
			// that cast. Without meta data only an error is logged and no clips exist.
			if (metaData == null) {
				TrackerLog.e("Error", "_metaData should not be NULL");
			} else {
				double totalSec = ((VodMetaInfo) metaData).videoDuration; // get video total duration in seconds
				// vopl clips are built only once; resetVideoResult nulls clipViews to force a
				// rebuild.
				if (clipViews == null) {
					int clipCount;
					// The clamp keeps clipLength positive, so position / clipLength stays finite.
					if (totalSec < 0.1) // 0 or other very small value is invalid
						totalSec = 0.1;

					if (totalSec < shortDurationLimit) {
						clipCount = 50;
					} else if (totalSec < longDurationLimit) {
						clipCount = 100;
					} else {
						clipCount = 200;
					}

					// Example: 450 seconds falls in the 300 to 600 band, giving 100 clips of 4.5
					// seconds.
					clipLength = totalSec / clipCount;
					ClipViewStat[] clips = new ClipViewStat[clipCount];
					for (int i = 0; i < clipCount; i++)
						clips[i] = new ClipViewStat(i);
					clipViews = clips;
				}
			}
		}
		// sfpl：固定构造30个片段
		else if (cmd== "sfpl") {
			// Each call replaces the array with 30 fresh clips, dropping earlier counts.
			ClipViewStat[] clips = new ClipViewStat[30];
			for (int i = 0; i < 30; i++)
				clips[i] = new ClipViewStat(i);
			clipViews = clips;
		}
	}
	
	/**
	 * 结束行为<br>
	 */
	public void endAction(int id) {
		synchronized (lock) {
			runningActions.remove(id);
		}
	}

	/**
	 * 获得广告状态信息<br>
	 * @param id 播放id
	 * @return {@link AdvStatusInfo}
	 */
	public AdvStatusInfo getAdvStatusInfo(String id) {
		if (ownedAdvs != null)
			for (AdvStatusInfo i : ownedAdvs) {
				// Null-aware match, so a null id finds an ad whose advPlayID is null; the first
				// match wins.
				if (i.advPlayID == null ? id == null : i.advPlayID.equals(id))
					return i;
			}

		return null;
	}

	/**
	 * 获得所有bitrates<br>
	 */
	public HashMap<Integer, Double> getAllBitrates() {
		return bitratesKbps;
	}

	/**
	 * 获得当前平均帧率<br>
	 */
	public double getAverageFramerate() {
		// With no samples yet this gives 0 instead of dividing by zero.
		if (framerateCheckTimes <= 0)
			return 0;
		else
			return framerateTotal / framerateCheckTimes;
	}

	/**
	 * 获得跳出广告ID<br>
	 */
	public String getBouncedAdvID() {
		// Reports the first ad not marked finished, or the dash when every ad has finished or none
		// exist.
		String adID = "-";

		int n = ownedAdvs.size();
		for (int i = 0; i < n; i++) {
			if (!ownedAdvs.get(i).isFinished) {
				adID = ownedAdvs.get(i).videoInfo.VideoID;
				break;
			}
		}

		return adID;
	}

	/**
	 * 获取点击时间段<br>
	 */
	public double getClipLength() {
		return clipLength;
	}

	/**
	 * 获取点击<br>
	 * 
	 * @see ClipViewStat
	 */
	public ClipViewStat[] getClipViews() {
		return clipViews;
	}

	/**
	 * 获取指令<br>
	 */
	public String getCmd() {
		return cmd;
	}

	/**
	 * 获取Cookie标识<br>
	 */
	public String getCookieID() {
		return cookieId;
	}

	/**
	 * 获取编辑者列表<br>
	 */
	public String getEditorListString() {
		// Always ten fields, each followed by a tilde, the last included. Without video info every
		// field is a dash.
		if (vidInfo == null)
			return "-~-~-~-~-~-~-~-~-~-~";

		return orDash(vidInfo.extendProperty1) + "~" +
				orDash(vidInfo.extendProperty2) + "~" +
				orDash(vidInfo.extendProperty3) + "~" +
				orDash(vidInfo.extendProperty4) + "~" +
				orDash(vidInfo.extendProperty5) + "~" +
				orDash(vidInfo.extendProperty6) + "~" +
				orDash(vidInfo.extendProperty7) + "~" +
				orDash(vidInfo.extendProperty8) + "~" +
				orDash(vidInfo.extendProperty9) + "~" +
				orDash(vidInfo.extendProperty10) + "~";
	}
	
	public HashMap<String, Integer> getErrors() {
		return errorCounts;
	}
	
	/**
	 * 获取流畅度指数<br>
	 */
	public int getFluency() {
		return FluencyCalculator.calculateScore(stickTimeSpans, getPlayingTime());
	}
	
	public int getIsAdvBounced() {
		// Same test as getBouncedAdvID: 1 whenever some owned ad is unfinished.
		int n = ownedAdvs.size();
		for (int i = 0; i < n; i++) {
			if (!ownedAdvs.get(i).isFinished) {
				return 1;
			}
		}

		return 0;
	}
	
	/**
	 * 获取加载时长<br>
	 */
	public int getLoadingTime() {
		int time = 0;
		// playing is finished
		if (isPlayFailed != -1)
			time = loadingTime;
		// playing is not finished
		else {
			// While loading runs, the milliseconds since loadingBeginTime are added to the stored
			// total. With no begin time, the stored total is returned as is.
			if (loadingBeginTime != null)
				time = (int) (new Date().getTime() - loadingBeginTime.getTime()) + loadingTime;
			else
				time = loadingTime;
		}
		return time;
	}
	
	/**
	 * 获取媒体基础信息<br>
	 */
	public MetaInfo getMetaData() {
		return metaData;
	}
	
	/**
	 * 获取上级播放ID<br>
	 */
	public String getParentPlayID() {
		return parentPlayId;
	}

	public String getPlayID() {
		return playId;
	}
	
	/**
	 * 获取Playing时长（秒）<br>
	 */
	public int getPlayingTime() {
		int time;
		if (!isPlaying) {
			TrackerLog.i("Info", "获取播放时长，目前状态不是Playing");
			// accumulatedPlayTime is in milliseconds: 2600 rounds to 3 seconds.
			time = (int) Math.round(accumulatedPlayTime / 1000);
		} else {
			TrackerLog.i("Info", "获取播放时长，目前状态：Playing");
			double timeSpan = (double) (new Date().getTime() - playingStartDate.getTime());
			double watchTimeSpan = stopWatch.getTimeCount();
			// The wall span gives way to the StopWatch count when it is negative or differs from
			// it by more than the count itself. A wall span of 5000 ms against 2000 ms on the
			// watch gives a ratio of 1.5, so 2000 is used.
			if (timeSpan < 0 || Math.abs(timeSpan - watchTimeSpan) / watchTimeSpan > 1) {
				timeSpan = watchTimeSpan;
			}
			time = (int) Math.round((timeSpan + accumulatedPlayTime) / 1000);
		}
		return time;
	}
	
	/**
	 * 获取最近流畅度指数<br>
	 */
	public int getRecentFluency(int minutes) {
		int times = getRecentStickTimes(minutes);
		int s = getPlayingTime();
		// The window is capped by the time actually played: 5 minutes with 200 seconds played
		// gives a span of 200.
		double span = minutes * 60 < s ? minutes * 60 : s;
		return FluencyCalculator.calculateStickScore(FluencyCalculator.sumRecent(stickTimeSpans, stickTimeDates, minutes), times, span);
	}
	
	/**
	 * 获取最近卡顿时长<br>
	 */
	public int getRecentStickDuration(int minutes) {
		return (int) Math.ceil(FluencyCalculator.sumRecent(stickTimeSpans, stickTimeDates, minutes));
	}
	
	/**
	 * 获取最近卡顿次数<br>
	 */
	public int getRecentStickTimes(int minutes) {
		return FluencyCalculator.countRecent(stickTimeDates, minutes);
	}
	
	/**
	 * 获取广告标识<br>
	 */
	public String getSdProfileID() {
		return sdProfileId;
	}
	
	/**
	 * 获取卡顿时长列表<br>
	 */
	public ArrayList<Double> getStickTimeSpans() {
		return stickTimeSpans;
	}
	
	/**
	 * 获取卡顿次数<br>
	 */
	public int getStickTimes() {
		return FluencyCalculator.countSamples(stickTimeSpans);
	}
	
	/**
	 * 获取总卡顿时长<br>
	 */
	public int getTotalStickDuration() {
		return (int) Math.ceil(FluencyCalculator.sumSamples(stickTimeSpans));
	}
	
	/**
	 * 获取用户点击<br>
	 * 
	 * @see ArrayList{@link ActionInfo}
	 */
	public ArrayList<ActionInfo> getUserActions() {
		// Copying keeps the stored completed list unchanged. The running ActionInfo objects
		// themselves still get their duration and count overwritten below.
		ArrayList<ActionInfo> userActionCopy = new ArrayList<ActionInfo>(userActions); // copy list

		// add running actions
		synchronized (lock) {
			for (Map.Entry<Integer, ActionInfo> entry : runningActions.entrySet()) {
				ActionInfo i = entry.getValue();
				// A running action reports its elapsed time so far. If an equal finished action
				// exists, the running one takes its place with the count plus one and the
				// durations summed.
				long milliSec = new Date().getTime() - i.getDate().getTime();
				i.setDuration(milliSec); // add time span of running action
				boolean found = false; // 是否发现
				for (int j = 0; j < userActionCopy.size(); j++) {
					if (userActionCopy.get(j).equals(i)) {
						found = true; // 已发现
						i.setTimes(userActionCopy.get(j).getTimes() + 1);
						i.setDuration(milliSec + userActionCopy.get(j).getDuration());
						userActionCopy.remove(j);
						userActionCopy.add(i);
						break;
					}
				}

				if (!found) {
					userActionCopy.add(i);
				}
			}
		}

		return userActionCopy;
	}

	/**
	 * 获取用户标识<br>
	 */
	public String getUserID() {
		return userId;
	}

	/**
	 * 识别VD信息的标识<br>
	 */
	public String getVdProfileID() {
		return vdProfileId;
	}

	public Date clipViewDate = null; // 点击事件提交的冗余
	/**
	 * Clip index held in slot 0 of clipViews for sfpl; it moves down when a position before the
	 * first clip is looked up.
	 */
	public int clipViewBegin = 0;

	/**
	 * 重置，重新统计<br>
	 */
	public void resetVideoResult() {
		// Identifiers, meta data, cmd, clipLength and isPlayFailed survive; only the counters and
		// collected lists are cleared.
		serialNumber = 1;
		synchronized (lock) {
			stickTimeSpans.clear();
		}
		stickTimeDates.clear();

		runningActions.clear();
		userActions.clear();
		errorCounts.clear();
		loadingTime = 0;
		bitratesKbps.clear();
		framerateTotal = 0;
		framerateCheckTimes = 0;
		ownedAdvs.clear();

		if (isPlaying) {
			// Stopping, zeroing and restarting makes the new round count only from now, without
			// the old stretch.
			stopPlayingTimer(); // end old time
			accumulatedPlayTime = 0;
			startPlayingTimer(); // new begin
		} else {
			accumulatedPlayTime = 0;
		}

		// Clip views are rebuilt only if they already existed, following the same cmd rules as
		// createClipViews.
		if (clipViews != null) {
			clipViews = null;
			createClipViews();
		}
	}
	
	/**
	 * 设置Cookie标识<br>
	 */
	public void setCookieID(String value) {
		cookieId = value;
	}

	/**
	 * 设置媒体基础信息<br>
	 */
	public void setMetaData(MetaInfo value) {
		metaData = value;
	}

	/**
	 * 设置上级播放ID<br>
	 */
	public void setParentPlayID(String value) {
		parentPlayId = value;
	}

	/**
	 * 设置播放ID<br>
	 */
	public void setPlayID(String value) {
		playId = value;
	}

	/**
	 * 设置广告标识<br>
	 */
	public void setSdProfileID(String value) {
		sdProfileId = value;
	}

	/**
	 * 设置用户标识<br>
	 */
	public void setUserID(String value) {
		userId = value;
	}

	/**
	 * 设置识别VD信息的标识<br>
	 */
	public void setVdProfileID(String value) {
		vdProfileId = value;
	}

	public void startPlayingTimer() {
		// A second start while already playing returns early, so the running start date and
		// stopwatch are not reset.
		if (!isPlaying) {
			isPlaying = true;
		} else {
			return;
		}
		playingStartDate = new Date();
		// The watch restarts from zero, so its count covers the same stretch as playingStartDate.
		stopWatch.resetWatch();
		stopWatch.startWatch();
		TrackerLog.i("Info", "开始播放计时");
	}

	public void stopPlayingTimer() {
		// Outside a playing stretch this does nothing. Otherwise the stretch's milliseconds go
		// into accumulatedPlayTime and the flag is cleared.
		if (isPlaying) {
			Date upTime = new Date();
			stopWatch.pauseWatch();
			double timeSpan = (upTime.getTime() - playingStartDate.getTime());
			// fall back to the stop watch when the wall clock span is implausible
			if (timeSpan < 0 || Math.abs(timeSpan - stopWatch.getTimeCount()) / stopWatch.getTimeCount() > 1) {
				timeSpan = stopWatch.getTimeCount();
			}
			accumulatedPlayTime += timeSpan;
			isPlaying = false;
			TrackerLog.i("Info", "结束播放计时");
		}
	}

	/**
	 * Duration bands for vopl: below 300 seconds gives 50 clips, below 600 gives 100, otherwise
	 * 200.
	 */
	private final int shortDurationLimit = 300; //秒
	private final int longDurationLimit = 600; //秒
	private final int defaultClipSeconds = 60; // 默认片段长度（秒）
	private double clipLength = -1; // in seconds, negative to throw unexpected error
	private MetaInfo metaData = null;
	private ClipViewStat[] clipViews = null;
	private Date playingStartDate = null;
	private double accumulatedPlayTime = 0;// in millisec
	private Boolean isPlaying = false;
	private ArrayList<Double> stickTimeSpans = null; // 卡顿时间段
	private ArrayList<Date> stickTimeDates = null; // 卡顿记录时间
	private String cookieId = null; // 自定义访客身份
	private String playId = null; // 播放ID
	private String parentPlayId = null; // 父级播放ID
	private String vdProfileId = null; // 识别VD信息的标识
	private String sdProfileId = null; // 广告标识
	private HashMap<Integer, Double> bitratesKbps = null; // 不同Bitrate的时间
	private ArrayList<ActionInfo> userActions = null; // 用户自定义行为
	private HashMap<Integer, ActionInfo> runningActions = null; // 进行中的行为
	private HashMap<String, Integer> errorCounts = null; // 错误的次数统计
	public Boolean isBounce = false;
	public VideoInfo vidInfo = null;
	
	public int loadingTime = 0;
	/**
	 * 将要提交的次数 行动度量：总数，1，2，3 ...
	 */
	public int serialNumber = 1;
	public int totalPlayTime = 0; // 播放时长
	// -1：播放尚未结束
	public int isPlayFailed = -1;
	public String hostingPageUrl = null; // 网页地址
	public String hostingPageOriginalUrl = null; // 来源地址
	public String hostingPageTitle = null; // 网页名称
	public int clientTimeZone = 0;
	public String platform = null; // 平台
	public double currentBitrateKbps = 0;
	public double framerateTotal = 0;
	public int framerateCheckTimes = 0;
	public String geography = "-";// 地理
	
	public String os = null;
	public String browser = null;
	public int playedCount = 1; // 观看次数用户的第几次

	// 命令（vopl / lvpl / sfpl）
	private String cmd = "vopl";
	
	/**
	 * Searched in list order by the ad lookups, so the earliest matching ad is the one reported.
	 */
	public ArrayList<AdvStatusInfo> ownedAdvs = null;
	
	private StopWatch stopWatch = null; // 计时器
	private String userId = null;
	/**
	 * Guards runningActions in beginAction, endAction and getUserActions, and stickTimeSpans
	 * during the reset.
	 */
	private Object lock = new Object();
	/**
	 * Set when loading starts; getLoadingTime adds the time since then while playback has not
	 * ended.
	 */
	public Date loadingBeginTime = null;
}
