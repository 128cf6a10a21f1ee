/*
 * Receives the pull-down refresh result for the special grid card and reloads the card from the
 * first entry with frag type 24.
 */
package wd.android.app.ui.card;

import android.app.Activity;

import java.util.List;

import wd.android.app.bean.AllChannelsInfo;
import wd.android.app.bean.TabChannels;
import wd.android.app.model.CommonRootFragmentModel;

 class SpecialGridRefreshCallback implements CommonRootFragmentModel.LoadHomeTabChannelDataListern {
    final SpecialGridRefreshListener outer;

    SpecialGridRefreshCallback(final SpecialGridRefreshListener specialGridRefreshListener) {
        this.outer = specialGridRefreshListener;
    }

    @Override
    public void getDataResponse(final List<AllChannelsInfo> infos, final List<TabChannels> res, final boolean isMore) {

        if (infos != null && infos.size() > 0) {
            for (int i = 0; i < infos.size(); i++) {
                final AllChannelsInfo info = infos.get(i);
                if (info != null) {
                    // Frag type 24 selects this card's data; null entries are skipped, and only
                    // the first match is loaded.
                    if (info.getFragType() == 24) {
                        outer.cardView.loadData(info, outer.cardView.channels, (Activity) outer.cardView.getContext());
                        break;
                    }
                }
            }
        }
        // The spinner stops after the data is applied, and it also stops on a null or empty list,
        // so a failed refresh still ends the pull state.
        outer.cardView.refreshView.onRefreshComplete();
    }
}
