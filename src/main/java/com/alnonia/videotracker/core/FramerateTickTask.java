/*
 * Timer task that runs PlayingTimerLogic.checkFramerate, which passes straight through to the play
 * logic.
 */
package com.alnonia.videotracker.core;

import java.util.TimerTask;

class FramerateTickTask extends TimerTask {

	final PlayingTimerLogic playLogic;

	FramerateTickTask(PlayingTimerLogic playLogic) {
		this.playLogic = playLogic;
	}

	@Override
	public void run() {
		playLogic.checkFramerate();
	}
}
