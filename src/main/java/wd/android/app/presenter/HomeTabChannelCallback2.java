/*
 * Handles a home-tab channel load for TuiJianJingXuanFragmentExPresenter by hiding the loading
 * hint, then either showing a no-result message or refreshing the adapter with the channel list.
 */
package wd.android.app.presenter;

import cn.solnemex.R;

import java.util.List;

import wd.android.app.bean.AllChannelsInfo;
import wd.android.app.bean.TabChannels;
import wd.android.app.model.CommonRootFragmentModel;

class HomeTabChannelCallback2 implements CommonRootFragmentModel.LoadHomeTabChannelDataListern {
    final TuiJianJingXuanFragmentExPresenter presenter;
    HomeTabChannelCallback2(TuiJianJingXuanFragmentExPresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public void getDataResponse(List<AllChannelsInfo> list,
                                List<TabChannels> tablist, boolean flag) {
        // The hint is hidden first so it goes away whatever the outcome; the tab list and the flag
        // are not used here.
        presenter.view.hideLoadingHint();
        if (list == null || list.size() < 1) {
            presenter.view.dispNoResult(presenter.context.getString(R.string.noResultToast));
        }
        if (list != null && list.size() > 0) {
            presenter.view.refreshAdapter(list);
        }
    }
}
