/*
 * Has the same shape as TuiJianPaiHangInfo, a list of TuiJianPaiHangListInfo in data, but with a
 * private field and no toString.
 */
package wd.android.app.bean;

import java.io.Serializable;
import java.util.List;

/**
 * tab 子项排行
 */
public class TuiJianPaiHangListInfoData implements Serializable {
  private List<TuiJianPaiHangListInfo> data;

  public List<TuiJianPaiHangListInfo> getData() {
    return data;
  }

  public void setData(List<TuiJianPaiHangListInfo> data) {
    this.data = data;
  }
}
