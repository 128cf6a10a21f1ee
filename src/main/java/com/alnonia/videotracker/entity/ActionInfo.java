/*
 * A user action identified by four immutable fields, with a mutable count, duration and date
 * alongside; equality and hashing use only the four identifying fields.
 */
package com.alnonia.videotracker.entity;

import java.util.Date;

/**
 * A user action during a play: name, category, label and value identify it; times counts how
 * often it happened and duration (ms) how long it lasted; date is when it began.
 */
public class ActionInfo {

	private final String actionName;
	private final String category;
	private final String label;
	private final int value;
	private long duration;
	/**
	 * Starts at 1, since an ActionInfo stands for at least one occurrence.
	 */
	private int times = 1;
	private Date date;

	public ActionInfo(String actionName, String category, String label, int value) {
		// Leaves duration at 0.
		this(actionName, category, label, value, 0);
	}

	public ActionInfo(String actionName, String category, String label, int value, long duration) {
		this.actionName = actionName;
		this.category = category;
		this.label = label;
		this.value = value;
		this.duration = duration;
	}

	public String getActionName() {
		return actionName;
	}

	public String getCategory() {
		return category;
	}

	public String getLabel() {
		return label;
	}

	public int getValue() {
		return value;
	}

	public long getDuration() {
		return duration;
	}

	public void setDuration(long duration) {
		this.duration = duration;
	}

	public int getTimes() {
		return times;
	}

	public void setTimes(int times) {
		this.times = times;
	}

	public Date getDate() {
		return date;
	}

	public void setDate(Date date) {
		this.date = date;
	}

	/** The same action: equal name, category, label and value. */
	@Override
	public boolean equals(Object o) {
		// Also returns false for null, since instanceof fails on it.
		if (!(o instanceof ActionInfo)) {
			return false;
		}
		ActionInfo a = (ActionInfo) o;
		// Changing times, duration or date leaves equality unchanged, so an action can be updated
		// in place inside a HashSet.
		return eq(actionName, a.actionName) && eq(category, a.category) && eq(label, a.label) && value == a.value;
	}

	@Override
	public int hashCode() {
		// Joins the same four fields that equals compares, so equal actions hash equally; a null
		// field is joined as "null".
		return (actionName + "|" + category + "|" + label + "|" + value).hashCode();
	}

	private static boolean eq(String a, String b) {
		return a == null ? b == null : a.equals(b);
	}
}
