/*
 * Opens a DatePickerDialog preset to the year, month and day held in adapter.calendar; the chosen
 * date goes to a LanmuDateSetListener built around this listener.
 */
package wd.android.app.ui.adapter;

import android.app.DatePickerDialog;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.networkbench.agent.impl.instrumentation.NBSEventTraceEngine;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;

import java.util.Calendar;

@NBSInstrumented
class LanmuDatePickerClickListener implements View.OnClickListener {
    final PlayLanmuVideoBottomFragAdapter adapter;
    final RecyclerView.ViewHolder holder;

    LanmuDatePickerClickListener(PlayLanmuVideoBottomFragAdapter adapter, RecyclerView.ViewHolder holder) {
        this.adapter = adapter;
        this.holder = holder;
    }

    @Override
    public void onClick(View v) {
        NBSEventTraceEngine.onClickEventEnter(v, this);
        // Calendar.MONTH is zero-based, the same convention DatePickerDialog uses, so the value is
        // passed without adjustment.
        new DatePickerDialog(adapter.context, new LanmuDateSetListener(this), adapter.calendar.get(Calendar.YEAR),
                adapter.calendar.get(Calendar.MONTH), adapter.calendar.get(Calendar.DAY_OF_MONTH)).show();
        NBSEventTraceEngine.onClickEventExit();

    }
}
