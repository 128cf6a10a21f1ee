/*
 * Click handler that shows a short toast, moves the staggered card's check index on to the next
 * group and rebinds the card through addData. After the last entry of the point-state map, the
 * index wraps back to 0.
 */
package wd.android.app.ui.card;

import android.view.View;
import android.widget.Toast;

import com.networkbench.agent.impl.instrumentation.NBSEventTraceEngine;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;

import wd.android.app.bean.GridStaggeredCardViewInfo;

@NBSInstrumented
class GridStaggeredChangeGroupClickListener implements View.OnClickListener {
    final GridStaggeredCardView cardView;

    GridStaggeredChangeGroupClickListener(GridStaggeredCardView cardView) {
        this.cardView = cardView;
    }

    @Override
    public void onClick(View v) {
        NBSEventTraceEngine.onClickEventEnter(v,this);
        Toast.makeText(cardView.getContext(), "换一组", Toast.LENGTH_SHORT).show();
        if (cardView.cardViewInfo != null) {
            GridStaggeredCardViewInfo staggeredCardViewInfo = cardView.cardViewInfo.getGridStaggeredCardViewInfo();
            // Example: with a map of size 3 the index goes 0 → 1 → 2 → 0. With an empty or
            // one-entry map it stays at 0, because size > newCheckIndex never holds.
            int newCheckIndex = staggeredCardViewInfo.getCheck_index() + 1;
            if (staggeredCardViewInfo.getPointStateMap().size() > newCheckIndex) {
                staggeredCardViewInfo.setCheck_index(newCheckIndex);
            } else {
                staggeredCardViewInfo.setCheck_index(0);
            }
            cardView.addData(cardView.cardViewInfo);
        }
        NBSEventTraceEngine.onClickEventExit();
    }
}
