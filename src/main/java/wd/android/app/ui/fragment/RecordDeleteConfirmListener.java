/*
 * Runs after the user confirms deletion in a two-button dialog. It deletes the adapter's selected
 * records through the presenter and refreshes the list. It then resets the select-all and delete
 * labels from the adapter's new selection count.
 */
package wd.android.app.ui.fragment;

import cn.solnemex.R;

import com.valtazo.greendao.dbean.Record;

import java.util.List;

import wd.android.app.ui.fragment.dialog.NotifyDialogTwoButtom;

class RecordDeleteConfirmListener implements NotifyDialogTwoButtom.ConfirmListener {
    final RecordFragment fragment;

    RecordDeleteConfirmListener(RecordFragment recordFragment) {
        this.fragment = recordFragment;
    }

    @Override
    public void onConfirm() {
        List<Record> mSelectRecords = this.fragment.adapter.getSelectedList();
        this.fragment.presenter.deleteRecordFromDB(mSelectRecords, this.fragment.clearAll);
        this.fragment.adapter.notifyDataSetChanged();
        // The count is read after the deletion and refresh. Zero resets the labels to their idle
        // gray state, while a count of 3 shows the delete label with (3) in blue.
        int size = this.fragment.adapter.getSelecteNum();
        if (size == 0) {
            this.fragment.selectCheckBox.setText("全选");
            this.fragment.deleteText.setText("删除");
            this.fragment.deleteText.setTextColor(this.fragment.context.getResources().getColor(R.color.gray));
        } else if (size > 0) {
            this.fragment.deleteText.setText("删除(" + size + ")");
            this.fragment.deleteText.setTextColor(this.fragment.context.getResources().getColor(R.color.blue));
        }
    }
}
