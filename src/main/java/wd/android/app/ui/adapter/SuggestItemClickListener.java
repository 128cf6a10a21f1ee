/*
 * Relays a click on a suggestion row to adapter.onItemClickListener with the row view and its
 * layout position at click time.
 */
package wd.android.app.ui.adapter;

import android.support.v7.widget.RecyclerView;
import android.view.View;

class SuggestItemClickListener implements View.OnClickListener {
    final SearchUggestAdapter adapter;
    final RecyclerView.ViewHolder holder;

    SuggestItemClickListener(SearchUggestAdapter adapter, RecyclerView.ViewHolder holder) {
        this.adapter=adapter;
        this.holder=holder;
    }
   @Override
   public void onClick(View v) {
       // The holder must be a SearchUggestAdapter.MyTopHolder; any other holder type throws
       // ClassCastException on the cast.
       int position = ((SearchUggestAdapter.MyTopHolder) holder).getLayoutPosition();
       adapter.onItemClickListener.onItemClick(((SearchUggestAdapter.MyTopHolder) holder).itemView, position);
   }
}
