/*
 * One-shot Runnable that flushes the shared SendQueue and then calls setUpdatedConut(2) on the
 * UpdateConfigTimerLogic singleton; if sending throws, that call is skipped and the error is
 * logged.
 */
package com.alnonia.videotracker.core;

import com.alnonia.videotracker.debug.TrackerLog;
import com.alnonia.videotracker.util.SendQueue;

class FirstUpdateSendTask implements Runnable {
	final SendTimerLogic sendTimerLogic;

	FirstUpdateSendTask(SendTimerLogic sendTimerLogic) {
		this.sendTimerLogic = sendTimerLogic;
	}

	@Override
	public void run() {
		try {
			SendQueue.getInstance().send();
			UpdateConfigTimerLogic.getInstance().setUpdatedConut(2);
		} catch (Exception e) {
			String msg = "begin send data exception!";
			TrackerLog.e("firstUpdateSfrEvent_Tick", msg, e);
		}
	}
}
