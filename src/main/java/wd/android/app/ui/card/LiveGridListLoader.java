/*
 * Loads live-grid data for channels one at a time. Each loader handles the response for one
 * position, copies its fields into that channel's list item, refreshes the adapter and then asks
 * the owner to load position + 1. infoList collects the responses and items holds the
 * ChannelListItemInfo entries; both are shared by the whole chain. Success and failure both move
 * on to the next channel, so one failed channel does not stop the rest.
 */
package wd.android.app.ui.card;

import com.android.wonderokhttp.http.listener.JsonHttpListener;

import java.util.List;
import java.util.Map;

import org.json.JSONObject;

import wd.android.app.bean.ChannelListItemInfo;
import wd.android.app.bean.LiveGridListInfo;

class LiveGridListLoader extends JsonHttpListener<LiveGridListInfo> {
    final TvLive3ColumnGridListCardViewEx owner;
    final List infoList;
    final int position;
    final List items;
    LiveGridListLoader(TvLive3ColumnGridListCardViewEx owner, List infoList, int position, List items){
        this.owner = owner;
        this.infoList = infoList;
        this.position = position;
        this.items = items;
    }

    protected void onLiveGridLoaded(int statusCode, Map<String, String> headers,
                                          LiveGridListInfo response, JSONObject originalJsonObject,
                                          boolean isCache) {
        // A null response, from an empty body, is handled like a failed channel.
        if (response == null) {
            onLiveGridFailed(null, null);
        } else {
            // Inserts at position, or appends when a failed channel left fewer entries.
            infoList.add(Math.min(position, infoList.size()), response);
            if (response != null) {
                // items must hold a ChannelListItemInfo at position, or the cast throws.
                ChannelListItemInfo item = (ChannelListItemInfo) items.get(position);
                item.setC(response.getC());
                item.setD(response.getD());
                item.setE(response.getE());
                item.setT(response.getT());
                item.setN(response.getN());
                item.setS(response.getS());
                item.setInte(response.getInte());
                item.setInts(response.getInts());
                // This is called after the copies, so buildImageUrl receives the item already
                // holding the new response fields.
                item.setLiveImgUrl(owner.buildImageUrl(item));
            }
            // Continue with the next channel, if any
            if(position+1 < items.size()) {
                // Only this row is redrawn before the next request starts; with 3 items, positions
                // 0 and 1 continue the chain and position 2 ends it.
                owner.adapter.notifyItemChanged(position);
                owner.loadChannelInfo(infoList, items, position + 1);
            } else {
                owner.adapter.notifyItemChanged(position);
            }
        }
    }

    protected void onLiveGridFailed(Throwable error, LiveGridListInfo response) {
        // A failed channel still passes the chain on. Only a failure at the last position ends it,
        // and it does so with a full data set refresh because the failed row itself was never
        // updated.
        if(position+1 < items.size()) {
            owner.loadChannelInfo(infoList,items, position + 1);
        } else {
            owner.adapter.notifyDataSetChanged();
        }

    }

    @Override
    protected void onFailure(Throwable error, LiveGridListInfo response) {
        onLiveGridFailed(error, response);
    }

    @Override
    protected void onSuccess(int statusCode, Map<String, String> headers, LiveGridListInfo response, JSONObject originalJsonObject, boolean isCache) {
        onLiveGridLoaded(statusCode, headers, response, originalJsonObject, isCache);
    }
}
