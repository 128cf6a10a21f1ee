/*
 * Handles a tap on a favorited live-channel row in the same way as the episode row. When not
 * editing, it sends a "点击" event for the "收藏" column of the "我的" page, using the object title as
 * the event name, and then starts playback of the collect entry. When editing, it only closes the
 * trace.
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
class CollectLiveClickListener implements View.OnClickListener { final CollectLiveViewHolder liveHolder; final boolean isEditing; final Collect collect;

    CollectLiveClickListener(CollectLiveViewHolder holder, boolean isEditing, Collect collect) {
        this.liveHolder = holder;
        this.isEditing = isEditing;
        this.collect = collect;
    }

    @Override
    public void onClick(View view) {
        NBSEventTraceEngine.onClickEventEnter(view, this);
        // isEditing is a snapshot taken at construction, not a live read of the list's mode.
        if (this.isEditing) {
            NBSEventTraceEngine.onClickEventExit();
        } else {
            //统计栏目id为收藏
            PairAttr attrs = PairAttr.create().setPage("我的").setColumn("收藏").setType("点击").setContentID(this.collect.getObject_id());
            // The event is sent before playback starts, and the context must be an Activity for
            // the cast to succeed.
            CBoxAppAgent.onEvent((Activity) this.liveHolder.context, this.collect.getObject_title(), attrs);
            QuickOpenPageHelper.playCollectVideo(this.liveHolder.context, this.collect, "收藏");
            NBSEventTraceEngine.onClickEventExit();
        }
    }
}
