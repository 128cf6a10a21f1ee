/*
 * Holds a list of ZhiBoChannelListItemInfo entries. The getter returns the stored list itself, so
 * edits made through it change this object.
 */
package wd.android.app.bean;

import java.io.Serializable;
import java.util.List;

public class ZhiBoChannelListItem implements Serializable {

	private List<ZhiBoChannelListItemInfo> items;

	public List<ZhiBoChannelListItemInfo> getItems() {
		return items;
	}

	public void setItems(List<ZhiBoChannelListItemInfo> items) {
		this.items = items;
	}
}
