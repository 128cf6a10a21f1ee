/*
 * Wraps one TuiJianLiYueAoYunDataInfo in a data field, and getData returns null until setData
 * runs.
 */
package wd.android.app.bean;

import java.io.Serializable;

/**
 * 主页面空降---立约奥运
 */
public class TuiJianLiYueAoYunInfo implements Serializable {
  private  TuiJianLiYueAoYunDataInfo  data;

  public TuiJianLiYueAoYunDataInfo getData() {
    return data;
  }

  public void setData(TuiJianLiYueAoYunDataInfo data) {
    this.data = data;
  }
}
