/*
 * Sends general statistics for one play session, both on a timer and on play events. It listens on
 * the play logic's event manager and on the shared config manager: begin-loading starts a Timer at
 * the configured data send interval, the end event sends a forced report and stops the timer,
 * invisibility requests a non-forced report, and the two config events track the send frequency.
 * SendGeneralStatistics allows a non-forced report at most every 5 s, fills bounce, bitrate and
 * total play time into the play logic's result, and chains reports through StatsReporter via
 * _previousData. A player older than 24 hours at a tick, or a truncated report, resets the play ID
 * and result.
 */
package com.alnonia.videotracker.core;

import com.alnonia.videotracker.VideoTracker;
import com.alnonia.videotracker.config.VideoTrackerConfig;
import com.alnonia.videotracker.debug.TrackerLog;
import com.alnonia.videotracker.entity.VideoInfo;
import com.alnonia.videotracker.util.UniqueIDGenerator;

import java.util.Date;
import java.util.Timer;
import java.util.TimerTask;

public class SendTimerLogic implements CusEventListener {

	// 广义统计视频数据
	protected GeneralStatisticsVideoResult _videoResult = null;
	protected Timer _dataSendingTimer = null;
	protected TimerTask _dataSendingTimerTask = null;
	// 播放ID
	protected String _playID = null;
	// 当前状态逻辑对象
	protected IPlayLogic _playLogic = null;
	// 上次构造的数据
	protected String _previousData = null;
	// 上次发送数据时间
	protected Date _previousSendGeneralStatisticsTime = null;

	protected Date _previousSDDataSendTime = null;

	/**
	 * Both limits are in ms: non-forced reports at most every 5 s, SD data at most every 30 s.
	 */
	protected final int _minDataSendInterval = 5000;
	protected final int _minSDDataSendInterval = 30000;

	// 事件管理器,用来加入用户自定义事件
	private EventListenerManager playLogicListenerManager = null;
	// 配置变化事件管理器
	private EventListenerManager configListenerManager = null;

	// 广义数据发送频率(ms)
	private int sendFrequency = 0;
	/**
	 * Frequency in ms that the rescheduled timer currently runs at; afterUpdateConfig compares
	 * against it to raise frequencyChanged.
	 */
	private int lastSendFrequency = 0;
	private boolean frequencyChanged = false;

	public SendTimerLogic(IPlayLogic playLogic) {
		try {
			this._playLogic = playLogic;
			this._previousSendGeneralStatisticsTime = new Date();
			// Backdating by the minimum interval lets the first non-forced report pass the 5 s
			// check at once; the SD time below is backdated the same way so the first report
			// carries SD data.
			this._previousSendGeneralStatisticsTime.setTime(_previousSendGeneralStatisticsTime.getTime() - this._minDataSendInterval);

			this._previousSDDataSendTime = new Date();
			this._previousSDDataSendTime.setTime(_previousSDDataSendTime.getTime() - this._minSDDataSendInterval);

			// 注册到回放事件管理器中
			this.playLogicListenerManager = this._playLogic
					.getPlayLogicEventListenerManager();
			this.playLogicListenerManager.addCusListener(this);
			// 注册到发送数据频率事件管理器中
			this.configListenerManager = UpdateConfigTimerLogic.getInstance().getConfigChangedEventListenerManager();
			// This registration is on the shared singleton and is undone in endSendTimer.
			this.configListenerManager.addCusListener(this);

		} catch (Exception e) {
			TrackerLog.e("SendTimerLogic", "Build SendTimerLogic, exception!", e);
		}
	}

	/**
	 * 用来准备广义信息发送的TIMER
	 */
	private void startDataSendingTimer() {
		try {

			// Repeated begin-loading events replace the timer instead of stacking a second one.
			if (this._dataSendingTimer != null) {
				this._dataSendingTimer.cancel();
				this._dataSendingTimer = null;
			}

			_dataSendingTimer = new Timer();
			this._dataSendingTimerTask = new InitDataSendingTask(this);
			// Runs at once, then every getDataSendInterval() seconds, converted to ms.
			this._dataSendingTimer.schedule(this._dataSendingTimerTask, 0,
					VideoTrackerConfig.getDataSendInterval() * 1000L);
		} catch (Exception ex) {
			TrackerLog.e("SendTimerLogic","initDataSendingTimer exception!", ex);
		}
	}
    
