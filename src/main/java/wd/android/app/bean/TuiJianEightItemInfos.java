/*
 * Groups a list of TuiJianEightItemInfo entries under a section title and a column flag, in the
 * same getter and setter style as its items.
 */
package wd.android.app.bean;

import java.io.Serializable;
import java.util.List;

/**
 * 主页面---视频tab牌个bean
 */
public class TuiJianEightItemInfos implements Serializable {

  private String Itemtitle; //标题
  /**
   * The flag is kept as a String, so a check for the column case compares against "1" as text, and
   * null means the flag was never set.
   */
  private String isLanmu;//是否栏目标记，1为是
  List<TuiJianEightItemInfo> tuiJianEightItemInfos;   //多个子项数据

  public String getIsLanmu() {
    return isLanmu;
  }

  public String getItemtitle() {
    return Itemtitle;
  }

  public List<TuiJianEightItemInfo> getTuiJianEightItemInfos() {
    return tuiJianEightItemInfos;
  }

  public void setIsLanmu(String isLanmu) {
    this.isLanmu = isLanmu;
  }

  public void setItemtitle(String itemtitle) {
    // The field is spelled Itemtitle with a capital I, so the assignment needs no this qualifier.
    Itemtitle = itemtitle;
  }

  public void setTuiJianEightItemInfos(List<TuiJianEightItemInfo> tuiJianEightItemInfos) {
    this.tuiJianEightItemInfos = tuiJianEightItemInfos;
  }

  @Override
  public String toString() {
    return "TuiJianEightItemInfos{"
        + "isLanmu='" + isLanmu + '\''
        + ", Itemtitle='" + Itemtitle + '\''
        + ", tuiJianEightItemInfos=" + tuiJianEightItemInfos
        + '}';
  }
}
