/*
 * Wraps one PadRightListInfo in a data field, which stays null until set.
 */
package wd.android.app.bean;

import java.io.Serializable;

public class PadRightListInfoData implements Serializable {

	private PadRightListInfo data;

	public PadRightListInfo getData() {
		return data;
	}

	public void setData(PadRightListInfo data) {
		this.data = data;
	}
}
