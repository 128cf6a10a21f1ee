/*
 * Click listener holding one card view; a click is only reported to the trace engine, with nothing
 * run between the enter and exit calls.
 */
package wd.android.app.ui.card;

import android.view.View;

import com.networkbench.agent.impl.instrumentation.NBSEventTraceEngine;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;

@NBSInstrumented
class LeftBigImageRight4ImageBottom4ImageCardViewExClickListener6 implements android.view.View.OnClickListener {

    final LeftBigImageRight4ImageBottom4ImageCardViewEx cardView;


    LeftBigImageRight4ImageBottom4ImageCardViewExClickListener6(LeftBigImageRight4ImageBottom4ImageCardViewEx cardView) {
        this.cardView = cardView;

    }

    /**
     * Enter must come first and exit last; any work added to the handler goes between them.
     */
    @Override
    public void onClick(View view) {
        NBSEventTraceEngine.onClickEventEnter(view, this);// 统计单击事件


        NBSEventTraceEngine.onClickEventExit();// 统计单击事件
    }


}
