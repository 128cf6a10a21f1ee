/*
 * Declares one request for a tab's channel data from a TabChannels query and an isFirstClick flag,
 * answered through CommonRootFragmentModel's listener.
 */
package wd.android.app.model.interfaces;

import wd.android.app.bean.TabChannels;
import wd.android.app.model.CommonRootFragmentModel;

public interface ICommonRootFragmentModel {
	/**
	 * 请求HomePage栏目数据
	 * @param queryParams 请求参数对象
	 * @param listener 请求监听
	 */
	void loadHomeChannelData(TabChannels queryParams,final boolean isFirstClick, final CommonRootFragmentModel.LoadHomeTabChannelDataListern listener);
}
