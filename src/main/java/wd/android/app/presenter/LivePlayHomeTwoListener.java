/*
 * Chat variant of the live play response: entry 0 holds guest data and entry 1 the chat list.
 * presenter.chatRefresh chooses between the no-result message and dispFail whenever an entry is
 * missing.
 */
package wd.android.app.presenter;

import cn.solnemex.R;

import java.util.List;

import wd.android.app.bean.AllChannelsInfo;
import wd.android.app.bean.TabChannels;
import wd.android.app.model.CommonRootFragmentModel;

class LivePlayHomeTwoListener implements CommonRootFragmentModel.LoadHomeTabChannelDataListern {
	final LivePlayLikeFragmentPresenter presenter;

	LivePlayHomeTwoListener(LivePlayLikeFragmentPresenter presenter) {
		super();
		this.presenter = presenter;
	}

	@Override
	public void getDataResponse(List<AllChannelsInfo> allChannelsInfoList, List<TabChannels> tabChannelslList, boolean isNoRootLayout) {
		presenter.view.hideLoadingHint();
		if (allChannelsInfoList == null || allChannelsInfoList.size() < 1) {

			// chatRefresh false gives the noResultToast message, while true gives dispFail.
			if (!presenter.chatRefresh) {
				presenter.view.dispNoResult(presenter.context.getString((R.string.noResultToast)));
			} else {
				presenter.view.dispFail();
			}
			return;
		}
		AllChannelsInfo allChannelsInfoGuest = allChannelsInfoList.get(0);
		// A null first entry is skipped, but the chat list at index 1 can still be shown.
		if (allChannelsInfoGuest != null) {
			presenter.view.dispVideoPlayChatListCardViewExGuestData(allChannelsInfoGuest);
		}
		// With exactly one entry the guest data has already been shown, and the error view for the
		// missing chat list is shown as well.
		if (allChannelsInfoList.size() < 2) {
			if (!presenter.chatRefresh) {
				presenter.view.dispNoResult(presenter.context.getString((R.string.noResultToast)));
			} else {
				presenter.view.dispFail();
			}
			return;
		}
		AllChannelsInfo allChannelsInfo = allChannelsInfoList.get(1);
		presenter.view.dispVideoPlayChatListCardViewEx(allChannelsInfo);
	}
}
