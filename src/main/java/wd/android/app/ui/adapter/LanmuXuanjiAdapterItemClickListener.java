/*
 * Plays the tapped entry of jingxuanDatas, using position as the zero-based index and position + 1
 * as the number passed on, then redraws adapter.adapter.
 */
package wd.android.app.ui.adapter;

import android.view.View;

class LanmuXuanjiAdapterItemClickListener implements PlayVideoSetLanmuXunjiAdapter.OnItemClickLitener {
    final PlayLanmuVideoBottomFragAdapter adapter;

    LanmuXuanjiAdapterItemClickListener(PlayLanmuVideoBottomFragAdapter adapter) {
        this.adapter = adapter;
    }

    @Override
    public void onItemClick(View view, int position) {
        adapter.commonFrag.goPlayWitchVideo(position + 1, adapter.jingxuanDatas.get(position));
        adapter.adapter.notifyDataSetChanged();
    }
}
