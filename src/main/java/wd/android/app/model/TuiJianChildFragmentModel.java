/*
 * Fetches the two recommendation feeds from caller-supplied URLs: a card list of BigImgInfo items
 * and a special-topic category list. Both requests follow one pattern. They skip the request when
 * the listener is null. A response that is null, lacks its data object, or has an empty list calls
 * onEmpty. Only a list of at least one item calls onSuccess, and a transport failure calls onFail.
 */
package wd.android.app.model;

import android.content.Context;
import android.util.Log;

import com.android.wonderokhttp.http.HttpUtil;
import com.android.wonderokhttp.http.listener.JsonHttpListener;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import org.json.JSONObject;

import wd.android.app.bean.BigImgInfo;
import wd.android.app.bean.CardViewGridLayoutDataInfo;
import wd.android.app.bean.CardViewGridLayoutInfo;
import wd.android.app.bean.TuiJianSpecialInfo;
import wd.android.app.bean.TuiJianSpecialInfoData;
import wd.android.app.model.interfaces.ITuiJianChildFragmentModel;

public class TuiJianChildFragmentModel implements ITuiJianChildFragmentModel {

    /**
     * Log tag for the special-data request.
     */
    public static final String TAG = "TuiJianChildModel";

    public TuiJianChildFragmentModel(Context context) {

    }

    @Override
    public void requestTuiJianData(String url, final TuiJianJingXuanListener listener) {

        // A null listener means the request is never sent.
        if (listener != null) {

            HttpUtil.exec(url, new JsonHttpListener<CardViewGridLayoutDataInfo>() {

                @Override
                protected void onSuccess(int code, Map<String, String> responseHeaders, CardViewGridLayoutDataInfo response, JSONObject rawJsonResponse, boolean fromCache) {
                    Log.e("lmf", "onSuccess");
                    // Each null layer and an empty item list all collapse into onEmpty, so callers
                    // see three outcomes: items, empty or failure.
                    if (response != null) {
                        CardViewGridLayoutInfo cardViewGridLayoutInfo = response.getData();
                        if (cardViewGridLayoutInfo != null) {
                            ArrayList<BigImgInfo> list = cardViewGridLayoutInfo.getItemList();
                            if (list != null && list.size() >= 1) {
                                listener.onSuccess(list);
                            } else {
                                listener.onEmpty();
                                Log.e("lmf", "onEmpty");
                            }
                        } else {
                            listener.onEmpty();
                        }
                    } else {
                        listener.onEmpty();
                    }


                }

                @Override
                protected void onFailure(Throwable e, CardViewGridLayoutDataInfo response) {
                    // Network or parse failure; no response data is forwarded.
                    listener.onFail();
                    Log.e("lmf", "onFailure");
                }
            });

        }

    }

    @Override
    public void requestSpecialData(String url, final TuiJianSpecialListener listener) {
        if (listener != null) {
            HttpUtil.exec(url, new JsonHttpListener<TuiJianSpecialInfoData>() {
                @Override
                protected void onSuccess(int code, Map<String, String> responseHeaders, TuiJianSpecialInfoData response, JSONObject rawJsonResponse, boolean fromCache) {
                    // Mirrors the card-list checks: null response, null data or an empty category
                    // list all report onEmpty.
                    if (response != null) {

                        TuiJianSpecialInfo tuiJianSpecialInfo = response.getData();
                        if (tuiJianSpecialInfo != null) {
                            // The category list is handed over as a raw List, exactly as the bean
                            // returns it.
                            List categoryList = tuiJianSpecialInfo.getCategoryList();
                            if (categoryList != null && categoryList.size() >= 1) {
                                listener.onSuccess(categoryList);
                            } else {
                                listener.onEmpty();
                                Log.e(TAG, "requestSpecialData == onEmpty");
                            }
                        } else {
                            listener.onEmpty();
                            Log.e(TAG, "requestSpecialData == onEmpty");
                        }
                    } else {
                        listener.onEmpty();
                        Log.e(TAG, "requestSpecialData == onEmpty");
                    }
                }

                @Override
                protected void onFailure(Throwable e, TuiJianSpecialInfoData response) {
                    Log.e(TAG, "requestSpecialData == onFailure");
                    // Called only when the request itself fails, never for an empty but valid
                    // response.
                    listener.onFail();

                }
            });
        }
    }

}
