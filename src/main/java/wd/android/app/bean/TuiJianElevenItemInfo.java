/*
 * Describes one section of the sports tab: its title and title style, a layout template, a URL to
 * request the section's child data, category identifiers, banner images, a right-side ad image
 * with its jump URL, and the list of VideoInfo children. It does not implement Serializable, so
 * Java serialization of an instance throws NotSerializableException. Every field starts null and
 * is stored as given.
 */
package wd.android.app.bean;

import java.util.List;

/**
 * 主页面重构---运动tab牌个单项数据bean
 */
public class TuiJianElevenItemInfo {

  private String title;  //标题
  /**
   * isDoubleTitle and templateType are Strings, so callers compare text such as "1" or "2". Any
   * other value, or null, is stored here without complaint.
   */
  private String isDoubleTitle;  //1单标题 2双标题
  private String templateType; //竖版3个 1横版
  /**
   * Nothing here requests templateUrl, and itemList stays null until a caller sets it, so a
   * freshly filled section may carry a URL but no children.
   */
  private String templateUrl; //请求子项数据地址
  private String categoryId; //专辑小剧场无序ID
  private String categoryAdid; //栏目Id
  private String categoryCid; //栏目请求地址id
  private String categorySign;
  private String categoryControl;
  /**
   * order is kept as text, so a numeric sort must parse it first. Compared as Strings, "10" sorts
   * before "9" because '1' precedes '9'.
   */
  private String order;
  private String showControl; //显示控制
  private List<BigImgInfo2> bigImg;
  /**
   * adImgUrl and adBigImgUrl are set independently, so one can be non-null while the other is
   * null.
   */
  private String adImgUrl; //运动页面右侧banner图片
  private String adBigImgUrl; //运动页面右侧banner跳转url
  private String categoryUrl;
  private List<VideoInfo> itemList; //子项数据

  public String getAdBigImgUrl() {
    return adBigImgUrl;
  }

  public String getAdImgUrl() {
    return adImgUrl;
  }

  public List<BigImgInfo2> getBigImg() {
    return bigImg;
  }

  public String getCategoryAdid() {
    return categoryAdid;
  }

  public String getCategoryCid() {
    return categoryCid;
  }

  public String getCategoryControl() {
    return categoryControl;
  }

  public String getCategoryId() {
    return categoryId;
  }

  public String getCategorySign() {
    return categorySign;
  }

  public String getCategoryUrl() {
    return categoryUrl;
  }

  public String getIsDoubleTitle() {
    return isDoubleTitle;
  }

  public List<VideoInfo> getItemList() {
    return itemList;
  }

  public String getOrder() {
    return order;
  }

  public String getShowControl() {
    return showControl;
  }

  public String getTemplateType() {
    return templateType;
  }

  public String getTemplateUrl() {
    return templateUrl;
  }

  public String getTitle() {
    return title;
  }

  public void setAdBigImgUrl(String adBigImgUrl) {
    this.adBigImgUrl = adBigImgUrl;
  }

  public void setAdImgUrl(String adImgUrl) {
    this.adImgUrl = adImgUrl;
  }

  public void setBigImg(List<BigImgInfo2> bigImg) {
    this.bigImg = bigImg;
  }

  public void setCategoryAdid(String categoryAdid) {
    this.categoryAdid = categoryAdid;
  }

  public void setCategoryCid(String categoryCid) {
    this.categoryCid = categoryCid;
  }

  public void setCategoryControl(String categoryControl) {
    this.categoryControl = categoryControl;
  }

  public void setCategoryId(String categoryId) {
    this.categoryId = categoryId;
  }

  public void setCategorySign(String categorySign) {
    this.categorySign = categorySign;
  }

  public void setCategoryUrl(String categoryUrl) {
    this.categoryUrl = categoryUrl;
  }

  public void setIsDoubleTitle(String isDoubleTitle) {
    this.isDoubleTitle = isDoubleTitle;
  }

  public void setItemList(
      List<VideoInfo> itemList) {
    this.itemList = itemList;
  }

  public void setOrder(String order) {
    this.order = order;
  }

  public void setShowControl(String showControl) {
    this.showControl = showControl;
  }

  public void setTemplateType(String templateType) {
    this.templateType = templateType;
  }

  public void setTemplateUrl(String templateUrl) {
    this.templateUrl = templateUrl;
  }

  public void setTitle(String title) {
    this.title = title;
  }
}
