/*
 * A single eager instance holds the video tracker's settings for the whole process. initialize
 * stores the profile id and context, the setters replace values as given, and the getters return
 * whatever was stored last. Until configuration is applied, the sampling rate is 1.0 and the send
 * frequency is 60000 ms.
 */
package com.alnonia.videotracker.core;

import android.content.Context;

import java.util.List;

/**
 * The tracker's settings: where the configuration is fetched, and what it said (sampling rate,
 * destination addresses, send frequency in ms), with the state of its update.
 */
public class Config {

	/**
	 * Created when the class loads, so getInstance never returns null.
	 */
	private static final Config INSTANCE = new Config();

	private String sourceUrl;
	private String backupSourceUrl;
	private String profileId;
	private Context context;
	private double samplingRate = 1.0;
	/**
	 * Null until setDestinationAddresses is called; the list is held, not copied.
	 */
	private List<String> destinationAddresses;
	/**
	 * 60 * 1000 ms is one minute, the same as ConfigAnalysis's default of 60 s.
	 */
	private int sendFrequency = 60 * 1000;
	private boolean updateSucceed;
	private int configUpdateState;
	private int repeatCount;
	private String configText;

	public static Config getInstance() {
		return INSTANCE;
	}

	/**
	 * Must run before getProfileId or getContext is used, since both return null until then.
	 */
	public void initialize(String profileId, Context context) {
		this.profileId = profileId;
		this.context = context;
	}

	public String getSourceUrl() {
		return sourceUrl;
	}

	public void setConfigSource(String sourceUrl) {
		this.sourceUrl = sourceUrl;
	}

	public String getBackupSourceUrl() {
		return backupSourceUrl;
	}

	public void setBackupConfigSource(String backupSourceUrl) {
		this.backupSourceUrl = backupSourceUrl;
	}

	public String getProfileId() {
		return profileId;
	}

	public Context getContext() {
		return context;
	}

	public double getSamplingRate() {
		return samplingRate;
	}

	public void setSamplingRate(double samplingRate) {
		this.samplingRate = samplingRate;
	}

	public List<String> getDestinationAddresses() {
		return destinationAddresses;
	}

	public void setDestinationAddresses(List<String> destinationAddresses) {
		this.destinationAddresses = destinationAddresses;
	}

	public int getSendFrequency() {
		return sendFrequency;
	}

	public void setSendFrequency(int sendFrequency) {
		this.sendFrequency = sendFrequency;
	}

	/**
	 * false until setUpdateSucceed(true) is called.
	 */
	public boolean getUpdateSucceed() {
		return updateSucceed;
	}

	public void setUpdateSucceed(boolean updateSucceed) {
		this.updateSucceed = updateSucceed;
	}

	/** 1 updated, 3 updating. */
	public void setConfigUpdateState(int configUpdateState) {
		this.configUpdateState = configUpdateState;
	}

	public int getRepeatCount() {
		return repeatCount;
	}

	public void setRepeatCount(int repeatCount) {
		this.repeatCount = repeatCount;
	}

	public String getConfigText() {
		return configText;
	}

	public void setConfigText(String configText) {
		this.configText = configText;
	}
}
