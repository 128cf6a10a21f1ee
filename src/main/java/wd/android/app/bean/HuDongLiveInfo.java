/*
 * Describes one interactive live item: thirty String properties plus two lists, one of
 * HuDongLiveIconInfo and one of HuDongLiveListInfo, each with a plain getter and setter. Nothing
 * is parsed or checked, so flags, counts and sizes such as msgCount, width and height are held as
 * text, and any missing value is null. Seven top-level properties (liveImage, liveUrl, liveType,
 * liveTitle, liveRate, width and height) repeat in each HuDongLiveListInfo entry, which adds only
 * livesort. HuDongLiveInfoData holds one instance in its data field.
 */
package wd.android.app.bean;

import java.io.Serializable;
import java.util.List;

@SuppressWarnings("serial")
public class HuDongLiveInfo implements Serializable {

    private String coverimg;
    private String covertitle;
    /**
     * Kept as text like the other properties; nothing here schedules or triggers a refresh from
     * it.
     */
    private String refresh;
    private String detailUrl;
    /**
     * This field and topicFlag, interactFlag, msgFlag and whichFlag are plain strings; testing
     * them means comparing text with equals, and a null value must be handled before that call.
     */
    private String countFlag;
    /**
     * Height and width are strings, so a layout that needs pixels must parse both and decide what
     * to do when either is null or not a number.
     */
    private String height;
    private String width;
    private String topicFlag;
    private String vtype;
    private String liveRate;
    private String remark;
    private String liveId;
    private String interactFlag;
    /**
     * The message count arrives as text; no arithmetic is done here, so parse it before adding or
     * comparing numerically.
     */
    private String msgCount;
    private String msgFlag;
    private String liveTitle;
    private String liveImage;
    private String whichTag;
    private String interactTag;
    private String interactUrl;
    private String whichFlag;
    private String topicTag;
    private String liveUrl;
    private String allowPraise;
    private String msgTag;
    /**
     * The state is stored as an opaque string; any decision that depends on it must compare values
     * with equals and treat null as unset.
     */
    private String liveState;
    private String btnIcon;
    private String liveType;
    private String liveDate;
    private String liveDesc;
    /**
     * Its element type declares no fields, so this list conveys only how many icon entries there
     * are.
     */
    private List<HuDongLiveIconInfo> iconList;
    /**
     * Each entry repeats the top-level stream properties and adds a livesort value; the list is
     * stored by reference and returned as the same object.
     */
    private List<HuDongLiveListInfo> liveList;

    public String getAllowPraise() {
        return allowPraise;
    }

    public String getBtnIcon() {
        return btnIcon;
    }

    public String getCountFlag() {
        return countFlag;
    }

    public String getCoverimg() {
        return coverimg;
    }

    public String getCovertitle() {
        return covertitle;
    }

    public String getDetailUrl() {
        return detailUrl;
    }

    public String getHeight() {
        return height;
    }

    public List<HuDongLiveIconInfo> getIconList() {
        return iconList;
    }

    public String getInteractFlag() {
        return interactFlag;
    }

    public String getInteractTag() {
        return interactTag;
    }

    public String getInteractUrl() {
        return interactUrl;
    }

    public String getLiveDate() {
        return liveDate;
    }

    public String getLiveDesc() {
        return liveDesc;
    }

    public String getLiveId() {
        return liveId;
    }

    public String getLiveImage() {
        return liveImage;
    }

    public List<HuDongLiveListInfo> getLiveList() {
        return liveList;
    }

    public String getLiveRate() {
        return liveRate;
    }

    public String getLiveState() {
        return liveState;
    }

    public String getLiveTitle() {
        return liveTitle;
    }

    public String getLiveType() {
        return liveType;
    }

    public String getLiveUrl() {
        return liveUrl;
    }

    public String getMsgCount() {
        return msgCount;
    }

    public String getMsgFlag() {
        return msgFlag;
    }

    public String getMsgTag() {
        return msgTag;
    }

    public String getRefresh() {
        return refresh;
    }

    public String getRemark() {
        return remark;
    }

    public String getTopicFlag() {
        return topicFlag;
    }

    public String getTopicTag() {
        return topicTag;
    }

    public String getVtype() {
        return vtype;
    }

    public String getWhichFlag() {
        return whichFlag;
    }

    public String getWhichTag() {
        return whichTag;
    }

    public String getWidth() {
        return width;
    }

    public void setAllowPraise(String allowPraise) {
        this.allowPraise = allowPraise;
    }

    public void setBtnIcon(String btnIcon) {
        this.btnIcon = btnIcon;
    }

    public void setCountFlag(String countFlag) {
        this.countFlag = countFlag;
    }

    public void setCoverimg(String coverimg) {
        this.coverimg = coverimg;
    }

    public void setCovertitle(String covertitle) {
        this.covertitle = covertitle;
    }

    public void setDetailUrl(String detailUrl) {
        this.detailUrl = detailUrl;
    }

    public void setHeight(String height) {
        this.height = height;
    }

    /**
     * Keeps the caller's list object itself, so later changes the caller makes to it are seen
     * through getIconList.
     */
    public void setIconList(List<HuDongLiveIconInfo> iconList) {
        this.iconList = iconList;
    }

    public void setInteractFlag(String interactFlag) {
        this.interactFlag = interactFlag;
    }

    public void setInteractTag(String interactTag) {
        this.interactTag = interactTag;
    }

    public void setInteractUrl(String interactUrl) {
        this.interactUrl = interactUrl;
    }

    public void setLiveDate(String liveDate) {
        this.liveDate = liveDate;
    }

    public void setLiveDesc(String liveDesc) {
        this.liveDesc = liveDesc;
    }

    public void setLiveId(String liveId) {
        this.liveId = liveId;
    }

    public void setLiveImage(String liveImage) {
        this.liveImage = liveImage;
    }

    public void setLiveList(List<HuDongLiveListInfo> liveList) {
        this.liveList = liveList;
    }

    public void setLiveRate(String liveRate) {
        this.liveRate = liveRate;
    }

    public void setLiveState(String liveState) {
        this.liveState = liveState;
    }

    public void setLiveTitle(String liveTitle) {
        this.liveTitle = liveTitle;
    }

    public void setLiveType(String liveType) {
        this.liveType = liveType;
    }

    public void setLiveUrl(String liveUrl) {
        this.liveUrl = liveUrl;
    }

    public void setMsgCount(String msgCount) {
        this.msgCount = msgCount;
    }

    public void setMsgFlag(String msgFlag) {
        this.msgFlag = msgFlag;
    }

    public void setMsgTag(String msgTag) {
        this.msgTag = msgTag;
    }

    public void setRefresh(String refresh) {
        this.refresh = refresh;
    }

    public void setRemark(String remark) {
        this.remark = remark;
    }

    public void setTopicFlag(String topicFlag) {
        this.topicFlag = topicFlag;
    }

    public void setTopicTag(String topicTag) {
        this.topicTag = topicTag;
    }

    public void setVtype(String vtype) {
        this.vtype = vtype;
    }

    public void setWhichFlag(String whichFlag) {
        this.whichFlag = whichFlag;
    }

    public void setWhichTag(String whichTag) {
        this.whichTag = whichTag;
    }

    public void setWidth(String width) {
        this.width = width;
    }
}
