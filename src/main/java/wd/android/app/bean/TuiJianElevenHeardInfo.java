/*
 * Collects the header data for one entry of the sports tab: a title, two logo images and several
 * lists (banner images, grid items, live categories, normal live channels and right-hand pad
 * items). A String control flag sits beside three of those lists. The class stores whatever it is
 * given and never reads the control strings itself, so the code that renders the header decides
 * how a flag and its list combine. All fields start null.
 */
package wd.android.app.bean;

import java.io.Serializable;
import java.util.List;

/**
 * 主页面重构---运动tab牌个单项数据头部bean
 */
public class TuiJianElevenHeardInfo implements Serializable {

  private List<BigImgInfo2> bigImg;  //子List中放Url链接
  /**
   * The marker is stored as free text with no parsing here, so the caller must compare it as a
   * String to find the non-live case.
   */
  private String excessField; // 不是直播的判断
  private List<GridListItemInfo> gridList;
  private String gridListControl;
  private String interactliveControl;
  /**
   * The field is spelled LiveListControl with a capital L, which is why setLiveListControl assigns
   * it without this.
   */
  private String LiveListControl;
  private List<LiveCategoryListInfo> liveCategoryList;
  private String logoBigImg;
  private String logoImg;
  private List<NormalLiveListInfo> normalLiveList;
  /**
   * Here the pad right list is a typed list of TabTuiJianRightInfo, whereas TuiJianJingXuanInfo
   * and TuiJianLiYueAoYunDataInfo keep a field of the same name as a String.
   */
  private List<TabTuiJianRightInfo> padRightList;
  private String title;

  public List<BigImgInfo2> getBigImg() {
    return bigImg;
  }

  public String getExcessField() {
    return excessField;
  }

  public List<GridListItemInfo> getGridList() {
    return gridList;
  }

  public String getGridListControl() {
    return gridListControl;
  }

  public String getInteractliveControl() {
    return interactliveControl;
  }

  public List<LiveCategoryListInfo> getLiveCategoryList() {
    return liveCategoryList;
  }

  public String getLiveListControl() {
    return LiveListControl;
  }

  public String getLogoBigImg() {
    return logoBigImg;
  }

  public String getLogoImg() {
    return logoImg;
  }

  public List<NormalLiveListInfo> getNormalLiveList() {
    return normalLiveList;
  }

  public List<TabTuiJianRightInfo> getPadRightList() {
    return padRightList;
  }

  public String getTitle() {
    return title;
  }

  public void setBigImg(List<BigImgInfo2> bigImg) {
    this.bigImg = bigImg;
  }

  public void setExcessField(String excessField) {
    this.excessField = excessField;
  }

  public void setGridList(List<GridListItemInfo> gridList) {
    this.gridList = gridList;
  }

  public void setGridListControl(String gridListControl) {
    this.gridListControl = gridListControl;
  }

  public void setInteractliveControl(String interactliveControl) {
    this.interactliveControl = interactliveControl;
  }

  public void setLiveCategoryList(
      List<LiveCategoryListInfo> liveCategoryList) {
    this.liveCategoryList = liveCategoryList;
  }

  public void setLiveListControl(String liveListControl) {
    LiveListControl = liveListControl;
  }

  public void setLogoBigImg(String logoBigImg) {
    this.logoBigImg = logoBigImg;
  }

  public void setLogoImg(String logoImg) {
    this.logoImg = logoImg;
  }

  public void setNormalLiveList(List<NormalLiveListInfo> normalLiveList) {
    this.normalLiveList = normalLiveList;
  }

  public void setPadRightList(
      List<TabTuiJianRightInfo> padRightList) {
    this.padRightList = padRightList;
  }

  public void setTitle(String title) {
    this.title = title;
  }
}
