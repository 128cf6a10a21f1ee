/*
 * Fills a card with up to four column items, fetched one request at a time. Each response fills
 * slot index of a list shared along the chain. The listener then either calls outerView.loadItem
 * for index + 1 or, at the end, attaches the list to channelInfo, stores it in the adapter at
 * position, marks loading ended and refreshes that item.
 */
package wd.android.app.ui.card;

import android.app.Activity;
import android.text.TextUtils;

import com.alibaba.fastjson.JSON;
import com.android.wonderokhttp.http.listener.JsonHttpListener;

import java.util.List;
import java.util.Map;

import org.json.JSONObject;

import wd.android.app.bean.AllChannelsInfo;
import wd.android.app.bean.LanmuItemInfo;

class GridListLanMuFour4Compare3DataListener extends JsonHttpListener<String> {

    final GridListLanMuFour4Compare3CardViewEx outerView;
    /**
     * This list is passed on unchanged to the next step, so every step adds to the same list.
     * add(index, …) needs at least index entries already present, and each earlier step supplies
     * exactly one.
     */
    final List itemList;
    final int index;
    final List channelList;
    final Activity activity;
    final AllChannelsInfo channelInfo;
    final int position;

    GridListLanMuFour4Compare3DataListener(
            GridListLanMuFour4Compare3CardViewEx view, List itemList, int index,
            List channelList, Activity activity, AllChannelsInfo channelInfo, int position) {
        this.outerView = view;
        this.itemList = itemList;
        this.index = index;
        this.channelList = channelList;
        this.activity = activity;
        this.channelInfo = channelInfo;
        this.position = position;
    }

    protected void onItemLoaded(int status, Map<String, String> headerMap, String data, JSONObject rawData, boolean b) {

        List newItemList;
        // An empty body or a list with no entries is handled like a failed item: the chain moves on.
        if (!TextUtils.isEmpty(data)) {
            newItemList = JSON.parseObject(data, new LanmuItemListTypeReference(this));
            if (newItemList == null || newItemList.size() < 1) {
                onItemLoadFailed(null, data);
                return;
            }

            // Only the first parsed entry fills this slot; any further entries in the response are
            // dropped.
            LanmuItemInfo lanmuItemInfo = (LanmuItemInfo) newItemList.get(0);
            itemList.add(index, lanmuItemInfo);
            int nextIndex = index + 1;
            // The chain stops at the end of channelList or after slot 3, whichever comes first.
            // With six channels, slots 0 to 3 load and the fifth channel is never requested. With
            // two channels, the card finishes after slot 1.
            if (nextIndex < channelList.size() && nextIndex < 4)
                outerView.loadItem(activity, channelInfo, position, itemList, channelList, nextIndex);
            else if (outerView.adapter != null && channelInfo != null) {
                // If the adapter or channelInfo is null, this final step is skipped and the card's
                // loading state stays as it was.
                channelInfo.setLanmuItemInfos(itemList);
                outerView.adapter.setCardInfoMap(position, channelInfo);
                outerView.adapter.setCardLoadingMap(position, CardViewLoadType.LOADING_END);
                // A chain ending on a loaded item refreshes through notifyItemChangedScrollStop. A
                // chain ending on a failed item uses plain notifyItemChanged.
                outerView.adapter.notifyItemChangedScrollStop(position);
            }
        } else {
            onItemLoadFailed(null, data);
        }
    }

    protected void onItemLoadFailed(Throwable t, String data) {
        // A failed item is not retried. An empty entry keeps its slot, so the card shows the
        // default there, and the chain moves on.
        itemList.add(index, new LanmuItemInfo());
        int nextIndex = index + 1;
        if (nextIndex < channelList.size() && nextIndex < 4)
            outerView.loadItem(activity, channelInfo, position, itemList, channelList, nextIndex);
        else if (outerView.adapter != null && channelInfo != null) {
            channelInfo.setLanmuItemInfos(itemList);
            outerView.adapter.setCardInfoMap(position, channelInfo);
            outerView.adapter.setCardLoadingMap(position, CardViewLoadType.LOADING_END);
            outerView.adapter.notifyItemChanged(position);
        }
    }

    @Override
    protected void onFailure(Throwable t, String data) {
        onItemLoadFailed(t, data);
    }

    @Override
    protected void onSuccess(int status, Map<String, String> map, String data, JSONObject rawData, boolean b) {
        onItemLoaded(status, map, data, rawData, b);
    }
}
