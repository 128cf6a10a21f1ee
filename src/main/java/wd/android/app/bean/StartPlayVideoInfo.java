/*
 * Carries what is needed to start one video: title and image, ids and urls for on-demand or live
 * play, timing and progress, category ids and collection data. All of these are plain fields
 * behind getters and setters, with no logic. Every field is a String, int, long or boolean, so
 * Java serialization covers the whole object. Nothing ties the fields together: a caller sets the
 * ones its path needs and leaves the rest null, 0 or false.
 */
package wd.android.app.bean;

import java.io.Serializable;

public class StartPlayVideoInfo implements Serializable {
    private String videoTitle;//视频的标题
    private String imgUrl;//视频的图片链接
    /**
     * Starts at -1 rather than Java's default 0, so a freshly built object reads as not collected
     * until setDbSaveType is called.
     */
    private int dbSaveType = -1;//数据库收藏保存的类型. -1（未收藏）
    /*********以下信息用于点播、直播或打开相关网页信息储存*************/
    /**
     * 点播需要
     */
    private String vodId;//视频ID
    /**
     * vid is kept apart from vodId, and neither getter falls back to the other when one is null.
     */
    private String vid;
    private String vodUrl;//播放列表
    private String p2pUrl;//P2P地址
    //直播视频播放相关信息
    private String channelId;//频道ID
    /**
     * The three vset fields are independent strings; toString prints vsetCid and vsetId but not
     * vsetPageid.
     */
    private String vsetCid;
    private String vsetId;
    private String vsetPageid;

    private String dlnaTvPlayUrl;//视频投屏给TV使用
    private String listUrl;//直播列表的连接
    /**
     * flag and typeStr are free values with no range or format check; flag defaults to 0 and
     * typeStr to null.
     */
    private int flag;
    private String typeStr;
    private boolean startFullPlay;//是否进入全屏播放

    private String vtype;
    /**
     * st and et are strings, not numbers, so comparing them as text orders them lexically, e.g.
     * "9" sorts after "10".
     */
    private String st;//点播开始时间
    private String et;//点播结束时间
    private String showTime;//直播开始时间
    /**
     * duration and currentDuration are strings while playPosition is a long; the class does no
     * conversion between them, and playPosition stays 0 until set.
     */
    private String duration;//视频时长
    /**
     * The accessors name this property selected (isSelected/setSelected), so JavaBeans-style tools
     * see selected, not isSelected.
     */
    private boolean isSelected;//是否被选中
    private String currentDuration;//当前进度
    private long playPosition;//数据库记录用,当前播放进度
    private String categoryId;//视频所在分类的CategoryId
    private String categoryCid;
    private String categoryAdid;
    //收藏时使用
    private String columnSo;
    /**
     * collectDate and collectId are only read back through their getters; toString does not print
     * them.
     */
    private String collectDate;
    private String collectId;//数据库收藏ID

    public StartPlayVideoInfo() {
    }

    public String getCategoryAdid() {
        return categoryAdid;
    }

    public String getCategoryCid() {
        return categoryCid;
    }

    public String getCategoryId() {
        return categoryId;
    }

    public String getChannelId() {
        return channelId;
    }

    public String getCollectDate() {
        return collectDate;
    }

    public String getCollectId() {
        return collectId;
    }

    public String getColumnSo() {
        return columnSo;
    }

    public String getCurrentDuration() {
        return currentDuration;
    }

    public int getDbSaveType() {
        return dbSaveType;
    }

    public String getDlnaTvPlayUrl() {
        return dlnaTvPlayUrl;
    }

    public String getDuration() {
        return duration;
    }

    public String getEt() {
        return et;
    }

    public int getFlag() {
        return flag;
    }

    public String getImgUrl() {
        return imgUrl;
    }

    public String getListUrl() {
        return listUrl;
    }

    public String getP2pUrl() {
        return p2pUrl;
    }

    public long getPlayPosition() {
        return playPosition;
    }

    public String getShowTime() {
        return showTime;
    }

    public String getSt() {
        return st;
    }

    public String getTypeStr() {
        return typeStr;
    }

    public String getVid() {
        return vid;
    }

    public String getVideoTitle() {
        return videoTitle;
    }

    public String getVodId() {
        return vodId;
    }

    public String getVodUrl() {
        return vodUrl;
    }

    public String getVsetCid() {
        return vsetCid;
    }

    public String getVsetId() {
        return vsetId;
    }

