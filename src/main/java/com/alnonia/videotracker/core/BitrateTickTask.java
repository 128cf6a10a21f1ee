/*
 * Timer task that takes one bitrate sample per run through PlayingTimerLogic.recordBitrate.
 */
package com.alnonia.videotracker.core;

import java.util.TimerTask;

class BitrateTickTask extends TimerTask {

	final PlayingTimerLogic playLogic;

	BitrateTickTask(PlayingTimerLogic playLogic) {
		this.playLogic = playLogic;
	}

	@Override
	public void run() {
		playLogic.recordBitrate();
	}
}
