/*
 * Calls a statistics update URL and a statistics read URL for a live item, each built from a
 * configured base URL, the id and a fixed itype=mlive suffix. getPeopleCount chains the two: it
 * sends the update through addPeople, then always asks for the count, so a failed update still
 * leads to a count request. Each request method checks for a null listener and an empty base URL
 * before sending.
 */
package wd.android.app.model;

import android.text.TextUtils;

import com.android.wonderokhttp.http.HttpUtil;
import com.android.wonderokhttp.http.listener.JsonHttpListener;

import java.util.Map;

import org.json.JSONObject;

import wd.android.app.bean.VideoHuDongPeopleInfoData;
import wd.android.app.global.UrlData;
import wd.android.app.model.interfaces.IVideoHuDongTabFragmentModel;

public class VideoHuDongTabFragmentModel implements IVideoHuDongTabFragmentModel {

    @Override
    public void addPeople(String id, final OnAddPeopleListener listener) {
        if (listener != null) {
            if (TextUtils.isEmpty(UrlData.statistics_update_url)) {
                listener.onFail();
            } else {
                // The id is appended straight to the base URL, so statistics_update_url must end
                // right where the id belongs.
                HttpUtil.exec(UrlData.statistics_update_url + id + "&itype=mlive", new JsonHttpListener<VideoHuDongPeopleInfoData>() {
                    @Override
                    protected void onFailure(Throwable error, VideoHuDongPeopleInfoData response) {
                        listener.onFail();
                    }

                    @Override
                    protected void onSuccess(int statusCode, Map<String, String> headers, VideoHuDongPeopleInfoData result, JSONObject orgJSONObj, boolean isSuccess) {
                        listener.onSuccess(result);
                    }
                });
            }
        }
    }

    @Override
    public void getPeopleCount(final String id, final OnRequestPeopleCountListener listener) {
        // Count the viewer first, then fetch the count whether or not that worked
        addPeople(id, new OnAddPeopleListener() {
            @Override
            public void onFail() {
                requestPeopleCount(id, listener);
            }

            @Override
            public void onSuccess(VideoHuDongPeopleInfoData result) {
                requestPeopleCount(id, listener);
            }
        });
    }

    @Override
    public void requestPeopleCount(String id, final OnRequestPeopleCountListener listener) {
        if (listener != null) {
            if (TextUtils.isEmpty(UrlData.statistics_get_url)) {
                listener.onFail();
            } else {
                HttpUtil.exec(UrlData.statistics_get_url + id + "&itype=mlive", new JsonHttpListener<VideoHuDongPeopleInfoData>() {
                    @Override
                    protected void onFailure(Throwable error, VideoHuDongPeopleInfoData response) {
                        listener.onFail();
                    }

                    @Override
                    protected void onSuccess(int statusCode, Map<String, String> headers, VideoHuDongPeopleInfoData result, JSONObject orgJSONObj, boolean isSuccess) {

                        listener.onSuccess(result);
                    }
                });
            }
        }
    }
}
