/*
 * Holds a list typed only as Object, so each element can be any holder class, and readers must
 * check its type with instanceof before casting.
 */
package wd.android.app.bean;

import java.io.Serializable;
import java.util.List;

/**
 * 运动tab item零级数据bean
 */
public class TuiJianElevenInfo implements Serializable {

  //holder数据
  private List<Object>    itemHolderList;
  public List<Object> getItemHolderList() {
    return itemHolderList;
  }

  public void setItemHolderList(List<Object> itemHolderList) {
    this.itemHolderList = itemHolderList;
  }
}
