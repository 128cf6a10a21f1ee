/*
 * Opens a video set when an entry in the large search result adapter's play list is clicked. It
 * builds a VideoSetDetailInfo from playLists at the clicked position and hands it to
 * QuickOpenPageHelper.playVideoSet.
 */
package wd.android.app.ui.adapter;

import android.view.View;

import wd.android.app.bean.VideoSetDetailInfo;
import wd.android.app.helper.QuickOpenPageHelper;

class LargeAdapterPlayListClickListener implements SearchResultFragmentAdapter.OnItemClickLitener {
    final SearchResultFragmentLargeAdapter adapter;
    LargeAdapterPlayListClickListener(SearchResultFragmentLargeAdapter adapter) {
        this.adapter=adapter;
    }

    @Override
    public void onItemClick(View view, int position) {
        VideoSetDetailInfo videoSetDetailInfo = new VideoSetDetailInfo();
        videoSetDetailInfo.setImgUrl(adapter.playLists.get(position).getIMAGELINK());
        videoSetDetailInfo.setTitle(adapter.playLists.get(position).getDRETITLE());
        // SOURCEDB_ID fills both the set id here and the vod id two lines below.
        videoSetDetailInfo.setvSetId(adapter.playLists.get(position).getSOURCEDB_ID());
        videoSetDetailInfo.setvType("1");
        videoSetDetailInfo.setVodId(adapter.playLists.get(position).getSOURCEDB_ID());
        // The breadcrumb is the adapter title followed by "//".
        videoSetDetailInfo.setBreadcrumb(adapter.title + "//");
        QuickOpenPageHelper.playVideoSet(adapter.context, videoSetDetailInfo);
    }
}