	final void onDataSendingTick() {
		try {
			Date nowTime = new Date();
			Date playerCreateTime = this._playLogic.getPlayerCreateTime();
			
			// 60*60*24*1000 is 86,400,000 ms, one day since player creation.
			if (playerCreateTime != null && 
					(nowTime.getTime() - playerCreateTime.getTime()) > 60 * 60 * 24  * 1000) {// 若用户挂机超过24小时，播放器需要刷新
				this.resetPlayer();
			}
			
			TrackerLog.i("Info","开始非强制性发送数据");
			this.SendGeneralStatistics(false); 
			
			//放在SendGerneralStatistic之后才可以保证调用顺序
			if( !this.frequencyChanged ){
				return;
			}

		    //频率变化，需要重新设置定时任务timerTask
			if( null != this._dataSendingTimer ){
				// Under java.util.Timer, cancelling from inside its own task lets the current run
				// finish; the new Timer then runs DataSendingTask with a first delay and a period
				// of sendFrequency ms.
				this._dataSendingTimer.cancel();
				this._dataSendingTimer = null;
			}
			
			//重新定定时任务timer
			this._dataSendingTimerTask = new DataSendingTask(this);
			//Timer失效则启动新的timer
			_dataSendingTimer = new Timer();
			//启动重新设置过timerTask的timer
			this._dataSendingTimer.schedule(this._dataSendingTimerTask, this.sendFrequency, this.sendFrequency);
			//设置频率变化标志位
			this.lastSendFrequency = this.sendFrequency;
			// Cleared only after rescheduling; if an exception comes first the flag stays set and
			// the next tick tries again.
			this.frequencyChanged = false;
			
			
		} catch (Exception e) {
			TrackerLog.e("SendTimerLogic.DataSendingTimer_Tick","Data sending exception", e);
		}
	}

	
	/**
	 * 
	 * 仅用来在调试环境中使用
	 */
	private void postLogData() {
		try{
			// Only runs when a debug log callback is registered on VideoTracker.
			if (VideoTracker.onLogPost == null) {
				return;
			}
	    	
			VideoTracker.OnLogPost onLogPost = VideoTracker.onLogPost;
			if (this._videoResult.getVdProfileID() != null) {
				onLogPost.log("VD Profile:" + this._videoResult.getVdProfileID());
			}
			if (this._videoResult.getSdProfileID() != null) {
				onLogPost.log("SD Profile:" + this._videoResult.getSdProfileID());
			}
	
			VideoInfo videoInfo = this._videoResult.vidInfo;
			onLogPost.log("采样率:" + Config.getInstance().getSamplingRate());
			onLogPost.log("视频原始名称:" + videoInfo.VideoOriginalName);
			onLogPost.log("视频名称:" + videoInfo.VideoName);
			onLogPost.log("频道名称:" + videoInfo.VideoTVChannel);
			onLogPost.log("网站栏目:" + videoInfo.VideoWebChannel);
			onLogPost.log("专题:" + videoInfo.VideoFocus);
			onLogPost.log("标签:" + videoInfo.VideoTag);
			onLogPost.log("CDN:" + videoInfo.Cdn);
	
			if (this._videoResult.getVdProfileID() != null && this._videoResult.getMetaData() != null){
				if (!this._videoResult.getMetaData().getIsBitrateChangeable()){
					onLogPost.log("比特率" + this._videoResult.getMetaData().getBitrateKbps());
				}

				onLogPost.log("帧率："
						+ this._videoResult.getMetaData()
								.getFramesPerSecond());
			}
			onLogPost.log("播放次数:" + this._videoResult.playedCount);
			onLogPost.log("加载时间:" + this._videoResult.getLoadingTime());
			onLogPost.log("播放长度:" + Math.round(this._videoResult.getPlayingTime()));
			onLogPost.log("是否播放失败:" + String.valueOf(this._videoResult.isPlayFailed == 0));
			onLogPost.log("缓冲次数:" + this._videoResult.getStickTimes());
			onLogPost.log("缓冲时长:" + this._videoResult.getTotalStickDuration());
	
		}catch (Exception exception) {
			TrackerLog.e("SendTimerLogic", "postLogData exception!", exception);
		}
	}

