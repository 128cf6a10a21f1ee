/*
 * Handles the channel list for TuiJianPaiHangFragmentExPresenter: the loading hint is hidden, the
 * list size is logged, and the view shows either a no-result message or the refreshed channel
 * list.
 */
package wd.android.app.presenter;

import android.util.Log;

import cn.solnemex.R;

import java.util.List;

import wd.android.app.bean.AllChannelsInfo;
import wd.android.app.bean.TabChannels;
import wd.android.app.model.CommonRootFragmentModel;

class TuiJianPaiHangChannelCallback implements CommonRootFragmentModel.LoadHomeTabChannelDataListern {
    final TuiJianPaiHangFragmentExPresenter presenter;
    TuiJianPaiHangChannelCallback(TuiJianPaiHangFragmentExPresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public void getDataResponse(List<AllChannelsInfo> list,
                                List<TabChannels> tablist, boolean flag) {
        presenter.view.hideLoadingHint();
        // Logs null rather than a size when the list is null, so the log call itself cannot fail
        // on a missing list.
        Log.e("pvr", " list = " + (list == null ? null : list.size()));
        if (list == null || list.size() < 1) {
            presenter.view.dispNoResult(presenter.context.getString(R.string.noResultToast));
        }
        if (list != null && list.size() > 0) {
            presenter.view.refreshAdapter(list);
        }
    }
}
