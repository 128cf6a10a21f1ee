/*
 * Relays a click on a search history row to adapter.itemClickListener. It passes the row view and
 * the holder's layout position, read at click time rather than when the row was bound.
 */
package wd.android.app.ui.adapter;

import android.view.View;

class SearchHistoryItemClickListener implements View.OnClickListener {
    final SearchFragmentHistoryAdapter adapter;
    final SearchFragmentHistoryAdapter.MyViewHolder holder;

    SearchHistoryItemClickListener(SearchFragmentHistoryAdapter adapter, SearchFragmentHistoryAdapter.MyViewHolder holder) {
        this.adapter=adapter;
        this.holder=holder;
    }

    @Override
    public void onClick(View view) {
        int position = holder.getLayoutPosition();
        adapter.itemClickListener.onItemClick(holder.itemView, position);
    }
}
