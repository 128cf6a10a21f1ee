/*
 * Groups per-tab values with no logic: a display name and image references, string ids, a request
 * url with pageNo and limit, two response data objects and a pull-to-refresh mode. Values flow in
 * through setters and out through getters, and setters store object references as given. The
 * defaults that differ from Java's are tabId -1 and freshMode PULL_FROM_START; pageNo, limit and
 * the image resource ids start at 0, and the strings and data objects at null.
 */
package wd.android.app.bean;

import com.handmark.pulltorefresh.library.PullToRefreshBase;

import java.io.Serializable;

public class TabChannels implements Serializable {
    private String name;//频道名字
    private String cid;
    /**
     * imageURL is a string kept separately from the three int resource ids; nothing in this class
     * chooses between them.
     */
    private String imageURL;//图片的URL
    private String stype;
    private String temporaryDataId;
    /**
     * tuiJianResponseInfoData and mLiveHomePageResponseInfoData are independent slots. Setting one
     * leaves the other untouched, so a tab may hold either, both or neither.
     */
    private TuiJianResponseInfoData tuiJianResponseInfoData;
    private String requestURL;
    /**
     * pageNo and limit start at 0, and this class changes them only through setPageNo and
     * setLimit; nothing here advances the page.
     */
    private int pageNo;
    private int limit;
    private String category;
    private String channelSign;
    private String type;
    /**
     * Starts at -1, not 0, so a check for an assigned id must compare against -1.
     */
    private int tabId = -1;
    /**
     * Defaults to PullToRefreshBase's PULL_FROM_START, so only pulling from the start refreshes
     * until setFreshMode changes it; as an enum value it serializes with the rest of the object.
     */
    private PullToRefreshBase.Mode freshMode = PullToRefreshBase.Mode.PULL_FROM_START;
    private String adid;
    private String isHD;
    private String nodeId;
    private LiveHomePageResponseInfoData mLiveHomePageResponseInfoData;
    /**
     * The accessors name this property addTabImage (isAddTabImage/setAddTabImage), not
     * isAddTabImage.
     */
    private boolean isAddTabImage;
    /**
     * These three image resource ids hold the plain, unfocused and focused images. Each is 0 until
     * set, and 0 is not a valid Android resource id.
     */
    private int imageResId;
    private int imageUnFocusResId;
    private int imageFocusResId;

    public TabChannels() {
    }

    public String getAdid() {
        return adid;
    }

    public String getCategory() {
        return category;
    }

    public String getChannelSign() {
        return channelSign;
    }

    public String getCid() {
        return cid;
    }

    public PullToRefreshBase.Mode getFreshMode() {
        return freshMode;
    }

    public int getImageFocusResId() {
        return imageFocusResId;
    }

    public int getImageResId() {
        return imageResId;
    }

    public String getImageURL() {
        return imageURL;
    }

    public int getImageUnFocusResId() {
        return imageUnFocusResId;
    }

    public String getIsHD() {
        return isHD;
    }

    public int getLimit() {
        return limit;
    }

    public String getName() {
        return name;
    }

    public String getNodeId() {
        return nodeId;
    }

    public int getPageNo() {
        return pageNo;
    }

    public String getRequestURL() {
        return requestURL;
    }

    public String getStype() {
        return stype;
    }

    public int getTabId() {
        return tabId;
    }

    public String getTemporaryDataId() {
        return temporaryDataId;
    }

    public TuiJianResponseInfoData getTuiJianResponseInfoData() {
        return tuiJianResponseInfoData;
    }

    public String getType() {
        return type;
    }

    public LiveHomePageResponseInfoData getmLiveHomePageResponseInfoData() {
        return mLiveHomePageResponseInfoData;
    }

    public boolean isAddTabImage() {
        return isAddTabImage;
    }

    /**
     * There is no this. prefix because the parameter name addTabImage does not shadow the field
     * isAddTabImage.
     */
    public void setAddTabImage(boolean addTabImage) {
        isAddTabImage = addTabImage;
    }

    public void setAdid(String adid) {
        this.adid = adid;
    }

    public void setCategory(String category) {
        this.category = category;
    }

    public void setChannelSign(String channelSign) {
        this.channelSign = channelSign;
    }

    public void setCid(String cid) {
        this.cid = cid;
    }

    /**
     * Accepts any value including null; nothing here restores the PULL_FROM_START default
     * afterwards.
     */
    public void setFreshMode(PullToRefreshBase.Mode freshMode) {
        this.freshMode = freshMode;
    }

    public void setImageFocusResId(int imageFocusResId) {
        this.imageFocusResId = imageFocusResId;
    }

    public void setImageResId(int imageResId) {
        this.imageResId = imageResId;
    }

    public void setImageURL(String imageURL) {
        this.imageURL = imageURL;
    }

    public void setImageUnFocusResId(int imageUnFocusResId) {
        this.imageUnFocusResId = imageUnFocusResId;
    }

    public void setIsHD(String isHD) {
        this.isHD = isHD;
    }

    public void setLimit(int limit) {
        this.limit = limit;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setNodeId(String nodeId) {
        this.nodeId = nodeId;
    }

    public void setPageNo(int pageNo) {
        this.pageNo = pageNo;
    }

    public void setRequestURL(String requestURL) {
        this.requestURL = requestURL;
    }

    public void setStype(String stype) {
        this.stype = stype;
    }

    public void setTabId(int tabId) {
        this.tabId = tabId;
    }

    public void setTemporaryDataId(String temporaryDataId) {
        this.temporaryDataId = temporaryDataId;
    }

    public void setTuiJianResponseInfoData(TuiJianResponseInfoData tuiJianResponseInfoData) {
        this.tuiJianResponseInfoData = tuiJianResponseInfoData;
    }

    public void setType(String type) {
        this.type = type;
    }

    public void setmLiveHomePageResponseInfoData(LiveHomePageResponseInfoData mLiveHomePageResponseInfoData) {
        this.mLiveHomePageResponseInfoData = mLiveHomePageResponseInfoData;
    }
}
