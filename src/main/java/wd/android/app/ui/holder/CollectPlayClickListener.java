/*
 * Handles a tap on a favorited on-demand video row. Outside edit mode it records a "点击" analytics
 * event that carries the object id and title, then asks QuickOpenPageHelper to play the collected
 * item with "收藏" as its source label. Inside edit mode it only pairs the trace calls.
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
class CollectPlayClickListener implements View.OnClickListener { final CollectPlayViewHolder playHolder; final boolean isEditing; final Collect collect;

    CollectPlayClickListener(CollectPlayViewHolder holder, boolean isEditing, Collect collect) {
        this.playHolder = holder;
        this.isEditing = isEditing;
        this.collect = collect;
    }

    @Override
    public void onClick(View view) {
        NBSEventTraceEngine.onClickEventEnter(view, this);
        // The edit flag was fixed when this listener was created, so the holder must attach a
        // fresh one after edit mode changes.
        if (this.isEditing) {
            NBSEventTraceEngine.onClickEventExit();
        } else {
            //统计栏目id为收藏
            PairAttr attrs = PairAttr.create().setPage("我的").setColumn("收藏").setType("点击").setContentID(this.collect.getObject_id());
            // This casts to Activity, so the holder's context has to be an Activity.
            CBoxAppAgent.onEvent((Activity) this.playHolder.context, this.collect.getObject_title(), attrs);
            QuickOpenPageHelper.playCollectVideo(this.playHolder.context, this.collect, "收藏");
            NBSEventTraceEngine.onClickEventExit();
        }
    }
}
