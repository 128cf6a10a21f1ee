// Stand-in for Cling's device: its details and services; described in full when made.
package org.fourthline.cling.model.meta;

import org.fourthline.cling.model.types.UDAServiceId;

public abstract class Device<DI, D, S> {
	private final DeviceDetails details;
	private final Service[] services;

	protected Device(String friendlyName, Service... services) {
		this.details = new DeviceDetails(friendlyName);
		this.services = services;
	}

	public DeviceDetails getDetails() {
		return details;
	}

	public String getDisplayString() {
		return details.getFriendlyName();
	}

	/**
	 * Always true here; Cling reports false until every service has been described.
	 */
	public boolean isFullyHydrated() {
		return true;
	}

	public Service[] getServices() {
		return services;
	}

	public Service findService(UDAServiceId serviceId) {
		for (Service service : services) {
			if (service.getServiceId().equals(serviceId)) {
				return service;
			}
		}
		return null;
	}
}
