/*
 * Relays a row click in the play list adapter to adapter.itemClickListener. It passes the row view
 * and the holder's layout position, read at click time so the index matches where the row sits
 * now.
 */
package wd.android.app.ui.adapter;

import android.support.v7.widget.RecyclerView;
import android.view.View;

class PlayListItemClickListener implements View.OnClickListener {
    final SearchResultFragmentPlayListAdapter adapter;
    final RecyclerView.ViewHolder holder;

    PlayListItemClickListener(SearchResultFragmentPlayListAdapter adapter, RecyclerView.ViewHolder holder) {
        this.adapter=adapter;
        this.holder=holder;
    }
    @Override
    public void onClick(View view) {
        int position = holder.getLayoutPosition();
        adapter.itemClickListener.onItemClick(holder.itemView, position);
    }
}