	// 重新加载播放器
	private void resetPlayer() {
		try {

			TrackerLog.i("Info","重置播放器");
			// A new play ID and creation time start a fresh session; clearing _previousData makes
			// the next report build without a predecessor, and resetting the send time holds off
			// the next non-forced report for 5 s.
			this._playID = UniqueIDGenerator.Generate();
			this._videoResult.setPlayID(_playID);
			this._playLogic.setPlayerCreateTime(new Date());
			
			//置被播放次数，累计值
			this._videoResult.playedCount = this._playLogic.getPlayedCount();
			this._videoResult.resetVideoResult();
			
			this._previousData = null;
			this._previousSendGeneralStatisticsTime = new Date();
		} catch (Exception ex) {
			TrackerLog.e("SendTimerLogic", "resetPlayer exception!",ex);
		}
	}

	private void endSendTimer() {
		try {
			// The forced report goes out before the timer stops, though it is still skipped once
			// the play logic reports the play as ended.
			this.SendGeneralStatistics(true);
			if (this._dataSendingTimer != null) {
				this._dataSendingTimer.cancel();
				this._dataSendingTimer = null;
			}

			if (this._dataSendingTimerTask != null) {
				this._dataSendingTimerTask.cancel();
				this._dataSendingTimerTask = null;
			}
			// The play has ended for good, so the shared config manager lets go of it.
			this.configListenerManager.removeCusListener(this);

		} catch (Exception ex) {
			TrackerLog.e("SendTimerLogic", "endSendTimer exception!", ex);
		}
	}

	private void onInvisible() {
		// Non-forced, so still subject to the 5 s limit and the hidden-page skip rule.
		this.SendGeneralStatistics(false);

	}
	
	private void afterUpdateConfig(){
		try {
			
			// Value in ms, at least 60000 as set by analysisConfig.
			this.sendFrequency = Config.getInstance().getSendFrequency();
			
			if( this.lastSendFrequency != this.sendFrequency ){
				//频率改变
				this.frequencyChanged = true;
			}
			
		} catch (Exception ex) {
			TrackerLog.e("afterUpdateConfig", "Get config info exception!", ex);
		}

	}

	/**
	 * 第一次更新sfr后，立刻发送数据
	 * */
	private void onFirstUpdateSfr() {
		try {
			// Only when the frequency has changed exactly once so far; the send runs on its own
			// thread through FirstUpdateSendTask.
			if (UpdateConfigTimerLogic.getInstance().getUpdatedConut() == 1) {
				new Thread(new FirstUpdateSendTask(this)).start();
			}
		} catch (Exception ex) {
			TrackerLog.e("SendTimerLogic","firstUpdateSfrEvent_Tick exception!", ex);
		}
	}

