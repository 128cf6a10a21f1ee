/*
 * Connects a play view holder's edit callback to CollectPlaydapter2. It sends the stored position
 * and the adapter's entire collects list to editListener when that listener is not null.
 */
package wd.android.app.ui.adapter;

import wd.android.app.ui.holder.CollectPlayViewHolder;

class CollectPlayEditListener implements CollectPlayViewHolder.OnCollectPlayEditListener {
    final CollectPlaydapter2 adapter;
    final int position;

    CollectPlayEditListener(CollectPlaydapter2 adapter, int position) {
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
