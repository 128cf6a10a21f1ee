/*
 * Connects a column view holder's edit callback to CollectColumnAdapter2. When editListener is
 * set, onEdit reports the captured position together with the full collects list, so the receiver
 * picks the entry itself.
 */
package wd.android.app.ui.adapter;

import wd.android.app.ui.holder.CollectColumnViewHolder;

class CollectColumnEditListener implements CollectColumnViewHolder.OnCollectColumnEditListener {
    final CollectColumnAdapter2 adapter;
    final int position;

    CollectColumnEditListener(CollectColumnAdapter2 adapter, int position) {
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
