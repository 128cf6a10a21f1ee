/*
 * Holds a full search response: the matching SearchResultInfo items with a total, three filter
 * lists for time spans, day times and channels, a flag, and a playlist with its own count. Values
 * are only stored and returned; the class neither checks nor derives any of them.
 */
package wd.android.app.bean;

import java.util.List;

public class SearchResultAllInfoBean {
    /**
     * Set on its own, and nothing here keeps it equal to list.size().
     */
    private int total;
    private List<SearchResultInfo> list;//SearchResultInfo
    private List<SearchTimeSpans> TIMESPANS;// 筛选分类信息SearchTimeSpans
    private List<SearchDayTimes> DAYTIMES;// 筛选分类信息SearchDayTimes
    private List<SearchChannels> CHANNELS;// 筛选分类信息SearchChannels
    private String flag;
    /**
     * Likewise set apart from playlist, and never reconciled with its size here.
     */
    private int playlist_num;
    private List<SearchResultPlayListBean> playlist;

    public List<SearchChannels> getCHANNELS() {
        return CHANNELS;
    }

    public List<SearchDayTimes> getDAYTIMES() {
        return DAYTIMES;
    }

    public String getFlag() {
        return flag;
    }

    public List<SearchResultInfo> getList() {
        return list;
    }

    public List<SearchResultPlayListBean> getPlaylist() {
        return playlist;
    }

    public int getPlaylist_num() {
        return playlist_num;
    }

    public List<SearchTimeSpans> getTIMESPANS() {
        return TIMESPANS;
    }

    public int getTotal() {
        return total;
    }

    public void setCHANNELS(List<SearchChannels> CHANNELS) {
        this.CHANNELS = CHANNELS;
    }

    public void setDAYTIMES(List<SearchDayTimes> DAYTIMES) {
        this.DAYTIMES = DAYTIMES;
    }

    public void setFlag(String flag) {
        this.flag = flag;
    }

    public void setList(List<SearchResultInfo> list) {
        this.list = list;
    }

    public void setPlaylist(List<SearchResultPlayListBean> playlist) {
        this.playlist = playlist;
    }

    public void setPlaylist_num(int playlist_num) {
        this.playlist_num = playlist_num;
    }

    public void setTIMESPANS(List<SearchTimeSpans> TIMESPANS) {
        this.TIMESPANS = TIMESPANS;
    }

    public void setTotal(int total) {
        this.total = total;
    }

    /**
     * Nested lists print through their elements' toString. SearchResultInfo and SearchTimeSpans do
     * not override it, so their entries show as class name and hash code.
     */
    @Override
    public String toString() {
        return "SearchResultAllInfoBean{" +
                "total=" + total +
                ", list=" + list +
                ", TIMESPANS=" + TIMESPANS +
                ", DAYTIMES=" + DAYTIMES +
                ", CHANNELS=" + CHANNELS +
                ", flag='" + flag + '\'' +
                ", playlist_num=" + playlist_num +
                ", playlist=" + playlist +
                '}';
    }
}
