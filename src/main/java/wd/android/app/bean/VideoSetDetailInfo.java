/*
 * Carries the state of one video set on the playback screen: ids, titles, image and list URLs, the
 * current video's URL, play position, ad id, bottom type and a PlayVideoInfo. Besides plain
 * getters and setters, it extends java.util.Observable, so callers can register observers and call
 * onChange to push a string to each of them. The object is Serializable, but Observable is not, so
 * serialization writes only the fields declared here. Registered observers and the changed flag
 * are not written, and a deserialized copy starts with an empty observer list built by
 * Observable's no-argument constructor.
 */
package wd.android.app.bean;

import java.io.Serializable;
import java.util.Observable;

import wd.android.app.global.VideoSetBottomType;
import wd.android.app.player.bean.PlayVideoInfo;

public class VideoSetDetailInfo extends Observable implements Serializable {

    private String imgUrl;
    private String title;
    private String listUrl;
    private String vsetPageid;
    private String vSetId;
    private String vodId;
    private String vodUrl;
    private String shareUrl;
    private String breadcrumb;//播放界面面包屑
    private String columnSo;
    /**
     * Serializing this object also writes playVideoInfo, so when it is non-null its class must be
     * Serializable too.
     */
    private PlayVideoInfo playVideoInfo;
    /**
     * Starts at 0 until setPlayPosition is called; the setter accepts any long, including negative
     * values.
     */
    private long playPosition;
    private String itemTitle;
    private String itemImgUrl;

    private String adId;
    private VideoSetBottomType videoSetBottomType;
    /**
     * The field name starts with an uppercase letter while its accessors are getVideoNameType and
     * setVideoNameType. The setter assigns it without this. because the parameter name differs in
     * case.
     */
    private String VideoNameType;
    private String vSetCid;//单视频id
    private String vType;//视频类型

    public String getAdId() {
        return adId;
    }

    public void setAdId(String adId) {
        this.adId = adId;
    }

    public String getItemImgUrl() {
        return itemImgUrl;
    }

    public void setItemImgUrl(String itemImgUrl) {
        this.itemImgUrl = itemImgUrl;
    }

    public String getvSetId() {
        return vSetId;
    }

    public void setvSetId(String vSetId) {
        this.vSetId = vSetId;
    }

    public PlayVideoInfo getPlayVideoInfo() {
        return playVideoInfo;
    }

    public void setPlayVideoInfo(PlayVideoInfo playVideoInfo) {
        this.playVideoInfo = playVideoInfo;
    }

    public String getItemTitle() {
        return itemTitle;
    }

    public void setItemTitle(String itemTitle) {
        this.itemTitle = itemTitle;
    }

    public String getVodId() {
        return vodId;
    }

    public void setVodId(String vodId) {
        this.vodId = vodId;
    }

    public void setColumnSo(String columnSo) {
        this.columnSo = columnSo;
    }

    /**
     * Leaves every field at its default, null for references and 0 for playPosition.
     */
    public VideoSetDetailInfo() {
    }

    public String getBreadcrumb() {
        return breadcrumb;
    }

    public void setBreadcrumb(String breadcrumb) {
        this.breadcrumb = breadcrumb;
    }

    public String getColumnSo() {
        return columnSo;
    }

    public String getVsetPageid() {
        return vsetPageid;
    }

    public void setVsetPageid(String vsetPageid) {
        this.vsetPageid = vsetPageid;
    }

    public String getImgUrl() {
        return imgUrl;
    }

    public void setImgUrl(String imgUrl) {
        this.imgUrl = imgUrl;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public long getPlayPosition() {
        return playPosition;
    }

    public void setPlayPosition(long playPosition) {
        this.playPosition = playPosition;
    }

    public String getListUrl() {
        return listUrl;
    }

    public void setListUrl(String listUrl) {
        this.listUrl = listUrl;
    }

    public String getVodUrl() {
        return vodUrl;
    }

    public void setVodUrl(String vodUrl) {
        this.vodUrl = vodUrl;
    }

    public String getVideoNameType() {
        return VideoNameType;
    }

    public void setVideoNameType(String videoNameType) {
        VideoNameType = videoNameType;
    }

    public VideoSetBottomType getVideoSetBottomType() {
        return videoSetBottomType;
    }

    public void setVideoSetBottomType(VideoSetBottomType videoSetBottomType) {
        this.videoSetBottomType = videoSetBottomType;
    }

    public String getShareUrl() {
        return shareUrl;
    }

    public void setShareUrl(String shareUrl) {
        this.shareUrl = shareUrl;
    }

    public String getvSetCid() {
        return vSetCid;
    }

    public void setvSetCid(String vSetCid) {
        this.vSetCid = vSetCid;
    }

    public String getvType() {
        return vType;
    }

    public void setvType(String vType) {
        this.vType = vType;
    }

    /**
     * setChanged must come first, because Observable.notifyObservers does nothing unless the
     * changed flag is set. It then clears that flag and calls update(this, str) on each registered
     * observer. With no observers, the call only sets and clears the flag.
     */
    public void onChange(String str) {//通过观察者通知
        setChanged();
        notifyObservers(str);
    }
}
