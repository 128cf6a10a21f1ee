/*
 * Integer codes in two groups. The first group are handler message what values, such as
 * SERVER_TIME_SUCCESS posted by ServerTimeThread. The 300x group are the unitType values that
 * TimeShiftParams sets for its day, hour and second presets.
 */
package cn.solnemex.activity.live.timeshift;

public class TimeShiftStaticParam {
	// 加载协议的用 handler 用的参数
	public final static int EPG_DOWNLOAD_SUCCESS = 1000; // 下载epg
	public final static int SHOT_IMAGE_DOWNLOAD_SUCCESS = 1100; // 下载快照图片用的
	public final static int VDN_DOWNLOAD_SUCCESS = 1200; // 下载vdn
	public final static int SERVER_TIME_SUCCESS = 1300; // 获取服务器时间
	public final static int COPYRIGHT_DOWNLOAD_SUCCESS = 1400; // 下载版权信息
	public final static int START_TIME_LABLE = 4000; //开始标签
	public final static int SCREEN_SHOT_ID = 1998; // 截屏要显示到播放页面上，这是呈现视图id
	public final static int DELAY_SCROLL_VIEW = 2000;

	// 表尺参数用
	public final static int EPG_CREATE_FOR_DAY = 3001;
	public final static int EPG_CREATE_FOR_HOUR = 3002;
	public final static int EPG_CREATE_FOR_SECOND = 3003;
}
