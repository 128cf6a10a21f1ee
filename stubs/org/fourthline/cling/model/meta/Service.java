// Stand-in for Cling's service description: a service of a device, named by its id.
package org.fourthline.cling.model.meta;

import org.fourthline.cling.model.types.UDAServiceId;

public class Service {
	private final UDAServiceId serviceId;

	public Service(UDAServiceId serviceId) {
		this.serviceId = serviceId;
	}

	public UDAServiceId getServiceId() {
		return serviceId;
	}

	/**
	 * Cling returns a ServiceType object, not a string, and does not derive it from the id.
	 */
	public String getServiceType() {
		return "urn:schemas-upnp-org:service:" + serviceId.getId() + ":1";
	}
}
