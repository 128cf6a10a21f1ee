/*
 * When a record row reports an edit, passes the adapter's full records list to
 * itemClickListener.setSelect. If no listener is set, nothing happens.
 */
package wd.android.app.ui.adapter;

import wd.android.app.ui.holder.RecordItemViewHolder;

class RecordEditListener implements RecordItemViewHolder.onRecordHolderEditListener {
    final RecordFragmentAdpter2 adapter;

    RecordEditListener(RecordFragmentAdpter2 adpter) {
        this.adapter=adpter;
    }

    @Override
    public void onEdit() {
        if (adapter.itemClickListener!=null){
            adapter.itemClickListener.setSelect(adapter.records);
        }
    }
}
