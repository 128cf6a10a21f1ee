/*
 * Click listener holding one card view; a click is only reported to the trace engine, with nothing
 * run between the enter and exit calls.
 */
package wd.android.app.ui.card;

import android.view.View;

import com.networkbench.agent.impl.instrumentation.NBSEventTraceEngine;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;

@NBSInstrumented
class LeftBigImageRight8ImageCardViewExClickListener5 implements android.view.View.OnClickListener {

    final LeftBigImageRight8ImageCardViewEx cardView;


    LeftBigImageRight8ImageCardViewExClickListener5(LeftBigImageRight8ImageCardViewEx cardView
            ) {
        this.cardView = cardView;

    }

    /**
     * Enter must come first and exit last; any added work goes between them.
     */
    @Override
    public void onClick(View view) {
        NBSEventTraceEngine.onClickEventEnter(view, this);// 统计单击事件


        NBSEventTraceEngine.onClickEventExit();// 统计单击事件
    }


}
