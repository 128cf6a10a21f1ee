/*
 * Handles a tap on a favorited episode row. Outside edit mode it logs a click event, with the
 * collected object's id as content id, and then opens playback of that item through
 * QuickOpenPageHelper. In edit mode the tap does nothing. The edit flag is captured when the
 * listener is built, so a mode change only takes effect once a new listener is attached.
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
class CollectEpisodeClickListener2 implements View.OnClickListener { final CollectEpisodeViewHolder episodeHolder; final boolean isEditing; final Collect collect;

    CollectEpisodeClickListener2(CollectEpisodeViewHolder holder, boolean isEditing, Collect collect) {
        this.episodeHolder = holder;
        this.isEditing = isEditing;
        this.collect = collect;
    }

    @Override
    public void onClick(View view) {
        NBSEventTraceEngine.onClickEventEnter(view, this);
        // Every branch calls onClickEventExit to close the enter call above, so any new early
        // return needs its own exit call.
        if (this.isEditing) {
            NBSEventTraceEngine.onClickEventExit();
        } else {
            //统计栏目id为收藏
            PairAttr attrs = PairAttr.create().setPage("我的").setColumn("收藏").setType("点击").setContentID(this.collect.getObject_id());
            // The holder's context is cast to Activity, so a holder built with another kind of
            // Context throws ClassCastException here.
            CBoxAppAgent.onEvent((Activity) this.episodeHolder.context, this.collect.getObject_title(), attrs);
            QuickOpenPageHelper.playCollectVideo(this.episodeHolder.context, this.collect, "收藏");
            NBSEventTraceEngine.onClickEventExit();
        }
    }
}
