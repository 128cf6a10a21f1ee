/*
 * Plain bean filled by HardwareProvider and read back through its getters; strings stay null and
 * ints stay 0 until set.
 */
package com.alnonia.mobiledissector.entity;

/**
 * The device: id, name, maker, screen resolution, its sensors (1 present, 0 not) and camera type (Constant.CAMERA_*).
 */
public class HardwareInfo {

	private String deviceId;
	private String deviceName;
	private String manufacturer;
	/**
	 * Width and height joined by "*", as in "720*1280".
	 */
	private String resolution;
	/**
	 * The sensor flags are ints, not booleans, holding Constant.TRUE or Constant.FALSE as
	 * HardwareProvider sets them.
	 */
	private int hasAccelerometer;
	private int hasGPS;
	private int hasCompass;
	private int hasGyroscope;
	/**
	 * Holds a Constant.CAMERA_* code; HardwareProvider sets only CAMERA_REAR or CAMERA_NONE.
	 */
	private int cameraType;

	public String getDeviceId() {
		return deviceId;
	}

	public void setDeviceId(String deviceId) {
		this.deviceId = deviceId;
	}

	public String getDeviceName() {
		return deviceName;
	}

	public void setDeviceName(String deviceName) {
		this.deviceName = deviceName;
	}

	public String getManufacturer() {
		return manufacturer;
	}

	public void setManufacturer(String manufacturer) {
		this.manufacturer = manufacturer;
	}

	public String getResolution() {
		return resolution;
	}

	public void setResolution(String resolution) {
		this.resolution = resolution;
	}

	public int getHasAccelerometer() {
		return hasAccelerometer;
	}

	public void setHasAccelerometer(int hasAccelerometer) {
		this.hasAccelerometer = hasAccelerometer;
	}

	public int getHasGPS() {
		return hasGPS;
	}

	public void setHasGPS(int hasGPS) {
		this.hasGPS = hasGPS;
	}

	public int getHasCompass() {
		return hasCompass;
	}

	public void setHasCompass(int hasCompass) {
		this.hasCompass = hasCompass;
	}

	public int getHasGyroscope() {
		return hasGyroscope;
	}

	public void setHasGyroscope(int hasGyroscope) {
		this.hasGyroscope = hasGyroscope;
	}

	public int getCameraType() {
		return cameraType;
	}

	public void setCameraType(int cameraType) {
		this.cameraType = cameraType;
	}

}
