/*
 * Holds one item of the satellite-TV tab as plain String fields that are filled through the
 * setters and read back through the getters. No field is checked or defaulted, so every getter
 * returns null until its setter runs. The item names an album (vsetId, vsetCid, vsetType), a video
 * (vid, vtype), display text and images, and link targets, and TuiJianEightItemInfos groups these
 * items into a list.
 */
package wd.android.app.bean;

import java.io.Serializable;

/**
 * 主页面重构---卫视tab牌个单项数据bean
 */
public class TuiJianEightItemInfo implements Serializable {

  private String vsetId;  //专辑ID
  private String vsetCid; //专辑类型
  private String vid; //视频ID
  private String vtype; //视频类型
  private String title;   //标题
  private String detail;  //详情
  private String picUrl;  //图片
  /**
   * Both picUrl and imgUrl are kept and read separately, and nothing here falls back from one to
   * the other when one is null.
   */
  private String imgUrl;  //图片
  private String vsetType;  //专辑类型
  private String adBigImgUrl; //直播平台跳转活动url
  private String pcUrl; //节目单
  /**
   * isLanmuVid is a String, not a boolean, so callers compare its text rather than test it
   * directly.
   */
  private String isLanmuVid;
  private String listUrl;//延展列表url

  public String getAdBigImgUrl() {
    return adBigImgUrl;
  }

  public String getDetail() {
    return detail;
  }

  public String getImgUrl() {
    return imgUrl;
  }

  public String getIsLanmuVid() {
    return isLanmuVid;
  }

  public String getListUrl() {
    return listUrl;
  }

  public String getPcUrl() {
    return pcUrl;
  }

  public String getPicUrl() {
    return picUrl;
  }

  public String getTitle() {
    return title;
  }

  public String getVid() {
    return vid;
  }

  public String getVsetCid() {
    return vsetCid;
  }

  public String getVsetId() {
    return vsetId;
  }

  public String getVsetType() {
    return vsetType;
  }

  public String getVtype() {
    return vtype;
  }

  public void setAdBigImgUrl(String adBigImgUrl) {
    this.adBigImgUrl = adBigImgUrl;
  }

  public void setDetail(String detail) {
    this.detail = detail;
  }

  public void setImgUrl(String imgUrl) {
    this.imgUrl = imgUrl;
  }

  public void setIsLanmuVid(String isLanmuVid) {
    this.isLanmuVid = isLanmuVid;
  }

  public void setListUrl(String listUrl) {
    this.listUrl = listUrl;
  }

  public void setPcUrl(String pcUrl) {
    this.pcUrl = pcUrl;
  }

  public void setPicUrl(String picUrl) {
    this.picUrl = picUrl;
  }

  public void setTitle(String title) {
    this.title = title;
  }

  public void setVid(String vid) {
    this.vid = vid;
  }

  public void setVsetCid(String vsetCid) {
    this.vsetCid = vsetCid;
  }

  public void setVsetId(String vsetId) {
    this.vsetId = vsetId;
  }

  public void setVsetType(String vsetType) {
    this.vsetType = vsetType;
  }

  public void setVtype(String vtype) {
    this.vtype = vtype;
  }

  @Override
  public String toString() {
    // The output lists eleven fields and leaves out vsetCid and vsetType, so log lines built from
    // it will not show those two values.
    return "TuiJianEightItemInfo{"
        + "adBigImgUrl='" + adBigImgUrl + '\''
        + ", title='" + title + '\''
        + ", vid='" + vid + '\''
        + ", vtype='" + vtype + '\''
        + ", imgUrl='" + imgUrl + '\''
        + ", pcUrl='" + pcUrl + '\''
        + ", listUrl='" + listUrl + '\''
        + ", picUrl='" + picUrl + '\''
        + ", vsetId='" + vsetId + '\''
        + ", detail='" + detail + '\''
        + ", isLanmuVid='" + isLanmuVid + '\''
        + '}';
  }
}
