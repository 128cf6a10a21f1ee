/*
 * Wraps one layout object in a data field that stays null until set, so callers reach the content
 * through getData() and must handle its absence.
 */
package wd.android.app.bean;

import java.io.Serializable;

/**
 * Answer of a card's template URL.
 */
@SuppressWarnings("serial")
public class CardViewGridLayoutDataInfo implements Serializable {
    private CardViewGridLayoutInfo data;

    public CardViewGridLayoutInfo getData() {
        return data;
    }

    public void setData(CardViewGridLayoutInfo data) {
        this.data = data;
    }
}
