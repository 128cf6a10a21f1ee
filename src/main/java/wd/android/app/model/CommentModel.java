/*
 * Sends comment-related HTTP requests and turns a server's CommentResultInfo code into a yes/no
 * outcome and a message to show the user. The three posting methods (postMessage,
 * postLiveChatMessage and sendMessage) share one pattern: they do nothing when the listener is
 * null, fail at once when their UrlData endpoint is empty, and otherwise send the request and
 * forward the typed response or the failure to the listener. A response received this way can then
 * be passed to isCommentInfoSuccess and getCommentFailCause. Endpoints come from static fields in
 * UrlData, and the author identity comes from the LoginHelper singleton, both read at call time.
 */
package wd.android.app.model;

import android.text.TextUtils;

import com.android.wonderokhttp.http.HttpUtil;
import com.android.wonderokhttp.http.RequestMap;
import com.android.wonderokhttp.http.listener.JsonHttpListener;

import java.util.Map;

import org.json.JSONObject;

import wd.android.app.bean.CommentResultInfo;
import wd.android.app.global.UrlData;
import wd.android.app.helper.LoginHelper;
import wd.android.app.model.interfaces.ICommentModel;
import wd.android.util.util.MyLog;

/**
 * 
 * @说明: 留言信息
 */
public class CommentModel implements ICommentModel {

	@Override
	@SuppressWarnings("unchecked")
	public void addAgree(String agreeAndCollectUrl, final OnCommentListener listener) {
		// When no listener is given, no request is made at all, because nothing would receive the
		// outcome.
		if (listener != null) {
			// The URL is sent as given with no extra parameters, so any query for the agree action
			// must already be part of agreeAndCollectUrl.
			HttpUtil.exec(agreeAndCollectUrl, new JsonHttpListener<CommentResultInfo>() {
				@Override
				protected void onFailure(Throwable error, CommentResultInfo response) {
					// Only the failure signal is forwarded; the error and any partial response are
					// dropped.
					listener.onFail();
				}

				@Override
				protected void onSuccess(int statusCode, Map<String, String> headers, CommentResultInfo response, JSONObject responseString,
						boolean cached) {
					// The response is forwarded unchanged; status, headers and the cached flag are
					// ignored, so a cached reply looks the same to the listener as a fresh one.
					listener.onSuccess(response);
				}
			});
		}
	}

	/**
	 * Returns true only for code "0", which the inline note treats as posted or awaiting review;
	 * every listed error code and any other value, including a null code, gives false. Unlike
	 * getCommentFailCause, it calls getCode without a null check, so commentInfo must not be null.
	 */
	@Override
	public boolean isCommentInfoSuccess(CommentResultInfo commentInfo) {
		boolean isSuccess = false;// 是否评论成功的标记
		String info_status = commentInfo.getCode();
		// Logs at error level on every call, using the response's toString.
		MyLog.e("isCommentInfoSuccess info = " + commentInfo);
		// 留言成功或者需要审核
		if (TextUtils.equals(info_status, "0")) {
			isSuccess = true;
		} else if (TextUtils.equals(info_status, "20000")) {// 登录已失效
			isSuccess = false;
		} else if (TextUtils.equals(info_status, "20001")) {
			isSuccess = false;
		} else if (TextUtils.equals(info_status, "20002")) {
			isSuccess = false;
		} else if (TextUtils.equals(info_status, "20003")) {
			isSuccess = false;
		} else if (TextUtils.equals(info_status, "20004")) {
			isSuccess = false;
		} else if (TextUtils.equals(info_status, "20005")) {
			isSuccess = false;
		} else if (TextUtils.equals(info_status, "20006")) {
			isSuccess = false;
		} else if (TextUtils.equals(info_status, "20007")) {
			isSuccess = false;
		} else if (TextUtils.equals(info_status, "20009")) {
			isSuccess = false;
		} else if (TextUtils.equals(info_status, "20011")) {
			isSuccess = false;
		} else if (TextUtils.equals(info_status, "30002")) {
			isSuccess = false;
		} else {
			isSuccess = false;
		}
		return isSuccess;
	}

	/**
	 * Maps a response code to the text to show. Code "0" gives a notice that the comment appears
	 * once approved, and "20000" asks the user to log in again. Any other code gives the generic
	 * retry text; for example, "30002" reaches its own branch but gets the same text as an unknown
	 * code.
	 */
	@Override
	public String getCommentFailCause(CommentResultInfo commentInfo) {
		// This default is also the result for a null commentInfo, which skips every branch.
		String failCause = "留言失败，请稍后重试";
		if (commentInfo != null) {
			String status = commentInfo.getCode();
			MyLog.e("isCommentInfoSuccess info = " + commentInfo);
			// 留言成功
			if (TextUtils.equals(status, "0")) {
				failCause = "审核通过后，将显示您的评论";
			} else if (TextUtils.equals(status, "20000")) {// 登录已失效
				failCause = "登录信息已失效，请重新登录";
			} else if (TextUtils.equals(status, "20001")) {
				failCause = "留言失败，请稍后重试";
			} else if (TextUtils.equals(status, "20002")) {
				failCause = "留言失败，请稍后重试";
			} else if (TextUtils.equals(status, "20003")) {
				failCause = "留言失败，请稍后重试";
			} else if (TextUtils.equals(status, "20004")) {
				failCause = "留言失败，请稍后重试";
			} else if (TextUtils.equals(status, "20005")) {
				failCause = "留言失败，请稍后重试";
			} else if (TextUtils.equals(status, "20006")) {
				failCause = "留言失败，请稍后重试";
			} else if (TextUtils.equals(status, "20007")) {
				failCause = "留言失败，请稍后重试";
			} else if (TextUtils.equals(status, "20009")) {
				failCause = "留言失败，请稍后重试";
			} else if (TextUtils.equals(status, "20011")) {
				failCause = "留言失败，请稍后重试";
			} else if (TextUtils.equals(status, "30002")) {
				failCause = "留言失败，请稍后重试";
			} else {
				failCause = "留言失败，请稍后重试";
			}
		}
		return failCause;
	}

