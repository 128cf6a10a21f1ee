/*
 * Runs the watch-and-chat tab: it pages through comments for one tag id, likes and replies to
 * comments, and posts new ones. loadData stores the tag id and resets page to 1. loadMoreData,
 * addAgree and sendMessage reuse that id, so loadData must come first. postMessage takes its tag
 * as an argument instead.
 */
package wd.android.app.presenter;

import android.content.Context;
import android.net.Uri;
import android.text.TextUtils;
import android.util.Base64;

import wd.android.app.bean.MsgTagContentInfo;
import wd.android.app.global.UrlData;
import wd.android.app.helper.LoginHelper;
import wd.android.app.model.CommentModel;
import wd.android.app.model.VideoHuDongLiveRightTopicTagFragmentModel;
import wd.android.app.model.interfaces.ICommentModel;
import wd.android.app.model.interfaces.IVideoHuDongLiveRightTopicTagFragmentModel;
import wd.android.app.ui.interfaces.IVideoHuDongLiveRightTopicTagFragmentView;
import wd.android.framework.BasePresenter;
import wd.android.util.util.MyLog;

public class VideoHuDongLiveRightTopicTagFragmentPresenter extends BasePresenter {

	IVideoHuDongLiveRightTopicTagFragmentView view;
	final IVideoHuDongLiveRightTopicTagFragmentModel model;
	private Context context;
	int page = 1;
	int pageSize = 20;
	String tagId;
	final ICommentModel commentModel;

	public VideoHuDongLiveRightTopicTagFragmentPresenter(Context context, IVideoHuDongLiveRightTopicTagFragmentView view) {
		this.context = context;
		this.view = view;
		model = new VideoHuDongLiveRightTopicTagFragmentModel();
		commentModel = new CommentModel();
	}

	@Override
	protected void initData() {
	}

	public void loadData(String tagId) {
		this.tagId = tagId;
		page = 1;
		// An empty base URL reports failure to the view without making a request.
		if (TextUtils.isEmpty(UrlData.new_itv_commentList_url)) {
			view.onFail();
		} else {
			// The tag id is appended straight after the base URL. With tagId "7", the query
			// continues "7&top=1&reply=20&page=1&prepage=20&nature=1".
			String topicUrl = UrlData.new_itv_commentList_url + tagId +
					"&top=1" +
					"&reply=20" +
					"&page=" + page +
					"&prepage=" + pageSize +
					"&nature=1";
			MyLog.e("边看边聊Url=" + topicUrl);
			model.requestMsgData(topicUrl, new VideoHuDongLiveTopicTagListener(this));
		}
	}

	public void loadMoreData() {
		// Uses the current page without checking the base URL and without changing page. If tagId
		// was never set, string concatenation inserts "null".
		String topicUrl = UrlData.new_itv_commentList_url + tagId +
				"&top=1" +
				"&reply=20" +
				"&page=" + page +
				"&prepage=" + pageSize +
				"&nature=1";
		MyLog.e("边看边聊Url=" + topicUrl);
		model.requestMsgData(topicUrl, new VideoHuDongLiveTopicTagMoreListener(this));
	}

	public void addAgree(int position, MsgTagContentInfo bean){
		if (TextUtils.isEmpty(UrlData.new_itv_commentAgree_url)){
			view.addAgreeFail();
		}else {
			String tids = bean.getTid();
			String pids = bean.getPid();
			long time = System.currentTimeMillis();
			// data is the Base64 of "uid=<user_seq_id>&time=<current millis>". NO_WRAP keeps
			// newlines out of the URL, and Uri.encode then escapes '+', '/' and '='. The time
			// makes each request's payload differ.
			String urlAgree = UrlData.new_itv_commentAgree_url + tagId +
					"&tid=" + tids +
					"&pid=" + pids +
					"&data=" + Uri.encode(Base64.encodeToString(("uid=" + LoginHelper.getInstance().getLoginRes().user_seq_id +
					"&time=" + time).getBytes(), Base64.NO_WRAP));
			MyLog.e("点赞Url = " + urlAgree);
			commentModel.addAgree(urlAgree, new CommentLikeListener(this,tids,pids,bean,position));
		}
	}

	@Override
	protected void releaseData() {

	}

	public void sendMessage(String comment, MsgTagContentInfo bean){
		commentModel.sendMessage(tagId, bean.getTid(), bean.getPid(),comment, new CommentReplyListener(this));
	}

	public void postMessage(String tag,String comment){
		// Unlike sendMessage, this ignores the stored tagId and posts under the tag passed in.
		commentModel.postMessage(tag, comment, new CommentSubmitListener(this));

	}

	@Override
	protected void notifyNetworkAvailable(boolean available, int flag) {

	}

}
