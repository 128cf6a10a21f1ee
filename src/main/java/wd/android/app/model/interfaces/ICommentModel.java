/*
 * Declares comment sends and an agree call, all reporting through OnCommentListener. It also
 * declares two synchronous helpers that read a CommentResultInfo for success and for a failure
 * cause.
 */
package wd.android.app.model.interfaces;

import wd.android.app.bean.CommentResultInfo;

public interface ICommentModel {
	boolean isCommentInfoSuccess(CommentResultInfo commentResultInfo);

	String getCommentFailCause(CommentResultInfo commentResultInfo);

	void postLiveChatMessage(String reqUrl, String cookie, String contentId, OnCommentListener listener);
	void postMessage(String channelId, String contentStr, OnCommentListener listener);

	void sendMessage(String channelId, String message, String cookie, String user_id, OnCommentListener listener);

	void addAgree(String statusUrl, OnCommentListener listener);

	public interface OnCommentListener {
		void onSuccess(CommentResultInfo response);

		/**
		 * onFail carries no response.
		 */
		void onFail();
	}
}
