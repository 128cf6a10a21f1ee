/*
 * Tracks one playback session and builds its GeneralStatisticsVideoResult. The constructor fills
 * the result with the IDs, page, device and time-zone data and the played count, then creates the
 * EventListenerManager and a SendTimerLogic bound to this object. Player state changes are routed
 * through StateHandler objects, but only after openSuccess marks the video ready; end clears that
 * flag again. User events are kept in the actions map and mirrored into the result. Loading,
 * invisibility and end are broadcast as CusEvent keys. setMetaData must run before
 * getCurrentBitrate or getTotalTime, which read _metaData.
 */
package com.alnonia.videotracker.core;

import android.annotation.SuppressLint;
import android.content.Context;

import com.alnonia.videotracker.VideoTracker;
import com.alnonia.videotracker.debug.TrackerLog;
import com.alnonia.videotracker.entity.ActionInfo;
import com.alnonia.videotracker.entity.MetaInfo;
import com.alnonia.videotracker.entity.VideoInfo;
import com.alnonia.videotracker.entity.VodMetaInfo;
import com.alnonia.videotracker.provider.IInfoProvider;
import com.alnonia.videotracker.provider.IShiftInfoProvider;
import com.alnonia.videotracker.provider.IVodInfoProvider;
import com.alnonia.videotracker.store.CookieStore;
import com.alnonia.videotracker.util.HashMapSerialize;

import java.util.Date;
import java.util.HashMap;

/**
 * 播放逻辑类
 *
 */
@SuppressLint("UseSparseArrays")
public class PlayLogic implements IPlayLogic {
	/**
	 * 统计播放时间的数据存储实体类，记录播放中各状态变化做普通统计时的数据
	 */
	protected GeneralStatisticsVideoResult _videoResult = null;
	/**
	 * 视频信息
	 */
	protected VideoInfo _videoInfo = null;

	/**
	 * 当前视频的播放次数
	 */
	protected int _playedCount = 0;

	/**
	 * 上一次播放状态
	 */
	protected String _oldVideoState = null;

	/**
	 * 处理状态变化的逻辑类
	 */
	protected StateHandler _currentHandler = null;

	/**
	 * 播放ID
	 */
	protected String _playID = null;

	/**
	 * 父播放ID
	 */
	protected String _parentPlayID = null;

	/**
	 * VD统计ID
	 */
	protected String _vdProfileID = null;

	/**
	 * SD统计ID
	 */
	protected String _sdProfileID = null;

	/**
	 * Profile关键字
	 */
	protected String _profileKey = null;

	/**
	 * Stays null until setMetaData; getCurrentBitrate and getTotalTime dereference it.
	 */
	protected MetaInfo _metaData = null;

	/**
	 * 载入时间
	 */
	protected int _loadingTime = -1;

	/**
	 * 信息获取接口
	 */
	protected IInfoProvider _infoProvider = null;

	/**
	 * 当前视频状态
	 */
	protected String _currentState = null;

	/**
	 * 视频加载是否完成
	 */
	protected Boolean _isVideoReady = false;

	/**
	 * 播放是否成功
	 */
	protected Boolean _isSuccessfullyEnd = false;

	/**
	 * 是否已停止播放
	 */
	protected Boolean _isEnd = false;

	/**
	 * 播放类型
	 */
	protected String _playCmd = "vopl";

	/**
	 * 视频信息是否已经存储
	 */
	private Boolean videoInfoSet = false;

	/**
	 * 窗口显示状态
	 */
	private int visibility = 1;

	/**
	 * 是否跳过发送数据
	 */
	private boolean skipSendData = false;

	/**
	 * 播放器对象的创建时间
	 */
	private Date playerCreateTime = null;

	/**
	 * 用户主动触发的事件的集合
	 */
	private HashMap<Integer, ActionInfo> actions = null;
	/**
	 * 起始事件ID
	 */
	private int nextActionId = 1;

	/**
	 * 事件监听器管理
	 */
	private EventListenerManager eventListenerManager = null;

	/**
	 * 定时发送数据的逻辑类
	 */
	private SendTimerLogic sendTimerLogic = null;
	/**
	 * 上下文环境
	 */
	private Context context;

