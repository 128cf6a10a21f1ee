/*
 * Turns a date picked in the bottom fragment's selector into one year-month-day string and asks
 * that fragment's presenter to load data for it, with the clicked position and the fragment's
 * detail info.
 */
package wd.android.app.ui.fragment;

import wd.android.app.ui.holder.VideoSetSelectorHolder;

class VideoSetBottomDateListener implements VideoSetSelectorHolder.OnDateSelectorListener
{
    final VideoSetBottomFragment fragment;

    VideoSetBottomDateListener(VideoSetBottomFragment videoSetBottomFragment) {
        fragment = videoSetBottomFragment;
    }

    @Override
    public void onDateSelector(final int position, int year, int month, int day) {
        String tempMonth, tempDay;
        // Month and day are zero-padded to two digits, so month 3 and day 12 give "0312" after the
        // year; values of 10 or more pass through unchanged.
        tempMonth = month < 10 ? "0" + month : "" + month;
        tempDay = day < 10 ? "0" + day : "" + day;
        String selectedDay = "" + year + tempMonth + tempDay;
        // The same day string fills both date arguments of the load call.
        fragment.presenter.loadSelectorData(position, selectedDay, selectedDay, fragment.detailInfo);
    }
}