	/**
	 * Posts a new top-level comment: itemid carries new_itv_commentGet_url, and app is fixed to
	 * "cbox".
	 */
	@Override
	public void postMessage(String new_itv_commentGet_url, String message, final OnCommentListener listener) {
		if (listener != null) {
			// A null or empty post endpoint reports failure synchronously, before any network
			// call.
			if (TextUtils.isEmpty(UrlData.new_itv_commentPost_url)) {
				listener.onFail();
			} else {
				String addr = UrlData.new_itv_commentPost_url;// 留言地址
				RequestMap params = new RequestMap();
				params.put("app", "cbox");
				params.put("itemid", new_itv_commentGet_url);
				params.put("message", message);
				// The author id and nickname are read from LoginHelper on each call, so they match
				// whoever is logged in when the post is made.
				String seq = LoginHelper.getInstance().getLoginRes().user_seq_id;
				params.put("authorid", seq);
				params.put("author", LoginHelper.getInstance().getPersionCentre().content.nickname);
				long currentTimeInMillis = System.currentTimeMillis();
				HttpUtil.exec(addr, params, new JsonHttpListener<CommentResultInfo>() {

					@Override
					protected void onSuccess(int statusCode, Map<String, String> headers, CommentResultInfo response,
							JSONObject responseString, boolean cached) {
						listener.onSuccess(response);
					}

					@Override
					protected void onFailure(Throwable error, CommentResultInfo response) {
						listener.onFail();
					}
				});
			}
		}
	}

	/**
	 * Sends a live chat message to the hd03_postmessage endpoint; unlike postMessage, the app
	 * parameter is the caller's itemId rather than a fixed value.
	 */
	@Override
	public void postLiveChatMessage(String new_itv_commentGet_url, String itemId, String message,
			final OnCommentListener listener) {
		if (listener != null) {
			if (TextUtils.isEmpty(UrlData.hd03_postmessage)) {
				listener.onFail();
			} else {
				String addr = UrlData.hd03_postmessage;// 留言地址
				RequestMap params = new RequestMap();
				params.put("app", itemId);
				params.put("itemid", new_itv_commentGet_url);
				String id = LoginHelper.getInstance().getLoginRes().user_seq_id;
				params.put("authorid", id);
				params.put("author", LoginHelper.getInstance().getPersionCentre().content.nickname);
				MyLog.e("LoginHelper.getInstance().getLoginRes().user_seq_id = " + LoginHelper.getInstance().getLoginRes().user_seq_id);
				MyLog.e("LoginHelper.getInstance().getPersionCentre().content.nickname = " + LoginHelper.getInstance().getPersionCentre().content.nickname);
				// When the message is empty, the message field is left out of the request instead
				// of being sent blank.
				if (!TextUtils.isEmpty(message)) {
					params.put("message", message);
				}

				HttpUtil.exec(addr, params, new JsonHttpListener<CommentResultInfo>() {

					@Override
					protected void onSuccess(int statusCode, Map<String, String> headers, CommentResultInfo response,
							JSONObject responseString, boolean cached) {
						MyLog.e("typeResponse = " + response);
						listener.onSuccess(response);
					}

					@Override
					protected void onFailure(Throwable error, CommentResultInfo response) {
						listener.onFail();
					}
				});
			}
		}
	}

	/**
	 * Posts a reply to the same endpoint with the same fields as postMessage, plus tid from
	 * commentCourse and replyid from mlCommentCurCourse.
	 */
	@Override
	public void sendMessage(String new_itv_commentGet_url, String commentCourse, String mlCommentCurCourse,
			String message, final OnCommentListener listener) {
		if (listener != null) {
			if (TextUtils.isEmpty(UrlData.new_itv_commentPost_url)) {
				listener.onFail();
			} else {
				String addr = UrlData.new_itv_commentPost_url;// 留言地址
				RequestMap params = new RequestMap();
				params.put("app", "cbox");
				params.put("itemid", new_itv_commentGet_url);
				params.put("tid", commentCourse);
				params.put("replyid", mlCommentCurCourse);
				params.put("message", message);
				String curCourseId = LoginHelper.getInstance().getLoginRes().user_seq_id;
				MyLog.e("authorid = " + LoginHelper.getInstance().getLoginRes().user_seq_id);
				MyLog.e("author = " + LoginHelper.getInstance().getPersionCentre().content.nickname);
				params.put("authorid", curCourseId);
				params.put("author", LoginHelper.getInstance().getPersionCentre().content.nickname);
				HttpUtil.exec(addr, params, new JsonHttpListener<CommentResultInfo>() {

					@Override
					protected void onSuccess(int statusCode, Map<String, String> headers, CommentResultInfo response,
							JSONObject responseString, boolean cached) {
						listener.onSuccess(response);
					}

					@Override
					protected void onFailure(Throwable error, CommentResultInfo response) {
						listener.onFail();
					}
				});
			}
		}
	}

}
