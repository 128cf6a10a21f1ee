/*
 * Forwards events from a YuYueItemViewHolder to MineYuYueFragmentAdapter2's itemClickListener:
 * onEdit calls its onItemClick, and onItemClick calls its onYuItemClick. Both do nothing when no
 * listener is set.
 */
package wd.android.app.ui.adapter;

import wd.android.app.ui.holder.YuYueItemViewHolder;

class YuYueHolderEditForwarder implements YuYueItemViewHolder.onYuYueHolderEditListener {
    final MineYuYueFragmentAdapter2 adapter;

    YuYueHolderEditForwarder(MineYuYueFragmentAdapter2 adapter) {
        this.adapter = adapter;
    }

    @Override
    public void onEdit() {
        if (adapter.itemClickListener != null) {
            adapter.itemClickListener.onItemClick();
        }
    }

    @Override
    public void onItemClick() {
        if (adapter.itemClickListener != null) {
            adapter.itemClickListener.onYuItemClick();
        }
    }
}
