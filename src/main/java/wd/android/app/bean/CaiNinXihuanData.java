/*
 * Holds two lists of differently typed entries, both null until their setters run because neither
 * field is initialised, so callers must check for null before iterating.
 */
package wd.android.app.bean;

import java.util.List;

/**
 * Guess-you-like answer: newly published and popular videos.
 */
public class CaiNinXihuanData {
    private List<CaiNinXihuanNewResInfo> newRes;
    private List<CaiNinXihuanHotResInfo> hotRes;

    public List<CaiNinXihuanNewResInfo> getNewRes() {
        return newRes;
    }

    public void setNewRes(List<CaiNinXihuanNewResInfo> newRes) {
        this.newRes = newRes;
    }

    public List<CaiNinXihuanHotResInfo> getHotRes() {
        return hotRes;
    }

    public void setHotRes(List<CaiNinXihuanHotResInfo> hotRes) {
        this.hotRes = hotRes;
    }
}
