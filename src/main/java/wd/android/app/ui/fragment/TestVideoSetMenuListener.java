/*
 * Handles a pick in the video-set menu dialog. The dialog is dismissed first, and then the
 * fragment plays the chosen set using the set id, type, cid and title from the menu item.
 */
package wd.android.app.ui.fragment;

import android.view.View;

import wd.android.app.ui.fragment.dialog.VideoSetMenuDialog;

class TestVideoSetMenuListener implements VideoSetMenuDialog.OnVideoSetMenuDialogListener {
    final TestVideoSetBottomComFragment fragment;

    TestVideoSetMenuListener(TestVideoSetBottomComFragment testVideoSetBottomComFragment) {
        this.fragment = testVideoSetBottomComFragment;
    }

    @Override
    public void onItemClick(View view, String vSetId, String vType, String vSetCid, String title) {
        this.fragment.menuDialog.dismiss();
        this.fragment.playVideo(vSetId, vType, vSetCid, title);
        if (this.fragment.getOnVideoSetFragmentListener() != null) {
        }
    }
}
