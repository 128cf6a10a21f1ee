package wd.android.app.ui.fragment;

import android.view.View;

import com.networkbench.agent.impl.instrumentation.NBSEventTraceEngine;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;

import wd.android.app.ui.fragment.dialog.NotifyDialogTwoButtom;

/**
 * Opens the confirm dialog for deleting YuYue entries in MineYuYueFragment. The prompt depends on
 * allSelected: one text for clearing all entries, another for deleting the selected ones. The
 * dialog is kept in fragment.notifyDialog and wired to a MineYuYueDeleteConfirmListener.
 */
@NBSInstrumented
class MineYuYueDeleteClickListener implements View.OnClickListener {


    final MineYuYueFragment fragment;

    MineYuYueDeleteClickListener(MineYuYueFragment fragment){
        this.fragment = fragment;
    }

    @Override
    public void onClick(View v) {
        NBSEventTraceEngine.onClickEventEnter(v, this);

        if (fragment.allSelected) {
            fragment.notifyDialog = new NotifyDialogTwoButtom(fragment.context,
                    "确认清空预约记录吗?");
        } else {
            fragment.notifyDialog = new NotifyDialogTwoButtom(fragment.context,
                    "确认删除所选预约记录吗?");
        }
        // Passing this, not the fragment, lets the confirm listener reach the fragment and its
        // allSelected flag through clickListener.fragment.
        fragment.notifyDialog.setListener(new MineYuYueDeleteConfirmListener(this));
        fragment.mFragmentHelper.showDialog(null, fragment.notifyDialog);

        NBSEventTraceEngine.onClickEventExit();
    }
}
