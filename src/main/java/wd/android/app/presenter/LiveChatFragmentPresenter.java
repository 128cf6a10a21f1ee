/*
 * Drives a live-channel chat panel: it loads chat for a channel, pages through more messages, and
 * posts new ones. Request URLs are built from addresses held in UrlData. Replies are delivered
 * through listeners that hold this presenter. Both models are created in initData, so loadData,
 * loadMoreChat and postMessage need initData to have run first.
 */
package wd.android.app.presenter;

import android.content.Context;
import android.text.TextUtils;

import cn.solnemex.R;

import wd.android.app.bean.VideoChatGuestData;
import wd.android.app.bean.VideoChatGuestDataInfo;
import wd.android.app.global.UrlData;
import wd.android.app.model.CommentModel;
import wd.android.app.model.LiveChatFragmentModel;
import wd.android.app.model.interfaces.ICommentModel;
import wd.android.app.model.interfaces.ILiveChatFragmentModel;
import wd.android.app.ui.interfaces.ILiveChatFragmentView;
import wd.android.framework.BasePresenter;
import wd.android.util.util.MyLog;

public class LiveChatFragmentPresenter extends BasePresenter {
	Context context;

	/** 直播音视频界面tabbtn数据实体 */
	ILiveChatFragmentView view;

	/** MVP中的model层 */
	ILiveChatFragmentModel model;

	ICommentModel commentModel;
	/**
	 * 当前页的索引值
	 */
	int page = 1;


	/**
	 * 每页显示的数量
	 */
	int pageSize = 20;
	/**
	 * Starts true; loadMoreChat refuses to load more when it is false.
	 */
	private boolean hasMore = true;


	public  LiveChatFragmentPresenter(Context context,ILiveChatFragmentView view) {
		this.context = context;
		this.view = view;
	}

	/**
	 * 重新设置当前Presenter上下文和view
	 */
	public void setParama(Context context,ILiveChatFragmentView view) {
		this.context = context;
		this.view = view;
	}

	/**
	 * 初始化数据
	 */
	@Override
	protected void initData() {
		model = new LiveChatFragmentModel();
		commentModel = new CommentModel();
	}

	@Override
	protected void notifyNetworkAvailable(boolean available,int type) {
	}

	/**
	 * 释放资源
	 */
	@Override
	protected void releaseData() {
	}

	/**
	 * 加载聊天界面数据
	 */
	public void loadData(String channelId) {
		// When no chat address is configured, the view gets the no-result text and no loading hint
		// is shown.
		if (TextUtils.isEmpty(UrlData.hd12_chatforchannel)){
			view.dispNoResult(context.getString(R.string.noResultToast5));
			return;
		}

		// For example, channel id "abc" produces the configured address followed by
		// "?channel=abc".
		String url = UrlData.hd12_chatforchannel +"?channel=" + channelId;
		MyLog.e("边看边聊Url = "+url);
		view.dispLoadingHint();
		model.requestChatData(url, new LiveChatListener(this));
	}

	/**
	 * 上拉加载聊天数据
	 * @param mData  直播间默认的数据
	 */
	public void loadMoreChat(VideoChatGuestData mData){
        // A missing data object, missing inner data, or no more pages each end the call with
        // onLoadMoreFail and no request.
        if(null == mData || null == mData.getData() || !hasMore){
        	view.onLoadMoreFail();
            return;
        }
        if (TextUtils.isEmpty(UrlData.hi_zb_list_url)) {
            view.onLoadMoreFail();
            return;
        }
        // Page and size go into the query; after reset this contains "&page=1&nature=20".
        String url = UrlData.hi_zb_list_url +"?app=cbox&itemid=" + mData.getData().getItemid()+ "&itemtype=3&page=" + page + "&nature=" +pageSize;

        model.requestChatDataItemId(url, new LiveChatMoreListener(this));

    }

	/**
	 * 重置
	 */
	public void reset(){
		this.page = 1;
	}

	/**
	 * 发表聊天消息
	 * @param comment_content
	 */
	public void postMessage(String comment_content, VideoChatGuestDataInfo mVideoChatGuestDataInfo) {
		// With null guest info the message is dropped and the view gets no callback.
		if (mVideoChatGuestDataInfo != null) {
			commentModel.postLiveChatMessage(mVideoChatGuestDataInfo.getItemid(), mVideoChatGuestDataInfo.getApp(),comment_content, new CommentListener(this));
		}
	}
}
