/*
 * A StateHandler that keeps the base begin and end behaviour and then logs each one under the tag
 * "State".
 */
package com.alnonia.videotracker.core;

import com.alnonia.videotracker.debug.TrackerLog;

/**
 * Handles a state with no logic of its own (any state not named in createHandler): it only
 * logs its begin and end.
 */
class ForwardingLoggerOne extends StateHandler {

	public ForwardingLoggerOne(PlayLogic playLogic) {
		super(playLogic);
	}

	@Override
	public void beginHandle(String message) {
		// The base call comes first, so the log line follows whatever StateHandler does.
		super.beginHandle(message);
		TrackerLog.i("State", "begin " + message);
	}

	@Override
	public void endHandle(String message) {
		super.endHandle(message);
		TrackerLog.i("State", "end " + message);
	}
}
