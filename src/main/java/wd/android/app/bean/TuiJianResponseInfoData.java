/*
 * Holds the whole recommend index reply in one data field, which the Tuijian listeners unwrap
 * through getData before their null checks.
 */
package wd.android.app.bean;

import java.io.Serializable;

/**
 * Answer of the recommend index.
 */
@SuppressWarnings("serial")
public class TuiJianResponseInfoData implements Serializable {
    private TuiJianResponseInfo data;

    public TuiJianResponseInfo getData() {
        return data;
    }

    public void setData(TuiJianResponseInfo data) {
        this.data = data;
    }
}
