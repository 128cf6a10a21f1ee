/*
 * Declares callbacks for a video set screen that toggle loading and report failure. Others refresh
 * the right pane, the bottom list, the basic info, the player and its menu dialog.
 */
package wd.android.app.ui.interfaces;

import java.util.List;

import wd.android.app.bean.RecycleViewItemData;
import wd.android.app.bean.VideoSetBasicInfo;
import wd.android.app.bean.VideoSetCardComInfo;
import wd.android.app.bean.VideoSetMenuTabInfo;
import wd.android.app.bean.VideoSetRightInfo;

public interface IVideoSetFragmentView {
    void dispLoadingHint();

    void hideLoadingHint();

    void refreshRightFragment(List<VideoSetRightInfo> videoSetRightInfos);

    /**
     * The bottom list of RecycleViewItemData arrives paired with a groupTitle string.
     */
    void refreshBottomFragment(List<RecycleViewItemData> recycleViewItemDatas, String groupTitle);

    void refreshBasicInfo(VideoSetBasicInfo videoSetBasicInfo);

    /**
     * The player and its menu dialog are refreshed by separate calls, one taking a
     * VideoSetCardComInfo and the other a list of VideoSetMenuTabInfo.
     */
    void refreshCBoxVideoView(VideoSetCardComInfo videoSetCardComInfo);

    void refreshCBoxVideoViewMenuDialog(List<VideoSetMenuTabInfo> videoSetMenuTabInfos);

    void onFail();
}
