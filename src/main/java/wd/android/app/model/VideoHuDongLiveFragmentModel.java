/*
 * Fetches live detail data for a caller-supplied URL and passes the parsed result to a listener.
 */
package wd.android.app.model;

import android.text.TextUtils;

import com.android.wonderokhttp.http.HttpUtil;
import com.android.wonderokhttp.http.listener.JsonHttpListener;

import java.util.Map;

import org.json.JSONObject;

import wd.android.app.bean.HuDongLiveInfoData;
import wd.android.app.model.interfaces.IVideoHuDongLiveFragmentModel;

public class VideoHuDongLiveFragmentModel implements IVideoHuDongLiveFragmentModel {
	

	@Override
	public void requestDetailData(String url,final OnIVideoHuDongLiveFragmentModelListener listener) {
		if (listener != null) {
			// An empty or null URL fails synchronously, before any request; a null listener skips
			// everything.
			if (TextUtils.isEmpty(url)) {
				listener.onFail();
			} else {
				HttpUtil.exec(url, new JsonHttpListener<HuDongLiveInfoData>() {
					@Override
					protected void onFailure(Throwable error, HuDongLiveInfoData response) {
						listener.onFail();
					}

					@Override
					protected void onSuccess(int statusCode, Map<String, String> headers, HuDongLiveInfoData result, JSONObject orgJSONObj, boolean isSuccess) {
						// Unlike failure, success forwards the result unchecked, so null handling
						// falls to the listener.
						listener.onSuccess(result);
					}
				});
			}
		}
	}

}
