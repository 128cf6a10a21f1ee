/*
 * Logs an internal error and then appends it to WrapCache; if storing fails, that failure is only
 * logged, so it does not reach the caller.
 */
package com.alnonia.mobiledissector.sender.sendmethod;

import android.content.Context;

import com.alnonia.mobiledissector.configuration.Constant;
import com.alnonia.mobiledissector.sender.localstorage.WrapCache;
import com.alnonia.mobiledissector.util.TrackerLog;

/**
 * Keeps the tracker's own failures ("LEVEL:message") in the cache and logs them.
 */
public class ExceptionSender {

	private final Context context;

	public ExceptionSender(Context context) {
		this.context = context;
	}

	public void handleError(String message, String level, Exception ex, Context context) {
		TrackerLog.e(Constant.LOGTAG, level + ":" + message);
		try {
			// The context passed in is used when given; a null one falls back to the context from
			// the constructor.
			new WrapCache(context != null ? context : this.context).addTrackerException(level + ":" + message);
		} catch (Exception e) {
			TrackerLog.e(Constant.LOGTAG, e.getMessage());
		}
	}
}
