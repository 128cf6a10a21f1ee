/*
 * Relays a click on a search list row to adapter.itemClickListener. It passes the row view and the
 * holder's layout position, read at the moment of the click.
 */
package wd.android.app.ui.adapter;

import android.view.View;

class SearchItemClickListener implements View.OnClickListener {
    final SearchFragmentAdapter adapter;
    final SearchFragmentAdapter.MyViewHolder holder;
    SearchItemClickListener(SearchFragmentAdapter adapter, SearchFragmentAdapter.MyViewHolder holder) {
        this.adapter=adapter;
        this.holder=holder;
    }
    @Override
    public void onClick(View view) {
        int position = holder.getLayoutPosition();
        adapter.itemClickListener.onItemClick(holder.itemView, position);
    }
}
