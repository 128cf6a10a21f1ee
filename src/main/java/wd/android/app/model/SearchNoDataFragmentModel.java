/*
 * Fetches recommendation data from sotj_url for display when a search finds nothing, and passes
 * the parsed bean to the listener.
 */
package wd.android.app.model;

import android.content.Context;

import com.android.wonderokhttp.http.HttpUtil;
import com.android.wonderokhttp.http.listener.JsonHttpListener;

import java.util.Map;

import org.json.JSONObject;

import wd.android.app.bean.SearchNoResultAllInfoBean;
import wd.android.app.global.UrlData;

public class SearchNoDataFragmentModel {

    private Context mContext;


    public SearchNoDataFragmentModel(Context context) {
        mContext = context;
    }

    public void noResultGetInfo(final OnGetSearchTuiJianDataListener listener) {
        if (listener != null) {
            // Only a non-null bean reaches the listener; a failed request or an empty parse
            // produces no callback at all.
            HttpUtil.exec(UrlData.sotj_url, new JsonHttpListener<SearchNoResultAllInfoBean>() {
                @Override
                protected void onFailure(Throwable throwable, SearchNoResultAllInfoBean searchNoResultAllInfoBean) {

                }

                @Override
                protected void onSuccess(int i, Map<String, String> map, SearchNoResultAllInfoBean searchNoResultAllInfoBean, JSONObject jsonObject, boolean b) {
                    if (searchNoResultAllInfoBean != null) {
                        listener.onSuccess(searchNoResultAllInfoBean);
                    }
                }
            });
        }
    }

    public interface OnGetSearchTuiJianDataListener {
        void onSuccess(SearchNoResultAllInfoBean searchNoResultAllInfoBean);

        /**
         * Not called anywhere in this class, so implementers cannot rely on it to learn about
         * failures.
         */
        void onFailure();
    }
}
