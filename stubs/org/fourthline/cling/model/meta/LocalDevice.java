// Stand-in for Cling's local device: a device this program hosts.
package org.fourthline.cling.model.meta;

public class LocalDevice extends Device<Object, LocalDevice, Service> {
	public LocalDevice(String friendlyName, Service... services) {
		super(friendlyName, services);
	}
}
