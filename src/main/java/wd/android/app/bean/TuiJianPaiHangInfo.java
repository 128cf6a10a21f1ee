/*
 * Holds a list of TuiJianPaiHangListInfo sections. toString prints each element with Object's
 * default toString, since TuiJianPaiHangListInfo does not override it.
 */
package wd.android.app.bean;

import java.io.Serializable;
import java.util.List;

public class TuiJianPaiHangInfo implements Serializable {

  List<TuiJianPaiHangListInfo> data;

  public List<TuiJianPaiHangListInfo> getData() {
    return data;
  }

  public void setData(List<TuiJianPaiHangListInfo> data) {
    this.data = data;
  }

  @Override
  public String toString() {
    return "TuiJianPaiHangInfo{"
        + "data=" + data
        + '}';
  }
}
