/*
 * Forwards a date range picked on a video set selector card to the adapter's
 * onVideoSetAdapterListener.onSelectorTime. When no listener is set, the selection is ignored.
 */
package wd.android.app.ui.adapter;

import wd.android.app.ui.card.VideoSetBaseSelectorCard;

class DateSelectorListener implements VideoSetBaseSelectorCard.OnDateSelectorListener {
    final TestVideoSetBottomComFragmentAdapter adapter;
    DateSelectorListener(TestVideoSetBottomComFragmentAdapter adapter) {
        this.adapter=adapter;
    }
    @Override
    public void onDateSelector(int startYear, int startMonth, int endYear, int endMonth) {
       if (adapter.onVideoSetAdapterListener != null) {
            adapter.onVideoSetAdapterListener.onSelectorTime(startYear, startMonth, endYear, endMonth);
        }
    }
}
