/*
 * Timer task that runs the date-based clip tracking step, PlayingTimerLogic.updateClipByDate.
 */
package com.alnonia.videotracker.core;

import java.util.TimerTask;

class ClipDateTask extends TimerTask {

	final PlayingTimerLogic playLogic;

	ClipDateTask(PlayingTimerLogic playLogic) {
		this.playLogic = playLogic;
	}

	@Override
	public void run() {
		playLogic.updateClipByDate();
	}
}
