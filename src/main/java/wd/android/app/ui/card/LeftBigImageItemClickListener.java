/*
 * On click, shows a short toast with a fixed label and the title of the card's bigImgList entry at
 * the stored position, between the event-trace enter and exit calls.
 */
package wd.android.app.ui.card;

import android.view.View;
import android.widget.Toast;

import com.networkbench.agent.impl.instrumentation.NBSEventTraceEngine;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;

import wd.android.app.bean.BigImgInfo;

@NBSInstrumented
class LeftBigImageItemClickListener implements View.OnClickListener {
    final LeftBigImageRight4ImageBottom4ImageCardView cardView;
    final int position;

    LeftBigImageItemClickListener(LeftBigImageRight4ImageBottom4ImageCardView cardView, int position) {
        this.cardView = cardView;
        this.position = position;
    }

    @Override
    public void onClick(View v) {
        NBSEventTraceEngine.onClickEventEnter(v,this);
        // The entry is looked up when the click happens, not at construction, so the toast shows
        // whatever the list holds at that index when tapped.
        Toast.makeText(cardView.getContext(), "点击了" + cardView.bigImgList.get(position).getTitle(), Toast.LENGTH_SHORT)
                .show();
        NBSEventTraceEngine.onClickEventExit();
    }
}
