/*
 * Click handler that opens the card view's single-column filter screen for one channel entry, with
 * the filter tag captured at construction preselected.
 */
package wd.android.app.ui.card;

import android.view.View;

import com.networkbench.agent.impl.instrumentation.NBSEventTraceEngine;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;

import wd.android.app.bean.AllChannelsInfo;

@NBSInstrumented
class ColumnFilterBlockClickListener implements View.OnClickListener {
    final LeftGalleryRightKeywordListCardView cardView;
    final AllChannelsInfo info;
    final String filterTag;

    ColumnFilterBlockClickListener(final LeftGalleryRightKeywordListCardView cardView, final AllChannelsInfo info, final String filterTag) {
        this.cardView = cardView;
        this.info = info;
        this.filterTag = filterTag;
    }

    @Override
    public void onClick(final View v) {
        // The trace enter and exit calls bracket the work so the NBS agent times this click; the
        // third argument to the card view is always an empty string.
        NBSEventTraceEngine.onClickEventEnter(v, this);
        cardView.startColumnAloneFilterActivity(info, filterTag, "");
        NBSEventTraceEngine.onClickEventExit();
    }
}
