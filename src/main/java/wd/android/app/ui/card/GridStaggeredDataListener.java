/*
 * HTTP callback for one card slot of a staggered grid. On success it builds a CardViewInfo from
 * the column info and the parsed response, marks the slot LOADING_END, stores the info in the
 * adapter at that position and refreshes only that item. On failure it only marks the slot
 * LOADING_END, so the adapter keeps whatever it already held for the slot.
 */
package wd.android.app.ui.card;

import android.util.Log;

import com.android.wonderokhttp.http.listener.JsonHttpListener;

import java.util.Map;

import org.json.JSONObject;

import wd.android.app.bean.CardViewGridLayoutDataInfo;
import wd.android.app.bean.CardViewInfo;
import wd.android.app.bean.ColumnListInfo;

class GridStaggeredDataListener extends JsonHttpListener<CardViewGridLayoutDataInfo> {
    final GridStaggeredCardView cardView;
    /**
     * Adapter position of the card slot this request fills; it keys the load state, the stored
     * info and the item refresh alike.
     */
    final int position;
    final ColumnListInfo columnInfo;

    GridStaggeredDataListener(GridStaggeredCardView cardView, int position, ColumnListInfo columnInfo) {
        this.cardView = cardView;
        this.position = position;
        this.columnInfo = columnInfo;
    }

    @Override
    protected void onSuccess(int statusCode, Map<String, String> headers, CardViewGridLayoutDataInfo response, JSONObject errorResponse, boolean result) {
        handleSuccess(statusCode, headers, response, errorResponse, result);
    }

    protected void handleSuccess(int statusCode, Map<String, String> headers, CardViewGridLayoutDataInfo response, JSONObject errorResponse, boolean result) {
        Log.e("lmf3", "cardViewGridLayoutDataInfo = " + response);
        CardViewInfo cardViewInfo = cardView.buildCardViewInfo(columnInfo, response);
        // The state is set before the adapter check, so the slot leaves its loading state even
        // when the adapter is null.
        cardView.setLoadingState(position, CardViewLoadType.LOADING_END);
        if (cardView.adapter != null) {
            cardView.adapter.setCardInfoMap(position, cardViewInfo);
            cardView.adapter.notifyItemChanged(position);
        }
    }

    @Override
    protected void onFailure(Throwable error, CardViewGridLayoutDataInfo errorResponse) {
        handleFailure(error, errorResponse);
    }

    protected void handleFailure(Throwable error, CardViewGridLayoutDataInfo errorResponse) {
        cardView.setLoadingState(position, CardViewLoadType.LOADING_END);
    }
}
