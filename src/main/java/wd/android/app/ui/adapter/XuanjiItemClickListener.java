/*
 * Handles a grid item click for the bottom-fragment adapter. It clears the card view's xuanji
 * selection if one exists, plays secondaryList[position] as number position + 1, then redraws the
 * grid.
 */
package wd.android.app.ui.adapter;

import android.view.View;

class XuanjiItemClickListener implements PlayVideoSetType2FourCloumGridListAdapter.OnItemClickLitener {
    final PlayVideoBottomFragAdapter adapter;
    XuanjiItemClickListener(PlayVideoBottomFragAdapter adapter) {
        this.adapter = adapter;
    }

    @Override public void onItemClick(View view, int position) {
        if (adapter.xuanjiCardView != null) {
            adapter.xuanjiCardView.clearXuanji();
        }
        adapter.commonFragment.goPlayWitchVideo(position + 1, adapter.secondaryList.get(position));
        adapter.gridAdapter.notifyDataSetChanged();
    }
}
