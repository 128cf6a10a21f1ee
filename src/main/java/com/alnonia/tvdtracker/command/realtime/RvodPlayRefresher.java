/*
 * Background loop for RvodPlay and its replay and time-shift subclasses: while sendFrequency stays
 * positive, it sleeps for the configured interval, stores the stopwatch's elapsed seconds in "lc"
 * and sends the group.
 */
package com.alnonia.tvdtracker.command.realtime;

import com.alnonia.core.ConfigManager;
import com.alnonia.core.NullParameterException;
import com.alnonia.core.SendException;
import com.alnonia.tvdtracker.log.TrackerLogger;

class RvodPlayRefresher implements Runnable {
	final RvodPlay play;

	RvodPlayRefresher(RvodPlay play) {
		this.play = play;
	}

	@Override
	public void run() {
		while (play.sendFrequency > 0) {
			try {

				long frequency = ConfigManager.getConfig().getRealTimeSendFrequence();
				// The interval is reread each round; 5 in the config means a 5000 ms sleep.
				Thread.sleep(frequency * 1000);

				String elapsedSecondsString = Long.toString(play.playStopWatch.getElapsedTimeSeconds());
				play.group.setValue("lc", elapsedSecondsString);
				play.sendGroup();
				if (frequency <= 0) {
					break;
				}
			} catch (NullParameterException e) {
				TrackerLogger.getLogger().error("RVOD", e.getLocalizedMessage());
			} catch (InterruptedException e) {
				// An interrupt from endPlay is logged here, and the loop then ends because endPlay
				// set sendFrequency to 0 first.
				TrackerLogger.getLogger().error("RVOD", e.getLocalizedMessage());
			} catch (SendException e) {
				TrackerLogger.getLogger().error("RVOD", e.getLocalizedMessage());
			}
		}
	}
}
