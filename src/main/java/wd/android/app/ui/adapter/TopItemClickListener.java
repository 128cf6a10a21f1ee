/*
 * Relays a click on a top list row to adapter.onItemClickListener. It passes the row view and the
 * holder's layout position, read at click time rather than when the row was bound.
 */
package wd.android.app.ui.adapter;

import android.support.v7.widget.RecyclerView;
import android.view.View;

class TopItemClickListener implements View.OnClickListener {
    final SearchResultFragmentTopAdapter adapter;
    final RecyclerView.ViewHolder holder;
    TopItemClickListener(SearchResultFragmentTopAdapter adapter, RecyclerView.ViewHolder holder) {
        this.adapter=adapter;
        this.holder=holder;
    }
    @Override
    public void onClick(View view) {
        int position = holder.getLayoutPosition();

        adapter.onItemClickListener.onItemClick(holder.itemView, position);
    }
}
