/*
 * Fetches ranking data from the configured paihangerjiye_url and hands the parsed result to a
 * listener. Nothing is sent when the listener is null, and an empty URL fails at once without a
 * request.
 */
package wd.android.app.model;

import android.text.TextUtils;

import com.android.wonderokhttp.http.HttpUtil;
import com.android.wonderokhttp.http.listener.JsonHttpListener;

import java.util.Map;

import org.json.JSONObject;

import wd.android.app.bean.TuiJianPaiHangInfo;
import wd.android.app.global.UrlData;
import wd.android.app.model.interfaces.IVideoHuDongBottomRemarkOtherFragmentModel;
import wd.android.util.util.MyLog;

public class VideoHuDongBottomRemarkOtherFragmentModel implements IVideoHuDongBottomRemarkOtherFragmentModel {

	@Override
	public void requestPaiHangData(final OnPaiHangListener listener) {
		if (listener != null) {
			if (TextUtils.isEmpty(UrlData.paihangerjiye_url)) {
				listener.onFail();
			} else {
				MyLog.e( "今日热播 Url = " + UrlData.paihangerjiye_url);
				HttpUtil.exec(UrlData.paihangerjiye_url, new JsonHttpListener<TuiJianPaiHangInfo>() {
					@Override
					protected void onFailure(Throwable error, TuiJianPaiHangInfo response) {
						listener.onFail();
					}

					@Override
					protected void onSuccess(int statusCode, Map<String, String> headers, TuiJianPaiHangInfo result, JSONObject orgJSONObj, boolean isSuccess) {
						// The result is passed on as delivered, without a null check, so the
						// listener must cope with a missing body.
						listener.onSuccess(result);
					}
				});
			}
		}
	}
}
