/*
 * Fetches message tag data from a given URL and forwards the parsed result or a failure to the
 * listener.
 */
package wd.android.app.model;

import com.android.wonderokhttp.http.HttpUtil;
import com.android.wonderokhttp.http.listener.JsonHttpListener;

import java.util.Map;

import org.json.JSONObject;

import wd.android.app.bean.MsgTagInfo;
import wd.android.app.model.interfaces.IVideoHuDongLiveRightMsgTagFragmentModel;

/**
 * 直播——标签model层<br>
 */
public class VideoHuDongLiveRightMsgTagFragmentModel implements IVideoHuDongLiveRightMsgTagFragmentModel {
    @Override
    public void requestMsgData(String url, final OnMsgDataListener listener) {
        // The listener is the only guard: the URL is sent as given with no empty check, and a null
        // listener means no request.
        if (listener != null) {
            HttpUtil.exec(url, new JsonHttpListener<MsgTagInfo>() {
                @Override
                protected void onFailure(Throwable error, MsgTagInfo response) {
                    listener.onFail();
                }

                @Override
                protected void onSuccess(int statusCode, Map<String, String> headers, MsgTagInfo result, JSONObject orgJSONObj, boolean isSuccess) {
                    // The result goes out without a null check.
                    listener.onSuccess(result);
                }
            });
        }
    }
}
