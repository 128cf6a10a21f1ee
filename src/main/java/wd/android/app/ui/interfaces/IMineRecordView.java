/*
 * Declares callbacks for a StartPlayVideoInfo list with an episode string, a delete result with a
 * success flag and record id, and a clean result with a success flag and error message, plus
 * no-data and toast.
 */
package wd.android.app.ui.interfaces;

import java.util.List;

import wd.android.app.bean.StartPlayVideoInfo;

public interface IMineRecordView {
    public void getRecordResult(String episode,List<StartPlayVideoInfo> startPlayVideoInfoList);
    public void deleteRecordResult(boolean isSuccess,String recordId);
    public void cleanRecordResult(boolean isSuccess,String errorMessage);
    public void showToast(String message);
    public void dispRecordNoData();
}
