/*
 * Holds the page data for the special event screen. It carries a large and a small logo image, a
 * title, a non-live marker and String control flags. It also holds lists of banner images,
 * columns, live platforms, live channels, grid items and right-side pad images, plus a pad right
 * value as a String. Its field set overlaps TuiJianElevenHeardInfo but uses JingXuanBigImg for
 * banners and JingXuanRightListInfo for the pad images, and TuiJianLiYueAoYunInfo carries one
 * instance in its data field.
 */
package wd.android.app.bean;

import java.util.List;

/**
 * 主页面空降---立约奥运数据项
 */
public class TuiJianLiYueAoYunDataInfo {
  private String logoBigImg;//第一张大图
  /**
   * The capital L in LiveListControl, like the capital P in PadRightImg, is why their setters
   * assign without a this qualifier.
   */
  private String LiveListControl;
  private String padRightList;  //平板右侧底部数据
  private String logoImg;//第二张小图
  private String title;
  /**
   * The marker is kept as raw text and this class never reads it, so the caller decides which
   * value means not live.
   */
  private String excessField; // 不是直播的判断
  private String gridListControl;
  private String interactliveControl;
  private List<JingXuanBigImg> bigImg;
  private List<JingXuanColumnListInfo> columnList;
  private List<LiveCategoryListInfo> liveCategoryList; //直播平台数据
  private List<NormalLiveListInfo> normalLiveList; //直播卫视频道
  private List<GridListItemInfo> gridList;
  /**
   * PadRightImg holds parsed JingXuanRightListInfo items while padRightList above stays a String,
   * so the two describe the right side in different forms and neither is derived from the other.
   */
  private List<JingXuanRightListInfo> PadRightImg;//预告、精彩
  public List<JingXuanBigImg> getBigImg() {
    return bigImg;
  }

  public List<JingXuanColumnListInfo> getColumnList() {
    return columnList;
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

  public List<JingXuanRightListInfo> getPadRightImg() {
    return PadRightImg;
  }

  public String getPadRightList() {
    return padRightList;
  }

  public String getTitle() {
    return title;
  }

  public void setBigImg(List<JingXuanBigImg> bigImg) {
    this.bigImg = bigImg;
  }

  public void setColumnList(
      List<JingXuanColumnListInfo> columnList) {
    this.columnList = columnList;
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

  public void setNormalLiveList(
      List<NormalLiveListInfo> normalLiveList) {
    this.normalLiveList = normalLiveList;
  }

  public void setPadRightImg(
      List<JingXuanRightListInfo> padRightImg) {
    PadRightImg = padRightImg;
  }

  public void setPadRightList(String padRightList) {
    this.padRightList = padRightList;
  }

  public void setTitle(String title) {
    this.title = title;
  }
}
