/*
 * Applies one device-added event to the device list. The device is wrapped in a DeviceDisplay,
 * which is either swapped in place or appended to the dialog's adapter.
 */
package wd.android.app.ui.fragment.dialog;

import org.fourthline.cling.model.meta.Device;

class DeviceAddedRunnable implements Runnable {
    final DlnaDevicesSelectDialog.BrowseRegistryListener listener;
    final Device device;

    DeviceAddedRunnable(DlnaDevicesSelectDialog.BrowseRegistryListener listener, Device device) {
        this.listener = listener;
        this.device = device;
    }

    @Override
    public void run() {
        DlnaDevicesSelectDialog.DeviceDisplay d = listener.dialog.new DeviceDisplay(device);
        // getPosition looks up an entry equal to the new wrapper, so a device already in the list
        // is removed and reinserted at its old index instead of being added twice.
        int position = listener.dialog.deviceAdapter.getPosition(d);
        if (position >= 0) {
            // Device already in the list, re-set new value at same position
            listener.dialog.deviceAdapter.remove(d);
            listener.dialog.deviceAdapter.insert(d, position);
        } else {
            listener.dialog.deviceAdapter.add(d);
        }
    }
}
