package wd.android.app.ui.fragment;

import com.valtazo.greendao.dbean.Subscribe;

import java.util.List;

import wd.android.app.ui.fragment.dialog.NotifyDialogTwoButtom;

/**
 * On confirmation it takes the adapter's selected Subscribe items and redraws the list. It then
 * asks the presenter to delete them from the database, passing the allSelected flag, and refreshes
 * the edit state.
 */
class MineYuYueDeleteConfirmListener implements NotifyDialogTwoButtom.ConfirmListener {

    final MineYuYueDeleteClickListener clickListener;

    MineYuYueDeleteConfirmListener(MineYuYueDeleteClickListener listener) {
        clickListener = listener;
    }

    @Override
    public void onConfirm() {
        List<Subscribe> delList = clickListener.fragment.adapter.getSelectList();
        clickListener.fragment.adapter.notifyDataSetChanged();
        clickListener.fragment.presenter.deleteYuYueFromDB(delList, clickListener.fragment.allSelected);
        clickListener.fragment.refreshEditState();
    }
}
