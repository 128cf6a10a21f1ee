/*
 * Turns a click on a channel in the search result top list into live playback. It copies the
 * clicked channel's title, id, image and p2p url into a new LiveDetailInfo, sets adapter.title as
 * the breadcrumb, and passes the result to QuickOpenPageHelper.playLiveVideoEx.
 */
package wd.android.app.ui.adapter;

import android.view.View;

import wd.android.app.bean.LiveDetailInfo;
import wd.android.app.helper.QuickOpenPageHelper;

class LargeAdapterItemClickListener implements SearchResultFragmentTopAdapter.OnItemClickLitener {
    final SearchResultFragmentLargeAdapter adapter;

    LargeAdapterItemClickListener(SearchResultFragmentLargeAdapter adapter) {
        this.adapter=adapter;
    }
    @Override
    public void onItemClick(View view, int position) {
        LiveDetailInfo mLiveDetailInfo = new LiveDetailInfo();
        mLiveDetailInfo.setTitle(adapter.channels.get(position).getTitle());
        mLiveDetailInfo.setChannelId(adapter.channels.get(position).getChannelId());
        mLiveDetailInfo.setImageUrl(adapter.channels.get(position).getChannelImg());
        mLiveDetailInfo.setP2pUrl(adapter.channels.get(position).getP2pUrl());
        // The channel title is also used as the program name.
        mLiveDetailInfo.setProgramName(adapter.channels.get(position).getTitle());
        mLiveDetailInfo.setBreadcrumb(adapter.title);
        QuickOpenPageHelper.playLiveVideoEx(adapter.context, mLiveDetailInfo);
    }
}
