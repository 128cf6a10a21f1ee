// Stand-in for Cling's model utilities: UPnP time strings (H+:MM:SS[.fraction]) to and from seconds.
package org.fourthline.cling.model;

public class ModelUtil {
	public static String toTimeString(long seconds) {
		return String.format("%02d:%02d:%02d", seconds / 3600, seconds % 3600 / 60, seconds % 60);
	}

	public static long fromTimeString(String time) {
		String[] parts = time.split("\\.")[0].split(":");
		if (parts.length != 3) {
			throw new IllegalArgumentException("not a time string: " + time);
		}
		return Long.parseLong(parts[0].trim()) * 3600 + Long.parseLong(parts[1]) * 60 + Long.parseLong(parts[2]);
	}
}
