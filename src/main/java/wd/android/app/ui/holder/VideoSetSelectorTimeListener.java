/*
 * Reacts to the date picker card inside a video-set selector row. Confirming a date shows it in
 * the time view and reports the date to the row's date listener along with the row's position.
 * Cancelling restores the search label and the time view's colours.
 */
package wd.android.app.ui.holder;

import android.view.View;

import cn.solnemex.R;

import wd.android.app.ui.card.TimeSelectorCard;

class VideoSetSelectorTimeListener implements TimeSelectorCard.OnTimeSelectorCardListener {
    final VideoSetSelectorHolder selectorHolder;

    VideoSetSelectorTimeListener(VideoSetSelectorHolder videoSetSelectorHolder) {
        this.selectorHolder = videoSetSelectorHolder;
    }

    @Override
    public void onCheckClick(View view, int year, int month, int day) {
        // The numbers are joined as they are, with no zero padding: month 3 and day 5 show as 3
        // and 5, not 03 and 05.
        this.selectorHolder.timeView.setText(year + "-" + month + "-" + day);
        if (this.selectorHolder.dateSelectorListener != null) {
            // The position is read at click time, so it reflects where the row sits in the adapter
            // now, not where it was bound.
            this.selectorHolder.dateSelectorListener.onDateSelector(this.selectorHolder.getAdapterPosition(), year, month, day);
        }
    }

    @Override
    public void onCancelClick(View view) {
        // Cancel only resets how the time view looks; its text and the date listener are left
        // unchanged.
        this.selectorHolder.selectorView.setText("查找");
        this.selectorHolder.timeView.setBackgroundResource(R.color.card_view_huati_bg);
        this.selectorHolder.timeView.setTextColor(this.selectorHolder.context.getResources().getColor(R.color.white));
    }
}
