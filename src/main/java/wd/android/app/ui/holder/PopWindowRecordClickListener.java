/*
 * Handles a tap on a play-record row in the history pop-up. Whether the tap selects or plays is
 * decided at click time from the static HistoryDialog.isEditing flag, not from a value captured at
 * construction. In edit mode it toggles the Record's selection mark and notifies the edit
 * listener. Otherwise it plays the record, passing the holder's breadcrumb as the source.
 */
package wd.android.app.ui.holder;

import android.view.View;

import cn.solnemex.R;

import com.valtazo.greendao.dbean.Record;
import com.networkbench.agent.impl.instrumentation.NBSEventTraceEngine;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;

import wd.android.app.helper.QuickOpenPageHelper;
import wd.android.app.ui.fragment.dialog.HistoryDialog;

@NBSInstrumented
class PopWindowRecordClickListener implements View.OnClickListener { final PopWindowPlayRecordViewHolder popHolder; final PopWindowPlayRecordViewHolder.OnHistoryPopEditListener editListener; final Record record;

    PopWindowRecordClickListener(PopWindowPlayRecordViewHolder holder, PopWindowPlayRecordViewHolder.OnHistoryPopEditListener listener, Record record) {
        this.popHolder = holder;
        this.editListener = listener;
        this.record = record;
    }

    @Override
    public void onClick(View view) {
        NBSEventTraceEngine.onClickEventEnter(view, this);
        // This reads a shared static flag, so every row follows the dialog's current mode without
        // being rebound.
        if (HistoryDialog.isEditing) {
            // In edit mode without a listener the tap has no effect at all.
            if (this.editListener != null) {
                if (this.record.isSelected()) {
                    this.popHolder.editIcon.setImageResource(R.drawable.uncheck);
                    this.record.setSelected(false);
                } else {
                    this.popHolder.editIcon.setImageResource(R.drawable.check);
                    this.record.setSelected(true);
                }
                // Notification comes after the flag flip, so the listener sees the new selection.
                this.editListener.onEdit();
            }
        } else {
            // No analytics event is sent on this path, unlike the record list item.
            QuickOpenPageHelper.playRecordVideo(this.popHolder.context, this.record, this.popHolder.breadcrumb);
        }
        NBSEventTraceEngine.onClickEventExit();
    }
}
