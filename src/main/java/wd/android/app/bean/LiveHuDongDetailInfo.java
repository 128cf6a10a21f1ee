/*
 * Holds four strings for one LiveHuDongDetailInfo record: breadcrumb, liveId, vtype and detailUrl,
 * each with a plain getter and setter.
 */
package wd.android.app.bean;

import java.io.Serializable;

public class LiveHuDongDetailInfo implements Serializable {
    private String breadcrumb;
    private String liveId;
    /**
     * vtype is stored as given, with no check against known values, and detailUrl's form is not
     * checked either.
     */
    private String vtype;
    private String detailUrl;

    public String getBreadcrumb() {
        return breadcrumb;
    }

    public String getDetailUrl() {
        return detailUrl;
    }

    public String getLiveId() {
        return liveId;
    }

    public String getVtype() {
        return vtype;
    }

    public void setBreadcrumb(String breadcrumb) {
        this.breadcrumb = breadcrumb;
    }

    public void setDetailUrl(String detailUrl) {
        this.detailUrl = detailUrl;
    }

    public void setLiveId(String liveId) {
        this.liveId = liveId;
    }

    public void setVtype(String vtype) {
        this.vtype = vtype;
    }
}
