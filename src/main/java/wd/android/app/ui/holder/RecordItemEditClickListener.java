/*
 * Toggles a watch record's selection when its edit icon is tapped. The selected flag is inverted,
 * the icon is switched to the matching check or uncheck drawable, and the optional edit listener
 * is then notified so it can recount or refresh.
 */
package wd.android.app.ui.holder;

import android.view.View;

import cn.solnemex.R;

import com.valtazo.greendao.dbean.Record;
import com.networkbench.agent.impl.instrumentation.NBSEventTraceEngine;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;

@NBSInstrumented
class RecordItemEditClickListener implements View.OnClickListener {
    final RecordItemViewHolder recordHolder;
    final Record record;
    final RecordItemViewHolder.onRecordHolderEditListener editListener;

    RecordItemEditClickListener(RecordItemViewHolder holder, Record record, RecordItemViewHolder.onRecordHolderEditListener listener) {
        this.recordHolder = holder;
        this.record = record;
        this.editListener = listener;
    }

    @Override
    public void onClick(View view) {
        NBSEventTraceEngine.onClickEventEnter(view, this);
        // The flip does not depend on a listener being present, so the record's state can change
        // even with none attached.
        if (this.record.isSelected()) {
            this.recordHolder.editIcon.setImageResource(R.drawable.uncheck);
            this.record.setSelected(false);
        } else {
            this.recordHolder.editIcon.setImageResource(R.drawable.check);
            this.record.setSelected(true);
        }
        // onEdit sees the flag after it has already been flipped.
        if (this.editListener != null) {
            this.editListener.onEdit();
        }
        NBSEventTraceEngine.onClickEventExit();
    }
}
