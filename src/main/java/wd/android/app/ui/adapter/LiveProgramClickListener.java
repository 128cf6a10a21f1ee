/*
 * Click handler for a program row of LeftLivePlayAndRightBackLiveYuYueCardViewExAdapter. It
 * classifies the program by comparing the current time with its start and end times, then passes
 * the program, its position and that type to the adapter's listener.
 */
package wd.android.app.ui.adapter;

import android.view.View;

import com.networkbench.agent.impl.instrumentation.NBSEventTraceEngine;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;

@NBSInstrumented
class LiveProgramClickListener implements View.OnClickListener {
    final LeftLivePlayAndRightBackLiveYuYueCardViewExAdapter adapter;
    final long startTime;
    final long endTime;
    final int position;

    LiveProgramClickListener(LeftLivePlayAndRightBackLiveYuYueCardViewExAdapter adapter, long startTime, long endTime, int position) {
        this.adapter = adapter;
        this.startTime = startTime;
        this.endTime = endTime;
        this.position = position;
    }

    @Override
    public void onClick(View v) {
        NBSEventTraceEngine.onClickEventEnter(v, this);
        // Nothing happens when no listener is set.
        if (adapter.listener != null) {
            long startEndtime = System.currentTimeMillis();
            // 按当前时间与节目时间确定类型
            int type = 1;
            if (startTime < startEndtime) {
                type = 2;
            } else if (startEndtime >= endTime && startEndtime <= startTime) {
                type = 3;
            }
            adapter.listener.onClick(adapter.programList.get(position), position, type);
        }
        NBSEventTraceEngine.onClickEventExit();
    }
}
