/*
 * Handles the confirm button of the two-button dialog on the column collection list. The adapter's
 * selected entries go to the presenter for deletion from the database, and the new selected and
 * item counts are then reported upward.
 */
package wd.android.app.ui.fragment;

import com.valtazo.greendao.dbean.Collect;

import java.util.List;

import wd.android.app.ui.fragment.dialog.NotifyDialogTwoButtom;

class CollectColumnConfirmListener implements NotifyDialogTwoButtom.ConfirmListener {
    final MyCollectColumnFragment columnFragment;

    CollectColumnConfirmListener(MyCollectColumnFragment _v) {
        this.columnFragment = _v;
    }

    @Override
    public void onConfirm() {

        List<Collect> selectList = columnFragment.adapter.getSelectList();

        columnFragment.adapter.notifyDataSetChanged();
        columnFragment.presenter.deleteCollectFromDB(selectList);
        columnFragment.columnListener.getColumnFragment(columnFragment.adapter.getSelectedNum(), columnFragment.adapter.getItemCount());
        // When the adapter reports no items left, edit mode is turned off and the shared no-data
        // view is shown.
        if (columnFragment.adapter.getItemCount() < 1) {
            columnFragment.adapter.setEditStatus(false);
            MyCollectFragment.showNoDataView();
        }
    }
}
