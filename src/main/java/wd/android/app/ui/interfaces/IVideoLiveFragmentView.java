/*
 * Declares callbacks to refresh a time-shift view from LiveProgramListInfo entries and to set two
 * boolean display states.
 */
package wd.android.app.ui.interfaces;

import java.util.List;

import wd.android.app.bean.LiveProgramListInfo;

public interface IVideoLiveFragmentView {
    void refreshTimeShiftView(List<LiveProgramListInfo> programListInfos);

    void isHuiKanVisible(boolean isShow);
    void isListenerTv(boolean isShow);
}
