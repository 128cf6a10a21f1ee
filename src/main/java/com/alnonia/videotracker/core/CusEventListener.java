/*
 * A single-method listener whose fireCusEvent receives each CusEvent.
 */
package com.alnonia.videotracker.core;

import java.util.EventListener;

/**
 * Told of the events of an EventListenerManager.
 */
public interface CusEventListener extends EventListener {

	void fireCusEvent(CusEvent event);
}