	/**
	 * 构造
	 *
	 * @param playId
	 *            播放ID
	 * @param parentPlayId
	 *            父播放ID
	 * @param vdProfileId
	 *            VD统计ID
	 * @param sdProfileId
	 *            SD统计ID
	 * @param videoInfo
	 *            视频信息
	 * @param infoProvider
	 *            用来获取播放器返回值的接口
	 * @param playCmd
	 *            播放类型
	 */
	public PlayLogic(String playId, String parentPlayId, String vdProfileId,
			String sdProfileId, VideoInfo videoInfo,
			IInfoProvider infoProvider, String playCmd, Context context) {
		// 初始化
		this.context = context;
		this._playID = playId;
		this._parentPlayID = parentPlayId;
		this._vdProfileID = vdProfileId;
		this._sdProfileID = sdProfileId;
		// Joins both profile IDs, e.g. "a--b", and names the CookieStore that getPlayedCount uses.
		this._profileKey = vdProfileId + "--" + sdProfileId;
		this._isVideoReady = false;

		this._videoInfo = videoInfo;
		this._infoProvider = infoProvider;
		// The session starts in "initialized" with its handler already begun, so the first
		// switchState has a handler to end.
		_oldVideoState = "initialized";
		_currentHandler = new InitializedStateHandler(this);
		_currentHandler.beginHandle("initialized");

		this._playCmd = playCmd;
		actions = new HashMap<Integer, ActionInfo>();

		// 获取当前系统时间作为播放器创建时间
		this.playerCreateTime = new Date();

		TrackerLog.i("Info", playId + " is " + _playCmd);
		// 初始化VideoResult
		initVideoResult();
		// 初始化事件监听器管理
		this.eventListenerManager = new EventListenerManager();

		// 初始化定时器
		this.sendTimerLogic = new SendTimerLogic(this);
	}

	/**
	 * 初始化VideoResult
	 */
	private void initVideoResult() {
		// 创建VideoResult实例，并传入播放类型
		_videoResult = new GeneralStatisticsVideoResult(_playCmd);

		// The cookie ID comes from the VideoTracker instance for the same pair of profile IDs.
		VideoTracker videoTracker = VideoTracker.getInstance(_vdProfileID,
				_sdProfileID, context);
		_videoResult.setCookieID(videoTracker.getCookieID());

		_videoResult.setVdProfileID(_vdProfileID);
		_videoResult.setSdProfileID(_sdProfileID);

		_videoResult.setPlayID(_playID);
		_videoResult.setParentPlayID(_parentPlayID);

		// 获取页面信息
		ContextInfo contxtInfo = new ContextInfo(context);
		// A title already set counts only when it is not empty, null or "-"; otherwise the
		// context's type name is used.
		if (_videoResult.hostingPageTitle == "" || _videoResult.hostingPageTitle == null || _videoResult.hostingPageTitle == "-") {
			_videoResult.hostingPageTitle = contxtInfo.getContextTypeName();
		}
		_videoResult.hostingPageOriginalUrl = contxtInfo.getContextClassName();
		if (_videoResult.hostingPageUrl == "" || _videoResult.hostingPageUrl == null || _videoResult.hostingPageUrl == "-") {
			_videoResult.hostingPageUrl = _videoResult.hostingPageOriginalUrl;
		}

		_videoResult.os = VideoTracker.getChipName();
		_videoResult.browser = VideoTracker.getMfrsName();
		_videoResult.platform = VideoTracker.getDeviceName();

		// 时区信息的获取
		_videoResult.clientTimeZone = TimeZoneProvider.getTimeZone();

		TrackerLog.i("Info", "TimeZone is " + _videoResult.clientTimeZone);

		// videoInfo must be non-null here, because getPlayedCount, called next, reads its VideoID.
		_videoResult.vidInfo = _videoInfo;

		// 获取当前视频的播放次数
		_videoResult.playedCount = getPlayedCount();
	}

	/**
	 * 切换状态
	 *
	 * @param state
	 *            状态描述
	 */
	private void switchState(String state) {
		// Repeating the current state does nothing, and buffering that follows seeking is ignored,
		// so the seeking handler stays active. The new handler is built before the old one's
		// endHandle runs, then begun, and only then is the state recorded.
		if (_oldVideoState != state
				&& !(_oldVideoState == "seeking" && state == "buffering")) {
			StateHandler newHandler = StateHandler.createHandler(this, state);
			_currentHandler.endHandle(state);
			_currentHandler = newHandler;

			_currentHandler.beginHandle(state);

			_oldVideoState = state;
		}
	}

