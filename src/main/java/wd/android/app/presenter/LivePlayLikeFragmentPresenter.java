/*
 * Drives the two lists in the live-play like panel, a chat list and a program list, each with its
 * own page counter and a page size of 20. The first-page calls, loadChat and loadProgram, show the
 * loading hint and reset their counter to 1. The load-more calls advance the counter and request
 * that page, and each path uses a different listener or callback built on this presenter. Every
 * request first calls resetFreshFlag on the shared model, which initData must have created.
 */
package wd.android.app.presenter;

import android.content.Context;

import wd.android.app.bean.CommentInfo;
import wd.android.app.bean.TabChannels;
import wd.android.app.model.VideoPlayerOtherCommonFragModel;
import wd.android.app.ui.interfaces.ILivePlayLikeFragmentView;
import wd.android.framework.BasePresenter;

public class LivePlayLikeFragmentPresenter extends BasePresenter {

	ILivePlayLikeFragmentView view;
	Context context;
	boolean chatRefresh = false;// 点赞里的”讨论“，是否是在刷新
	boolean programRefresh = false;// 点赞里的”节目“，是否是在刷新
	/**
	 * Page numbers start at 1 and only the first-page loaders reset them, so a load-more after
	 * loadChat asks for page 2, then 3, and so on.
	 */
	private int chatPage = 1;
	private int chatPageSize = 20;
	private int programPage = 1;
	private int programPageSize = 20;

	private VideoPlayerOtherCommonFragModel model;

	public LivePlayLikeFragmentPresenter(Context context,
			ILivePlayLikeFragmentView view) {
		this.view = view;
		this.context = context;
	}

	@Override
	protected void initData() {
		model = new VideoPlayerOtherCommonFragModel(context);
	}

	@Override
	protected void releaseData() {

	}

	public void setParam(ILivePlayLikeFragmentView iLivePlayLikeFragmentView,
			Context context) {
		this.context = context;
		this.view = iLivePlayLikeFragmentView;
	}

	/**
	 * The first page goes through getVideoChatList with no page arguments, so the counter reset
	 * here only matters to later loadMoreChat calls.
	 */
	public void loadChat(TabChannels channel) {
		view.dispLoadingHint();
		chatPage = 1;
		chatPageSize = 20;
		model.resetFreshFlag();
		model.getVideoChatList(channel, new LivePlayHomeTwoListener(this));
	}

	public void setChatReFresh(boolean b) {
		chatRefresh = b;
	}

	public void loadMoreChat(TabChannels channel) {
		model.resetFreshFlag();
		// The counter is incremented before the request, so the number sent is the page being
		// fetched, not the last one shown.
		chatPage++;
		model.getVideoChatMoreList(channel, chatPage, chatPageSize,
				new HomeTabChannelAllCallback(this));
	}

	public void setProgramFresh(boolean b) {
		programRefresh = b;
	}

	public void loadMoreProgram(TabChannels channel) {
		model.resetFreshFlag();
		programPage++;
		model.getWangPaiLanMuMore(channel, programPage, programPageSize,
				new HomeTabChannelOtherCallback(this));
	}

	/**
	 * Unlike loadChat this leaves programPageSize alone; nothing in this class changes it, so it
	 * stays 20.
	 */
	public void loadProgram(TabChannels channel) {
		view.dispLoadingHint();
		programPage = 1;
		model.resetFreshFlag();
		model.getWangPaiLanMu(channel, new LivePlayHomeListener(this));
	}

	@Override
	protected void notifyNetworkAvailable(boolean isAvailable, int networkType) {

	}

	/**
	 * Posts a comment with no loading hint and no page change; the result goes to a
	 * CommentPostCallback.
	 */
	public void postMessage(TabChannels tabInfo, CommentInfo commentInfo) {
		model.postMessage(tabInfo, commentInfo, new CommentPostCallback(this));
	}
}
