/*
 * Declares one channel-data request keyed by category id and channel id, with an isFirstClick
 * flag.
 */
package wd.android.app.model.interfaces;

import wd.android.app.model.CommonTVListFragmentModel;

public interface ICommonTVListFragmentModel {
	/**
	 * 请求云影院列表页面数据
	 * @param listener 请求监听
	 */
	void loadHomeChannelData(int categoryId,String channelId,final boolean isFirstClick,final CommonTVListFragmentModel.LoadChannelDataListern listener);
}
