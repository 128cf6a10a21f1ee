/*
 * Handles a tap on a reservation row. When not editing and an edit listener is present, it
 * forwards the tap through onItemClick and then logs a "点击" event. The event uses the
 * subscription's EPG channel id as content id and the item title as its name. In edit mode it only
 * closes the trace.
 */
package wd.android.app.ui.holder;

import android.app.Activity;
import android.view.View;

import com.valtazo.greendao.dbean.Subscribe;
import com.networkbench.agent.impl.instrumentation.NBSEventTraceEngine;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;

import wd.android.app.tracker.CBoxAppAgent;
import wd.android.app.tracker.PairAttr;

@NBSInstrumented
class YuYueItemClickListener implements View.OnClickListener { final YuYueItemViewHolder yuyueHolder; final boolean isEditing; final YuYueItemViewHolder.onYuYueHolderEditListener editListener; final Subscribe subscribe;

    YuYueItemClickListener(YuYueItemViewHolder holder, boolean isEditing, YuYueItemViewHolder.onYuYueHolderEditListener listener, Subscribe subscribe) {
        this.yuyueHolder = holder;
        this.isEditing = isEditing;
        this.editListener = listener;
        this.subscribe = subscribe;
    }

    @Override
    public void onClick(View view) {
        NBSEventTraceEngine.onClickEventEnter(view, this);
        // isEditing was captured at construction, so a new listener is needed after the mode
        // changes.
        if (this.isEditing) {
            NBSEventTraceEngine.onClickEventExit();
        } else {
            // Both the forwarded tap and the analytics event depend on the listener, so a row
            // without one sends no event.
            if (this.editListener != null) {
                this.editListener.onItemClick();
                //统计栏目id为预约
                PairAttr attrs = PairAttr.create().setPage("我的").setColumn("预约").setType("点击").setContentID(this.subscribe.getEpg_channel_id());
                // The holder's context must be an Activity for this cast.
                CBoxAppAgent.onEvent((Activity) this.yuyueHolder.context, this.subscribe.getItem_title(), attrs);
            }
            NBSEventTraceEngine.onClickEventExit();
        }
    }
}
