/*
 * Wraps a TuiJianPadRightDateInfo in a data field, so readers go through getData before reaching
 * its two lists.
 */
package wd.android.app.bean;

import java.io.Serializable;

/**
 * 推荐页右侧数据
 */
public class TuiJianPadRightInfo implements Serializable {
  private  TuiJianPadRightDateInfo data;

  public TuiJianPadRightDateInfo getData() {
    return data;
  }

  public void setData(TuiJianPadRightDateInfo data) {
    this.data = data;
  }
}
