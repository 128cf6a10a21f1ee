/*
 * Fetches the top-level category data from the fixed UrlData.chunwan_index_url address and reports
 * it to the caller's listener. requestSubTabData sends one request per call. A response counts as
 * a success only when the parsed object, its data and its category list are all non-null.
 */
package wd.android.app.model;

import android.content.Context;

import com.android.wonderokhttp.http.HttpUtil;
import com.android.wonderokhttp.http.listener.JsonHttpListener;

import java.util.Map;

import org.json.JSONObject;

import wd.android.app.bean.JingXuanInfo;
import wd.android.app.bean.JingXuanInfoData;
import wd.android.app.global.UrlData;
import wd.android.app.model.interfaces.ITuiJianRootFragmentModel;

public class TuiJianRootFragmentModel implements ITuiJianRootFragmentModel {

    public TuiJianRootFragmentModel() {

    }

    /**
     * Keeps the context in mContext; with the no-argument constructor the field stays null.
     */
    public TuiJianRootFragmentModel(Context context) {
        this.mContext = context;

    }

    private Context mContext;

    @Override
    public void requestSubTabData(final ITuiJianRootFragmentModelListener listener) {
        // A null listener sends no request at all, because there would be nowhere to deliver the
        // result.
        if (listener != null) {
            HttpUtil.exec(UrlData.chunwan_index_url, new JsonHttpListener<JingXuanInfoData>() {
                @Override
                protected void onFailure(Throwable throwable, JingXuanInfoData jingXuanInfoData) {
                    listener.onFail();
                }

                @Override
                protected void onSuccess(int statusCode, Map<String, String> headers, JingXuanInfoData jingXuanInfoData, JSONObject result, boolean shouldTranslate) {
                    // An empty category list still counts as success. Only a null response, null
                    // data or null list goes to onFail, so onSuccess never receives a null
                    // JingXuanInfo or a null category list.
                    if (jingXuanInfoData == null || jingXuanInfoData.getData() == null || jingXuanInfoData.getData().getCategoryList() == null) {
                        listener.onFail();
                    } else {
                        JingXuanInfo jingXuanInfo = jingXuanInfoData.getData();
                        listener.onSuccess(jingXuanInfo);
                    }
                }
            }, true, false);
        }
    }
}
