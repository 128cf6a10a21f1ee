/*
 * Runs the base StateHandler handling first and then writes an info line, "begin" or "end"
 * followed by the message.
 */
package com.alnonia.videotracker.core;

import com.alnonia.videotracker.debug.TrackerLog;

/**
 * Handles the paused and error-end states: it only logs their begin and end.
 */
class ForwardingLoggerTwo extends StateHandler {

	public ForwardingLoggerTwo(PlayLogic playLogic) {
		super(playLogic);
	}

	@Override
	public void beginHandle(String message) {
		super.beginHandle(message);
		TrackerLog.i("State", "begin " + message);
	}

	@Override
	public void endHandle(String message) {
		super.endHandle(message);
		TrackerLog.i("State", "end " + message);
	}
}
