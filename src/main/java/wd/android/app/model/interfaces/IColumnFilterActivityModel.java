/*
 * Declares a sub-tab request delivered as FilterTabListData lists, and two searches built from a
 * TabChannels query. Both searches report through CommonRootFragmentModel's
 * LoadHomeTabChannelDataListern.
 */
package wd.android.app.model.interfaces;

import java.util.List;

import wd.android.app.bean.AllChannelsInfo;
import wd.android.app.bean.FilterTabListData;
import wd.android.app.bean.TabChannels;
import wd.android.app.model.CommonRootFragmentModel;

public interface IColumnFilterActivityModel {
	/**
	 * 筛选请求子栏目数据监听
	 */
	public interface LoadSubTabDataListern{
		/**
		 * hasData is passed alongside the list as a separate flag.
		 */
		void getSubTabData(List<FilterTabListData> tabChannels,boolean hasData);
	}
	
	/**
	 * 分类搜索监听
	 */
	public interface ColumnSearchListern{
		/**
		 * Reports AllChannelsInfo lists with the same kind of hasData flag.
		 */
		void getResponse(List<AllChannelsInfo> channels, boolean hasData);
	}
	/**
	 * 请求子栏目列表数据
	 * url
	 * listener
	 */
	void requesSubTabData(String url,LoadSubTabDataListern listener);
	/**
	 * 分类搜索
	 * queryParams 分类搜索请求链接
	 * listener 分类监听
	 */
	void columnSearch(TabChannels queryParams,
			final CommonRootFragmentModel.LoadHomeTabChannelDataListern listener);

	/**
	 * @param queryParams
	 * @param listener
	 */
	void videoSetListSearch(TabChannels queryParams, CommonRootFragmentModel.LoadHomeTabChannelDataListern listener);

}
