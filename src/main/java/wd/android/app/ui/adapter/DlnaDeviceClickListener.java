/*
 * Reports a click on a row of the DLNA device list. It hands the device at the captured position
 * to the adapter's listener, between the trace enter and exit calls.
 */
package wd.android.app.ui.adapter;

import android.view.View;

import com.networkbench.agent.impl.instrumentation.NBSEventTraceEngine;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;

@NBSInstrumented
class DlnaDeviceClickListener implements View.OnClickListener {
    final DlnaDevicesListAdapter adapter;
    final int position;

    DlnaDeviceClickListener(DlnaDevicesListAdapter adapter, int position) {
        this.adapter = adapter;
        this.position = position;
    }

    @Override
    public void onClick(View view) {
        NBSEventTraceEngine.onClickEventEnter(view, this);
        // Without a listener the click is traced but otherwise ignored.
        if (adapter.listener != null) {
            adapter.listener.onClickDevice(adapter.devices.get(position));
        }
        NBSEventTraceEngine.onClickEventExit();
    }
}
