/*
 * Connects an episode view holder's edit callback to CollectEpisodeAdapter2. When editListener is
 * present, it receives the position captured at creation and the adapter's whole collects list,
 * not a single item.
 */
package wd.android.app.ui.adapter;

import wd.android.app.ui.holder.CollectEpisodeViewHolder;

class CollectEpisodeEditListener implements CollectEpisodeViewHolder.OnCollectEpiEditListener {
    final CollectEpisodeAdapter2 adapter;
    final int position;

    CollectEpisodeEditListener(CollectEpisodeAdapter2 adapter, int position) {
        this.adapter = adapter;
        this.position = position;
    }

    @Override
    public void onEdit() {
        if (adapter.editListener != null) {
            adapter.editListener.onEditSelect(position, adapter.collects);
        }
    }
}
