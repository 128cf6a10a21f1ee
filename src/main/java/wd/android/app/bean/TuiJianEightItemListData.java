/*
 * Wraps a TuiJianEightItemListInfos in a single data field. getData returns null until setData
 * runs, and toString prints the wrapped object's own toString.
 */
package wd.android.app.bean;

import java.io.Serializable;

/**
 * 主页面重构---卫视tab牌个单项列表数据bean
 */
public class TuiJianEightItemListData implements Serializable {
  TuiJianEightItemListInfos data;

  public TuiJianEightItemListInfos getData() {
    return data;
  }

  public void setData(TuiJianEightItemListInfos data) {
    this.data = data;
  }

  @Override
  public String toString() {
    return "TuiJianEightItemListData{"
        + "data=" + data
        + '}';
  }
}
