/*
 * Periodic send tick that forwards to SendTimerLogic.onDataSendingTick and logs any exception,
 * since an exception escaping a TimerTask ends its java.util.Timer thread.
 */
package com.alnonia.videotracker.core;

import com.alnonia.videotracker.debug.TrackerLog;

import java.util.TimerTask;

class DataSendingTask extends TimerTask {

	final SendTimerLogic sendTimerLogic;

	DataSendingTask(SendTimerLogic sendTimerLogic) {
		this.sendTimerLogic = sendTimerLogic;
	}

	@Override
	public void run() {
		try {
			sendTimerLogic.onDataSendingTick();
		} catch (Exception e) {
			TrackerLog.e("SendTimerLogic",
					"DataSendingTimer_Tick running exception!", e);
		}
	}
}
