/*
 * Handles a tap on a watch-record row. When not editing, it starts playback through
 * QuickOpenPageHelper with "记录" as the source and then logs a click event keyed by the record's
 * vid and title. When editing, it does nothing beyond the trace calls.
 */
package wd.android.app.ui.holder;

import android.app.Activity;
import android.view.View;

import com.valtazo.greendao.dbean.Record;
import com.networkbench.agent.impl.instrumentation.NBSEventTraceEngine;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;

import wd.android.app.helper.QuickOpenPageHelper;
import wd.android.app.tracker.CBoxAppAgent;
import wd.android.app.tracker.PairAttr;

@NBSInstrumented
class RecordItemClickListener implements View.OnClickListener { final RecordItemViewHolder recordHolder; final boolean isEditing; final Record record;

    RecordItemClickListener(RecordItemViewHolder holder, boolean isEditing, Record record) {
        this.recordHolder = holder;
        this.isEditing = isEditing;
        this.record = record;
    }

    @Override
    public void onClick(View view) {
        NBSEventTraceEngine.onClickEventEnter(view, this);
        // The edit flag is frozen at construction, so the holder has to rebuild this listener when
        // the mode changes.
        if (this.isEditing) {
            NBSEventTraceEngine.onClickEventExit();
        } else {
            // Playback is started before the event is logged, the reverse of the favorites
            // listeners.
            QuickOpenPageHelper.playRecordVideo(this.recordHolder.context, this.record, "记录");
            //统计栏目id为记录
            PairAttr attrs = PairAttr.create().setPage("我的").setColumn("记录").setType("点击").setContentID(this.record.getVid());
            // The cast requires the holder's context to be an Activity.
            CBoxAppAgent.onEvent((Activity) this.recordHolder.context, this.record.getTitle(), attrs);
            NBSEventTraceEngine.onClickEventExit();
        }
    }
}
