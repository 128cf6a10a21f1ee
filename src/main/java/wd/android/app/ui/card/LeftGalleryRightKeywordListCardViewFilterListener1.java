/*
 * Click listener that calls the card view's startColumnAloneFilterActivity with the channel info
 * and keyword given at construction, between the trace engine's enter and exit calls.
 */
package wd.android.app.ui.card;

import android.view.View;

import com.networkbench.agent.impl.instrumentation.NBSEventTraceEngine;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;

import wd.android.app.bean.AllChannelsInfo;

@NBSInstrumented
class LeftGalleryRightKeywordListCardViewFilterListener1 implements android.view.View.OnClickListener {

    final LeftGalleryRightKeywordListCardView cardView;
    final AllChannelsInfo channelsInfo;
    final String keyword;

    LeftGalleryRightKeywordListCardViewFilterListener1(LeftGalleryRightKeywordListCardView cardView,
                                                       AllChannelsInfo channelsInfo, String keyword) {
        this.cardView = cardView;
        this.channelsInfo = channelsInfo;
        this.keyword = keyword;
    }

    @Override
    public void onClick(View view) {
        NBSEventTraceEngine.onClickEventEnter(view, this);// 统计单击事件


        // The same channel and keyword are passed on every click, since all three fields are final
        // and set only in the constructor.
        cardView.startColumnAloneFilterActivity(channelsInfo, keyword, "");

        NBSEventTraceEngine.onClickEventExit();// 统计单击事件
    }


}
