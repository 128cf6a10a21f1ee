/*
 * Declares one sub-tab request whose single listener can receive three result shapes: TabChannels
 * lists with a type string, FilterTabListData lists, and ItemListInfo lists.
 */
package wd.android.app.model.interfaces;

import java.util.List;

import wd.android.app.bean.FilterTabListData;
import wd.android.app.bean.ItemListInfo;
import wd.android.app.bean.TabChannels;

public interface IHomePageLanMuModel {
	/**
	 * 请求点播子栏目监听
	 */
	public interface LoadSubTabDataListern{
		void getSubTabData(List<TabChannels> tabChannels,String type,boolean hasData);
		/**已经分好类的筛选数据*/
		void getSubTabData(List<FilterTabListData> tabChannels,boolean hasData);
		void getLanmuJingxuanData(List<ItemListInfo> itemInfo);
	}
	
	/**
	 * 请求子栏目列表数据
	 */
	void requesSubTabData(LoadSubTabDataListern listener);
}
