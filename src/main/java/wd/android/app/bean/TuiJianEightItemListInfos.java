/*
 * Carries one section of the recommend tab's eight-item list: a title, the item list and a list of
 * big images, all null until set.
 */
package wd.android.app.bean;

import java.util.List;

//主页面重构--推荐tab8项列表数据bean
public class TuiJianEightItemListInfos {

  String title;   //一级目录名
  /**
   * TuiJianEightItemListInfo declares only package-private fields and no accessors, so its values
   * are read from code in this package or by reflection.
   */
  List<TuiJianEightItemListInfo> itemList;  //二级目录标题+图片:每个图片对应一个vid+vtype+页面地址
  List<BigImgInfo2> bigImg; //二级目录

  public List<BigImgInfo2> getBigImg() {
    return bigImg;
  }

  public List<TuiJianEightItemListInfo> getItemList() {
    return itemList;
  }

  public String getTitle() {
    return title;
  }

  public void setBigImg(List<BigImgInfo2> bigImg) {
    this.bigImg = bigImg;
  }

  public void setItemList(List<TuiJianEightItemListInfo> itemList) {
    this.itemList = itemList;
  }

  public void setTitle(String title) {
    this.title = title;
  }

  @Override
  public String toString() {
    return "TuiJianEightItemListInfos{"
        + "itemList=" + itemList
        + ", title='" + title + '\''
        + ", bigImg=" + bigImg
        + '}';
  }
}
