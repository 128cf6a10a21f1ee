/*
 * Drops a departed device from the dialog's list by building a fresh DeviceDisplay wrapper and
 * removing the adapter entry equal to it; a device not in the list leaves the list unchanged.
 */
package wd.android.app.ui.fragment.dialog;

import org.fourthline.cling.model.meta.Device;

class DeviceRemovedRunnable implements Runnable {
    final DlnaDevicesSelectDialog.BrowseRegistryListener listener;
    final Device device;

    DeviceRemovedRunnable(DlnaDevicesSelectDialog.BrowseRegistryListener listener, Device device) {
        this.listener = listener;
        this.device = device;
    }

    @Override
    public void run() {
        listener.dialog.deviceAdapter.remove(listener.dialog.new DeviceDisplay(device));
    }
}
