/*
 * Day-tab handler for LiveDetailBottomFragment2. Each tab has its own instance holding its
 * TextView and index. A tap on a tab other than the current todayText records the index as
 * todayIndex, loads that day and moves the selected background from the old tab to this one.
 */
package wd.android.app.ui.fragment;

import android.view.View;
import android.widget.TextView;

import cn.solnemex.R;

import com.networkbench.agent.impl.instrumentation.NBSEventTraceEngine;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;

@NBSInstrumented
class DetailTabClickListener implements View.OnClickListener {
    final LiveDetailBottomFragment2 fragment;
    final int position;
    final TextView view;

    DetailTabClickListener(LiveDetailBottomFragment2 fragment, TextView textView, int i) {
        this.fragment = fragment;
        this.view = textView;
        this.position = i;
    }

    @Override
    public void onClick(View v) {
        NBSEventTraceEngine.onClickEventEnter(v, this);
        // Comparing views with equals makes a tap on the tab already selected do nothing.
        if (!this.fragment.todayText.equals(this.view)) {
            this.fragment.todayIndex = this.position;
            this.fragment.loadDay(this.position);
            if (this.fragment.todayText != null) {
                this.fragment.todayText.setBackgroundResource(R.drawable.live_play_program_n_layer_list);
            }
            this.view.setBackgroundResource(R.drawable.live_play_program_c_layer_list);
            // Storing this view as todayText gives the next tap its comparison target.
            this.fragment.todayText = this.view;
        }
        NBSEventTraceEngine.onClickEventExit();
    }
}
