/*
 * Parses key=value lines into a sampling rate, a send frequency and an address list; until
 * Analysis runs, the getters return only the defaults.
 */
package com.alnonia.videotracker.core;

import java.util.ArrayList;
import java.util.List;

/**
 * Reads a tracker configuration: lines "sr=<sampling rate 0..1>", "sfr=<send frequency in s>"
 * and one "addr=<destination address>" a destination; other lines are skipped.
 */
public class ConfigAnalysis {

	private final List<String> lines;
	private double sampleRate = 1.0;
	private int sendFrequency = 60;
	private final List<String> addrList = new ArrayList<String>();

	public ConfigAnalysis(List<String> lines) {
		this.lines = lines;
	}

	/** Reads the lines; true when they named at least one destination. On success the text is kept in Config. */
	public boolean Analysis() {
		if (lines == null) {
			return false;
		}
		StringBuilder text = new StringBuilder();
		try {
			for (String line : lines) {
				text.append(line).append('\n');
				// Splitting at the first '=' lets a value contain '='; keys and values are
				// trimmed, and a repeated sr or sfr keeps its last value while each addr is
				// appended.
				int eq = line.indexOf('=');
				if (eq < 0) {
					continue;
				}
				String key = line.substring(0, eq).trim();
				String value = line.substring(eq + 1).trim();
				if ("sr".equals(key)) {
					sampleRate = Double.parseDouble(value);
				} else if ("sfr".equals(key)) {
					sendFrequency = Integer.parseInt(value);
				} else if ("addr".equals(key)) {
					addrList.add(value);
				}
			}
		} catch (NumberFormatException e) {
			// Returns before Config is touched, though any fields parsed before the bad number
			// keep their new values.
			return false;
		}
		if (addrList.isEmpty()) {
			return false;
		}
		Config.getInstance().setConfigText(text.toString());
		return true;
	}

	public double getSampleRate() {
		return sampleRate;
	}

	public int getSendFrequency() {
		return sendFrequency;
	}

	public List<String> getAddrList() {
		return addrList;
	}
}
