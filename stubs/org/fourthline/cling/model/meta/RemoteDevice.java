// Stand-in for Cling's remote device: a device found on the network.
package org.fourthline.cling.model.meta;

public class RemoteDevice extends Device<Object, RemoteDevice, Service> {
	public RemoteDevice(String friendlyName, Service... services) {
		super(friendlyName, services);
	}
}
