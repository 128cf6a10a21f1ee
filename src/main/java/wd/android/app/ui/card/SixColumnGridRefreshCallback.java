/*
 * Receives the pull-to-refresh result for a six-column grid card and reloads the card from the
 * first entry whose frag type is 23.
 */
package wd.android.app.ui.card;

import android.app.Activity;

import java.util.List;

import wd.android.app.bean.AllChannelsInfo;
import wd.android.app.bean.TabChannels;
import wd.android.app.model.CommonRootFragmentModel;

class SixColumnGridRefreshCallback implements CommonRootFragmentModel.LoadHomeTabChannelDataListern {

    final SixColumnGridRefreshListener outer;

    SixColumnGridRefreshCallback(final SixColumnGridRefreshListener outer) {
        this.outer = outer;
    }

    @Override
    public void getDataResponse(final List<AllChannelsInfo> infos, final List<TabChannels> res, final boolean isMore) {

        // The refresh spinner stops before any checks, so it also stops on a null or empty result,
        // which otherwise changes nothing.
        outer.cardView.refreshView.onRefreshComplete();

        if (infos != null && infos.size() > 0) {
            for (int i = 0; i < infos.size(); i++) {
                final AllChannelsInfo info = infos.get(i);

                if (info != null) {
                    // Only the first type-23 entry is used and null entries are skipped; a list
                    // without one leaves the grid as it was.
                    if (info.getFragType() == 23) {
                        outer.cardView.loadData(info, outer.cardView.channels, (Activity) outer.cardView.getContext(), isMore);
                        return;
                    }
                }
            }
        } else {
            return;
        }
    }
}
