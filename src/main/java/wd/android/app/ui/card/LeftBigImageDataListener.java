/*
 * Callback for the request that fills one slot of the left-big-image card. Success builds a
 * CardViewInfo from the column info and the response, sets the slot's load type to LOADING_END,
 * puts the info into the adapter at that position, refreshes that one item and logs the position.
 * Failure only sets LOADING_END, so the adapter keeps its earlier info for the slot.
 */
package wd.android.app.ui.card;

import android.util.Log;

import com.android.wonderokhttp.http.listener.JsonHttpListener;

import java.util.Map;

import org.json.JSONObject;

import wd.android.app.bean.CardViewGridLayoutDataInfo;
import wd.android.app.bean.CardViewInfo;
import wd.android.app.bean.ColumnListInfo;

class LeftBigImageDataListener extends JsonHttpListener<CardViewGridLayoutDataInfo> {
    final LeftBigImageRight4ImageBottom4ImageCardView cardView;
    /**
     * Slot position shared by the load type, the stored info and the item refresh.
     */
    final int position;
    final ColumnListInfo columnInfo;

    LeftBigImageDataListener(LeftBigImageRight4ImageBottom4ImageCardView cardView, int position, ColumnListInfo columnInfo) {
        this.cardView = cardView;
        this.position = position;
        this.columnInfo = columnInfo;
    }

    @Override
    protected void onSuccess(int statusCode, Map<String, String> headers, CardViewGridLayoutDataInfo response, JSONObject errorResponse, boolean result) {
        handleSuccess(statusCode, headers, response, errorResponse, result);
    }

    protected void handleSuccess(int statusCode, Map<String, String> headers, CardViewGridLayoutDataInfo response, JSONObject errorResponse, boolean result) {
        CardViewInfo cardViewInfo = cardView.buildCardViewInfo(columnInfo, response);
        // The load type changes before the adapter check, so even with a null adapter the slot is
        // no longer shown as loading.
        cardView.updateLoadType(position, CardViewLoadType.LOADING_END);
        if (cardView.adapter != null) {
            cardView.adapter.setCardInfoMap(position, cardViewInfo);
            cardView.adapter.notifyItemChanged(position);
            Log.e("lmf", "position = " + position);
        }

    }

    @Override
    protected void onFailure(Throwable error, CardViewGridLayoutDataInfo errorResponse) {
        handleFailure(error, errorResponse);
    }

    protected void handleFailure(Throwable error, CardViewGridLayoutDataInfo errorResponse) {
        cardView.updateLoadType(position, CardViewLoadType.LOADING_END);
    }
}
