/*
 * Talks to the chat backend of a live video page: it posts a user's chat message and fetches chat
 * data from URLs the caller supplies. Each method starts an asynchronous HttpUtil request and
 * reports the outcome through the listener passed in. The JSON reply is mapped to a bean. A null
 * listener means no request is made. Posting reads the current user from the shared LoginHelper
 * singleton, so its login result and personal-centre profile must already be loaded when
 * postMessage runs.
 */
package wd.android.app.model;

import android.text.TextUtils;

import com.android.wonderokhttp.http.HttpUtil;
import com.android.wonderokhttp.http.RequestMap;
import com.android.wonderokhttp.http.listener.JsonHttpListener;

import java.util.Map;

import org.json.JSONObject;

import wd.android.app.bean.CommentResultInfo;
import wd.android.app.bean.VideoChatData;
import wd.android.app.bean.VideoChatGuestData;
import wd.android.app.bean.VideoChatGuestDataInfo;
import wd.android.app.global.UrlData;
import wd.android.app.helper.LoginHelper;
import wd.android.app.model.interfaces.ILiveChatFragmentModel;
import wd.android.util.util.MyLog;

public class LiveChatFragmentModel implements ILiveChatFragmentModel {

	private final String code10000 = "10000";
	private final String code10001 = "10001";
	private final String code20000 = "20000";
	private final String code20001 = "20001";
	private final String code20002 = "20002";
	private final String code20003 = "20003";
	private final String code20004 = "20004";
	private final String code20007 = "20007";
	private final String code20011 = "20011";
	private final String code30000 = "30000";
	private final String code30001 = "30001";
	private final String code30002 = "30002";





	@Override
	public void postMessage(final String message, final VideoChatGuestDataInfo videoChatGuestData, final OnILiveChatFragmentModelPostMessageListener listener) {
		if(listener != null){
			RequestMap requestMap = new RequestMap();
			System.currentTimeMillis();
			// The target chat item is given by the app and itemid of the guest data, and the
			// author id and nickname come from the current login.
			requestMap.put("app" ,videoChatGuestData.getApp());
			requestMap.put("itemid" ,videoChatGuestData.getItemid());
			requestMap.put("authorid" , LoginHelper.getInstance().getLoginRes().user_seq_id);
			requestMap.put("author" , LoginHelper.getInstance().getPersionCentre().content.nickname);

            MyLog.e("LoginHelper.getInstance().getLoginRes().user_seq_id = " + LoginHelper.getInstance().getLoginRes().user_seq_id);
            MyLog.e("LoginHelper.getInstance().getPersionCentre().content.nickname = " + LoginHelper.getInstance().getPersionCentre().content.nickname);

			// A null or empty message is left out of the request rather than sent as an empty
			// field.
			if(!TextUtils.isEmpty(message)){
				requestMap.put("message" ,message);
			}

			HttpUtil.exec(UrlData.hd03_postmessage, requestMap, new JsonHttpListener<CommentResultInfo>() {
				@Override
				protected void onFailure(Throwable error, CommentResultInfo typeResponse) {
					listener.onFail();
				}

				@Override
				protected void onSuccess(int httpCode, Map<String, String> headers, CommentResultInfo typeResponse, JSONObject jsonObject, boolean isCache) {
                    // The reply is only logged; any successful HTTP result counts as sent,
                    // whatever the CommentResultInfo holds.
                    MyLog.e("typeResponse = " + typeResponse);
					listener.onSuccess();
					// 发送成功
				}
			});
		}
	}

	@Override
	public void requestChatData(String url, final OnILiveChatFragmentModelListener listener) {
		if(listener != null){


			HttpUtil.exec(url, new JsonHttpListener<VideoChatGuestData>() {
				@Override
				protected void onFailure(Throwable error, VideoChatGuestData typeResponse) {
					listener.onFail();
				}

				@Override
				protected void onSuccess(int httpCode, Map<String, String> headers, VideoChatGuestData typeResponse, JSONObject jsonObject, boolean isCache) {
					// A reply that failed to map or has no data block is reported as empty, so a
					// listener that gets onSuccess can rely on getData() being non-null.
					if(typeResponse != null && typeResponse.getData() != null){
						listener.onSuccess(typeResponse);
					}else{
						listener.onEmpty();
					}
				}
			});
		}
	}

	@Override
	public void requestChatDataItemId(String url, final OnILiveChatFragmentModelItemIdListener listener) {
		if(listener != null){
			HttpUtil.exec(url, new JsonHttpListener<VideoChatData>() {
				@Override
				protected void onFailure(Throwable error, VideoChatData typeResponse) {
					listener.onFail();
				}

				@Override
				protected void onSuccess(int httpCode, Map<String, String> headers, VideoChatData typeResponse, JSONObject jsonObject, boolean isCache) {
					// This follows the same rule as requestChatData, here for replies mapped to
					// VideoChatData.
					if(typeResponse != null && typeResponse.getData() != null){
						listener.onSuccess(typeResponse);
					}else{
						listener.onEmpty();
					}
				}
			});
		}
	}




}
