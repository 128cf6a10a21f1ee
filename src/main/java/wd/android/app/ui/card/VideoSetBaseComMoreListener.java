/*
 * Forwards a choice made in the more dialog to the card's item click listener, passing the card,
 * the chosen position and that position's entry.
 */
package wd.android.app.ui.card;

import android.view.View;

import wd.android.app.ui.fragment.dialog.VideoSetComMoreDialog;

class VideoSetBaseComMoreListener implements VideoSetComMoreDialog.OnVideoSetComMoreDialogListener {
    final VideoSetBaseComCard owner;
    VideoSetBaseComMoreListener(VideoSetBaseComCard card){
        this.owner = card;
    }
    @Override
    public void onItemChange(View view, int position) {
        if (owner.mOnItemClickListener != null) {
            // position must be a valid index into mVideoSetCardComInfos, or get throws.
            owner.mOnItemClickListener.onItemClick(owner, position, owner.mVideoSetCardComInfos.get(position));
        }
    }
}
