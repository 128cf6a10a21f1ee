/*
 * Click handler that opens the card view's single-column filter screen for one channel entry with
 * no filter preselected; it keeps only the card view and the info.
 */
package wd.android.app.ui.card;

import android.view.View;

import com.networkbench.agent.impl.instrumentation.NBSEventTraceEngine;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;

import wd.android.app.bean.AllChannelsInfo;

@NBSInstrumented
class ColumnFilterDefaultClickListener implements View.OnClickListener {
    final LeftGalleryRightKeywordListCardView cardView;
    final AllChannelsInfo info;

    ColumnFilterDefaultClickListener(final LeftGalleryRightKeywordListCardView leftGalleryRightKeywordListCardView, final AllChannelsInfo info) {
        this.cardView = leftGalleryRightKeywordListCardView;
        this.info = info;
    }

    @Override
    public void onClick(final View v) {
        NBSEventTraceEngine.onClickEventEnter(v, this);
        // Both string arguments are empty, so neither a tag nor a third value reaches the filter
        // screen; the NBS trace calls wrap the call.
        cardView.startColumnAloneFilterActivity(info, "", "");
        NBSEventTraceEngine.onClickEventExit();
    }
}
