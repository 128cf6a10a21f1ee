/*
 * Adds one wrapping level around ZhiBoChannelListItem, so reaching the entries takes
 * getData().getItems(). Either step may yield null.
 */
package wd.android.app.bean;

import java.io.Serializable;

public class ZhiBoChannelListItemData implements Serializable {

	private ZhiBoChannelListItem data;

	public ZhiBoChannelListItem getData() {
		return data;
	}

	public void setData(ZhiBoChannelListItem data) {
		this.data = data;
	}

}
