/*
 * Declares calls that show a LiveProgramListInfo list and pass the same todayIndex to onCheckIndex
 * and performClick. The remaining methods cover loading, toast and no-result.
 */
package wd.android.app.ui.interfaces;

import java.util.List;

import wd.android.app.bean.LiveProgramListInfo;

public interface ILiveVideoProgramView {
    public void dispOneDayProgram(List<LiveProgramListInfo> allDayProgramList);

    public void onCheckIndex(int todayIndex);

    public void performClick(int todayIndex);

    public void dispLoadingHint();
    public void hideLoadingHint();

    public void showToast(String message);

    void dispNoResult(String error);
}
