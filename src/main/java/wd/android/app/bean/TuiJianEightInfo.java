/*
 * Pairs one head with a list of item groups; both start null and are set separately, so either can
 * be present without the other.
 */
package wd.android.app.bean;

import java.io.Serializable;
import java.util.List;

/**
 * A category-8 page: its head and its modules.
 */
@SuppressWarnings("serial")
public class TuiJianEightInfo implements Serializable {
    private TuiJianEightHeadInfo tuiJianEightHeadInfo;
    /**
     * The field name ends in Infoses, and its accessors follow it as getTuiJianEightItemInfoses
     * and setTuiJianEightItemInfoses.
     */
    private List<TuiJianEightItemInfos> tuiJianEightItemInfoses;

    public TuiJianEightHeadInfo getTuiJianEightHeadInfo() {
        return tuiJianEightHeadInfo;
    }

    public void setTuiJianEightHeadInfo(TuiJianEightHeadInfo tuiJianEightHeadInfo) {
        this.tuiJianEightHeadInfo = tuiJianEightHeadInfo;
    }

    public List<TuiJianEightItemInfos> getTuiJianEightItemInfoses() {
        return tuiJianEightItemInfoses;
    }

    public void setTuiJianEightItemInfoses(List<TuiJianEightItemInfos> tuiJianEightItemInfoses) {
        this.tuiJianEightItemInfoses = tuiJianEightItemInfoses;
    }
}
