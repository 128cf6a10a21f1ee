/*
 * Pairs one body object with a list of entries, both null until set. Serializing it also
 * serializes the body and every entry, and Java throws NotSerializableException if any non-null
 * one, or the concrete list itself, is not Serializable.
 */
package wd.android.app.bean;

import java.io.Serializable;
import java.util.List;

/**
 * One block of a CMS list: a picture (body) and its entries (contents).
 */
@SuppressWarnings("serial")
public class HudongDataInfo implements Serializable {
    private HudongDataBodyListItemInfo body;
    private List<HudongContentsItemInfo> contents;

    public HudongDataBodyListItemInfo getBody() {
        return body;
    }

    public void setBody(HudongDataBodyListItemInfo body) {
        this.body = body;
    }

    public List<HudongContentsItemInfo> getContents() {
        return contents;
    }

    public void setContents(List<HudongContentsItemInfo> contents) {
        this.contents = contents;
    }
}
