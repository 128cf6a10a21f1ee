/*
 * Relays a click on a search result row to adapter.itemClickListener. It passes the row view and
 * the holder's layout position, read at click time rather than at bind time.
 */
package wd.android.app.ui.adapter;

import android.support.v7.widget.RecyclerView;
import android.view.View;

class SearchResultItemClickListener implements View.OnClickListener {
    final SearchResultFragmentAdapter adapter;
    final RecyclerView.ViewHolder holder;

    SearchResultItemClickListener(SearchResultFragmentAdapter adapter, RecyclerView.ViewHolder holder) {
        this.adapter=adapter;
        this.holder=holder;
    }

    @Override
    public void onClick(View view) {
        int position = holder.getLayoutPosition();
        adapter.itemClickListener.onItemClick(holder.itemView, position);
    }
}
