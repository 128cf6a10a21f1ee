/*
 * Toggles a reservation's checked state when its checkbox image is tapped. The Subscribe's checked
 * flag is inverted first, the matching check or uncheck drawable is shown, and the optional edit
 * listener is then notified in either direction.
 */
package wd.android.app.ui.holder;

import android.view.View;

import cn.solnemex.R;

import com.valtazo.greendao.dbean.Subscribe;
import com.networkbench.agent.impl.instrumentation.NBSEventTraceEngine;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;

@NBSInstrumented
class YuYueItemEditClickListener implements View.OnClickListener {
    final YuYueItemViewHolder yuyueHolder;
    final Subscribe subscribe;
    final YuYueItemViewHolder.onYuYueHolderEditListener editListener;

    YuYueItemEditClickListener(YuYueItemViewHolder holder, Subscribe subscribe, YuYueItemViewHolder.onYuYueHolderEditListener listener) {
        this.yuyueHolder = holder;
        this.subscribe = subscribe;
        this.editListener = listener;
    }

    @Override
    public void onClick(View view) {
        NBSEventTraceEngine.onClickEventEnter(view, this);
        // Unlike the other edit listeners, this one uses isChecked and setChecked instead of a
        // selected flag, so code that counts selections must read that field.
        if (this.subscribe.isChecked()) {
            this.subscribe.setChecked(false);
            this.yuyueHolder.yuyueCheckBox.setImageResource(R.drawable.uncheck);
            // onEdit fires after the flag and icon are updated, so the listener always sees the
            // final state.
            if (this.editListener != null) {
                this.editListener.onEdit();
            }
        } else {
            this.subscribe.setChecked(true);
            this.yuyueHolder.yuyueCheckBox.setImageResource(R.drawable.check);
            // The unchecked-to-checked path notifies the listener in the same way, so both
            // directions trigger exactly one onEdit.
            if (this.editListener != null) {
                this.editListener.onEdit();
            }
        }
        NBSEventTraceEngine.onClickEventExit();
    }
}
