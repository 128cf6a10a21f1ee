/*
 * Asks the current policy to flush while holding CacheLock, so it does not interleave with threads
 * adding commands. Any failure is reported through ExceptionSender, and the lock is always
 * released.
 */
package com.alnonia.mobiledissector.collector;

import android.content.Context;

import com.alnonia.mobiledissector.sender.policy.PolicyManager;
import com.alnonia.mobiledissector.sender.sendmethod.ExceptionSender;
import com.alnonia.mobiledissector.util.CacheLock;

/**
 * Sends what the tracker holds now.
 */
public class FlushThread implements Runnable {

	private final Context _context;

	public FlushThread(Context context) {
		_context = context;
	}

	@Override
	public void run() {
		try {
			CacheLock.lock();
			PolicyManager.getCurrentPolicy(_context).flush(_context);
		} catch (Exception ex) {
			new ExceptionSender(_context).handleError(ex.getLocalizedMessage(), "ERROR", ex, _context);
		} finally {
			CacheLock.unlock();
		}
	}
}
