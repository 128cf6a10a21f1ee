/*
 * Installs a default uncaught-exception handler that records the crash, then chains to the
 * previous handler.
 */
package com.alnonia.mobiledissector.collector;

import android.content.Context;

/**
 * Records crashes of the app: an uncaught exception is recorded (level 2) before the handler
 * that was there before gets it.
 */
public class ErrorHandler {

	public void onError(final Context context) {
		final Thread.UncaughtExceptionHandler previous = Thread.getDefaultUncaughtExceptionHandler();
		Thread.setDefaultUncaughtExceptionHandler(new Thread.UncaughtExceptionHandler() {
			@Override
			public void uncaughtException(Thread thread, Throwable ex) {
				// Throwables that are not Exceptions, such as Errors, are wrapped so that
				// ErrorThread, which takes an Exception, can record them.
				Exception e = ex instanceof Exception ? (Exception) ex : new Exception(ex);
				// run is called directly, not on a new thread, so the record is written before the
				// previous handler runs.
				new ErrorThread(context, ex.getLocalizedMessage(), e, 2).run();
				if (previous != null) {
					previous.uncaughtException(thread, ex);
				}
			}
		});
	}
}
