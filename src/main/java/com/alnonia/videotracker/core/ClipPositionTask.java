/*
 * Timer task that runs the position-based clip tracking step, PlayingTimerLogic.updatePosition, on
 * each tick.
 */
package com.alnonia.videotracker.core;

import java.util.TimerTask;

class ClipPositionTask extends TimerTask {

	final PlayingTimerLogic playLogic;

	ClipPositionTask(PlayingTimerLogic playLogic) {
		this.playLogic = playLogic;
	}

	@Override
	public void run() {
		playLogic.updatePosition();
	}
}