	/**
	 * 状态已更改通知
	 *
	 * @param state
	 *            播放器状态
	 */
	public void OnCurrentStateChanged(String state) {
		// The state is stored even before the video is ready, so openSuccess can replay it later.
		_currentState = state;
		if (getIsVideoReady()) {
			switchState(state);
		}
	}

	/**
	 * 添加广告
	 *
	 * @param advStatusInfo
	 *            广告实体类
	 */
	public void addAdvertismentInfo(AdvStatusInfo advStatusInfo) {
	}

	/**
	 * 开启事件的记录
	 *
	 * @param actionName
	 *            事件名称
	 * @param category
	 *            事件分类
	 * @param label
	 *            事件标签
	 * @param value
	 *            事件值
	 * @return 事件ID，为-1表示开启失败
	 */
	public int beginEvent(String actionName, String category, String label,
			int value) {

		// Stays -1 on failure; a name, category or label longer than 32 characters also returns
		// -1, without a log entry.
		int beginEventResult = -1;

		// 检查传入参数
		if (actionName == null) {
			TrackerLog.e("Error",
					"[CPlayLogic.beginEvent] Parameter actionName should not be NULL");
		} else if (category == null) {
			TrackerLog.e("Error",
					"[CPlayLogic.beginEvent] Parameter category should not be NULL");
		} else if (label == null) {
			TrackerLog.e("Error",
					"[CPlayLogic.beginEvent] Parameter label should not be NULL");
		} else if ((actionName.length() <= 32) && (category.length() <= 32)
				&& (label.length() <= 32)) {
			// 创建事件实体类
			ActionInfo actionInfo = new ActionInfo(actionName, category, label,
					value);
			actionInfo.setDate(new Date());
			// IDs start at 1 and rise by one per successful call, so each open event has its own
			// key.
			actions.put(nextActionId, actionInfo);
			_videoResult.beginAction(nextActionId, actionInfo);
			beginEventResult = nextActionId;
			nextActionId += 1;
		}
		return beginEventResult;
	}

	/**
	 * 开始加载视频
	 */
	public void beginLoading() {
		_videoResult.loadingBeginTime = new Date();
		TrackerLog.i("Info", "beginLoading准备初始化数据发送");
		// Notifies listeners after the load start time is recorded.
		eventListenerManager.notifies(new CusEvent(this, "_BeginLoadingEventKey"));
	}

	/**
	 * 检查播放的帧率
	 */
	public void checkFramerate() {
		if (_infoProvider != null) {
			double fps = _infoProvider.getFramesPerSecond();
			// Only positive readings are counted; readings of 25, 0 and 30 add 55 to the total
			// over 2 checks.
			if (fps > 0) {
				_videoResult.framerateTotal += fps;
				_videoResult.framerateCheckTimes++;
			}
		}
	}

	/**
	 * 手动停止播放
	 *
	 * @param successfullyEnd
	 *            播放是否成功
	 */
	public void end(Boolean successfullyEnd) {
		// Only the first call has any effect. Clearing _isVideoReady makes later
		// OnCurrentStateChanged calls store the state without switching handlers.
		if (!_isEnd) {
			_isSuccessfullyEnd = successfullyEnd;
			_isVideoReady = false;
			eventListenerManager.notifies(new CusEvent(this,
					"_EndEventKey"));
			_isEnd = true;
		}
	}

	/**
	 * 结束事件的记录
	 *
	 * @param actionID
	 *            事件ID
	 * @return 是否成功
	 */
	public boolean endEvent(int actionID) {
		boolean endEventResult = false;
		// The duration is the milliseconds since beginEvent, e.g. begun at 1000 and ended at 3500
		// gives 2500. The entry is then removed, so a second endEvent with the same ID returns
		// false.
		ActionInfo actionInfo = actions.get(actionID);
		if (actionInfo != null) {
			endEventResult = true;
			long lastTime = new Date().getTime()
					- actionInfo.getDate().getTime();
			_videoResult.addUserAction(actionInfo, lastTime);
			actions.remove(actionID);
			_videoResult.endAction(actionID);
		}
		return endEventResult;
	}

	/**
	 * 获取当前码率
	 *
	 * @return 码率
	 */
	public int getCurrentBitrate() {
		// The live bitrate is used only when the metadata says it can change; otherwise the fixed
		// kbps value from the metadata is returned.
		if (_metaData.getIsBitrateChangeable() && _infoProvider != null) {
			return (int) _infoProvider.getBitrate();
		}
		return _metaData.getBitrateKbps();
	}

