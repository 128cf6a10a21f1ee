/*
 * Declares callbacks for loading, failure and empty states. Others refresh a tab area, a share
 * image URL, a player area, a right pane, two bottom remark areas, a time-shift program list and
 * one more bottom area.
 */
package wd.android.app.ui.interfaces;

import java.util.List;

import wd.android.app.bean.LiveProgramListInfo;
import wd.android.app.bean.VideoHuDongBottomInfo;
import wd.android.app.bean.VideoHuDongRightTabInfo;
import wd.android.app.bean.VideoHuDongTabInfo;
import wd.android.app.bean.VideoHuDongTopInfo;

public interface IVideoHuDongLiveFragmentView {
    void dispLoadingViewI();

    void hideLoadingViewI();

    void onFail();

    void onEmpty();

    void refreshTabFragment(VideoHuDongTabInfo videoHuDongTabInfo);

    void refreshShareData(String imgUrl);

    /**
     * The Vod, Live and Img refreshes all take the same VideoHuDongTopInfo and isFullScreen flag,
     * so the kind of player refresh is chosen by which method is called.
     */
    void refreshCBoxVideoViewVod(VideoHuDongTopInfo videoHuDongTopInfo, boolean isFullScreen);

    void refreshCBoxVideoViewLive(VideoHuDongTopInfo videoHuDongTopInfo, boolean isFullScreen);

    void refreshCBoxVideoViewImg(VideoHuDongTopInfo videoHuDongTopInfo, boolean isFullScreen);

    void refreshRightFragment(List<VideoHuDongRightTabInfo> videoHuDongRightInfos);

    void refreshBottomRemark1Fragment(VideoHuDongBottomInfo videoHuDongBottomInfo);

    void refreshBottomRemark2Fragment(VideoHuDongBottomInfo videoHuDongBottomInfo);

    void refreshTimeShiftViewData(List<LiveProgramListInfo> liveProgramListInfos);

    /**
     * Takes no data, unlike the other bottom remark refreshes.
     */
    void refreshBottomRemarkOtherFragment();
}
