/*
 * Passes a choice from the more dialog to the selector card's item click listener, together with
 * the card and the entry at that index.
 */
package wd.android.app.ui.card;

import android.view.View;

import wd.android.app.ui.fragment.dialog.VideoSetComMoreDialog;

class VideoSetBaseSelectorMoreListener implements VideoSetComMoreDialog.OnVideoSetComMoreDialogListener {
    final VideoSetBaseSelectorCard owner;
    VideoSetBaseSelectorMoreListener(VideoSetBaseSelectorCard card){
        this.owner = card;
    }
    @Override
    public void onItemChange(View view, int code) {
        if (owner.mOnItemClickListener != null) {
            // code is used as a list index, so it must lie within the bounds of
            // mVideoSetCardComInfos.
            owner.mOnItemClickListener.onItemClick(owner, code, owner.mVideoSetCardComInfos.get(code));
        }
    }
}