    public String getVsetPageid() {
        return vsetPageid;
    }

    public String getVtype() {
        return vtype;
    }

    public boolean isSelected() {
        return isSelected;
    }

    public boolean isStartFullPlay() {
        return startFullPlay;
    }

    public void setCategoryAdid(String categoryAdid) {
        this.categoryAdid = categoryAdid;
    }

    public void setCategoryCid(String categoryCid) {
        this.categoryCid = categoryCid;
    }

    public void setCategoryId(String categoryId) {
        this.categoryId = categoryId;
    }

    public void setChannelId(String channelId) {
        this.channelId = channelId;
    }

    public void setCollectDate(String collectDate) {
        this.collectDate = collectDate;
    }

    public void setCollectId(String collectId) {
        this.collectId = collectId;
    }

    public void setColumnSo(String columnSo) {
        this.columnSo = columnSo;
    }

    public void setCurrentDuration(String currentDuration) {
        this.currentDuration = currentDuration;
    }

    public void setDbSaveType(int dbSaveType) {
        this.dbSaveType = dbSaveType;
    }

    public void setDlnaTvPlayUrl(String dlnaTvPlayUrl) {
        this.dlnaTvPlayUrl = dlnaTvPlayUrl;
    }

    public void setDuration(String duration) {
        this.duration = duration;
    }

    public void setEt(String et) {
        this.et = et;
    }

    public void setFlag(int flag) {
        this.flag = flag;
    }

    public void setImgUrl(String imgUrl) {
        this.imgUrl = imgUrl;
    }

    public void setListUrl(String listUrl) {
        this.listUrl = listUrl;
    }

    public void setP2pUrl(String p2pUrl) {
        this.p2pUrl = p2pUrl;
    }

    public void setPlayPosition(long playPosition) {
        this.playPosition = playPosition;
    }

    /**
     * There is no this. prefix because the parameter is named selected and does not shadow the
     * field isSelected.
     */
    public void setSelected(boolean selected) {
        isSelected = selected;
    }

    public void setShowTime(String showTime) {
        this.showTime = showTime;
    }

    public void setSt(String st) {
        this.st = st;
    }

    public void setStartFullPlay(boolean startFullPlay) {
        this.startFullPlay = startFullPlay;
    }

    public void setTypeStr(String typeStr) {
        this.typeStr = typeStr;
    }

    public void setVid(String vid) {
        this.vid = vid;
    }

    public void setVideoTitle(String videoTitle) {
        this.videoTitle = videoTitle;
    }

    public void setVodId(String vodId) {
        this.vodId = vodId;
    }

    public void setVodUrl(String vodUrl) {
        this.vodUrl = vodUrl;
    }

    public void setVsetCid(String vsetCid) {
        this.vsetCid = vsetCid;
    }

    public void setVsetId(String vsetId) {
        this.vsetId = vsetId;
    }

    public void setVsetPageid(String vsetPageid) {
        this.vsetPageid = vsetPageid;
    }

    public void setVtype(String vtype) {
        this.vtype = vtype;
    }

    /**
     * Prints title, urls, ids, flags and timing. It omits vid, vsetPageid, currentDuration,
     * playPosition, the three category fields and the three collection fields, so two objects that
     * differ only in those print alike.
     */
    @Override
    public String toString() {
        return "StartPlayVideoInfo{" +
                "videoTitle='" + videoTitle + '\'' +
                ", imgUrl='" + imgUrl + '\'' +
                ", dbSaveType=" + dbSaveType +
                ", vodId='" + vodId + '\'' +
                ", vodUrl='" + vodUrl + '\'' +
                ", p2pUrl='" + p2pUrl + '\'' +
                ", channelId='" + channelId + '\'' +
                ", vsetCid='" + vsetCid + '\'' +
                ", vsetId='" + vsetId + '\'' +
                ", dlnaTvPlayUrl='" + dlnaTvPlayUrl + '\'' +
                ", listUrl='" + listUrl + '\'' +
                ", flag=" + flag +
                ", typeStr='" + typeStr + '\'' +
                ", startFullPlay=" + startFullPlay +
                ", vtype='" + vtype + '\'' +
                ", st='" + st + '\'' +
                ", et='" + et + '\'' +
                ", showTime='" + showTime + '\'' +
                ", duration='" + duration + '\'' +
                ", isSelected=" + isSelected +
                '}';
    }
}
