/*
 * Flips the selection of a history pop-up record when its edit icon is tapped. The Record's
 * current selected flag chooses between the check and uncheck drawables, the flag is inverted, and
 * then the edit listener is told.
 */
package wd.android.app.ui.holder;

import android.view.View;

import cn.solnemex.R;

import com.valtazo.greendao.dbean.Record;
import com.networkbench.agent.impl.instrumentation.NBSEventTraceEngine;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;

@NBSInstrumented
class PopWindowRecordEditClickListener implements View.OnClickListener {
    final PopWindowPlayRecordViewHolder popHolder;
    final Record record;
    final PopWindowPlayRecordViewHolder.OnHistoryPopEditListener editListener;

    PopWindowRecordEditClickListener(PopWindowPlayRecordViewHolder holder, Record record, PopWindowPlayRecordViewHolder.OnHistoryPopEditListener listener) {
        this.popHolder = holder;
        this.record = record;
        this.editListener = listener;
    }

    @Override
    public void onClick(View view) {
        NBSEventTraceEngine.onClickEventEnter(view, this);
        // The state is read before the listener check, but it is only used when a listener exists.
        boolean isChecked = this.record.isSelected();
        // Without a listener neither the icon nor the flag changes, so selection stays tied to
        // there being someone to tell.
        if (this.editListener != null) {
            if (isChecked) {
                this.popHolder.editIcon.setImageResource(R.drawable.uncheck);
                this.record.setSelected(false);
            } else {
                this.popHolder.editIcon.setImageResource(R.drawable.check);
                this.record.setSelected(true);
            }
            this.editListener.onEdit();
        }
        NBSEventTraceEngine.onClickEventExit();
    }
}
