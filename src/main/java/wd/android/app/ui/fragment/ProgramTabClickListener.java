/*
 * Day-tab handler for LiveDetailBottomFragment. Each instance holds its TextView and index. A tap
 * on a tab other than todayView loads that day's programs and moves the selected background from
 * the old tab to this one.
 */
package wd.android.app.ui.fragment;

import android.view.View;
import android.widget.TextView;

import cn.solnemex.R;

import com.networkbench.agent.impl.instrumentation.NBSEventTraceEngine;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;

@NBSInstrumented
class ProgramTabClickListener implements View.OnClickListener {
    final LiveDetailBottomFragment fragment;
    final int position;
    final TextView view;

    ProgramTabClickListener(LiveDetailBottomFragment fragment, TextView textView, int i) {
        this.fragment = fragment;
        this.view = textView;
        this.position = i;
    }

    @Override
    public void onClick(View v) {
        NBSEventTraceEngine.onClickEventEnter(v, this);
        // A tap on the tab that is already selected does nothing.
        if (!this.fragment.todayView.equals(this.view)) {
            // position % 7 maps the index into 0..6; for example, index 9 loads day 2.
            this.fragment.loadDayProgram(this.position % 7);
            if (this.fragment.todayView != null) {
                this.fragment.todayView.setBackgroundResource(R.drawable.live_play_program_n_layer_list);
            }
            // todayView now points at this tab, and the next tap compares against it.
            this.fragment.todayView = this.view;
            this.view.setBackgroundResource(R.drawable.live_play_program_c_layer_list);
        }
        NBSEventTraceEngine.onClickEventExit();
    }
}
