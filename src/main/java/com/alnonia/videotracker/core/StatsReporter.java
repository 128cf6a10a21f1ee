/*
 * Builds query-string reports from a GeneralStatisticsVideoResult. base writes the shared identity
 * and timing fields, and each public builder appends its own fields. send then puts the result on
 * SendQueue unless it equals the text given to the constructor.
 */
package com.alnonia.videotracker.core;

import com.alnonia.videotracker.entity.ActionInfo;
import com.alnonia.videotracker.util.SendQueue;

/**
 * Turns the statistics of a play into a report (a query string) and queues it for sending. A
 * report equal to the previous one is not queued again.
 */
public class StatsReporter {

	/** Set when the clip views did not all fit the report; the play then starts over. */
	public boolean cvTruncated = false;

	/**
	 * Fixed at construction, so only a report equal to this one text is skipped; later duplicates
	 * from the same instance are still queued.
	 */
	private final String previousData;

	public StatsReporter(String previousData) {
		this.previousData = previousData;
	}

	/** The full report; isSdSend adds the user's actions. Returns the report. */
	public String buildReport(GeneralStatisticsVideoResult r, Boolean isSdSend) {
		StringBuilder sb = base(r);
		// The bitrate is cast to int, which truncates, so 1500.9 kbps becomes 1500.
		sb.append("&bounce=").append(r.isBounce ? 1 : 0)
				.append("&br=").append((int) r.currentBitrateKbps)
				.append("&tpt=").append(r.totalPlayTime)
				.append("&flu=").append(r.getFluency())
				.append("&fps=").append(r.getAverageFramerate())
				.append("&st=").append(r.getStickTimes())
				.append("&std=").append(r.getTotalStickDuration());
		// A null isSdSend counts as false, so no "&ua=" part is added.
		if (isSdSend != null && isSdSend) {
			sb.append("&ua=");
			for (ActionInfo a : r.getUserActions()) {
				// Each action becomes name|category|label|value|times|duration followed by ';',
				// for example "seek|ui|bar|2|1|0;".
				sb.append(a.getActionName()).append('|').append(a.getCategory()).append('|').append(a.getLabel())
						.append('|').append(a.getValue()).append('|').append(a.getTimes()).append('|')
						.append(a.getDuration()).append(';');
			}
		}
		return send(sb.toString());
	}

	/** The short report of a play without bounce, bitrate or user actions. */
	public String buildFallbackReport(GeneralStatisticsVideoResult r, Boolean isSuccessfullyEnd) {
		StringBuilder sb = base(r);
		// end is 1 only for a non-null true; null and false both give 0.
		sb.append("&end=").append(isSuccessfullyEnd != null && isSuccessfullyEnd ? 1 : 0);
		return send(sb.toString());
	}

	private StringBuilder base(GeneralStatisticsVideoResult r) {
		return new StringBuilder().append("cmd=").append(r.getCmd())
				.append("&pid=").append(r.getPlayID())
				.append("&ppid=").append(r.getParentPlayID())
				.append("&vd=").append(r.getVdProfileID())
				.append("&sd=").append(r.getSdProfileID())
				.append("&cid=").append(r.getCookieID())
				.append("&uid=").append(r.getUserID())
				.append("&lt=").append(r.getLoadingTime())
				.append("&pt=").append(r.getPlayingTime())
				.append("&cl=").append(r.getClipLength())
				.append("&pgt=").append(r.hostingPageTitle)
				.append("&pgu=").append(r.hostingPageUrl)
				.append("&ed=").append(r.getEditorListString());
	}

	private String send(String report) {
		if (!report.equals(previousData)) {
			SendQueue.getInstance().enqueue(report);
		}
		// The report is returned whether or not it was queued.
		return report;
	}
}
