/*
 * Pairs a tab title with a list of ItemListInfo entries; both are stored as given, and the list
 * stays null until setItemListInfos is called.
 */
package wd.android.app.bean;

import java.io.Serializable;
import java.util.List;

public class VideoHuDongBottomOtherInfo implements Serializable {
	private String tabTitle;
	private List<ItemListInfo> itemListInfos;

	public List<ItemListInfo> getItemListInfos() {
		return itemListInfos;
	}

	public String getTabTitle() {
		return tabTitle;
	}

	public void setItemListInfos(List<ItemListInfo> itemListInfos) {
		this.itemListInfos = itemListInfos;
	}

	public void setTabTitle(String tabTitle) {
		this.tabTitle = tabTitle;
	}
}
