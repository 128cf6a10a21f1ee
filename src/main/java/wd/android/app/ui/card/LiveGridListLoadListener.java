/*
 * Loads live schedules for a card's channels one at a time. Each listener inserts its result into
 * infoList at its index, then either starts the next channel through loadLiveItems or, after the
 * last one, publishes the list. The chain stops after at most four channels (indices 0 to 3) or at
 * the end of channelList, whichever comes first. Publishing attaches infoList to channelsInfo,
 * stores it in the adapter at cardPosition, marks it LOADING_END and refreshes the card. The next
 * step is handed the same infoList, channelList and channelsInfo.
 */
package wd.android.app.ui.card;

import android.view.View;

import com.android.wonderokhttp.http.listener.JsonHttpListener;

import java.util.List;
import java.util.Map;

import org.json.JSONObject;

import wd.android.app.bean.AllChannelsInfo;
import wd.android.app.bean.LiveGridListInfo;

class LiveGridListLoadListener extends JsonHttpListener<LiveGridListInfo> {
    final GridListLiveCardViewEx liveCardView;
    final List infoList;
    /**
     * Index of the channel this request serves, and the slot in infoList where its result is
     * inserted.
     */
    final int position;
    final List channelList;
    final AllChannelsInfo channelsInfo;
    /**
     * Adapter position of the whole card, separate from position, which counts channels within the
     * card.
     */
    final int cardPosition;

    LiveGridListLoadListener(GridListLiveCardViewEx liveCardView, List infoList, int position, List channelList, AllChannelsInfo channelsInfo, int cardPosition) {
        this.liveCardView = liveCardView;
        this.infoList = infoList;
        this.position = position;
        this.channelList = channelList;
        this.channelsInfo = channelsInfo;
        this.cardPosition = cardPosition;
    }

    @Override
    protected void onSuccess(int statusCode, Map<String, String> headers, LiveGridListInfo response, JSONObject errorResponse, boolean result) {
        handleSuccess(statusCode, headers, response, errorResponse, result);
    }

    protected void handleSuccess(int statusCode, Map<String, String> headers, LiveGridListInfo response, JSONObject errorResponse, boolean result) {
        if (response != null) {
            infoList.add(position, response);

            final int p = position + 1;
            // Example: with 6 channels, requests run for indices 0 to 3, and the step at 3
            // publishes because p = 4 fails p < 4. With 2 channels, the step at 1 publishes
            // because p = 2 is not below the list size.
            if (p < channelList.size() && p < 4) {
                liveCardView.loadLiveItems(channelsInfo, cardPosition, infoList, channelList, p);
            } else {
                // With no adapter or a null channelsInfo, the chain simply ends without publishing
                // anything.
                if (liveCardView.adapter != null && channelsInfo != null) {
                    channelsInfo.setObjMultiplex(infoList);
                    liveCardView.adapter.setCardInfoMap(cardPosition, channelsInfo);
                    liveCardView.adapter.setCardLoadingMap(cardPosition, CardViewLoadType.LOADING_END);
                    liveCardView.adapter.notifyItemChangedScrollStop(cardPosition);
                    // Binds each schedule to a root view, leaving the last root view out of the
                    // loop. With 5 root views and 4 entries, i runs from 0 to 3.
                    for(int i=0; i<infoList.size() && i<liveCardView.rootViews.length - 1; i++) {
                        liveCardView.loadChannelItem(null, null, infoList, i);
                    }

                    // visb counts root views beyond the entries. The last root view is never
                    // hidden here; the ones just before it are. Example: 5 root views and 3
                    // entries give visb 2, so only index 3 is hidden. A visb of 1, or above 4,
                    // hides nothing.
                    int visb = liveCardView.rootViews.length - infoList.size();
                    if (visb == 2) {
                        liveCardView.rootViews[liveCardView.rootViews.length - 2].setVisibility(View.INVISIBLE);
                    } else if (visb == 3) {
                        liveCardView.rootViews[liveCardView.rootViews.length - 2].setVisibility(View.INVISIBLE);
                        liveCardView.rootViews[liveCardView.rootViews.length - 3].setVisibility(View.INVISIBLE);
                    } else if (visb == 4) {
                        liveCardView.rootViews[liveCardView.rootViews.length - 2].setVisibility(View.INVISIBLE);
                        liveCardView.rootViews[liveCardView.rootViews.length - 3].setVisibility(View.INVISIBLE);
                        liveCardView.rootViews[liveCardView.rootViews.length - 4].setVisibility(View.INVISIBLE);
                    }
                }
            }
        } else {
            // An empty body is handled like a failed channel: the chain moves on.
            handleFailure(null, null);
        }
    }

    @Override
    protected void onFailure(Throwable error, LiveGridListInfo errorResponse) {
        handleFailure(error, errorResponse);
    }

    /**
     * A failed channel adds an empty entry to infoList, so later schedules keep their channel's
     * place, and the chain advances. At the end it publishes without binding items or hiding slots.
     */
    protected void handleFailure(Throwable error, LiveGridListInfo errorResponse) {
        infoList.add(position, new LiveGridListInfo());
        final int p = position + 1;
        if (p < channelList.size() && p < 4) {
            liveCardView.loadLiveItems(channelsInfo, cardPosition, infoList, channelList, p);
        } else {
            if (liveCardView.adapter != null && channelsInfo != null) {
                channelsInfo.setObjMultiplex(infoList);
                liveCardView.adapter.setCardInfoMap(cardPosition, channelsInfo);
                liveCardView.adapter.setCardLoadingMap(cardPosition, CardViewLoadType.LOADING_END);
                liveCardView.adapter.notifyItemChanged(cardPosition);
            }
        }
    }
}
