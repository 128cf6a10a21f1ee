/*
 * Pairs a list of BigImgInfo2 banners with a list of TabTuiJianRightInfo items.
 * TuiJianPadRightInfo carries one instance in its data field, and both lists start null.
 */
package wd.android.app.bean;

import java.io.Serializable;
import java.util.List;

public class TuiJianPadRightDateInfo implements Serializable {
  private List<BigImgInfo2> bigImg;
  private List<TabTuiJianRightInfo> itemList;

  public List<BigImgInfo2> getBigImg() {
    return bigImg;
  }

  public List<TabTuiJianRightInfo> getItemList() {
    return itemList;
  }

  public void setBigImg(List<BigImgInfo2> bigImg) {
    this.bigImg = bigImg;
  }

  public void setItemList(
      List<TabTuiJianRightInfo> itemList) {
    this.itemList = itemList;
  }
}
