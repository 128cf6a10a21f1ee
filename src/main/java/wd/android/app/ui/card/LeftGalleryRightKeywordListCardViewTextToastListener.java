/*
 * Click listener that shows a short toast with a fixed prefix followed by the current text of a
 * title view, using the card view's context.
 */
package wd.android.app.ui.card;

import android.view.View;
import android.widget.TextView;
import android.widget.Toast;

import com.networkbench.agent.impl.instrumentation.NBSEventTraceEngine;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;

@NBSInstrumented
class LeftGalleryRightKeywordListCardViewTextToastListener implements android.view.View.OnClickListener {

    final LeftGalleryRightKeywordListCardView cardView;
    final TextView titleView;

    LeftGalleryRightKeywordListCardViewTextToastListener(LeftGalleryRightKeywordListCardView cardView,
                                                         TextView titleView) {
        this.cardView = cardView;
        this.titleView = titleView;
    }

    @Override
    public void onClick(View view) {
        NBSEventTraceEngine.onClickEventEnter(view, this);// 统计单击事件


        // The text is read from the view at click time, so a label changed after the listener was
        // set shows its new text.
        Toast.makeText(cardView.getContext(),
                "点击了" + titleView.getText(),
                Toast.LENGTH_SHORT).show();

        NBSEventTraceEngine.onClickEventExit();// 统计单击事件
    }


}
