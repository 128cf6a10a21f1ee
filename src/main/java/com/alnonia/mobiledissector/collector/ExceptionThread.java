/*
 * Passes a message and exception to ExceptionSender with the ERROR tag when run; unlike the other
 * tracker threads it takes no CacheLock and records no command.
 */
package com.alnonia.mobiledissector.collector;

import android.content.Context;

import com.alnonia.mobiledissector.sender.sendmethod.ExceptionSender;

/**
 * Reports a failure of the tracker itself.
 */
public class ExceptionThread implements Runnable {

	private final Context _context;
	private final String _message;
	private final Exception _ex;

	public ExceptionThread(Context context, String message, Exception ex) {
		_context = context;
		_message = message;
		_ex = ex;
	}

	@Override
	public void run() {
		new ExceptionSender(_context).handleError(_message, "ERROR", _ex, _context);
	}
}
