/*
 * Carries one entry for a composite list. It holds a fragType beside a brief card object, two
 * lists, a title and a boolean flag, and nothing here ties the type to which fields are filled.
 * Unlike most beans in this package, it is not Serializable.
 */
package wd.android.app.bean;

import java.util.List;

public class VideoComAdapterInfo {
    /**
     * Starts at -1 rather than Java's default of 0, so an instance whose type was never set can be
     * told apart from one set to 0.
     */
    private int fragType = -1;
    private VideoSetBriefCardInfo videoSetBriefCardInfo;
    private List<VsetSelectorItemInfo> vsetSelectorItemInfos;
    private List<VodXuanJiVideoListInfo> vodXuanJiVideoListInfos;
    private String title;
    /**
     * A boolean here, while VideoInfo keeps a field with the same name as a String, so moving the
     * value between them needs a conversion.
     */
    private boolean columnSo;

    public int getFragType() {
        return fragType;
    }

    public String getTitle() {
        return title;
    }

    public VideoSetBriefCardInfo getVideoSetBriefCardInfo() {
        return videoSetBriefCardInfo;
    }

    public List<VodXuanJiVideoListInfo> getVodXuanJiVideoListInfos() {
        return vodXuanJiVideoListInfos;
    }

    public List<VsetSelectorItemInfo> getVsetSelectorItemInfos() {
        return vsetSelectorItemInfos;
    }

    public boolean isColumnSo() {
        return columnSo;
    }

    public void setColumnSo(boolean columnSo) {
        this.columnSo = columnSo;
    }

    public void setFragType(int fragType) {
        this.fragType = fragType;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public void setVideoSetBriefCardInfo(VideoSetBriefCardInfo videoSetBriefCardInfo) {
        this.videoSetBriefCardInfo = videoSetBriefCardInfo;
    }

    public void setVodXuanJiVideoListInfos(List<VodXuanJiVideoListInfo> vodXuanJiVideoListInfos) {
        this.vodXuanJiVideoListInfos = vodXuanJiVideoListInfos;
    }

    public void setVsetSelectorItemInfos(List<VsetSelectorItemInfo> vsetSelectorItemInfos) {
        this.vsetSelectorItemInfos = vsetSelectorItemInfos;
    }
}
