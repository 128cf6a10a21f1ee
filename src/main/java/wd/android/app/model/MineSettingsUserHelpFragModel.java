/*
 * Loads the feedback (opinion) types and posts user feedback with the same request layout as the
 * report screen, but with category=1. getOpinionTypes appends versionId and category to
 * UrlData.feedback_list_url and hands the whole parsed response to the listener. postOpinion
 * builds a RequestMap from the login state, device build values, encoded content and selected type
 * ids, and sends it to UrlData.feedback_post_url. The reply's code chooses between onSucess and
 * onFailure.
 */
package wd.android.app.model;

import android.content.Context;
import android.os.Build;
import android.text.TextUtils;
import android.util.Log;

import com.android.wonderokhttp.http.HttpUtil;
import com.android.wonderokhttp.http.RequestMap;
import com.android.wonderokhttp.http.listener.JsonHttpListener;

import java.net.URLEncoder;
import java.util.Map;

import org.json.JSONObject;

import wd.android.app.bean.FeedBackRequest;
import wd.android.app.bean.FeeddBackPostBean;
import wd.android.app.global.UrlData;
import wd.android.app.helper.LoginHelper;
import wd.android.app.model.interfaces.IMineSettingsUserHelpFragModel;

public class MineSettingsUserHelpFragModel implements IMineSettingsUserHelpFragModel {
	private Context mContext;

	private String TAG = MineSettingsUserHelpFragModel.class.getSimpleName();

	public MineSettingsUserHelpFragModel(Context context) {
		mContext = context;
	}

	/**
	 * URL编码后的字符串,编码失败时返回空字符串
	 */
	public String encode(String param) {
		String result = "";
		try {
			result = URLEncoder.encode(param, "utf-8");
		} catch (Exception e) {

		}
		return result;
	}

	// 获取意见类型
	@Override
	public void getOpinionTypes(final onGetOpinionTypesListener listener) {
		// A null listener means nothing is requested.
		if (null == listener)
			return;
		// A missing list URL is reported as a failure straight away.
		if (TextUtils.isEmpty(UrlData.feedback_list_url)) {
			listener.onFailure("请求失败");
			return;
		}
		String path = UrlData.feedback_list_url + "&versionId=4&category=1";
		Log.e("lsz", "UrlData.newfb_type " + UrlData.feedback_list_url);

		HttpUtil.exec(path, new JsonHttpListener<FeedBackRequest>() {

			@Override
			protected void onFailure(Throwable error, FeedBackRequest request) {
				listener.onFailure("请求失败");
				Log.e("lsz", "onFailure ");
			}

			@Override
			protected void onSuccess(int statusCode, Map<String, String> headers, FeedBackRequest request, JSONObject json, boolean cached) {
				Log.e("lsz", "feedBackRequest=" + request.toString());
				// Unlike the report model, the full FeedBackRequest is passed on, not just its
				// data.
				listener.onSucess(request);
				Log.e("lsz", "onSuccess ");

			}
		});
	}
	
	/**
	 * Joins the nonzero ids with commas: {0, 2, 7} becomes "2,7", and a null or empty array gives
	 * "".
	 */
	public String getTypes (int [] arr) {
		StringBuilder sb = new StringBuilder();
		if (null != arr && arr.length > 0) {
			for (int i = 0; i < arr.length; i++) {
				if (0 == arr[i])
					continue;
				if (sb.length() > 0)
					sb.append(",");
				sb.append(arr[i]);
			}
		}
		return sb.toString();
	}

	@Override
	public void postOpinion(String content, String phone, String email, int[] arr, final onPostOpinionListener listener) {
		String path = UrlData.feedback_post_url;
		Log.d("lsz", "FeedBackModel postOpinion path=" + path);

		RequestMap map = new RequestMap();
		// When logged in, userId and userName come from LoginHelper; otherwise they go out as
		// empty strings.
		if (LoginHelper.getInstance().isLoginSuccess()) {
			map.put("userId", LoginHelper.getInstance().getLoginRes().user_seq_id);
			map.put("userName", LoginHelper.getInstance().getPersionCentre().content.nickname);
		} else {
			map.put("userId", "");
			map.put("userName", "");
		}
		map.put("appVersion", Build.VERSION.RELEASE);
		map.put("appSystem", Build.VERSION.SDK_INT + "");
		map.put("phoneSystem", "android pad" );
		// encode swallows any exception, so null or unencodable content is sent as "".
		map.put("content", encode(content));
		map.put("url", "");
		map.put("phoneModel", Build.MODEL);
		map.put("versionId", "4");
		map.put("productId", "5");
		map.put("terminalId", "2");
		map.put("mno", "");
		map.put("sourceId", "5");
		map.put("tel", phone);
		map.put("email", email);
		map.put("feedbackId", getTypes(arr));
		// category 1 marks this post as feedback, against category 2 used for reports.
		map.put("category", "1");
	

		HttpUtil.exec(path, null, map, new JsonHttpListener<FeeddBackPostBean>() {

			@Override
			protected void onFailure(Throwable error, FeeddBackPostBean bean) {
				// Uses the server desc if a body was parsed, else a generic failure text.
				listener.onFailure(bean != null ? bean.getDesc() : "请求失败");
			}

			@Override
			protected void onSuccess(int statusCode, Map<String, String> headers, FeeddBackPostBean bean, final JSONObject json, final boolean cached) {
				// A code of "0" is the only success case.
				if (bean.getCode().equals("0")){
					listener.onSucess("提交成功");
				} else {
					listener.onFailure(bean.getDesc());
				}

			}
		});
	}
	

	
	/**
	 * Adds indexed typeid[i] fields for nonzero entries; zeros leave gaps, so {4, 0, 6} gives
	 * typeid[0] and typeid[2].
	 */
	public void putType (int[] typeArrays, RequestMap map) {
		if (null != typeArrays && typeArrays.length > 0) {
			for (int i = 0; i < typeArrays.length; i++) {
				if (0 == typeArrays[i])
					continue;
				String key = "typeid[" + i + "]";
				map.put(key, typeArrays[i] + "");
			}
		}
	}
}
