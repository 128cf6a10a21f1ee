/*
 * Plays the tapped entry of adapter.xuanjiDatas and then redraws listAdapter.
 */
package wd.android.app.ui.adapter;

import android.view.View;

class LanmuXuanjiItemClickListener implements PlayVideoSetLanmuXunjiAdapter.OnItemClickLitener {
    final PlayLanmuVideoBottomFragAdapter adapter;
    final PlayVideoSetLanmuXunjiAdapter listAdapter;

    LanmuXuanjiItemClickListener(PlayLanmuVideoBottomFragAdapter adapter, PlayVideoSetLanmuXunjiAdapter listAdapter) {
        this.adapter = adapter;
        this.listAdapter = listAdapter;
    }

    @Override
    public void onItemClick(View view, int position) {
        // Example: tapping position 0 plays xuanjiDatas.get(0) and passes 1 as its number.
        adapter.commonFrag.goPlayWitchVideo(position + 1, adapter.xuanjiDatas.get(position));
        listAdapter.notifyDataSetChanged();
    }
}
