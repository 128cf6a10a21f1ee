/*
 * Shows the first channel info entry on the live play page. An empty result picks one of two error
 * views, depending on presenter.programRefresh.
 */
package wd.android.app.presenter;

import cn.solnemex.R;

import java.util.List;

import wd.android.app.bean.AllChannelsInfo;
import wd.android.app.bean.TabChannels;
import wd.android.app.model.CommonRootFragmentModel;

class LivePlayHomeListener implements CommonRootFragmentModel.LoadHomeTabChannelDataListern {

	final LivePlayLikeFragmentPresenter presenter;

	LivePlayHomeListener(LivePlayLikeFragmentPresenter presenter) {
		super();
		this.presenter = presenter;
	}

	@Override
	public void getDataResponse(List<AllChannelsInfo> allChannelsInfoList, List<TabChannels> tabChannelslList, boolean isNoRootLayout) {
		presenter.view.hideLoadingHint();
		if (allChannelsInfoList == null || allChannelsInfoList.size() < 1) {
			// When programRefresh is false the no-result message is shown; when true, dispFail is
			// shown instead of an empty page.
			if (!presenter.programRefresh) {
				presenter.view.dispNoResult(presenter.context.getString((R.string.noResultToast)));
			} else {
				presenter.view.dispFail();
			}
			return;
		}
		// Only the first entry is used; tabChannelslList and isNoRootLayout are ignored.
		AllChannelsInfo allChannelsInfo = allChannelsInfoList.get(0);
		presenter.view.dispVideoPlayOtherCommonListCardViewEx(allChannelsInfo);
	}
}
