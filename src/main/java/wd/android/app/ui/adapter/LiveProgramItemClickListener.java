/*
 * Click handler for a program row built by LiveProgrameListLoader. It derives a type from the
 * current time and the program's start and end times, then passes programInfo, position and that
 * type to the loader's listener when one is set.
 */
package wd.android.app.ui.adapter;

import android.view.View;

import com.networkbench.agent.impl.instrumentation.NBSEventTraceEngine;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;

import wd.android.app.bean.LiveProgramListInfo;

@NBSInstrumented
class LiveProgramItemClickListener implements View.OnClickListener {
    final LiveProgrameListLoader loader;
    final long startTime;
    final long endTime;
    final LiveProgramListInfo programInfo;
    final int position;

    LiveProgramItemClickListener(LiveProgrameListLoader loader, long startTime, long endTime, LiveProgramListInfo programInfo, int position) {
        this.loader = loader;
        this.startTime = startTime;
        this.endTime = endTime;
        this.programInfo = programInfo;
        this.position = position;
    }

    @Override
    public void onClick(View v) {
        NBSEventTraceEngine.onClickEventEnter(v, this);
        if (loader.listener != null) {
            long startEndtime = System.currentTimeMillis();
            // 按当前时间与节目时间确定类型
            int type = 2;
            if (startTime < startEndtime) {
                type = 0;
            } else if (startEndtime >= endTime && startEndtime <= startTime) {
                type = 1;
            }
            loader.listener.onClick(programInfo, position, type);
        }

        NBSEventTraceEngine.onClickEventExit();
    }
}
