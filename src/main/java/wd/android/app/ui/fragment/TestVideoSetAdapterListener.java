/*
 * Bridges the video-set adapter's callbacks to the fragment. An item click plays the chosen video.
 * A picked date is formatted and sent to the presenter, which loads that single day for the given
 * position.
 */
package wd.android.app.ui.fragment;

import android.view.View;

import wd.android.app.ui.adapter.TestVideoSetBottomComFragmentAdapter;

class TestVideoSetAdapterListener implements TestVideoSetBottomComFragmentAdapter.OnVideoSetAdapterListener {
    final TestVideoSetBottomComFragment fragment;

    TestVideoSetAdapterListener(TestVideoSetBottomComFragment testVideoSetBottomComFragment) {
        this.fragment = testVideoSetBottomComFragment;
    }

    @Override
    public void onItemClick(View view, String id, String vType, String vSetCid, String title) {
        this.fragment.playVideo(id, vType, vSetCid, title);
    }

    @Override
    public void onSelectorTime(int position, int mYear, int mMonth, int mDay) {
        String str_month;
        String str_day;
        String time;
        // Month and day are zero-padded to two digits, so 3 and 7 become 03 and 07 while 12 stays
        // 12. The month is used exactly as given, so it must arrive 1-based for the result to be a
        // real date.
        if (mMonth < 10) {
            str_month = "0" + mMonth;
        } else {
            str_month = "" + mMonth;
        }
        if (mDay < 10) {
            str_day = "0" + mDay;
        } else {
            str_day = "" + mDay;
        }
        // Date formatted as yyyyMMdd, used as both start and end of the range
        time = mYear + str_month + str_day;
        this.fragment.presenter.loadSelectorData(position, time, time, this.fragment.detailInfo);
    }
}
