// Stand-in for Cling's UPnP service id (urn:upnp-org:serviceId:<id>).
package org.fourthline.cling.model.types;

public class UDAServiceId {
	private final String id;

	public UDAServiceId(String id) {
		this.id = id;
	}

	public String getId() {
		return id;
	}

	@Override
	public boolean equals(Object o) {
		return o instanceof UDAServiceId && id.equals(((UDAServiceId) o).id);
	}

	@Override
	public int hashCode() {
		return id.hashCode();
	}

	@Override
	public String toString() {
		return "urn:upnp-org:serviceId:" + id;
	}
}
