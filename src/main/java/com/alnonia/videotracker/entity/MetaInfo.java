/*
 * Plain holder for stream metadata: bitrate in kbps, frames per second and whether the bitrate can
 * change, read and written through getters and setters.
 */
package com.alnonia.videotracker.entity;

public class MetaInfo {

	public int getBitrateKbps() {
		return bitrateKbps;
	}

	public int getFramesPerSecond() {
		return framesPerSecond;
	}

	public Boolean getIsBitrateChangeable() {
		return isBitrateChangeable;
	}

	public void setBitrateKbps(int bitrateKbps) {
		this.bitrateKbps = bitrateKbps;
	}

	public void setFramesPerSecond(int framesPerSecond) {
		this.framesPerSecond = framesPerSecond;
	}

	public void setIsBitrateChangeable(Boolean isBitrateChangeable) {
		this.isBitrateChangeable = isBitrateChangeable;
	}

	private int bitrateKbps = 0;
	/**
	 * Boxed, so it can hold null as well as true or false; defaults to true.
	 */
	private Boolean isBitrateChangeable = true;
	private int framesPerSecond = 0;
}