	/**
	 * 播放器信息获取接口
	 *
	 * @return infoProvider
	 */
	@Override
	public IInfoProvider getInfoProvider() {
		return _infoProvider;
	}

	@Override
	public boolean getIsEnd() {
		return _isEnd;
	}

	/**
	 * 跳过发送数据
	 *
	 * @return 是否跳过
	 */
	@Override
	public boolean getIsSkipSendData() {
		return skipSendData;
	}

	/**
	 * 本次播放是否成功
	 *
	 * @return 是否成功
	 */
	@Override
	public boolean getIsSuccessfullyEnd() {
		return _isSuccessfullyEnd;
	}

	/**
	 * 视频信息是否已准备好
	 *
	 * @return 是否准备好
	 */
	public Boolean getIsVideoReady() {
		return _isVideoReady;
	}

	/**
	 * 获取播放类型
	 *
	 * @return 播放类型
	 */
	@Override
	public String getPlayCmd() {
		return _playCmd;
	}

	/**
	 * 获取事件监听器管理器
	 *
	 * @return 事件监听器管理器
	 */
	@Override
	public EventListenerManager getPlayLogicEventListenerManager() {
		return eventListenerManager;
	}

	/**
	 * 获取当前视频的播放次数
	 *
	 * @return 播放次数
	 */
	@Override
	public int getPlayedCount() {
		// Computed once per instance and then cached in _playedCount. The stored map goes from
		// VideoID to count: with {v1=3} stored, playing v1 gives 4 and writes back {v1=4}, while a
		// new video starts at 1.
		if (this._playedCount == 0) {
			String serializedData = CookieStore.getInstance(this._profileKey,
					context).getValue("_GVD_TRACKER_PlayedCountKey");

			if (serializedData == null) {
				HashMap<String, Integer> hashMap = new HashMap<String, Integer>();
				hashMap.put(this._videoInfo.VideoID, 1);
				this._playedCount = 1;

				CookieStore.getInstance(this._profileKey, context)
						.addOrSetValue(
								"_GVD_TRACKER_PlayedCountKey",
								HashMapSerialize.Serialize(hashMap));

			} else {
				HashMap<String, Integer> hashMap = HashMapSerialize
						.Deserialize(serializedData);

				if (hashMap.containsKey(this._videoInfo.VideoID)) {
					this._playedCount = hashMap.get(this._videoInfo.VideoID) + 1;
					hashMap.put(this._videoInfo.VideoID, this._playedCount);
				} else {
					int hashMapCount = hashMap.size();
					// Caps the map at 40 entries by dropping one at a random position before
					// adding the new video. floor(random × count) is always below count (e.g. 0.99
					// × 40 gives 39), so the equality guard only keeps the index in range.
					if (hashMapCount >= 40) {
						int remmoveIndex = (int) Math
								.floor(Math.random() * hashMapCount);
						if (remmoveIndex == hashMapCount) {
							remmoveIndex -= 1;
						}

						int index = 0;

						for (String id : hashMap.keySet()) {
							if (index == remmoveIndex) {
								hashMap.remove(id);
								break;
							}
							index++;
						}
					}

					hashMap.put(this._videoInfo.VideoID, 1);
					this._playedCount = 1;
				}

				CookieStore.getInstance(this._profileKey, context)
						.addOrSetValue("_GVD_TRACKER_PlayedCountKey",
								HashMapSerialize.Serialize(hashMap));

				TrackerLog.i("PlayedCount", "PlayedCount:" + this._playedCount);
			}
		} else {
			TrackerLog.i("PlayedCount", "PlayedCount:" + this._playedCount);
		}

		return this._playedCount;
	}

	/**
	 * 获取播放器创建时间
	 */
	@Override
	public Date getPlayerCreateTime() {
		return playerCreateTime;
	}

	/**
	 * 获取视频总长度
	 *
	 * @return 时长
	 */
	public double getTotalTime() {
		// Only on-demand and ad playback have a duration; _metaData must then be a VodMetaInfo.
		if (_playCmd != "vopl" && _playCmd != "adpl")
			return -1;
		return ((VodMetaInfo) _metaData).videoDuration;
	}

	/**
	 * 获取视频日期
	 *
	 * @return 视频日期
	 */
	public Date getVideoDate() {
		// For shift playback the position is cut back to midnight of the same day; other play
		// types return null.
		if (_playCmd == "sfpl") {
			Date position = ((IShiftInfoProvider) _infoProvider).getPosition();
			Date result = new Date(position.getYear(), position.getMonth(),
					position.getDate());
			return result;
		} else {
			return null;
		}
	}

