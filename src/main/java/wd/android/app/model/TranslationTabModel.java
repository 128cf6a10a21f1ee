/*
 * Requests one page of the interactive list from hd01_getHudongList. It splits the parsed
 * HudongListBean payload into its list, total and time for the callback. An unset URL or a failed
 * request both report onFail, and every callback use is null-checked.
 */
package wd.android.app.model;

import android.text.TextUtils;

import com.android.wonderokhttp.http.HttpUtil;
import com.android.wonderokhttp.http.listener.JsonHttpListener;

import java.util.Map;

import org.json.JSONObject;

import wd.android.app.bean.HudongListBean;
import wd.android.app.global.UrlData;
import wd.android.app.model.interfaces.ITranslationTabModel;

/**
 * 翻译互动model层
 */
public class TranslationTabModel implements ITranslationTabModel {

    /**
     * 获取接口数据
     *
     * @param page     页码
     * @param limit    每页条数
     * @param callback ITranslationTabModel.getDataCallback
     */
    @Override
    public void getData(int page, int limit, final getDataCallback callback) {

        // With no configured URL the failure is reported immediately, without a network call.
        if (TextUtils.isEmpty(UrlData.hd01_getHudongList)) {
            if (null != callback)
                callback.onFail();
            return;
        }

        // No question mark is added here, so the base URL must already end with a query separator;
        // page 2 and limit 10 append page=2&limit=10.
        HttpUtil.exec(UrlData.hd01_getHudongList + "page=" + page + "&limit=" + limit, new JsonHttpListener<HudongListBean>() {
            @Override
            protected void onSuccess(int code, Map<String, String> map, HudongListBean data, JSONObject response, boolean fromCache) {
                // Total and time are passed alongside the list so the caller can track paging and
                // freshness.
                if (null != callback)
                    callback.onSuccess(data.getData().getList(), data.getData().getTotal(), data.getData().getTime());
            }

            @Override
            protected void onFailure(Throwable ex, HudongListBean data) {
                if (null != callback)
                    callback.onFail();
            }
        }, true, false);
    }

    @Override
    public void getData1() {

    }
}
