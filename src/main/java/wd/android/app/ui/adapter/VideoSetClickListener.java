/*
 * Starts VOD playback of a search result row. It copies the image, title, source and details id
 * from results into a MyStartPlayVideoSetInfo, then calls QuickOpenPageHelper.playVodVideo with
 * adapter.title.
 */
package wd.android.app.ui.adapter;

import android.view.View;

import wd.android.app.bean.MyStartPlayVideoSetInfo;
import wd.android.app.helper.QuickOpenPageHelper;

class VideoSetClickListener implements View.OnClickListener {
    final SearchResultFragmentLargeAdapter adapter;
    final int position;

    VideoSetClickListener(SearchResultFragmentLargeAdapter adapter, int i) {
        this.adapter=adapter;
        position=i;
    }

    @Override
    public void onClick(View view) {
        MyStartPlayVideoSetInfo builder = new MyStartPlayVideoSetInfo();
        // The stored position is an adapter position, so subtracting headerCount gives the results
        // index. With 2 headers, position 3 reads results[1].
        builder.setImgUrl(adapter.results.get(position-adapter.headerCount).getIMAGELINK());
        builder.setTitle(adapter.results.get(position-adapter.headerCount).getDRETITLE());
        // SOURCE fills the set id, while DETAILSID below fills the vod id; the type is fixed at
        // "1".
        builder.setvSetId(adapter.results.get(position-adapter.headerCount).getSOURCE());
        builder.setvType("1");
        builder.setVodId(adapter.results.get(position-adapter.headerCount).getDETAILSID());
        QuickOpenPageHelper.playVodVideo(adapter.context, builder, adapter.title);
    }
}
