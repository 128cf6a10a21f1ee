/*
 * Receives the parsed grid data for one card slot and turns it into card info through the card
 * view. It then ends that slot's loading state and, when an adapter exists, stores the info at the
 * slot and refreshes that item. A failure only ends the loading state and leaves the adapter's map
 * unchanged.
 */
package wd.android.app.ui.card;

import com.android.wonderokhttp.http.listener.JsonHttpListener;

import java.util.Map;

import org.json.JSONObject;

import wd.android.app.bean.CardViewGridLayoutDataInfo;
import wd.android.app.bean.CardViewInfo;
import wd.android.app.bean.ColumnListInfo;

// Referenced classes of package wd.android.app.ui.card:
//            LeftBigImageRight8ImageCardView, CardViewLoadType

class LeftBigImageRight8ImageCardViewDataListener extends JsonHttpListener<CardViewGridLayoutDataInfo> {

    final LeftBigImageRight8ImageCardView cardView;
    /**
     * Slot index used both as the loading-state key and as the adapter position, so both updates
     * reach the same item.
     */
    final int position;
    final ColumnListInfo columnInfo;

    LeftBigImageRight8ImageCardViewDataListener(LeftBigImageRight8ImageCardView view, int position, ColumnListInfo info) {
        super();
        this.cardView = view;
        this.position = position;
        this.columnInfo = info;
    }

    protected void handleSuccess(int statusCode, Map<String, String> headers,
            CardViewGridLayoutDataInfo response, JSONObject jsonObject,
            boolean fromCache) {
        CardViewInfo cardViewInfo = cardView.createCardViewInfo(columnInfo, response);
        cardView.setLoadingState(position, CardViewLoadType.LOADING_END);
        // The map entry is set before notifying so the refreshed item reads the new info; with a
        // null adapter the built info is dropped, though loading still ends.
        if (cardView.adapter != null) {
            cardView.adapter.setCardInfoMap(position, cardViewInfo);
            cardView.adapter.notifyItemChanged(position);
        }
    }

    protected void handleFailure(Throwable error,
            CardViewGridLayoutDataInfo errorResponse) {
        cardView.setLoadingState(position, CardViewLoadType.LOADING_END);
    }

    @Override
    protected void onFailure(Throwable error, CardViewGridLayoutDataInfo errorResponse) {
        handleFailure(error, errorResponse);
    }

    @Override
    protected void onSuccess(int statusCode, Map<String, String> headers, CardViewGridLayoutDataInfo response, JSONObject jsonObject, boolean fromCache) {
        handleSuccess(statusCode, headers, response, jsonObject, fromCache);
    }
}
