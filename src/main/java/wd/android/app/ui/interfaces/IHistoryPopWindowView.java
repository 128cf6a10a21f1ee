/*
 * Declares a single void callback, named like a getter, that receives a list of
 * StartPlayVideoInfo.
 */
package wd.android.app.ui.interfaces;

import java.util.List;

import wd.android.app.bean.StartPlayVideoInfo;

public interface IHistoryPopWindowView {
    public void getRecordResult(List<StartPlayVideoInfo> startPlayVideoInfoList);
}
