/*
 * Turns the default zone's raw offset into whole hours, truncating toward zero, so +5:30 gives 5
 * and -3:30 gives -3.
 */
package com.alnonia.videotracker.core;

import java.util.TimeZone;

/**
 * The device's time zone as its offset from UTC in hours (e.g. 8 for China).
 */
class TimeZoneProvider {

	static int getTimeZone() {
		return TimeZone.getDefault().getRawOffset() / (60 * 60 * 1000);
	}
}
