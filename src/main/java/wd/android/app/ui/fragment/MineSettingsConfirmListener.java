package wd.android.app.ui.fragment;

import wd.android.app.ui.fragment.dialog.NotifyDialogTwoButtom;

/**
 * Runs the settings fragment's logoutSina when the two-button dialog is confirmed; this listener
 * handles no other outcome.
 */
class MineSettingsConfirmListener implements NotifyDialogTwoButtom.ConfirmListener {

    final MineSettingsFragment fragment;

    MineSettingsConfirmListener(MineSettingsFragment fragment){
        this.fragment = fragment;
    }

    @Override
    public void onConfirm() {
        fragment.logoutSina();
    }
}
