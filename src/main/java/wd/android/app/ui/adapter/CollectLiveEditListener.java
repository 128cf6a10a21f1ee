/*
 * Connects a live view holder's edit callback to CollectLiveAdapter2. If editListener is set, it
 * gets the captured position and the full collects list; otherwise the edit does nothing.
 */
package wd.android.app.ui.adapter;

import wd.android.app.ui.holder.CollectLiveViewHolder;

class CollectLiveEditListener implements CollectLiveViewHolder.OnCollectLiveEditListener {
    final CollectLiveAdapter2 adapter;
    final int position;

    CollectLiveEditListener(CollectLiveAdapter2 adapter, int position) {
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
