/*
 * First step of the live chat load. It shows the guest data, then builds the chat list URL from
 * UrlData.hi_zb_list_url, the item id and the presenter's paging values, and requests the items
 * through LiveChatItemIdListener.
 */
package wd.android.app.presenter;

import android.text.TextUtils;

import cn.solnemex.R;

import wd.android.app.bean.VideoChatGuestData;
import wd.android.app.global.UrlData;
import wd.android.app.model.interfaces.ILiveChatFragmentModel;

class LiveChatListener implements ILiveChatFragmentModel.OnILiveChatFragmentModelListener {

	final LiveChatFragmentPresenter presenter;

	LiveChatListener(LiveChatFragmentPresenter presenter) {
		super();
		this.presenter = presenter;
	}

	@Override
	public void onSuccess(VideoChatGuestData data) {
		// Guest data goes to the view before any check, so even null data reaches
		// dispVideoPlayChatListCardViewExGuestData.
		presenter.view.dispVideoPlayChatListCardViewExGuestData(data);
		// A missing list URL or missing data is routed to onFail, which hides the hint and shows
		// the no-result text.
		if (TextUtils.isEmpty(UrlData.hi_zb_list_url) || null == data || null == data.getData()) {
			onFail();
		} else {
			// pageSize is sent as the nature parameter; for page 1 and pageSize 10 the query ends
			// with page=1&nature=10.
			String url = UrlData.hi_zb_list_url + "?app=cbox&itemid=" + data.getData().getItemid() + "&itemtype=3" + "&page=" + presenter.page
					+ "&nature=" + presenter.pageSize;
			presenter.model.requestChatDataItemId(url, new LiveChatItemIdListener(this));
		}
	}

	@Override
	public void onFail() {
		presenter.view.hideLoadingHint();
		presenter.view.dispNoResult(presenter.context.getString((R.string.noResultToast5)));
	}

	@Override
	public void onEmpty() {
		presenter.view.hideLoadingHint();
		presenter.view.dispNoResult(presenter.context.getString((R.string.noResultToast5)));
	}
}
