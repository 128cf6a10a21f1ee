/*
 * Loads channel lists over HTTP and marks which channel is selected. requestChannelList parses a
 * ChannelListItemData and reports its items, an empty result or a failure to the listener.
 * requestCheckChannelList wraps it in an inner listener that runs checkChannelId on a non-empty
 * list before forwarding it to the caller. checkChannelId changes the given items in place and
 * returns the same list.
 */
package wd.android.app.model;

import android.text.TextUtils;

import com.android.wonderokhttp.http.HttpUtil;
import com.android.wonderokhttp.http.listener.JsonHttpListener;

import java.util.List;
import java.util.Map;

import org.json.JSONObject;

import wd.android.app.bean.ChannelListItemData;
import wd.android.app.bean.ChannelListItemInfo;
import wd.android.app.model.interfaces.ICBoxLiveMenuFragmentModel;

public class CBoxLiveMenuFragmentModel implements ICBoxLiveMenuFragmentModel{

	@Override
	public List<ChannelListItemInfo> checkChannelId(String channelId,
			List<ChannelListItemInfo> allChannelList) {
		// Every item's check flag is rewritten, true where its channel id equals channelId and
		// false elsewhere, so an earlier selection is cleared; TextUtils.equals treats two nulls
		// as equal.
		if(allChannelList != null && allChannelList.size() >= 1){
			for(int i = 0 ; i < allChannelList.size() ; i++){
				ChannelListItemInfo channelListItemInfo = allChannelList.get(i);
				channelListItemInfo.setCheck(TextUtils.equals(channelId, channelListItemInfo.getChannelId()));
			}
		}
		return allChannelList;
	}

	@Override
	public void requestChannelList(String url,
			final OnChannelDataListener listener) {
		if(listener != null){
			HttpUtil.exec(url, new JsonHttpListener<ChannelListItemData>(){

				@Override
				protected void onFailure(Throwable e, ChannelListItemData data) {
					listener.onFail();
				}

				@Override
				protected void onSuccess(int code, Map<String, String> headers, ChannelListItemData data, JSONObject json, boolean flag) {
					// getItems() may still be null or empty here and is passed on unchanged, which
					// is why requestCheckChannelList checks the list again.
					if(data == null || data.getData() == null){
						listener.onEmpty();
					}else{
						listener.onSuccess(data.getData().getItems());
					}
				}
				
			});
		}
	}

	@Override
	public void requestCheckChannelList(final String channelId, String url,
			final OnChannelDataListener listener) {
		if(listener != null){
			requestChannelList(url, new OnChannelDataListener() {
				
				@Override
				public void onSuccess(List<ChannelListItemInfo> allChannelList) {
					if(allChannelList == null || allChannelList.size() < 1){
						// This calls the inner listener's own onEmpty, which forwards to the
						// caller's listener.
						onEmpty();
					}else{
						listener.onSuccess(checkChannelId(channelId, allChannelList));
					}
				}
				
				@Override
				public void onFail() {
					listener.onFail();
				}
				
				@Override
				public void onEmpty() {
					listener.onEmpty();
				}
			});
		}
	}

}
