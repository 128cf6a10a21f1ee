package com.alnonia.videotracker.core;

import com.alnonia.videotracker.config.VideoTrackerConfig;

/**
 * 分片查看统计容器
 * 
 */
class ClipViewStat {
	/**
	 * 分片的编号
	 */
	private int clipId = -1;

	/**
	 * 查看时长
	 */
	private double viewedTime = 0;

	/**
	 * 构造函数
	 * 
	 * @param clipId
	 *            分片编号
	 */
	public ClipViewStat(int clipId) {
		viewedTime = 0;
		this.clipId = clipId;
	}

	/**
	 * 获取该分片的查看次数，四舍五入，播放相应时间超过设定阈值仍视为查看1次
	 * 
	 * @return 该分片的查看次数
	 */
	public int getViewedCount() {
		// Rounded half up, e.g. 1.5 gives 2. A value that rounds to 0 still counts once when above
		// the threshold rate.
		int count = (int) Math.round(viewedTime);

		if (count == 0
				&& viewedTime > VideoTrackerConfig.getClipViewedThreasholdRate()) {
			count = 1;
		}

		return count;
	}

	/**
	 * 累计该分片的查看时间
	 * 
	 * @param addTime
	 *            累计的查看时间量
	 */
	public void addViewedTime(double addTime) {
		// No bounds are applied; a negative amount lowers the total.
		viewedTime += addTime;
	}

	/**
	 * 获取分片编号
	 * 
	 * @return 分片编号
	 */
	public int getClipId() {
		return this.clipId;
	}
}
