/*
 * Maps a video's length in seconds to how often routine data is reported. Each entry pairs an
 * upper duration bound with an interval. GetSendingInterval picks the interval of the smallest
 * bound at or above the duration, and durations past the largest bound reuse its interval.
 */
package com.alnonia.videotracker.config;

import android.annotation.SuppressLint;

import com.alnonia.videotracker.debug.TrackerLog;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.HashMap;

/**
 * 视频普通数据上报的间隔秒数设置<br>
 */
@SuppressLint("UseSparseArrays")
public class GeneralDataSendingIntervalSettings {
	/**
	 * Values are intervals in seconds. A HashMap keeps no key order, so every lookup sorts the
	 * keys itself.
	 */
	private HashMap<Integer, Integer> intervals = null; // key: maximal video duration in seconds for which the interval is used

	public GeneralDataSendingIntervalSettings() {
		intervals = new HashMap<Integer, Integer>();

		// addInterval declares a checked exception, so the table setup is wrapped. A throw is only
		// logged, and the tiers after it are never added.
		try {
			// key value
			// video duration is not longer than (key) seconds, use [interval] seconds 
			addInterval(30, 5);
			addInterval(60, 10);
			addInterval(150, 15);
			addInterval(300, 20);
			addInterval(600, 30);
			addInterval(900, 60);
		} catch (Exception e) {
			TrackerLog.e("error", e.getLocalizedMessage());
		}
	}

	private ArrayList<Integer> sortedKeys(Boolean ascendOrder) {
		ArrayList<Integer> sortedKeys = new ArrayList<Integer>();

		for (Integer key : intervals.keySet())
			sortedKeys.add(key);

		if (ascendOrder)
			Collections.sort(sortedKeys);
		else
			Collections.sort(sortedKeys, new IntegerComparator());

		return sortedKeys;
	}

	private void addInterval(int durationSeconds, int interval) throws Exception {
		if (durationSeconds <= 0 && interval <= 0)
			throw new Exception("Interval must > 0");

		intervals.put(durationSeconds, interval);
	}

	/**
	 * 获取发送间隔时间
	 */
	public int GetSendingInterval(int videoDurationSeconds) {
		// A negative duration is only logged. It still matches the first tier, so -5 yields 5.
		if (videoDurationSeconds < 0)
			TrackerLog.e("Error", "videoDurationSeconds must be bigger than 0.");

		int interval;

		ArrayList<Integer> sortedKeys = sortedKeys(true);
		int lastIndex = sortedKeys.size() - 1;

		// Keys are ascending, so the first bound at or above the duration is the tightest tier: 45
		// seconds passes 30, stops at 60 and returns 10.
		for (int i = 0; i <= lastIndex; i++) {
			if (videoDurationSeconds <= sortedKeys.get(i)) {
				interval = intervals.get(sortedKeys.get(i));
				return interval;
			}
		}

		// Longer than every bound: 1000 seconds falls through to the 900 tier and gets 60.
		interval = intervals.get(sortedKeys.get(lastIndex));
		return interval;
	}

	/**
	 * Integer类型比较器
	 */
	private class IntegerComparator implements Comparator{
		public int compareValues(Integer value1, Integer value2) {
			if (value1 > value2)
				return 1;
			else if (value1 == value2)
				return 0;
			else
				return -1;
		}

		@Override
		public int compare(Object lhs, Object rhs) {

			return compareValues((Integer)lhs, (Integer)rhs);
		}
	};
}
