/*
 * Timer task that calls UpdateConfigTimerLogic.restartConfigUpdate on each run of its schedule.
 */
package com.alnonia.videotracker.core;

import java.util.TimerTask;

class UpdateConfigTask extends TimerTask {

	final UpdateConfigTimerLogic updateConfigLogic;

	UpdateConfigTask(UpdateConfigTimerLogic updateConfigLogic) {
		this.updateConfigLogic = updateConfigLogic;
	}

	@Override
	public void run() {
		updateConfigLogic.restartConfigUpdate();
	}
}
