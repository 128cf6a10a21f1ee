/*
 * Decides whether a view counts as a bounce by comparing its play time, and for clip-based
 * playback the share of clips viewed, against thresholds from VideoTrackerConfig;
 * SendGeneralStatistics picks which method to call from the play command.
 */
package com.alnonia.videotracker.core;

import com.alnonia.videotracker.config.VideoTrackerConfig;

/**
 * 跳出检测器
 * 
 */
class BounceChecker {

	public BounceChecker() {
	};

	/**
	 * 根据播放时长判断是否跳出
	 * 
	 * @param playTime
	 *            该次浏览播放时长
	 * @return 是否跳出
	 */
	public Boolean isBounceByPlayTime(double playTime) {
		// Strictly less than: a play time equal to the threshold is not a bounce.
		if (playTime < VideoTrackerConfig.getBounceThreasholdTime()) {
			return true;
		}
		return false;
	}

	/**
	 * 根据分片查看情况判断是否跳出，仅VOD使用
	 * 
	 * @param clipViews
	 *            分片查看数组
	 * @param playTime
	 *            该次浏览播放时长
	 * @return 是否跳出
	 */
	public Boolean isBounceByClipViews(ClipViewStat[] clipViews, double playTime) {
		// With no clip data the view is a bounce whatever the play time.
		if (null == clipViews || clipViews.length == 0) {
			return true;
		}

		int clipCount = clipViews.length;
		int viewedCount = 0;

		for (int i = 0, len = clipCount; i < len; i++) {
			ClipViewStat cs = clipViews[i];
			if (cs.getViewedCount() > 0) {
				viewedCount++;
			}
		}

		// 查看比例和播放时长均低于阈值时视为跳出
		Double viewRate = (double) viewedCount / (double) clipCount;
		// Example: 3 of 10 clips viewed gives 0.3; that is a bounce only if 0.3 is under the rate
		// threshold and playTime is also under the time threshold.
		if (viewRate < VideoTrackerConfig.getBounceThreasholdRate()
				&& playTime < VideoTrackerConfig.getBounceThreasholdTime()) {
			return true;
		}

		return false;
	}

	/**
	 * 根据实际观看时长判断是否跳出，仅feeds使用
	 * 
	 * @param playTime
	 *            该次浏览播放时长
	 * @return 是否跳出
	 */
	public Boolean isBounceByWatchTime(double playTime) {
		if (playTime < VideoTrackerConfig.getBounceThreasholdTime()) {
			return true;
		}
		return false;
	}
}
