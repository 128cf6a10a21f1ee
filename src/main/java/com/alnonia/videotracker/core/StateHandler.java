/*
 * Base for per-state handlers: createHandler builds the handler for a video state string, and each
 * handler expects one beginHandle on entering the state followed by one endHandle on leaving it.
 * The begun and ended flags only log errors on repeated or out-of-order calls and never block
 * them.
 */
package com.alnonia.videotracker.core;

import com.alnonia.videotracker.debug.TrackerLog;

/**
 * 状态处理基类
 */
class StateHandler {
	protected PlayLogic playLogic;

	public StateHandler(PlayLogic playLogic) {
		this.playLogic = playLogic;
	}

	protected Boolean begun = false;
	protected Boolean ended = false;

	/**
	 * Any unmatched state, null included, yields ForwardingLoggerOne; error_end and paused share
	 * ForwardingLoggerTwo, and stopped yields PauseLogic.
	 */
	public static StateHandler createHandler(PlayLogic playLogic,
			String videoState) {
		if (videoState == "buffering") {
			return new BufferingHandler(playLogic);
		} else if (videoState == "error_end") {
			return new ForwardingLoggerTwo(playLogic);
		} else if (videoState == "preparing") {
			return new BufferingLogic(playLogic);
		} else if (videoState == "paused") {
			return new ForwardingLoggerTwo(playLogic);
		} else if (videoState == "playing") {
			return new PlayingTimerLogic(playLogic);
		} else if (videoState == "seeking") {
			return new SeekingLogic(playLogic);
		} else if (videoState == "stopped") {
			return new PauseLogic(playLogic);
		} else {
			// 其他状态
			return new ForwardingLoggerOne(playLogic);
		}
	}

	/**
	 * 进入本状态的处理，在进入新状态之前会调用本函数。
	 * 
	 * @param message
	 */
	public void beginHandle(String message) {
		if (this.begun)
			TrackerLog.e("Error","BeginHandle can only be called once.");
		this.begun = true;
	};

	/**
	 * 离开本状态的处理，在离开本状态之后会调用本函数。
	 * 
	 * @param message
	 */
	public void endHandle(String message) {
		if (!this.begun)
			TrackerLog.e("Error","EndHandle can only be called after BeginHandle is called.");
		if (this.ended)
			TrackerLog.e("Error","EndHandle can only be called once.");
		this.ended = true;
	};
}
