/*
 * Bridges the bottom more dialog and VideoSetBottomFragment, writing directly to the fragment's
 * package fields adapter, vodId and clickListener, so those fields must already be set up when a
 * pick arrives.
 */
package wd.android.app.ui.fragment;

import wd.android.app.bean.VideoSetCardComInfo;
import wd.android.app.ui.fragment.dialog.VideoSetBottomMoreDialog;

/**
 * Moves the highlighted item after a pick in the bottom "more" dialog, then forwards the pick to
 * the click listener if one is set.
 */
class VideoSetBottomMoreDialogListener implements VideoSetBottomMoreDialog.OnVideoSetComMoreDialogListener {
    final VideoSetBottomFragment fragment;

    VideoSetBottomMoreDialogListener(VideoSetBottomFragment videoSetBottomFragment) {
        fragment = videoSetBottomFragment;
    }

    @Override
    public void onItemChange(VideoSetCardComInfo videoSetCardComInfo, String vid) {
        // The adapter and the fragment both keep the vod id; set both before notifyDataSetChanged
        // so the redraw uses the new id.
        fragment.adapter.setVodId(videoSetCardComInfo.getVodId());
        fragment.vodId = videoSetCardComInfo.getVodId();
        fragment.adapter.notifyDataSetChanged();
        // The click listener may be null; the highlight still moves, and only the forwarding is
        // skipped.
        if (fragment.clickListener != null) {
            fragment.clickListener.onItemClick(videoSetCardComInfo, vid);
        }
    }
}
