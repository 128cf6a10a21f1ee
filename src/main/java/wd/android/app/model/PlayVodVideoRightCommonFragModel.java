/*
 * Loads one video's description for the right-hand panel of the on-demand play screen by appending
 * the guid to a configured info URL and making an asynchronous JSON request, with results reported
 * through the listener. Without a listener no request is made.
 */
package wd.android.app.model;

import android.text.TextUtils;

import com.android.wonderokhttp.http.HttpUtil;
import com.android.wonderokhttp.http.listener.JsonHttpListener;

import java.util.Map;

import org.json.JSONObject;

import wd.android.app.bean.PlayVodVideoRightDescribeBean;
import wd.android.app.global.UrlData;
import wd.android.app.model.interfaces.IPlayVodVideoRightCommonFragModel;
import wd.android.util.util.MyLog;

/**
 * 点播播放界面，右侧通用页面的数据。
 */
public class PlayVodVideoRightCommonFragModel implements
		IPlayVodVideoRightCommonFragModel {
	/**
	 * 获取当前页面的视频信息。
	 */
	@Override
	public void getVodDescribation(String guid,
			final onGetVodDescribationListener listener) {
		if (listener != null) {
			if (TextUtils.isEmpty(UrlData.video_info_url)) {
				// An empty base URL fails at once, without a network call.
				listener.onFail();
			} else {
				// The guid is appended unencoded after "&guid=".
				final String url = UrlData.video_info_url + "&guid=" + guid;
				MyLog.e("单视频简介：" + url);
				if (listener != null) {
					HttpUtil.exec(url,
							new JsonHttpListener<PlayVodVideoRightDescribeBean>() {
								@Override
								protected void onFailure(Throwable error,
										PlayVodVideoRightDescribeBean bean) {
									// Any request or parse failure ends in onFail, so callers get
									// no error details.
									listener.onFail();
								}

								@Override
								protected void onSuccess(int statusCode,
										Map<String, String> headers,
										PlayVodVideoRightDescribeBean data,
										JSONObject json, boolean flag) {
									if (listener != null) {
										// The bean is passed on as the library parsed it, typed by
										// this listener's type parameter.
										listener.onSuccess(data);
									}
								}
							});
				}
			}
		}
	}
}
