/*
 * Handles the delete confirmation on the program collection list. The selected entries are passed
 * to the presenter for database deletion, and the adapter's counts are then reported to the
 * program listener.
 */
package wd.android.app.ui.fragment;

import com.valtazo.greendao.dbean.Collect;

import java.util.List;

import wd.android.app.ui.fragment.dialog.NotifyDialogTwoButtom;

class CollectProgramConfirmListener implements NotifyDialogTwoButtom.ConfirmListener {
    final MyCollectProgramFragment programFragment;

    CollectProgramConfirmListener(MyCollectProgramFragment _v) {
        this.programFragment = _v;
    }

    @Override
    public void onConfirm() {

        List<Collect> selectList = programFragment.adapter.getSelectList();

        programFragment.adapter.notifyDataSetChanged();
        programFragment.presenter.deleteCollectFromDB(selectList);
        programFragment.listener.getProgramFragment(programFragment.adapter.getSelectedNum(), programFragment.adapter.getItemCount());
        // Once the adapter count reaches zero, edit mode is cleared and the shared no-data view is
        // shown.
        if (programFragment.adapter.getItemCount() < 1) {
            programFragment.adapter.setEditStatus(false);
            MyCollectFragment.showNoDataView();

        }
    }
}
