/*
 * Reloads the search screen when its result card is clicked. It asks the presenter for both the
 * saved history words and the hot-word data. The work runs inside the trace engine's enter and
 * exit calls.
 */
package wd.android.app.ui.fragment;

import android.view.View;

import com.networkbench.agent.impl.instrumentation.NBSEventTraceEngine;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;

import wd.android.app.ui.card.ResultCard;

@NBSInstrumented
class SearchWordResultCardListener implements ResultCard.OnResultCardListener {
    final SearchWordFragment fragment;

    SearchWordResultCardListener(SearchWordFragment searchWordFragment) {
        this.fragment = searchWordFragment;
    }

    @Override
    public void onClick(View view) {
        NBSEventTraceEngine.onClickEventEnter(view, this);
        this.fragment.presenter.getSearchHistoryWord();
        this.fragment.presenter.getData();
        NBSEventTraceEngine.onClickEventExit();
    }
}
