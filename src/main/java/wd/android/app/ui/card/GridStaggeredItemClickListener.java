/*
 * On click, shows a short toast made of a fixed label followed by the title of the BigImgInfo
 * captured at construction. The toast runs inside the event-trace bracket and changes no card
 * state.
 */
package wd.android.app.ui.card;

import android.view.View;
import android.widget.Toast;

import com.networkbench.agent.impl.instrumentation.NBSEventTraceEngine;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;

import wd.android.app.bean.BigImgInfo;

@NBSInstrumented
class GridStaggeredItemClickListener implements View.OnClickListener {
    final GridStaggeredCardView cardView;
    final BigImgInfo bigImgInfo;

    GridStaggeredItemClickListener(GridStaggeredCardView cardView, BigImgInfo bigImgInfo) {
        this.cardView = cardView;
        // The item is fixed here, so a view rebound to another item needs a new listener to report
        // that item.
        this.bigImgInfo = bigImgInfo;
    }

    @Override
    public void onClick(View v) {
        NBSEventTraceEngine.onClickEventEnter(v,this);
        Toast.makeText(cardView.getContext(), "点击了" + bigImgInfo.getTitle(), Toast.LENGTH_SHORT).show();
        NBSEventTraceEngine.onClickEventExit();
    }
}
