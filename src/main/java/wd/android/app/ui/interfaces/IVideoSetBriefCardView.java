/*
 * Declares two callbacks that each display an AdCommonInfo, one in an ad view and one in a bottom
 * ad view.
 */
package wd.android.app.ui.interfaces;

import wd.android.app.player.bean.AdCommonInfo;

public interface IVideoSetBriefCardView {
    void dispAdView(AdCommonInfo adCommonInfo);

    void dispAdBottomView(AdCommonInfo adCommonInfo);
}
