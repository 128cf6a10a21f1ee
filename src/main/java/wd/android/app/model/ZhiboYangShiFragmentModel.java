/*
 * Makes two kinds of HTTP request through HttpUtil.exec and maps each result to a three-way
 * listener: onEmpty for missing data, onSuccess with the parsed result, and onFail when the
 * request fails. Both methods do nothing when the listener is null, and the class keeps no state
 * between calls.
 */
package wd.android.app.model;

import com.android.wonderokhttp.http.HttpUtil;
import com.android.wonderokhttp.http.listener.JsonHttpListener;

import org.json.JSONObject;

import java.util.Map;

import wd.android.app.bean.ChannelListBeanData;
import wd.android.app.bean.LiveGridListInfo;
import wd.android.app.model.interfaces.IZhiboYangShiFragmentModel;

public class ZhiboYangShiFragmentModel implements IZhiboYangShiFragmentModel {

    /**
     * position plays no part in the request; it comes back unchanged in onSuccess, tying each
     * result to the slot that asked for it.
     */
    @Override
    public void requestChannelIdData(String url, final int position,
                                     final OnIZhiboYangShiFragmentModelChannelIdListener listener) {
        if (listener != null) {
            HttpUtil.exec(url, new JsonHttpListener<LiveGridListInfo>() {
                @Override
                protected void onSuccess(int statusCode, Map<String, String> headers, LiveGridListInfo liveGridListInfo, JSONObject response, boolean isCache) {
                    // Only a null parse result counts as empty; none of the object's fields are
                    // checked.
                    if (liveGridListInfo == null) {
                        listener.onEmpty();
                    } else {
                        listener.onSuccess(liveGridListInfo, position);
                    }
                }

                @Override
                protected void onFailure(Throwable throwable, LiveGridListInfo errorResPonse) {
                    listener.onFail();
                }

            });

        }
    }

    @Override
    public void requestItemList(String url, final OnIZhiboYangShiFragmentModelListener listener) {
        if (listener != null) {
            HttpUtil.exec(url, new JsonHttpListener<ChannelListBeanData>() {
                @Override
                protected void onSuccess(int statusCode, Map<String, String> headers, ChannelListBeanData channelListBeanData, JSONObject response, boolean isCache) {
                    // A null response, data or items list, or zero items, all mean empty, so
                    // onSuccess always gets a non-empty list.
                    if (channelListBeanData == null || channelListBeanData.getData() == null ||
                            channelListBeanData.getData().getItems() == null || channelListBeanData.getData().getItems().size() < 1) {
                        listener.onEmpty();
                    } else {
                        listener.onSuccess(channelListBeanData.getData().getItems());
                    }
                }

                @Override
                protected void onFailure(Throwable throwable, ChannelListBeanData errorResPonse) {
                    listener.onFail();
                }

            });

        }
    }
}
