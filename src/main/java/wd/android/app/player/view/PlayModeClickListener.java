/*
 * Handles a tap on one play-mode row of SelectPlayModeView. It moves the highlight colour from the
 * previously selected row to this one, records this row as the owner's selection, reports the mode
 * to the owner's listener and closes the popup. The tracing engine's enter and exit calls bracket
 * the whole handler.
 */
package wd.android.app.player.view;

import android.graphics.Color;
import android.view.View;
import android.widget.TextView;

import cn.solnemex.R;

import com.networkbench.agent.impl.instrumentation.NBSEventTraceEngine;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;

import wd.android.app.player.bean.PlayMode;

@NBSInstrumented
class PlayModeClickListener implements View.OnClickListener {
    final TextView textView;
    final PlayMode mode;
    final SelectPlayModeView owner;

    PlayModeClickListener(SelectPlayModeView owner, TextView textView, PlayMode mode) {
        this.owner = owner;
        this.textView = textView;
        this.mode = mode;
    }

    @Override
    public void onClick(View v) {
        NBSEventTraceEngine.onClickEventEnter(v, this);
        // selectedView is null when no row was created checked.
        if (owner.selectedView != null) {
            owner.selectedView.setTextColor(Color.WHITE);
        }
        textView.setTextColor(owner.context.getResources().getColor(R.color.card_view_huati_bg));
        owner.selectedView = textView;
        if (owner.listener != null) {
            owner.listener.onSelectPlayMode(mode);
        }
        owner.dismiss();
        NBSEventTraceEngine.onClickEventExit();
    }
}