	/**
	 * 获取视频播放进度
	 *
	 * @return 进度
	 */
	public double getVideoPosition() {
		double ret = -1;
		if (_infoProvider != null) {
			// Shift playback reports the time of day in seconds, e.g. 01:02:03 gives 3723; other
			// types, or a null provider, give -1.
			if (_playCmd == "vopl" || _playCmd == "adpl") {
				ret = ((IVodInfoProvider) _infoProvider).getPosition();
			} else if (_playCmd == "sfpl") {
				Date position = ((IShiftInfoProvider) _infoProvider)
						.getPosition();
				ret = position.getHours() * 3600 + position.getMinutes() * 60
						+ position.getSeconds();
			}
		}
		return ret;
	}

	/**
	 * 获取当前播放的结果实体类
	 *
	 * @return 结果实体类
	 */
	@Override
	public GeneralStatisticsVideoResult getVideoResult() {
		return _videoResult;
	}

	/**
	 * 返回窗口显示状态
	 */
	@Override
	public int getVisibility() {
		return visibility;
	}

	/**
	 * 通知广告播放结束
	 *
	 * @param adName
	 * @param me
	 * @return 始终为false
	 */
	public Boolean notifyAdvEnd(String adName, Boolean me) {
		return false;
	}

	/**
	 * 记录一次播放错误
	 *
	 * @param errorName
	 *            错误名称
	 * @return 是否成功
	 */
	public Boolean onError(String errorName) {

		Boolean onErrorResult = false;

		// A null name is logged, while a name longer than 32 characters is silently rejected; both
		// return false.
		if (errorName == null) {
			TrackerLog.e("Error",
					"[CPlayLogic.onError] Parameter errorName should not be NULL");
		} else if (errorName.length() > 32) {
		} else {
			_videoResult.addError(errorName);
			onErrorResult = true;
		}

		return onErrorResult;
	}

	/**
	 * 视频打开失败
	 */
	public void openFailed() {
		// A loading time is kept only if it is positive. The session is then marked failed and
		// ended with successfullyEnd false.
		int ltt = this.getVideoResult().getLoadingTime();
		if (ltt > 0) {
			_loadingTime = ltt;
			_videoResult.loadingTime = _loadingTime;
		}
		_videoResult.isPlayFailed = 1;
		this.end(false);
	}

	/**
	 * 视频打开成功
	 */
	public void openSuccess() {
		// Runs once. It marks the video ready, records the loading time, then replays the last
		// reported state, which until now was stored but not switched.
		if (!_isVideoReady) {
			_isVideoReady = true;
			_loadingTime = this.getVideoResult().getLoadingTime();
			_videoResult.isPlayFailed = 0;
			_videoResult.loadingTime = _loadingTime;
			TrackerLog.i("Info", "opensuccess init timer");
			if (_currentState != null && _currentState != "") {
				OnCurrentStateChanged(_currentState);
				TrackerLog.i("Info", "openSuccess into state:" + _currentState);
			}
		} else {
			TrackerLog
					.i("Info",
							"openSuccess function should not be executed more than once.");
		}
	}

	/**
	 * 是否跳过发送数据
	 *
	 * @param skipSendData
	 */
	@Override
	public void setIsSkipSendData(boolean skipSendData) {
		this.skipSendData = skipSendData;
	}


	/**
	 * 更新元数据类
	 *
	 * @param metaData
	 */
	public void setMetaData(MetaInfo metaData) {
		_metaData = metaData;
		_videoResult.setMetaData(_metaData);

		// 对于点播播放和直播回看播放，创建片段信息
		if (_playCmd == "vopl" || _playCmd == "sfpl") {
			// Ad playback ("adpl") gets no clip views.
			_videoResult.createClipViews();
		}
	}

	/**
	 * 手动设置页面标题
	 *
	 * @param pageTitle
	 *            页面标题
	 */
	public void setPageTitle(String pageTitle) {
		_videoResult.hostingPageTitle = pageTitle;
	}

	/**
	 * 手动设置页面URL
	 *
	 * @param pageUrl
	 *            页面URL
	 */
	public void setPageUrl(String pageUrl) {
		_videoResult.hostingPageUrl = pageUrl;
	}

	/**
	 * 设置播放器创建时间
	 */
	@Override
	public void setPlayerCreateTime(Date playerCreateTime) {
		this.playerCreateTime = playerCreateTime;
	}

