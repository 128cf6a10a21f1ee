/*
 * Defines the string codes carried in a content item's vtype field, so callers compare them with
 * string equality rather than as numbers. The codes run from "1" to "22" with gaps, and the
 * advertisement code is the negative "-20" although its constant is named vtype20. OrderDataHelper
 * drops any grid, right-column or big-image item whose vtype equals vtype15 or vtype18.
 */
package wd.android.app.global;

/**
 * 数据格式类型
 *
 */
public class VType {

    public static final String vtype1 = "1";//台（内嵌直播）
    public static final String vtype2 = "2";//台（外接直播：调用相应APP）

    public static final String vtype3 = "3";//频道（暂无）

    public static final String vtype5 = "5";//专辑列表  有tab
    public static final String vtype6 = "6";//视频播放列表  无tab
    public static final String vtype7 = "7";//微视频播放列表  无tab
    public static final String vtype8 = "8";//专辑播放页  有tab
    public static final String vtype9 = "9";//单视频播放页

    public static final String vtype11 = "11";//图片列表
    public static final String vtype12 = "12";//纯文本列表
    public static final String vtype13 = "13";//活动列表(广播大院)
    public static final String vtype14 = "14";//其他

    public static final String vtype15 = "15";//单图（可点击进入新页面）

    public static final String vtype16 = "16";//二方数据接入频道
    public static final String vtype17= "17";//二方数据接入内页
    public static final String vtype18 = "18";

    public static final String vtype19 = "19";//直播列表

    public static final String vtype21 = "21";// 短链接 进入专辑列表 有title
    public static final String vtype22 = "22";//短链接 进入视频播放列表 无title

    public static final String vtype20 = "-20";//广告类型
}
