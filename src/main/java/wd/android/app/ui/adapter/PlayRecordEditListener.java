/*
 * Reports an edit on one play-record row to PopWindowPlayRecordAdapter2's itemClickListener, if
 * one is set. It passes the row index, that record's selected flag and the total record count.
 */
package wd.android.app.ui.adapter;

import wd.android.app.ui.holder.PopWindowPlayRecordViewHolder;

class PlayRecordEditListener implements PopWindowPlayRecordViewHolder.OnHistoryPopEditListener {
    final PopWindowPlayRecordAdapter2 adapter;
    final int position;
    PlayRecordEditListener(PopWindowPlayRecordAdapter2 adapter, int position) {
        this.adapter = adapter;
        this.position = position;
    }

    @Override
    public void onEdit() {
        if (adapter.itemClickListener != null) {
            adapter.itemClickListener.setSelect(
                    position, adapter.records.get(position).isSelected(), adapter.records.size());
        }
    }
}
