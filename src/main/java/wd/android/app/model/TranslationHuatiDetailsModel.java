/*
 * Fetches the detail data for one item by appending its id to the hd02_newcharinfo base URL. It
 * hands the bean's inner data to the callback. An unset base URL or a failed request both end in
 * onFail, and a null callback simply drops the result.
 */
package wd.android.app.model;

import android.text.TextUtils;

import com.android.wonderokhttp.http.HttpUtil;
import com.android.wonderokhttp.http.listener.JsonHttpListener;

import java.util.Map;

import org.json.JSONObject;

import wd.android.app.bean.TranslationHuatiDetailsBean;
import wd.android.app.global.UrlData;
import wd.android.app.model.interfaces.ITranslationHuatiDetailsModel;

/**
 * 获取详情页的数据
 */
public class TranslationHuatiDetailsModel implements ITranslationHuatiDetailsModel {
    /**
     * 获取详情页的数据
     *
     * @param id       详情页的id
     * @param callback ITranslationHuatiDetailsModel.onSuccessDetailsInfoCallback
     */
    @Override
    public void getDetailsInfo(String id, final onSuccessDetailsInfoCallback callback) {
        // An empty base URL fails synchronously and no request is made.
        if (TextUtils.isEmpty(UrlData.hd02_newcharinfo)) {
            if (null != callback)
                callback.onFail();
            return;
        }
        // The id is appended without a separator, so base plus 123 forms the request URL.
        HttpUtil.exec(UrlData.hd02_newcharinfo + id, new JsonHttpListener<TranslationHuatiDetailsBean>() {
            @Override
            protected void onSuccess(int code, Map<String, String> map, TranslationHuatiDetailsBean data, JSONObject response, boolean fromCache) {
                // Only the inner payload reaches the callback, not the wrapper bean.
                if (null != callback)
                    callback.onSuccess(data.getData());
            }

            @Override
            protected void onFailure(Throwable ex, TranslationHuatiDetailsBean data) {
                if (null != callback)
                    callback.onFail();
            }
        }, true, false);
    }
}
