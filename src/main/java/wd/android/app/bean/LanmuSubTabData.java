/*
 * Wraps one list of LanmuSubTabDataInfo under data, which stays null until setData stores one.
 */
package wd.android.app.bean;

import java.io.Serializable;
import java.util.List;

public class LanmuSubTabData implements Serializable {

	private List<LanmuSubTabDataInfo> data;

	public List<LanmuSubTabDataInfo> getData() {
		return data;
	}

	public void setData(List<LanmuSubTabDataInfo> data) {
		this.data = data;
	}
	
}
