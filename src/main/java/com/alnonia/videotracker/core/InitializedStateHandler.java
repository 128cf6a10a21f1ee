/*
 * A StateHandler for the starting state that adds only info logging under the tag "State", after
 * the base begin and end handling.
 */
package com.alnonia.videotracker.core;

import com.alnonia.videotracker.debug.TrackerLog;

/**
 * Handles the initialized state a play starts in: it only logs its begin and end.
 */
class InitializedStateHandler extends StateHandler {

	public InitializedStateHandler(PlayLogic playLogic) {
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
