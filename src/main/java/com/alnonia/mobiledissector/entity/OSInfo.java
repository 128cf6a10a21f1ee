/*
 * Plain bean for operating system details, all strings except isRoot, which is an int flag.
 */
package com.alnonia.mobiledissector.entity;

/**
 * The system: name, model, language, time zone, carrier, access type and whether it is rooted (1) or not (0).
 */
public class OSInfo {

	/**
	 * The field starts with two capitals, so under bean naming getOSName and setOSName map to the
	 * property OSName.
	 */
	private String OSName;
	private String modName;
	private String language;
	private String timezone;
	/**
	 * carrier and accessType repeat what NetworkInfo can hold.
	 */
	private String carrier;
	private String accessType;
	/**
	 * An int rather than a boolean, so 1 means rooted and 0 not; a new object reports 0.
	 */
	private int isRoot;

	public String getOSName() {
		return OSName;
	}

	public void setOSName(String OSName) {
		this.OSName = OSName;
	}

	public String getModName() {
		return modName;
	}

	public void setModName(String modName) {
		this.modName = modName;
	}

	public String getLanguage() {
		return language;
	}

	public void setLanguage(String language) {
		this.language = language;
	}

	public String getTimezone() {
		return timezone;
	}

	public void setTimezone(String timezone) {
		this.timezone = timezone;
	}

	public String getCarrier() {
		return carrier;
	}

	public void setCarrier(String carrier) {
		this.carrier = carrier;
	}

	public String getAccessType() {
		return accessType;
	}

	public void setAccessType(String accessType) {
		this.accessType = accessType;
	}

	public int getIsRoot() {
		return isRoot;
	}

	public void setIsRoot(int isRoot) {
		this.isRoot = isRoot;
	}

}
