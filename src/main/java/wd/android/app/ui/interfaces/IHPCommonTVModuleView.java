/*
 * Declares the display side of list-based modules. Most methods take no arguments, and each
 * switches the view to the one grid or list layout named in its trailing comment. Alongside these
 * are loading, toast, no-data and all-loaded hints. Pull-up and pull-down refresh results arrive
 * through separate methods, each carrying a hasNoMore flag.
 */
package wd.android.app.ui.interfaces;

public interface IHPCommonTVModuleView {

    void dispTV3ColumnGridList();//3列gridlist

    void dispLanmu3ColumnGridList();//栏目3列列表

    void dispVodPlayXuanji4ColumnGridlist();//选集4列列表

    void dispPaiHangBangJiemu4ColumnGridList();//排行榜节目4列gridlist

    void dispPaiHangBangLive3ColumnGridList();//排行榜直播3列gridlist

    void dispVideoPlayChatList();//视频播放聊天列表

    void dispVideoPlayOtherCommonList();//视频播放其他公共列表

    void dispLeft_live_play_and_right_back_live_yuyue();//左侧直播与右侧回看预约列表

    void showToast(String msg);

    void dispLoadingHint();

    void hideLoadingHint();

    void dispLeftBigImageRight4ImageCanChange();//左大图，右侧4小图，默认图片比例(640，360) 2列卡片比例388*204

    void dispRightAndLeftTitle();// 精选tab 右标题左侧列表 默认图片比例（640，360） 26列卡片比例289*163
    void freshListAfterPullUpFresh(boolean hasNoMore);

    void freshListAfterPullDownFresh(boolean hasNoMore);

    void dispNoDataHint();

    void dispLoadAllDataHint();
}
