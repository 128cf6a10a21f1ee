/*
 * Opens playback of a collected item when its row is clicked. It first reports an analytics event
 * carrying page, column and type labels and the item's object id, then plays through
 * QuickOpenPageHelper. The checked flag is fixed when the listener is built, so a listener built
 * with true ignores every click.
 */
package wd.android.app.ui.holder;

import android.app.Activity;
import android.view.View;

import com.valtazo.greendao.dbean.Collect;
import com.networkbench.agent.impl.instrumentation.NBSEventTraceEngine;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;

import wd.android.app.helper.QuickOpenPageHelper;
import wd.android.app.tracker.CBoxAppAgent;
import wd.android.app.tracker.PairAttr;

@NBSInstrumented
class CollectColumnPlayListener implements View.OnClickListener{

    final CollectColumnViewHolder holder;
    final boolean checked;
    final Collect collect;

    CollectColumnPlayListener(CollectColumnViewHolder holder, boolean checked, Collect collect){
        this.holder = holder;
        this.checked = checked;
        this.collect = collect;
    }
    @Override
    public void onClick(View v) {
        NBSEventTraceEngine.onClickEventEnter(v, this);
        if (checked) {
            // The exit call comes before the early return so each trace enter still has a matching
            // exit.
            NBSEventTraceEngine.onClickEventExit();
            return;
        }
        PairAttr pairAttr = PairAttr.create().setPage("我的").setColumn("收藏").setType("点击").setContentID(collect.getObject_id());
        // The holder's context is cast to Activity, so a holder built from any other Context
        // throws ClassCastException here.
        CBoxAppAgent.onEvent((Activity) holder.context, collect.getObject_title(), pairAttr);
        QuickOpenPageHelper.playCollectVideo(holder.context, collect, "收藏");
        NBSEventTraceEngine.onClickEventExit();
    }
}
