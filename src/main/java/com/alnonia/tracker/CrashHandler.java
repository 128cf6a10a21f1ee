/*
 * Installs itself as the default uncaught-exception handler, reports the innermost cause of a
 * crash when it is an Exception, and then passes the original throwable to whatever handler was
 * installed before.
 */
package com.alnonia.tracker;

final class CrashHandler implements Thread.UncaughtExceptionHandler {

	private Thread.UncaughtExceptionHandler previousHandler;

	public CrashHandler() {
		previousHandler = Thread.getDefaultUncaughtExceptionHandler();
		Thread.setDefaultUncaughtExceptionHandler(this);
	}

	@Override
	public final void uncaughtException(Thread thread, Throwable ex) {
		Throwable c = ex;
		// Walks to the root cause; when that root is an Error rather than an Exception, nothing is
		// reported.
		while (c.getCause() != null)
			c = c.getCause();
		if (c instanceof Exception)
			AlnoniaWebDissector.getInstance().sendException(null, (Exception) c, 0);
		if (previousHandler != null) {
			previousHandler.uncaughtException(thread, ex);
		}
	}

}
