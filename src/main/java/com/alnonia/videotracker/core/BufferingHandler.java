/*
 * Handles the buffering state. beginHandle treats the time as initial loading when the previous
 * state was initialized or preparing, and otherwise as a stall. It then starts a Timer whose
 * BufferTickTask calls updateBufferTime at once and every 1000 ms. Each update adds the time since
 * the previous one to loadingTime in ms or to the latest stall in seconds, and endHandle adds the
 * last partial interval and cancels the timer.
 */
package com.alnonia.videotracker.core;

import com.alnonia.videotracker.debug.TrackerLog;

import java.util.Date;
import java.util.Timer;

/**
 * 缓冲状态处理逻辑
 * 
 * 
 */
class BufferingHandler extends StateHandler {
	// 上一次的缓冲时间
	private Date previousBufferTime = null;
	// 缓存控制器间隔时间
	private final int bufferIntervalMs = 1000;
	// 缓存控制器
	private Timer bufferTimer = null;
	// 上次缓冲控制器时间
	private Date bufferStartTime = null;
	// 此次缓冲控制器时间
	private Date currentTime = null;

	// loading控制器，用来控制每隔一秒记录一次loading时间
	private boolean isLoading = false;

	public BufferingHandler(PlayLogic playLogic) {
		super(playLogic);
	}

	final void updateBufferTime() {
		this.currentTime = new Date();
		double tick = this.currentTime.getTime() - this.bufferStartTime.getTime();
		this.bufferStartTime = this.currentTime;
		// 由于某些特殊原因，运行不能准确的时间1000ms，所以设立一个最大值2000ms，超过2000ms则重置为1000ms
		if (Math.abs(tick) > (this.bufferIntervalMs + 1000)) {
			TrackerLog.i("Buffer", "buffer增量重置为" + this.bufferIntervalMs);
			tick = this.bufferIntervalMs;
		}
		if (this.isLoading) {
			GeneralStatisticsVideoResult videoResult = this.playLogic
					.getVideoResult();
			videoResult.loadingTime = (int) (tick + videoResult.loadingTime);
		} else {// buffer
			// 累加到最近一次缓冲时长
			this.playLogic.getVideoResult().AddToLastStickTime(tick / 1000);
		}
	}

	@Override
	public void beginHandle(String message) {
		super.beginHandle(message);

		bufferStartTime = new Date();
		if (this.playLogic._oldVideoState == "initialized"
				|| this.playLogic._oldVideoState == "preparing") {
			// 【片段A】逻辑
			TrackerLog.i("Buffer", "将时间加入到loading中");
			this.isLoading = true;
		} else {
			// 【片段B】逻辑
			TrackerLog.i("Buffer", "开始缓冲处理...");

			// 添加缓存时间间隔
			GeneralStatisticsVideoResult videoResult = this.playLogic.getVideoResult();
			// 如果先前没有缓存逻辑，或本次与最近一次缓存逻辑时间超过1秒，设置缓存时间间隔为0，否则仅仅累加buffer时间,这里特指【片段B】的逻辑
			if (this.previousBufferTime == null
					|| this.bufferStartTime.getTime()
							- this.previousBufferTime.getTime() > this.bufferIntervalMs) {
				// A new stall span opens only if this buffering starts more than 1000 ms after the
				// previous one started; a start 600 ms later keeps adding to the same span.
				videoResult.AddStickTimeSpan(0);
			}
		}
		this.previousBufferTime = this.bufferStartTime;
		
		//在这里，最终累加buffer时间
		bufferTimer = new Timer();
		BufferTickTask _bufferTimerTask = new BufferTickTask(this);
		bufferTimer.schedule(_bufferTimerTask, 0, bufferIntervalMs);
	}

	@Override
	public void endHandle(String message) {
		super.endHandle(message);
		TrackerLog.i("Buffer", "缓存结束");
		// Counts the part-second since the last tick before the timer stops.
		updateBufferTime();
		if (bufferTimer != null) {
			bufferTimer.cancel();
			bufferTimer = null;
		}
	}
}
