/*
 * Steps the extended staggered card to its next page on each click, wrapping to the first page
 * after the last. It then rebinds that page's content and moves the indicator's enabled dot to
 * match. It reads and writes the card's currentPage and reads pageCount, so it shares that state
 * with the card.
 */
package wd.android.app.ui.card;

import android.app.Activity;
import android.view.View;
import android.widget.LinearLayout;

import com.networkbench.agent.impl.instrumentation.NBSEventTraceEngine;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;

import wd.android.app.bean.AllChannelsInfo;

@NBSInstrumented
class GridStaggeredPageIndicatorClickListener implements View.OnClickListener {
    final GridStaggeredCardViewEx cardView;
    final AllChannelsInfo channelsInfo;
    final Activity activity;
    final LinearLayout indicatorLayout;

    GridStaggeredPageIndicatorClickListener(GridStaggeredCardViewEx cardView, AllChannelsInfo channelsInfo, Activity activity, LinearLayout indicatorLayout) {
        this.cardView = cardView;
        this.channelsInfo = channelsInfo;
        this.activity = activity;
        this.indicatorLayout = indicatorLayout;
    }

    @Override
    public void onClick(View v) {
        NBSEventTraceEngine.onClickEventEnter(v,this);
        // 切换显示下一页
        if (cardView.currentPage < cardView.pageCount - 1) {
            cardView.currentPage++;
        } else {
            cardView.currentPage = 0;
        }
        cardView.bindPage(channelsInfo, activity, cardView.currentPage);
        // All dots are disabled first so that at most one stays enabled. If the indicator has no
        // child at the page index, none is enabled.
        for (int k = 0; k < indicatorLayout.getChildCount(); k++) {
            View child = indicatorLayout.getChildAt(k);
            if (child.isEnabled()) {
                child.setEnabled(false);
            }
        }
        // 选中当前页的圆点
        if (cardView.currentPage >= 0 && cardView.currentPage < indicatorLayout.getChildCount()) {
            View current = indicatorLayout.getChildAt(cardView.currentPage);
            current.setEnabled(true);
        }
        NBSEventTraceEngine.onClickEventExit();
    }
}
