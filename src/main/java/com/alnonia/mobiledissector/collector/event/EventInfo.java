/*
 * Plain holder for an event begun but not ended: its action, category, label and integer value,
 * plus the time it started.
 */
package com.alnonia.mobiledissector.collector.event;

import java.util.Date;

/**
 * An event that has begun and not yet ended.
 */
public class EventInfo {

	private String action;
	private String category;
	private String label;
	private int value;
	/**
	 * A null start time means none was set.
	 */
	private Date startTime;

	public String getAction() {
		return action;
	}

	public void setAction(String action) {
		this.action = action;
	}

	public String getCategory() {
		return category;
	}

	public void setCategory(String category) {
		this.category = category;
	}

	public String getLabel() {
		return label;
	}

	public void setLabel(String label) {
		this.label = label;
	}

	public int getValue() {
		return value;
	}

	public void setValue(int value) {
		this.value = value;
	}

	public Date getStartTime() {
		return startTime;
	}

	public void setStartTime(Date startTime) {
		this.startTime = startTime;
	}

}
