package wd.android.app.ui.fragment.dialog;

import android.content.ComponentName;
import android.content.ServiceConnection;
import android.os.IBinder;

import org.fourthline.cling.android.AndroidUpnpService;
import org.fourthline.cling.model.meta.Device;

class DlnaUpnpServiceConnection implements ServiceConnection {
    final DlnaDevicesSelectDialog dialog;

    DlnaUpnpServiceConnection(DlnaDevicesSelectDialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public void onServiceConnected(ComponentName className, IBinder service) {
        dialog.upnpService = (AndroidUpnpService) service;

        // Clearing first keeps devices from an earlier binding out of the list.
        dialog.deviceAdapter.clear();

        // Get ready for future device advertisements
        dialog.upnpService.getRegistry().addListener(dialog.registryListener);

        // Now add all devices to the list we already know about
        for (Device device : dialog.upnpService.getRegistry().getDevices()) {
            dialog.registryListener.deviceAdded(device);
        }

        // Search asynchronously for all devices, they will respond soon
        dialog.upnpService.getControlPoint().search();
    }

    @Override
    public void onServiceDisconnected(ComponentName className) {
        // While this is null, device taps are ignored until the service binds again.
        dialog.upnpService = null;
    }
}
