/*
 * Click listener for CardViewTVPaihangJieMu4ColumnGridListAdapter cells whose handler only wraps
 * the tap in the trace engine's enter and exit calls. Nothing else runs, and the stored adapter is
 * not read.
 */
package wd.android.app.ui.adapter;

import android.view.View;

import com.networkbench.agent.impl.instrumentation.NBSEventTraceEngine;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;

@NBSInstrumented
class CardTvPaihangClickListener implements View.OnClickListener {
    final CardViewTVPaihangJieMu4ColumnGridListAdapter adapter;

    CardTvPaihangClickListener(CardViewTVPaihangJieMu4ColumnGridListAdapter adapter) {
        this.adapter = adapter;
    }

    @Override
    public void onClick(View v) {
        NBSEventTraceEngine.onClickEventEnter(v, this);
        NBSEventTraceEngine.onClickEventExit();
    }
}
