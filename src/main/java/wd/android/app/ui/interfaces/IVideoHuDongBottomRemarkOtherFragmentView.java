/*
 * Declares one callback that refreshes the view from a VideoHuDongBottomOtherInfo.
 */
package wd.android.app.ui.interfaces;

import wd.android.app.bean.VideoHuDongBottomOtherInfo;

public interface IVideoHuDongBottomRemarkOtherFragmentView {
    void refreshAdapter(VideoHuDongBottomOtherInfo videoHuDongBottomOtherInfo);
}
