/*
 * Declares one sub-tab request that reports a TabChannels list and a hasData flag through its
 * nested listener.
 */
package wd.android.app.model.interfaces;

import java.util.List;

import wd.android.app.bean.TabChannels;

public interface IHomePageTuijianModel {
	/**
	 * 请求点播子栏目监听
	 */
	public interface LoadSubTabDataListern{
		void getSubTabData(List<TabChannels> tabChannels,boolean hasData);
	}
	
	/**
	 * 请求子栏目列表数据
	 */
	void requesSubTabData(LoadSubTabDataListern listener);
}
