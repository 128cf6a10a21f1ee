/*
 * Starts a by-date search from a PlayLanmuVideoBottomFragAdapter row: it reads the date text shown
 * in the MyViewHolder3 holder and hands it to commonFrag.searchLanmuByDate.
 */
package wd.android.app.ui.adapter;

import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.networkbench.agent.impl.instrumentation.NBSEventTraceEngine;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;

@NBSInstrumented
class LanmuSearchByDateClickListener implements View.OnClickListener {
    final PlayLanmuVideoBottomFragAdapter adapter;
    final RecyclerView.ViewHolder holder;

    LanmuSearchByDateClickListener(PlayLanmuVideoBottomFragAdapter adapter, RecyclerView.ViewHolder holder) {
        this.adapter = adapter;
        this.holder = holder;
    }

    @Override
    public void onClick(View v) {
        NBSEventTraceEngine.onClickEventEnter(v, this);
        // Every hyphen is removed first, so text in the form YYYY-MM-DD is passed as YYYYMMDD.
        adapter.commonFrag.searchLanmuByDate(((PlayLanmuVideoBottomFragAdapter.MyViewHolder3) holder).date.getText().toString().replace("-", ""));
        NBSEventTraceEngine.onClickEventExit();
    }
}
