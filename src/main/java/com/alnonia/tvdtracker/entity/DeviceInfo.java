/*
 * A plain holder for the set-top box's descriptive strings; every field is public, unchecked and
 * null until assigned.
 */
package com.alnonia.tvdtracker.entity;

/**
 * The set-top box: its id, type, CA card, zone, middleware and page version and business form.
 */
public class DeviceInfo {

	public String stbId;
	public String stbType;
	public String caCardNum;
	public String zoneNum;
	public String middlewareVendor;
	public String middlewareVersion;
	public String pageVersion;
	public String businessForm;
}
