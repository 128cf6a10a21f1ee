/*
 * Handles the title card's collect, share, listen and download buttons for the video-set panel.
 * Collect and listen states are forwarded to the fragment's outer listener when one is set. Share
 * and download open the fragment's own popup and dialog.
 */
package wd.android.app.ui.fragment;

import android.view.View;

import cn.solnemex.R;

import wd.android.app.ui.card.FragmentTitleCard;

class TestVideoSetBottomTitleCardListener implements FragmentTitleCard.OnFragmentTitleCardListener {
    final TestVideoSetBottomComFragment fragment;

    TestVideoSetBottomTitleCardListener(TestVideoSetBottomComFragment testVideoSetBottomComFragment) {
        this.fragment = testVideoSetBottomComFragment;
    }

    @Override
    public void onCollectClick(View view, boolean isSelected) {
        if (this.fragment.getOnVideoSetFragmentListener() != null) {
            this.fragment.getOnVideoSetFragmentListener().onCollectState(isSelected);
        }
        String message;
        // The confirmation card is shown even when there is no outer listener. A selected state
        // shows the saved text, and otherwise the removed text is shown.
        if (isSelected) {
            message = this.fragment.getString(R.string.text_collect_save);
        } else {
            message = this.fragment.getString(R.string.text_collect_delete);
        }
        this.fragment.showPostCard(message);
    }

    @Override
    public void onShareClick(View view) {
        this.fragment.showSharePopupWindow(false);
    }

    @Override
    public void onListenTVClick(View view, boolean isSelected) {
        if (this.fragment.getOnVideoSetFragmentListener() != null) {
            this.fragment.getOnVideoSetFragmentListener().onListenerState(isSelected);
        }
    }

    @Override
    public void onDownloadClick(View view) {
        this.fragment.showDownloadDialog();
    }
}
