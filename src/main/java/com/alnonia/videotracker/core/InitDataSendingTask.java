/*
 * Initial send tick doing the same work as DataSendingTask, calling onDataSendingTick with
 * exceptions caught and logged so the timer thread keeps running, under its own log message.
 */
package com.alnonia.videotracker.core;

import com.alnonia.videotracker.debug.TrackerLog;

import java.util.TimerTask;

class InitDataSendingTask extends TimerTask {

	final SendTimerLogic sendTimerLogic;

	InitDataSendingTask(SendTimerLogic sendTimerLogic) {
		this.sendTimerLogic = sendTimerLogic;
	}

	@Override
	public void run() {
		try {
			sendTimerLogic.onDataSendingTick();
		} catch (Exception e) {
			TrackerLog.e("SendTimerLogic",
					"initDataSendingTimer running DataSendingTimer_Tick  exception!", e);
		}
	}
}
