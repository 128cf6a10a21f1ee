/*
 * Declares callbacks to toggle loading, report no result, refresh from a TuiJianJingXuanInfo and
 * update one entry.
 */
package wd.android.app.ui.interfaces;

import wd.android.app.bean.LiveGridListInfo;
import wd.android.app.bean.TuiJianJingXuanInfo;
import wd.android.app.global.SecondRequestStatus;

public interface ITuiJianTogetherFragmentView {
    void dispLoadingHint();

    void hideLoadingHint();

    void dispNoResult();

    void refreshAdapter(TuiJianJingXuanInfo tuiJianJingXuanInfo);

    /**
     * The entry is addressed by a flat position and passed with its LiveGridListInfo and a
     * SecondRequestStatus.
     */
    void updateProgress(int position, LiveGridListInfo liveGridListInfo, SecondRequestStatus secondLoadSuccess);
}