	/**
	 * 设置视频信息
	 *
	 * @param videoInfo
	 *            视频实体类
	 */
	public void setVideoInfo(VideoInfo videoInfo) {
		// Accepted only once, and only when the new VideoID equals the one given at construction;
		// every rejection is logged and leaves vidInfo unchanged.
		if (!videoInfoSet) {
			if (videoInfo == null) {
				TrackerLog
						.e("Error",
								"[CPlayLogic.setVideoInfo] Parameter pVideoInfo should not be NULL");
			} else if (videoInfo.VideoID == null) {
				TrackerLog
						.e("Error",
								"[CPlayLogic.setVideoInfo] pVideoInfo->lpszVideoID should not be NULL.");
			} else if (_videoResult.vidInfo.VideoID == null) {
				TrackerLog
						.e("Error",
								"[CPlayLogic.SetVideoInfo] Original VideoID should not be NULL.");
			} else if (videoInfo.VideoID.equals(_videoResult.vidInfo.VideoID)) {
				_videoResult.vidInfo = videoInfo;

				videoInfoSet = true;
			} else {
				TrackerLog
						.e("Error",
								"[CPlayLogic.setVideoInfo] VideoID conflicts.");
			}
		} else {
			TrackerLog
					.e("Error",
							"[CPlayLogic.setVideoInfo] VideoInfo cannot be set more than once.");
		}
	}

	/**
	 * 设置窗口可见可隐藏，改变播放器播放状态
	 *
	 * @param visiable
	 */
	public void setVisibility(boolean visiable) {
		try {
			if (visiable) {
				// visible时状态变为1
				this.visibility = 1;

				// 开始加载时间
				if (_videoResult.isPlayFailed == -1) {
					_videoResult.loadingBeginTime = new Date();
				}
				this.skipSendData = false;
			} else { // 发布不可见事件
				// invisible时状态变为0
				this.visibility = 0;
				if (_videoResult.isPlayFailed == -1) {
					Date uninstallTime = new Date();
					// Hiding without a recorded start adds zero time.
					if (_videoResult.loadingBeginTime == null) {
						_videoResult.loadingBeginTime = uninstallTime;
					}

					// 记录总的加载时间
					int tempTime = _videoResult.loadingTime;
					// Loading time builds up across visible periods: with 500 ms stored, shown at
					// t=1000 and hidden at t=3000, it becomes 2500. The start is then cleared
					// until the next time the window is shown.
					int duration = (int) (uninstallTime.getTime() - _videoResult.loadingBeginTime
							.getTime());
					int loadingTime = duration + tempTime;
					_videoResult.loadingBeginTime = null;
					_videoResult.loadingTime = loadingTime;
				}

				this.skipSendData = false;
				eventListenerManager.notifies(new CusEvent(this,
						"_InvisibleEventKey"));
			}
		} catch (Exception ex) {
			// Any exception here is logged and swallowed, so visibility changes never reach the
			// caller as errors.
			TrackerLog.e("PlayLogin.setVisibility",
					"Change visiable exception, visible = " + visiable
							+ ", message:" + ex.getMessage(), ex);
		}
	}

	/**
	 * 记录一次事件
	 *
	 * @param actionName
	 *            事件名称
	 * @param category
	 *            事件分类
	 * @param label
	 *            事件标签
	 * @param value
	 *            事件值
	 * @return 是否成功
	 */
	public Boolean traceEvent(String actionName, String category, String label,
			int value) {
		Boolean traceEventResult = false;
		if (actionName == null) {
			TrackerLog.e("Error",
					"[CPlayLogic.traceEvent] Parameter actionName should not be NULL");
		} else if (category == null) {
			TrackerLog.e("Error",
					"[CPlayLogic.traceEvent] Parameter category should not be NULL");
		} else if (label == null) {
			TrackerLog.e("Error",
					"[CPlayLogic.traceEvent] Parameter label should not be NULL");
		} else if ((actionName.length() <= 32) && (category.length() <= 32)
				&& (label.length() <= 32)) {
			// Unlike beginEvent, the event is recorded at once, with no ID and no duration.
			_videoResult.addUserAction(actionName, category, label, value);
			traceEventResult = true;
		}
		return traceEventResult;
	}

	/**
	 * 更新用户Id
	 *
	 * @param id
	 *            用户Id
	 */
	public void updateUserId(String id) {
		_videoResult.setUserID(id);
	}
}
