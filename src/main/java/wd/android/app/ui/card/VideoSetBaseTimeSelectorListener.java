/*
 * Receives the time selector's result for the selector card. Confirming writes the date into the
 * time view and reports it along with the card's adapter position; cancelling does nothing.
 */
package wd.android.app.ui.card;

import android.view.View;

class VideoSetBaseTimeSelectorListener implements TimeSelectorCard.OnTimeSelectorCardListener {
    final VideoSetBaseSelectorCard owner;
    VideoSetBaseTimeSelectorListener(VideoSetBaseSelectorCard card){
        this.owner = card;
    }
    @Override
    public void onCancelClick(View view) {

    }

    @Override
    public void onCheckClick(View view, int year, int month, int day) {
        // The parts are joined without zero padding, so month 5 and day 7 end the text as -5-7.
        owner.timeView.setText(year + "-" + month + "-" + day);
        if (owner.dateSelectorListener != null) {
            owner.dateSelectorListener.onDateSelector(owner.mAdapterPosition, year, month, day);
        }
    }
}
