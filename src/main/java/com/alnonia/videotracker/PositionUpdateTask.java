/*
 * Timer task that runs one GSVideoView.updatePlaybackState check per tick, on the timer's thread.
 */
package com.alnonia.videotracker;

import java.util.TimerTask;

class PositionUpdateTask extends TimerTask {
	final GSVideoView view;

	PositionUpdateTask(GSVideoView mediaPlayer) {
		view = mediaPlayer;
	}

	@Override
	public void run() {
		view.updatePlaybackState();
	}
}
