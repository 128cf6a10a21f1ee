/*
 * Pairs one TuiJianTogetherHeardInfo header with a list of TuiJianTogetherItemInfo sections, so a
 * single object carries a whole linked page. Both are held by reference behind plain accessors and
 * start as null.
 */
package wd.android.app.bean;

import java.io.Serializable;
import java.util.List;

public class TuiJianTogetherInfo implements Serializable {

    private TuiJianTogetherHeardInfo tuiJianTogetherHeardInfo;

    /**
     * A null list and an empty list are distinct states here, so callers iterating it must handle
     * null themselves.
     */
    private List<TuiJianTogetherItemInfo> tuiJianTogetherItemInfos;

    public TuiJianTogetherHeardInfo getTuiJianTogetherHeardInfo() {
        return tuiJianTogetherHeardInfo;
    }

    public List<TuiJianTogetherItemInfo> getTuiJianTogetherItemInfos() {
        return tuiJianTogetherItemInfos;
    }

    public void setTuiJianTogetherHeardInfo(TuiJianTogetherHeardInfo tuiJianTogetherHeardInfo) {
        this.tuiJianTogetherHeardInfo = tuiJianTogetherHeardInfo;
    }

    public void setTuiJianTogetherItemInfos(List<TuiJianTogetherItemInfo> tuiJianTogetherItemInfos) {
        this.tuiJianTogetherItemInfos = tuiJianTogetherItemInfos;
    }
}
