/*
 * Program-schedule model. Several request variants fetch schedule lists by page title, by URL and
 * date, by URL and index position, or for seven days. All of them answer through the same success,
 * empty or failure listener. Two synchronous helpers return an int index into a schedule list.
 */
package wd.android.app.model.interfaces;

import java.util.List;

import wd.android.app.bean.LiveProgramListInfo;

/**
 * 接口，节目单request Data
 */
public interface IProgrameModel {

    void requestProgrameData(String pageTitle, OnIProgrameModelListener onIProgrameModelListener);

    public void requestProgrameIndexData(String url, String date, OnIProgrameModelListener onIProgrameModelListener);

    /**
     * Adds a second listener that receives a channel name, separate from the schedule list.
     */
    public void requestProgrameIndexData(String url, String date, OnIProgrameModelListener onIProgrameModelListener, OnChannelNameListener listener);

    public void requestProgrameIndexData(int indexPosition, String url, OnIProgrameModelListener onIProgrameModelListener);

    int getItemPosition(long currentTime, long endTime, List<LiveProgramListInfo> list);

    public void requestProgrameSevenDayData(String url, OnIProgrameModelListener onIProgrameModelListener);

    public int getLivePosition(List<LiveProgramListInfo> list);

    public interface OnIProgrameModelListener {
        void onSuccess(List<LiveProgramListInfo> list);

        void onEmpty();

        void onFail();
    }

    public interface OnChannelNameListener {
        void onSuccess(String name);

        void onFail();
    }
}
