/*
 * Toggles one record's selection in the record list. It flips the record's selected flag, swaps
 * the check icon to match, and then passes the whole records list to
 * adapter.itemClickListener.setSelect.
 */
package wd.android.app.ui.adapter;

import android.view.View;

import cn.solnemex.R;

class RecordCheckClickListener implements View.OnClickListener {
    final RecordFragmentAdpter adapter;
    final int position;
    final RecordFragmentAdpter.RecordViewHolder holder;

    RecordCheckClickListener(RecordFragmentAdpter adpter, int i, RecordFragmentAdpter.RecordViewHolder holder) {
        adapter=adpter;
        position=i;
        this.holder=holder;
    }

    @Override
    public void onClick(View view) {

        // The position is fixed when the listener is created, not read from the holder at click
        // time.
        if (adapter.records.get(position).isSelected()) {
            holder.editView.setImageResource(R.drawable.my_setting_download_rate_logo);
            adapter.records.get(position).setSelected(false);
        } else {
            holder.editView.setImageResource(R.drawable.ic_feedback_checkbox);
            adapter.records.get(position).setSelected(true);
        }
        adapter.itemClickListener.setSelect(adapter.records);
    }
}
