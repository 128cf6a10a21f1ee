/*
 * Keeps a set of CusEventListener instances and hands each CusEvent to all of them through
 * notifies, which subclasses or same-package code call. Because the set is a HashSet, adding the
 * same listener twice registers it once, and the delivery order is unspecified.
 */
package com.alnonia.videotracker.core;

import com.alnonia.videotracker.debug.TrackerLog;

import java.util.HashSet;
import java.util.Iterator;
import java.util.Set;

/**
 * 此类为事件监听管理者类<br>
 *
 */
public class EventListenerManager 
{
	/** 本监听者所关联的监听器 */
	private Set<CusEventListener> listeners;

	/**
	 * 初始化ListenerManager对象的新实例<br>
	 */
	public EventListenerManager() {
		listeners = new HashSet<CusEventListener>();
	}

	/**
	 * 增加监听者<br>
	 * 
	 * @param listener
	 *            监听者
	 */
	public void addCusListener(CusEventListener listener) {
		listeners.add(listener);
	}

	/** 移除监听者 */
	public void removeCusListener(CusEventListener listener) {
		listeners.remove(listener);
	}

	/**
	 * 触发自定义事件通知监听者<br>
	 * 
	 * @param event
	 *            事件
	 */
	protected void notifies(CusEvent event)
	{
		// One try surrounds the whole loop, so an exception from any listener is logged and the
		// listeners not yet reached miss the event.
		try
		{	
			Iterator<CusEventListener> iterator = listeners.iterator();
			while (iterator.hasNext()) {
				CusEventListener listener = iterator.next();
				listener.fireCusEvent(event);
			}
		}
		catch(Exception ex)
		{
			TrackerLog.e("EventListenerManager.notifies", "notifies custom exception! exption message:"+ex.getMessage(),ex);
		}
	}
}
