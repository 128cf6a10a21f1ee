/*
 * Background loop for RlivePlay: while the play's sendFrequency stays positive, it sleeps for the
 * configured interval, stores the stopwatch's elapsed seconds in "lc" and sends the group.
 */
package com.alnonia.tvdtracker.command.realtime;

import com.alnonia.core.ConfigManager;
import com.alnonia.core.NullParameterException;
import com.alnonia.core.SendException;
import com.alnonia.tvdtracker.log.TrackerLogger;

class RlivePlayRefresher implements Runnable {
	final RlivePlay play;

	RlivePlayRefresher(RlivePlay play) {
		this.play = play;
	}

	@Override
	public void run() {
		while (play.sendFrequency > 0) {
			try {
				long frequency = ConfigManager.getConfig().getRealTimeSendFrequence();
				// The interval is reread from the config each round; a value of 10 sleeps 10000
				// ms.
				Thread.sleep(frequency * 1000);

				String elapsedSecondsString = Long.toString(play.playStopWatch.getElapsedTimeSeconds());
				play.group.setValue("lc", elapsedSecondsString);
				play.sendGroup();
				if (frequency <= 0) {
					break;
				}
			} catch (NullParameterException e) {
				TrackerLogger.getLogger().error("RPL", e.getLocalizedMessage());
			} catch (InterruptedException e) {
				// An interrupt from endPlay is logged here, and the loop then ends because endPlay
				// set sendFrequency to 0 first.
				TrackerLogger.getLogger().error("RPL", e.getLocalizedMessage());
			} catch (SendException e) {
				TrackerLogger.getLogger().error("RPL", e.getLocalizedMessage());
			}
		}
	}
}
