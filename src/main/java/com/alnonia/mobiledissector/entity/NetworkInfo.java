/*
 * Plain bean holding the access type, access subtype and carrier as strings, each null until set.
 */
package com.alnonia.mobiledissector.entity;

/**
 * The network: access type and subtype, and carrier.
 */
public class NetworkInfo {

	private String access;
	private String accessSubtype;
	/**
	 * OSInfo also holds a carrier; the two are set separately.
	 */
	private String carrier;

	public String getAccess() {
		return access;
	}

	public void setAccess(String access) {
		this.access = access;
	}

	public String getAccessSubtype() {
		return accessSubtype;
	}

	public void setAccessSubtype(String accessSubtype) {
		this.accessSubtype = accessSubtype;
	}

	public String getCarrier() {
		return carrier;
	}

	public void setCarrier(String carrier) {
		this.carrier = carrier;
	}

}
