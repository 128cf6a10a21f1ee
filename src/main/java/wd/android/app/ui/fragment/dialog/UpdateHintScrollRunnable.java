/*
 * Scrolls the update dialog's hint text back to the top. It cancels its own pending posts on the
 * dialog's handler, finds updateHintScrollView inside the given view, stores it on the dialog and
 * scrolls to FOCUS_UP.
 */
package wd.android.app.ui.fragment.dialog;

import android.view.View;

import cn.solnemex.R;

import wd.android.custom.view.ViewPagerScrollView;

class UpdateHintScrollRunnable implements Runnable {
    final ConfirmUpdataDialog dialog;
    final View view;

    UpdateHintScrollRunnable(ConfirmUpdataDialog dialog, View view) {
        this.dialog = dialog;
        this.view = view;
    }

    @Override
    public void run() {
        dialog.handler.getHandler().removeCallbacks(this);
        dialog.scrollView = (ViewPagerScrollView) view.findViewById(R.id.updateHintScrollView);
        dialog.scrollView.fullScroll(ViewPagerScrollView.FOCUS_UP);
    }
}