	/**
	 * 广义统计信息。State Change that will cause data sending
	 */
	public void SendGeneralStatistics(Boolean forced) {
		try {
			// forced为真时立即发送，否则按发送间隔判定
			
			//对config进行第一次启动更新
			UpdateConfigTimerLogic.getInstance().beginUpdateConfigTimer();
			
			this._videoResult = this._playLogic.getVideoResult();
			TrackerLog.i("Info","以强制值为" + forced + "发送数据");
			if (this._videoResult != null) {
				TrackerLog.i("Info","统计信息存在");
				Date nowTime = new Date();
				// 当force为false确认心跳间隔是否到达规定的秒数 并且当前任务是未结束
				
				if( !forced ){
					// While hidden, the first non-forced call sends and sets the skip flag, and
					// later ones return until the page is visible again; for example, three hidden
					// ticks send once.
					if( this._playLogic.getVisibility() == 0){
						// 如果不可见
						if( this._playLogic.getIsSkipSendData() ){
							// 如果已经跳过了一次心跳包，跳过本次并不改变标记位
							return;
						}else{
							// 如果第一次遇到不可见状态，设置跳过心跳包标记为true
							this._playLogic.setIsSkipSendData( true );
						}
					}else{
						// 可见时重置跳过标记
						this._playLogic.setIsSkipSendData( false );
					}
				}
				
				// No report once the play has ended; the send time advances only when a report is
				// actually built.
				if (!this._playLogic.getIsEnd()
						&& (forced || nowTime.getTime()
								- this._previousSendGeneralStatisticsTime
										.getTime() >= _minDataSendInterval)) {
					this._previousSendGeneralStatisticsTime = nowTime;
					// 处理本题次数据之前post播放结果数据 仅用在调试环境中
					this.postLogData();
					
					String cmd = this._playLogic.getPlayCmd();
					// This command builds a fallback report and skips bounce, bitrate and SD
					// handling.
					if (cmd == "adpl") {
						_previousData = new StatsReporter(_previousData).buildFallbackReport(_videoResult, _playLogic.getIsSuccessfullyEnd());
					}
					else
					{
						BounceChecker bc = new BounceChecker();
						// Commands other than the three below keep the default true.
						Boolean isBounce = true;
						if (cmd == "vopl")
						{
							isBounce = bc.isBounceByClipViews(
									this._videoResult.getClipViews(),
									this._videoResult.getPlayingTime());
						}
						else if(cmd == "lvpl")
						{
							isBounce = bc.isBounceByPlayTime(this._videoResult
									.getPlayingTime());
						}
						else if(cmd == "sfpl")
						{
							isBounce = bc.isBounceByWatchTime(this._videoResult
									.getPlayingTime());
						}
						
						this._videoResult.isBounce = isBounce;
	
						// 通过Provider得到业务相关的信息
						if (this._playLogic.getInfoProvider() != null) {
							this._videoResult.currentBitrateKbps = this._playLogic
									.getInfoProvider().getBitrate();
						} else {
							if (this._videoResult.getMetaData() != null) {
								this._videoResult.currentBitrateKbps = this._videoResult
										.getMetaData().getBitrateKbps();
							} else {
								this._videoResult.currentBitrateKbps = 0;
							}
						}
						
						// Seconds since player creation by integer division; for example, 95,400
						// ms gives 95.
						this._videoResult.totalPlayTime = (int) (nowTime.getTime() - this._playLogic.getPlayerCreateTime().getTime()) / 1000;
						TrackerLog.i("Info","数据获取过程结束，构造URL，并等待发送");
						
	
						// 发送SD数据
						Boolean isSdSend = false;
						// A report 20 s after the last SD send omits SD data; one 35 s after
						// includes it and restarts the 30 s window.
						if (nowTime
								.getTime() - this._previousSDDataSendTime.getTime() >= _minSDDataSendInterval) {
							isSdSend = true;
							this._previousSDDataSendTime = nowTime;
						}
	
						StatsReporter stats = new StatsReporter(_previousData);
						// Each report is built from the previous one's data and becomes the input
						// to the next.
						_previousData = stats.buildReport(_videoResult, isSdSend);
	
						if (stats.cvTruncated)
							this.resetPlayer();
					}
				}// end if
			}
		} catch (Exception ex) {
			TrackerLog.e("SendTimerLogic.SendGeneralStatistics","Send base info exception!", ex);
		}
	}

	/**
	 * 对外部事件的回放逻辑监听响应.
	 */
	@Override
	public void fireCusEvent(CusEvent eventObject) {
		try {
			// 对外部的所有自定义的参数进行接收，在接收了指定的数据后，将做出指定的动作
			String eventKey = eventObject.getEventKey(); 
			// Events arrive from both the play logic manager and the config manager; keys not
			// listed are ignored.
			if (eventKey == "_BeginLoadingEventKey") { 
				//发送SD数据的资源开始加载后，才启动定时器
				this.startDataSendingTimer();
			} else if (eventKey == "_EndEventKey") {
				// 回放结束，强制发送广义数据并停止定时器
				this.endSendTimer();
			} else if (eventKey == "_InvisibleEventKey") {
				// 页面不可见，发一条广义统计数据
				this.onInvisible();
			} else if ( eventKey == "_UpdateSfrEventKey" ){
				//获取广义数据发送频率
				this.afterUpdateConfig();
			} else if( eventKey == "_FirstUpdateSfrEventKey" ){
				//第一次更新替换了本地sendFreq，获取广义数据发送频率
				this.onFirstUpdateSfr();
			}
			
		} catch (Exception ex) {
			TrackerLog.e("fireCusEvent", "Custom event exception!",ex);
		}
	}

}
