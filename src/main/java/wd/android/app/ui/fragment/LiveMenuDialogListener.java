/*
 * Reacts to the live menu dialog. Cancelling it resets the menu button background and hides the
 * player controller. Choosing an item makes that item the fragment's live detail, closes the
 * dialog and reloads data for it.
 */
package wd.android.app.ui.fragment;

import android.content.DialogInterface;
import android.view.View;

import wd.android.app.bean.LiveDetailInfo;
import wd.android.app.ui.fragment.dialog.LiveMenuDialog;
import wd.android.util.util.MyLog;

class LiveMenuDialogListener implements LiveMenuDialog.OnLiveMenuDialogListener {

    final VideoLiveFragment fragment;

    LiveMenuDialogListener(VideoLiveFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onCancel(DialogInterface dialog) {
        if (fragment.videoView != null) {
            fragment.videoView.setMenuBtnBg(false);
            fragment.videoView.hideController();
        }
    }

    @Override
    public void onItemClick(View v, int position, LiveDetailInfo item) {
        // The chosen item replaces the live detail before the dialog closes and initData runs with
        // a null argument.
        fragment.liveDetail = item;
        fragment.videoView.banAd(false);
        fragment.liveMenuDialog.dismiss();
        if (fragment.videoView != null) {
            fragment.videoView.setMenuBtnBg(false);
            fragment.videoView.hideController();
        }
        MyLog.e("mLiveDetailInfo = " + fragment.liveDetail);

        fragment.initData(null);
    }
}
