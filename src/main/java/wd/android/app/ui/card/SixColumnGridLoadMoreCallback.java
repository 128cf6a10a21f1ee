package wd.android.app.ui.card;

import android.app.Activity;

import java.util.List;

import wd.android.app.bean.AllChannelsInfo;
import wd.android.app.bean.TabChannels;
import wd.android.app.model.CommonRootFragmentModel;

class SixColumnGridLoadMoreCallback implements CommonRootFragmentModel.LoadHomeTabChannelDataListern {
    final SixColumnGridLoadMoreListener outer;

    SixColumnGridLoadMoreCallback(final SixColumnGridLoadMoreListener listener) {
        this.outer = listener;
    }

    @Override
    public void getDataResponse(final List<AllChannelsInfo> infos, final List<TabChannels> res, final boolean isMore) {

        // Completed before any branch, so the pull indicator stops on every outcome.
        outer.cardView.refreshView.onRefreshComplete();

        // Only the first non-null entry with fragType 23 is appended. A non-empty list with no
        // match appends nothing.
        if (infos != null && infos.size() > 0) {
            for (int i = 0; i < infos.size(); i++) {
                final AllChannelsInfo info = infos.get(i);

                if (info != null) {
                    if (info.getFragType() == 23) {
                        outer.cardView.addMoreData(info, outer.cardView.channels, (Activity) outer.cardView.getContext(), isMore);
                        break;
                    }
                }
            }

        } else if (infos != null && infos.size() < 1) {
            //用添加空数据刷新loading状态
            outer.cardView.addMoreData(null, outer.cardView.channels, (Activity) outer.cardView.getContext(), isMore);

        }

        // A null list means the load failed: step the page back so a retry asks for it again,
        // stop the loading footer, show the load-more failure state and redraw. An empty list goes
        // through addMoreData(null) instead.
        if (infos == null) {
            outer.cardView.channels.setPageNo(outer.cardView.channels.getPageNo() - 1);
            outer.cardView.recyclerView.setLoadingMore(false);
            outer.cardView.recyclerView.setLoadMoreFail(true);
            outer.cardView.adapter.notifyDataSetChanged();
            return;
        }
    }
}
