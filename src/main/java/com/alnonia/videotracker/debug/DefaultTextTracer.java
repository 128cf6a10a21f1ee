/*
 * The ITextTracer that passes each level unchanged to the matching android.util.Log method, so
 * output follows Log's own tag and level filtering.
 */
package com.alnonia.videotracker.debug;

import android.util.Log;

/**
 * Writes TrackerLog's lines to the Android log.
 */
public class DefaultTextTracer implements ITextTracer {

	@Override
	public void v(String tag, String msg) {
		Log.v(tag, msg);
	}

	@Override
	public void d(String tag, String msg) {
		Log.d(tag, msg);
	}

	@Override
	public void i(String tag, String msg) {
		Log.i(tag, msg);
	}

	@Override
	public void w(String tag, String msg) {
		Log.w(tag, msg);
	}

	@Override
	public void e(String tag, String msg) {
		Log.e(tag, msg);
	}

	@Override
	public void e(String tag, String msg, Exception e) {
		// Passes the exception along so that Log appends its stack trace.
		Log.e(tag, msg, e);
	}
}
