/*
 * Relays a click on a row of the no-result and recommendation list to adapter.itemClickListener.
 * It passes the raw layout position read at click time, including any leading rows.
 */
package wd.android.app.ui.adapter;

import android.support.v7.widget.RecyclerView;
import android.view.View;

class SearchNoResultItemClickListener implements View.OnClickListener {
    final SearchNoResultAndTuijianAdapter adapter;
    final RecyclerView.ViewHolder holder;

    SearchNoResultItemClickListener(SearchNoResultAndTuijianAdapter adapter, RecyclerView.ViewHolder holder) {
        this.adapter=adapter;
        this.holder=holder;
    }
    @Override
    public void onClick(View view) {
        int position = holder.getLayoutPosition();
        adapter.itemClickListener.onItemClick(holder.itemView, position);
    }
}
