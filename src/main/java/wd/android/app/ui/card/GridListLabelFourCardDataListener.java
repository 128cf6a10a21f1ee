package wd.android.app.ui.card;

import com.android.wonderokhttp.http.listener.JsonHttpListener;

import java.util.Map;

import org.json.JSONObject;

import wd.android.app.bean.CardViewGridLayoutDataInfo;
import wd.android.app.bean.CardViewInfo;
import wd.android.app.bean.ColumnListInfo;

/**
 * HTTP callback for one card at a fixed adapter position. Success and failure both end the loading
 * state of that position.
 */
class GridListLabelFourCardDataListener extends JsonHttpListener<CardViewGridLayoutDataInfo> {

    final GridListLabelFourCardView outerView;
    final int position;
    final ColumnListInfo columnInfo;

    GridListLabelFourCardDataListener(GridListLabelFourCardView view, int position, ColumnListInfo columnInfo) {
        outerView = view;
        this.position = position;
        this.columnInfo = columnInfo;
    }

    protected void onDataLoaded(int status, Map<String, String> headerMap, CardViewGridLayoutDataInfo data, JSONObject rawData, boolean b) {
        // The card info is built before loading ends. When the adapter is null the data is built
        // but never stored.
        CardViewInfo cardViewInfo = outerView.buildCardViewInfo(columnInfo, data);
        outerView.setCardLoading(position, CardViewLoadType.LOADING_END);
        if (outerView.adapter != null) {
            // 设置卡片数据
            outerView.adapter.setCardInfoMap(position, cardViewInfo);
            // 通知卡片数据发生变化
            outerView.adapter.notifyItemChanged(position);
        }
    }

    /**
     * Failure only ends loading, so whatever data the position held before stays in place.
     */
    protected void onLoadFailed(Throwable t, CardViewGridLayoutDataInfo data) {
        outerView.setCardLoading(position, CardViewLoadType.LOADING_END);
    }

    @Override
    protected void onFailure(Throwable t, CardViewGridLayoutDataInfo data) {
        onLoadFailed(t, data);
    }

    @Override
    protected void onSuccess(int status, Map<String, String> map, CardViewGridLayoutDataInfo data, JSONObject rawData, boolean b) {
        onDataLoaded(status, map, data, rawData, b);
    }
}
