/*
 * Names the class of the held context, or gives "-" when the context is null.
 */
package com.alnonia.videotracker.core;

import android.content.Context;

/**
 * The screen a play runs in: its class and a readable name.
 */
public class ContextInfo {

	private final Context context;

	public ContextInfo(Context context) {
		this.context = context;
	}

	public String getContextClassName() {
		// For a nested class, getName gives "a.B$C" while getSimpleName gives "C".
		return context == null ? "-" : context.getClass().getName();
	}

	public String getContextTypeName() {
		return context == null ? "-" : context.getClass().getSimpleName();
	}
}
