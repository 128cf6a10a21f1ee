/*
 * Holds one live home page response: a title, a LiveWinInfo list, a liveWinControl string and a
 * LiveCategoryListInfo list, which LiveHomePageResponseInfoData wraps under data.
 */
package wd.android.app.bean;

import java.io.Serializable;
import java.util.List;

public class LiveHomePageResponseInfo implements Serializable {
    private String title;
    /**
     * Both lists are stored and returned by reference and stay null until set.
     */
    private List<LiveWinInfo> liveWin;
    /**
     * liveWinControl is plain text, and nothing here ties it to the liveWin list.
     */
    private String liveWinControl;
    private List<LiveCategoryListInfo> liveCategoryList;

    public List<LiveCategoryListInfo> getLiveCategoryList() {
        return liveCategoryList;
    }

    public List<LiveWinInfo> getLiveWin() {
        return liveWin;
    }

    public String getLiveWinControl() {
        return liveWinControl;
    }

    public String getTitle() {
        return title;
    }

    public void setLiveCategoryList(List<LiveCategoryListInfo> liveCategoryList) {
        this.liveCategoryList = liveCategoryList;
    }

    public void setLiveWin(List<LiveWinInfo> liveWin) {
        this.liveWin = liveWin;
    }

    public void setLiveWinControl(String liveWinControl) {
        this.liveWinControl = liveWinControl;
    }

    public void setTitle(String title) {
        this.title = title;
    }
}
