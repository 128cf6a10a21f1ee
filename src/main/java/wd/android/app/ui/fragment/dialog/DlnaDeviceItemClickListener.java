/*
 * Starts casting when a device row in the DLNA list is tapped. It records the chosen device on the
 * dialog, then asks the dialog's presenter to play the current video's DLNA play URL and title on
 * that device through the UPnP service.
 */
package wd.android.app.ui.fragment.dialog;

import android.view.View;
import android.widget.AdapterView;

import com.networkbench.agent.impl.instrumentation.NBSEventTraceEngine;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;

import wd.android.util.util.MyLog;

@NBSInstrumented
class DlnaDeviceItemClickListener implements AdapterView.OnItemClickListener {
    final DlnaDevicesSelectDialog dialog;

    DlnaDeviceItemClickListener(DlnaDevicesSelectDialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View v, int position, long id) {
        NBSEventTraceEngine.onItemClickEnter(v, position, this);
        DlnaDevicesSelectDialog.DeviceDisplay deviceDisplay = dialog.deviceAdapter.getItem(position);
        // With no row item, no connected UPnP service or no video info there is nothing to play.
        // Each early return still calls the trace exit, so every enter call is matched by an exit.
        if (deviceDisplay == null || dialog.upnpService == null || dialog.videoInfo == null) {
            NBSEventTraceEngine.onItemClickExit();
            return;
        }

        dialog.selectedDevice = deviceDisplay.getDevice();
        if (null == dialog.selectedDevice) {
            NBSEventTraceEngine.onItemClickExit();
            return;
        }

        MyLog.d("== deviceDisplay getDetailsMessage=" + deviceDisplay.getDetailsMessage());
        MyLog.d("== 投屏播放地址 DlnaTvPlayUrl=" + dialog.videoInfo.getDlnaTvPlayUrl());
        dialog.presenter.playVideo(dialog.upnpService, dialog.selectedDevice, dialog.videoInfo.getDlnaTvPlayUrl(), dialog.videoInfo.getVideoTitle());
        NBSEventTraceEngine.onItemClickExit();
    }
}
