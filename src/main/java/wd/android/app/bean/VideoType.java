package wd.android.app.bean;

/**
 * Java serialization stores enum constants by name, so renaming one breaks reading old data.
 * Inserting or reordering constants shifts ordinal().
 */
public enum VideoType {
    NONE,           //无类型
    SINGLE_VIDEO,   //单视频
    VIDEO_SET_PORT, //橱窗普通竖屏
    VIDEO_SET_LAND, //橱窗普通横屏
    VIDEO_SET_LANMU,//栏目
    VIDEO_SET_XIYOU,//西游视频
    VIDEO_SET_TEJI, //特集橱窗视频
    VIDEO_SET_WEB,  //web视频
    VIDEO_SET_ZHIBO,//直播
    VIDEO_SET_CATAJUMP, //猜你喜欢跳转
    VIDEO_SET_TOUPIAO, //投票
    VIDEO_SET_DATI,   //答题
    VIDEO_SET_CHOUJIANG, //抽奖
    VIDEO_SET_HUDONG, //互动视频
    VIDEO_SET_CHUNWANHUDONG, //春晚互动视频
    VIDEO_SET_DUOSHIJIAO1, //多视角视频
    VIDEO_SET_DUOSHIJIAO1D, //多视角视频
    VIDEO_SET_XIUCHANG, //互动秀场视频
}
