/*
 * Handles the delete confirmation on the live collection list. The selected entries are passed to
 * the presenter for database deletion, and the adapter's counts are then reported to the live
 * listener.
 */
package wd.android.app.ui.fragment;

import com.valtazo.greendao.dbean.Collect;

import java.util.List;

import wd.android.app.ui.fragment.dialog.NotifyDialogTwoButtom;

class CollectLiveConfirmListener implements NotifyDialogTwoButtom.ConfirmListener {
    final MyCollectLiveFragment liveFragment;

    CollectLiveConfirmListener(MyCollectLiveFragment _v) {
        this.liveFragment = _v;
    }

    @Override
    public void onConfirm() {
        List<Collect> selectList = liveFragment.adapter.getSelectList();

        liveFragment.adapter.notifyDataSetChanged();
        liveFragment.presenter.deleteCollectFromDB(selectList);
        liveFragment.listener.getLiveFragment(liveFragment.adapter.getSelectedNum(), liveFragment.adapter.getItemCount());
        // If the adapter now has no items, edit mode ends and the shared no-data view appears.
        if (liveFragment.adapter.getItemCount() < 1) {
            liveFragment.adapter.setEditStatus(false);
            MyCollectFragment.showNoDataView();
        }
    }
}
