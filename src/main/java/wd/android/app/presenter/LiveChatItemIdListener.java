/*
 * Second step of the live chat load, built by LiveChatListener once the item id is known. It
 * reaches the presenter through parent, hides the loading hint in all three outcomes and advances
 * the shared page counter only when content is shown.
 */
package wd.android.app.presenter;

import cn.solnemex.R;

import wd.android.app.bean.VideoChatData;
import wd.android.app.model.interfaces.ILiveChatFragmentModel;
import wd.android.util.util.MyLog;

class LiveChatItemIdListener implements ILiveChatFragmentModel.OnILiveChatFragmentModelItemIdListener {
	final LiveChatListener parent;

	LiveChatItemIdListener(LiveChatListener chatListener) {
		super();
		parent = chatListener;
	}

	@Override
	public void onSuccess(VideoChatData data) {
		MyLog.e("onSuccess");
		parent.presenter.view.hideLoadingHint();
		// Null at any level or an empty content list shows the noResultToast5 message, like onFail
		// and onEmpty.
		if (null == data || null == data.getData() || null == data.getData().getContent() || data.getData().getContent().size() < 1) {

			parent.presenter.view.dispNoResult(parent.presenter.context.getString((R.string.noResultToast5)));
		} else {
			// With a pageSize of 10, 7 items pass false (no more pages) and 10 items pass true.
			if (data.getData().getContent().size() < parent.presenter.pageSize) {
				parent.presenter.view.dispVideoPlayChatListCardViewEx(data, false);
			} else {
				parent.presenter.view.dispVideoPlayChatListCardViewEx(data, true);
			}
			// page advances only after content is shown, so a failed or empty load keeps the next
			// request on the same page.
			parent.presenter.page++;
		}
	}

	@Override
	public void onFail() {
		parent.presenter.view.hideLoadingHint();
		parent.presenter.view.dispNoResult(parent.presenter.context.getString((R.string.noResultToast5)));// 加载是失败
	}

	@Override
	public void onEmpty() {
		parent.presenter.view.hideLoadingHint();
		parent.presenter.view.dispNoResult(parent.presenter.context.getString((R.string.noResultToast5)));// 数据为空
	}
}
