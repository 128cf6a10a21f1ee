/*
 * Answers each channel load request at once, on the caller's thread, with a new empty list marked
 * as successful.
 */
package wd.android.app.model;

import android.content.Context;

import java.util.List;

import wd.android.app.bean.AllChannelsInfo;
import wd.android.app.model.interfaces.ICommonTVListFragmentModel;
import wd.android.util.util.ObjectUtil;

public class CommonTVListFragmentModel implements ICommonTVListFragmentModel {

	@SuppressWarnings("unused")
	private Context mContext;// 上下文对象
	public CommonTVListFragmentModel(Context mContext) {
		super();
		this.mContext = mContext;
	}
	
	@Override
	public void loadHomeChannelData(int funType, String TitleName, boolean isNeedUpdate,final LoadChannelDataListern loadChannelDataListern) {
		// With a null listener, nothing happens.
		if(loadChannelDataListern != null){
			final List<AllChannelsInfo> allChannelsList = ObjectUtil.newArrayList();
			loadChannelDataListern.getDataResponse(allChannelsList, true);
		}
	}
	
	/**
	 * A callback that receives the channel list and whether loading succeeded.
	 */
	public static interface LoadChannelDataListern {
		void getDataResponse(final List<AllChannelsInfo> allChannelsList,boolean isDataLoadSuccess);	
	}
	
}
