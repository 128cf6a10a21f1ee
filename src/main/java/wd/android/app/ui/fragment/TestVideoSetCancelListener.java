/*
 * Listens for a dialog cancel on the video-set panel. Apart from reading the fragment's outer
 * listener, the callback changes no state.
 */
package wd.android.app.ui.fragment;

import android.content.DialogInterface;

class TestVideoSetCancelListener implements DialogInterface.OnCancelListener {
    final TestVideoSetBottomComFragment fragment;

    TestVideoSetCancelListener(TestVideoSetBottomComFragment testVideoSetBottomComFragment) {
        this.fragment = testVideoSetBottomComFragment;
    }

    @Override
    public void onCancel(DialogInterface dialog) {
        if (this.fragment.getOnVideoSetFragmentListener() != null) {
        }
    }
}
