/*
 * Gathers what one recommend page shows: the left-hand category tabs, banner images, a column
 * list, live-platform and live-channel lists, an interactive grid, settings for the pad's right
 * side, and four AdCommonInfo slots. Where a list has a String control field beside it, the class
 * stores that flag but never interprets it. Fields start null and each setter stores its argument
 * as given, so the getters return exactly what was last set.
 */
package wd.android.app.bean;

import java.io.Serializable;
import java.util.List;

import wd.android.app.player.bean.AdCommonInfo;

/**
 * Java serialization of an instance succeeds only when every non-null field value, down to each
 * list element and each AdCommonInfo, is itself Serializable.
 */
public class TuiJianJingXuanInfo implements Serializable {

  private List<TuiJianTabInfo> categoryList; //左侧tab数据
  private List<JingXuanBigImg> bigImg; //二级目录
  private List<JingXuanColumnListInfo> columnList; //栏目列表
  private String liveCategoryControl;
  private List<LiveCategoryListInfo> liveCategoryList; //直播平台数据
  private String normalLiveListControl;
  private List<NormalLiveListInfo> normalLiveList; //直播卫视频道
  private String interactliveControl;
  /**
   * The interactive grid is named interactlive1 and paired with interactliveControl. The digit is
   * part of the field name, so its accessors are getInteractlive1 and setInteractlive1.
   */
  private List<GridListItemInfo> interactlive1;//快讯互动
  /**
   * Unlike the list-typed pad right field in TuiJianElevenHeardInfo, this value is a single
   * String, so it holds text rather than parsed items.
   */
  private String padRightList; //平板右侧底部数据
  private String padShowType; // 平板右侧类型:1-互动,2-广告;

  /**
   * The four AdCommonInfo slots are independent fields: setting one leaves the others null, and
   * the class keeps no count or list of them.
   */
  private  AdCommonInfo adLunBoCommonInfo;
  private  AdCommonInfo adTuiGuangCommonInfo;
  private  AdCommonInfo adXinXiLiuCommonInfo1;
  private  AdCommonInfo adXinXiLiuCommonInfo2;

  public AdCommonInfo getAdLunBoCommonInfo() {
    return adLunBoCommonInfo;
  }

  public AdCommonInfo getAdTuiGuangCommonInfo() {
    return adTuiGuangCommonInfo;
  }

  public AdCommonInfo getAdXinXiLiuCommonInfo1() {
    return adXinXiLiuCommonInfo1;
  }

  public AdCommonInfo getAdXinXiLiuCommonInfo2() {
    return adXinXiLiuCommonInfo2;
  }

  public List<JingXuanBigImg> getBigImg() {
    return bigImg;
  }

  public List<TuiJianTabInfo> getCategoryList() {
    return categoryList;
  }

  public List<JingXuanColumnListInfo> getColumnList() {
    return columnList;
  }

  public List<GridListItemInfo> getInteractlive1() {
    return interactlive1;
  }

  public String getInteractliveControl() {
    return interactliveControl;
  }

  public String getLiveCategoryControl() {
    return liveCategoryControl;
  }

  public List<LiveCategoryListInfo> getLiveCategoryList() {
    return liveCategoryList;
  }

  public List<NormalLiveListInfo> getNormalLiveList() {
    return normalLiveList;
  }

  public String getNormalLiveListControl() {
    return normalLiveListControl;
  }

  public String getPadRightList() {
    return padRightList;
  }

  public String getPadShowType() {
    return padShowType;
  }

  public void setAdLunBoCommonInfo(AdCommonInfo adLunBoCommonInfo) {
    this.adLunBoCommonInfo = adLunBoCommonInfo;
  }

  public void setAdTuiGuangCommonInfo(AdCommonInfo adTuiGuangCommonInfo) {
    this.adTuiGuangCommonInfo = adTuiGuangCommonInfo;
  }

  public void setAdXinXiLiuCommonInfo1(AdCommonInfo adXinXiLiuCommonInfo1) {
    this.adXinXiLiuCommonInfo1 = adXinXiLiuCommonInfo1;
  }

  public void setAdXinXiLiuCommonInfo2(AdCommonInfo adXinXiLiuCommonInfo2) {
    this.adXinXiLiuCommonInfo2 = adXinXiLiuCommonInfo2;
  }

  public void setBigImg(List<JingXuanBigImg> bigImg) {
    this.bigImg = bigImg;
  }

  public void setCategoryList(List<TuiJianTabInfo> categoryList) {
    this.categoryList = categoryList;
  }

  public void setColumnList(List<JingXuanColumnListInfo> columnList) {
    this.columnList = columnList;
  }

  public void setInteractlive1(List<GridListItemInfo> interactlive1) {
    this.interactlive1 = interactlive1;
  }

  public void setInteractliveControl(String interactliveControl) {
    this.interactliveControl = interactliveControl;
  }

  public void setLiveCategoryControl(String liveCategoryControl) {
    this.liveCategoryControl = liveCategoryControl;
  }

  public void setLiveCategoryList(List<LiveCategoryListInfo> liveCategoryList) {
    this.liveCategoryList = liveCategoryList;
  }

  public void setNormalLiveList(List<NormalLiveListInfo> normalLiveList) {
    this.normalLiveList = normalLiveList;
  }

  public void setNormalLiveListControl(String normalLiveListControl) {
    this.normalLiveListControl = normalLiveListControl;
  }

  public void setPadRightList(String padRightList) {
    this.padRightList = padRightList;
  }

  public void setPadShowType(String padShowType) {
    this.padShowType = padShowType;
  }
}
