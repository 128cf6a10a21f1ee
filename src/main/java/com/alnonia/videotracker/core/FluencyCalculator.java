package com.alnonia.videotracker.core;

import java.util.Date;
import java.util.List;

/**
 * Stall (stick) figures of a play. A stall is one entry of the spans list, its length in
 * seconds; fluency is the share of time that played without stalling, 0 to 100.
 */
class FluencyCalculator {

	static int countSamples(List<Double> spans) {
		return spans == null ? 0 : spans.size();
	}

	static double sumSamples(List<Double> spans) {
		double sum = 0;
		if (spans != null) {
			for (Double s : spans) {
				sum += s;
			}
		}
		return sum;
	}

	/** The stalls that began in the last minutes. */
	static int countRecent(List<Date> dates, int minutes) {
		long since = System.currentTimeMillis() - minutes * 60000L;
		int n = 0;
		if (dates != null) {
			for (Date d : dates) {
				if (d.getTime() >= since) {
					n++;
				}
			}
		}
		return n;
	}

	/** The stall time of the last minutes: the stalls that began in them, but no more than the period itself. */
	static double sumRecent(List<Double> spans, List<Date> dates, int minutes) {
		long since = System.currentTimeMillis() - minutes * 60000L;
		double sum = 0;
		if (spans != null && dates != null) {
			for (int i = 0; i < spans.size(); i++) {
				if (dates.get(i).getTime() >= since) {
					sum += spans.get(i);
				}
			}
		}
		return Math.min(sum, minutes * 60.0);
	}

	/** Fluency over the whole play of playingTime seconds. */
	static int calculateScore(List<Double> spans, int playingTime) {
		return score(sumSamples(spans), playingTime);
	}

	/** Fluency over the last span seconds, with times stalls and stalled seconds in it. */
	static int calculateStickScore(double stalled, int times, double span) {
		if (times == 0) {
			return 100;
		}
		return score(Math.min(stalled, span), span);
	}

	private static int score(double stalled, double played) {
		if (played <= 0) {
			return stalled > 0 ? 0 : 100;
		}
		return (int) Math.round(100 * played / (played + stalled));
	}
}
