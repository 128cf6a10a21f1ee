/*
 * Holds process-wide tracker settings in static fields with defaults: version strings, clip-view
 * and bounce thresholds, loading timeouts, the data send interval, the recent-history window and
 * the duration-based interval tiers. All callers share the same values, so a setter affects every
 * later read. Only the bounce rate setter checks its input, and the tier table is built once when
 * the class is first loaded.
 */
package com.alnonia.videotracker.config;

/**
 * sdk相关属性配置类(版本号、视频加载超时、2种跳出阈值、
 * 视频情况发送时间间隔、视频加载时普通信息发送间隔时间、视频播放时普通信息发送间隔)<br>
 */
public class VideoTrackerConfig {
	// <<基本配置信息>>
	/** sdk版本号*/
	public static String _sdkVersion = "2.0.1.0";

	// <<视频参数>>
	/** 视频跟踪系统版本号 */
	private static String version = "2.0.0.0";

	/** 判断clip播放阈值：0~1之间(0.2) */
	private static double clipViewedThreasholdRate = 0.20D;

	/** 判断用户跳出阈值：0~1之间(0.2) */
	private static double bounceThreasholdRate = 0.20D;

	/** 判断用户跳出阈值时间（单位：秒） ：（60） */
	private static int bounceThreasholdTime = 60;

	/** 视频加载超时时间 */
	private static int vdLoadingTimeout = 30;

	/** 广告加载超时时间 */
	private static int sdLoadingTimeout = 30;

	/** 视频情况发送时间间隔(单位：秒)默认60秒*/
	private static long dataSendInterval = 10 * 6;

	/** 取最近x分钟历史数据 (单位:分钟) */
	private static int recentLength = 5;

	/** 普通信息发送间隔设置(单位：秒)，按视频时长取不同间隔 */
	private static GeneralDataSendingIntervalSettings generalSendingIntervals = new GeneralDataSendingIntervalSettings();

	/**
	 * 视频普通数据发送间隔设置<br>
	 */
	public static GeneralDataSendingIntervalSettings generalDataSendingInterval() {
		// Hands out the single shared tier table, so every caller reads the same instance.
		return generalSendingIntervals;
	}

	/**
	 * 获取跳出阈值<br>
	 */
	public static double getBounceThreasholdRate() {
		return bounceThreasholdRate;
	}

	/**
	 * 获取跳出时间阈值<br>
	 */
	public static int getBounceThreasholdTime() {
		return bounceThreasholdTime;
	}

	/**
	 * 获取点击阈值<br>
	 */
	public static double getClipViewedThreasholdRate() {
		return clipViewedThreasholdRate;
	}

	/**
	 * 获取当前数据发送间隔<br>
	 */
	public static long getDataSendInterval() {
		return dataSendInterval;
	}

	/**
	 * 获取常规数据上报的间隔秒数<br>
	 */
	public static double getGeneralDataSendingInterval() {
		// With no duration given, 900 seconds is assumed, which hits the 900-second tier and
		// returns 60.
		return getGeneralDataSendingInterval(900);
	}

	/**
	 * 获取常规数据上报的间隔秒数<br>
	 * 
	 * @param videoDuration
	 *            视频时长
	 */
	public static double getGeneralDataSendingInterval(int videoDuration) {
		// The int from the tier lookup is widened to double: a 45-second video gives 10.0.
		return generalSendingIntervals.GetSendingInterval(videoDuration);
	}

	/**
	 * 获取加载数据上报的间隔秒数<br>
	 */
	public static double getLoadingDataSendingInterval() {
		// Fixed at 5 seconds, independent of every other setting here.
		return 5.0D;
	}

	/**
	 * 获取最近历史数据时长<br>
	 */
	public static int getRecentLength() {
		return recentLength;
	}

	/**
	 * 获取广告视频加载超时时长<br>
	 */
	public static int getSDLoadingTimeout() {
		return sdLoadingTimeout;
	}

	/**
	 * 获取视频加载超时时长<br>
	 */
	public static int getVDLoadingTimeout() {
		return vdLoadingTimeout;
	}

	/**
	 * 获取当前使用版本号<br>
	 */
	public static String getVersion() {
		return version;
	}

	/**
	 * 设置版本号 <br>
	 */
	public static void setVersion(String v) {
		version = v;
	}

	/**
	 * 设置当前跳出比例阈值<br>
	 */
	public static void setBounceThreasholdRate(double value) throws Exception {
		// Both ends of 0 to 1 are accepted. Anything outside throws and leaves the previous rate
		// in place.
		if (value < 0 || value > 1)
			throw new Exception("BounceThreshold must be between 0 and 1.");

		bounceThreasholdRate = value;
	}

	/**
	 * 设置当前数据发送间隔<br>
	 */
	public static void setDataSendInterval(long value) {
		dataSendInterval = value;
	}

	/**
	 * 设置广告视频加载超时时长
	 */
	public static void setSDLoadingTimeout(int value) {
		sdLoadingTimeout = value;
	}

	/**
	 * 设置视频加载超时时长
	 */
	public static void setVDLoadingTimeout(int value) {
		vdLoadingTimeout = value;
	}
}
