/*
 * Loads further chat pages for LiveChatFragmentPresenter. An empty page ends paging by passing
 * null and false, and a failure signals onLoadMoreFail.
 */
package wd.android.app.presenter;

import wd.android.app.bean.VideoChatData;
import wd.android.app.model.interfaces.ILiveChatFragmentModel;

class LiveChatMoreListener implements ILiveChatFragmentModel.OnILiveChatFragmentModelItemIdListener {
	final LiveChatFragmentPresenter presenter;

	LiveChatMoreListener(LiveChatFragmentPresenter presenter) {
		super();
		this.presenter = presenter;
	}

	@Override
	public void onSuccess(VideoChatData data) {
		// page advances before display, and a success always reports hasMore true whatever its
		// size.
		presenter.page++;
		presenter.view.dispVideoPlayChatListCardViewExMore(data, true);
	}

	@Override
	public void onFail() {
		presenter.view.onLoadMoreFail(); // 加载失败
	}

	@Override
	public void onEmpty() {
		presenter.view.dispVideoPlayChatListCardViewExMore(null, false);
	}
}
