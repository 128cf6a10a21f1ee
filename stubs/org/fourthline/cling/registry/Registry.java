// Stand-in for Cling's device registry: holds the devices added to it and tells its listeners. A remote device once added stays on the (stand-in) network, so a search after removeAllRemoteDevices finds it again.
package org.fourthline.cling.registry;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

import org.fourthline.cling.model.meta.Device;
import org.fourthline.cling.model.meta.LocalDevice;
import org.fourthline.cling.model.meta.RemoteDevice;

public class Registry {
	private final List<DefaultRegistryListener> listeners = new CopyOnWriteArrayList<DefaultRegistryListener>();
	private final List<RemoteDevice> network = new ArrayList<RemoteDevice>();
	private final List<RemoteDevice> remoteDevices = new ArrayList<RemoteDevice>();
	private final List<LocalDevice> localDevices = new ArrayList<LocalDevice>();

	public void addListener(DefaultRegistryListener listener) {
		listeners.add(listener);
	}

	public void removeListener(DefaultRegistryListener listener) {
		listeners.remove(listener);
	}

	public synchronized Collection<Device> getDevices() {
		List<Device> devices = new ArrayList<Device>(localDevices);
		devices.addAll(remoteDevices);
		return devices;
	}

	public void addDevice(RemoteDevice device) {
		synchronized (this) {
			if (!network.contains(device)) {
				network.add(device);
			}
			if (remoteDevices.contains(device)) {
				return;
			}
			remoteDevices.add(device);
		}
		// Listeners are called on the caller's thread here; Cling hands listener events to an
		// executor.
		for (DefaultRegistryListener listener : listeners) {
			listener.remoteDeviceAdded(this, device);
		}
	}

	public void addDevice(LocalDevice device) {
		synchronized (this) {
			if (localDevices.contains(device)) {
				return;
			}
			localDevices.add(device);
		}
		for (DefaultRegistryListener listener : listeners) {
			listener.localDeviceAdded(this, device);
		}
	}

	public void removeAllRemoteDevices() {
		List<RemoteDevice> removed;
		synchronized (this) {
			removed = new ArrayList<RemoteDevice>(remoteDevices);
			remoteDevices.clear();
		}
		for (RemoteDevice device : removed) {
			for (DefaultRegistryListener listener : listeners) {
				listener.remoteDeviceRemoved(this, device);
			}
		}
	}

	/** What a search finds: the remote devices on the network that the registry does not hold. */
	public void search() {
		List<RemoteDevice> found;
		synchronized (this) {
			found = new ArrayList<RemoteDevice>(network);
		}
		for (RemoteDevice device : found) {
			// This runs on the calling thread, so listeners fire before search returns; Cling's
			// search sends a multicast request and devices arrive later.
			addDevice(device);
		}
	}
}
