/*
 * Reports that a remote device could not be discovered by showing a long toast over the dialog's
 * activity.
 */
package wd.android.app.ui.fragment.dialog;

import android.widget.Toast;

import org.fourthline.cling.model.meta.RemoteDevice;

class DeviceDiscoveryFailedRunnable implements Runnable {
    final DlnaDevicesSelectDialog.BrowseRegistryListener listener;
    final RemoteDevice device;
    final Exception exception;

    DeviceDiscoveryFailedRunnable(DlnaDevicesSelectDialog.BrowseRegistryListener listener, RemoteDevice device, Exception exception) {
        this.listener = listener;
        this.device = device;
        this.exception = exception;
    }

    @Override
    public void run() {
        // The message gives the device's display string followed by the exception's toString. When
        // no exception was passed, a fixed note about unretrievable descriptors is used instead,
        // giving for example "Discovery failed of 'X': Couldn't retrieve device/service
        // descriptors".
        Toast.makeText(
                listener.dialog.getActivity(),
                new StringBuilder()
                .append("Discovery failed of '")
                .append(device.getDisplayString())
                .append("': ")
                .append(exception != null ? exception.toString() : "Couldn't retrieve device/service descriptors")
                .toString(),
                Toast.LENGTH_LONG
        ).show();
    }
}
