/*
 * Describes one ranking section: a type, a title, a showControl flag, a String order and its list
 * of ItemListInfo entries, all null until set.
 */
package wd.android.app.bean;

import java.io.Serializable;
import java.util.List;

/**
 * 主页面重构---排行数据bean
 */
public class TuiJianPaiHangListInfo implements Serializable {

  private String type;
  private String title;
  private List<ItemListInfo> items;
  private String showControl; //显示控制
  /**
   * order is text, so sorting sections numerically needs parsing first. As Strings, "10" comes
   * before "2".
   */
  private String order;

  public List<ItemListInfo> getItems() {
    return items;
  }

  public String getOrder() {
    return order;
  }

  public String getShowControl() {
    return showControl;
  }

  public String getTitle() {
    return title;
  }

  public String getType() {
    return type;
  }

  public void setItems(List<ItemListInfo> items) {
    this.items = items;
  }

  public void setOrder(String order) {
    this.order = order;
  }

  public void setShowControl(String showControl) {
    this.showControl = showControl;
  }

  public void setTitle(String title) {
    this.title = title;
  }

  public void setType(String type) {
    this.type = type;
  }
}
