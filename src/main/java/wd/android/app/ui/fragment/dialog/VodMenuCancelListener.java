/*
 * Forwards the menu dialog's cancel event, unchanged, to that dialog's dialogClickListener when
 * one is set; if none is set, the cancel is dropped.
 */
package wd.android.app.ui.fragment.dialog;

import android.content.DialogInterface;

class VodMenuCancelListener implements DialogInterface.OnCancelListener {
    final VodMenuDialog dialog;

    VodMenuCancelListener(VodMenuDialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public void onCancel(DialogInterface dialog) {
        if (this.dialog.dialogClickListener != null) {
            this.dialog.dialogClickListener.onCancel(dialog);
        }
    }
}
