/*
 * Declares the contract for loading live-channel data for a tab. One asynchronous call reports a
 * channel list, an empty result or a failure. A second call takes caller-supplied grid and item
 * lists plus an index k.
 */
package wd.android.app.model.interfaces;

import java.util.List;

import wd.android.app.bean.LiveGridListInfo;
import wd.android.app.bean.TabChannels;
import wd.android.app.bean.ZhiBoChannelListItemInfo;
import wd.android.app.bean.ZhiBoChannlsInfo;

public interface IZhiBoFragmentModel {
	public interface IZhiBoFragmentModelListener {
		public void onSuccessData(List<ZhiBoChannlsInfo> channels);
		public void onEmpty();
		public void onFail();
	}
	public void getZhiBoSubTabChannelInfo(TabChannels tabChannels, IZhiBoFragmentModelListener iZhiBoFragmentModelListener);

	public interface IZhiBoFragmentModel2Listener {
		public void onSuccessData(int total);
		public void onFail();
	} 
	/**
	 * A successful call reports only an int total, so any channel data has to reach the caller
	 * some other way than this callback.
	 */
	public void requestData(List<LiveGridListInfo> gridList, List<ZhiBoChannelListItemInfo> listData, int k, IZhiBoFragmentModel2Listener iZhiBoFragmentModel2Listener);

	public void resetFreshFlag();
}
