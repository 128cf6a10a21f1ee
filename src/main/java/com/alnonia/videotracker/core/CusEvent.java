/*
 * An EventObject that also carries a string key naming the event. The source is kept in its own
 * replaceable field, and getSource returns that field rather than the one EventObject stores.
 */
package com.alnonia.videotracker.core;

import java.util.EventObject;

/**
 *自定义事件类
 */
public class CusEvent extends EventObject {

	private static final long serialVersionUID = 1L;

	// 发生事件的组件
	private Object eventSource;
	
	private String eventKey =null;

	public String getEventKey() {
		return eventKey;
	}
	/**
	 * Constructs a CusEvent.
	 */
	public CusEvent(Object source, String key) {
		// EventObject rejects a null source with an IllegalArgumentException, so a null source
		// fails here.
		super(source);
		this.eventSource = source;
		this.eventKey = key;
	}

	@Override
	public Object getSource() {
		return eventSource;
	}
	
	public void setSource(Object source) {
		this.eventSource = source;
	}
	
	/**
	 * This String overload replaces the event key and leaves the source as it was.
	 */
	public void setSource(String key) {
		this.eventKey = key;
	}
}
