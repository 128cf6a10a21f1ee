/*
 * Records one error as a JSON command and lets the current policy act on it, all while holding
 * CacheLock. The command carries the message, the exception class name or "-", the level and the
 * formatted time; any failure along the way goes to ExceptionSender instead.
 */
package com.alnonia.mobiledissector.collector;

import android.content.Context;

import com.alnonia.mobiledissector.sender.localstorage.WrapCache;
import com.alnonia.mobiledissector.sender.policy.PolicyManager;
import com.alnonia.mobiledissector.sender.sendmethod.ExceptionSender;
import com.alnonia.mobiledissector.util.BasicHelper;
import com.alnonia.mobiledissector.util.CacheLock;
import com.alnonia.mobiledissector.util.CommandType;

import org.json.JSONObject;

import java.util.Date;

/**
 * Records an error of the app (level 1 caught, 2 a crash) as a command and hands it to the policy.
 */
public class ErrorThread implements Runnable {

	private final Context _context;
	private final String _message;
	private final Exception _ex;
	private final int _level;

	public ErrorThread(Context context, String message, Exception ex, int level) {
		_context = context;
		_message = message;
		_ex = ex;
		_level = level;
	}

	@Override
	public void run() {
		try {
			CacheLock.lock();
			JSONObject command = new JSONObject();
			// String.valueOf turns a null message into the text "null" rather than leaving out the
			// key.
			command.put("err", String.valueOf(_message));
			command.put("ex", _ex == null ? "-" : _ex.getClass().getName());
			command.put("lv", _level);
			command.put("od", BasicHelper.dateTimeFormat(new Date()));
			new WrapCache(_context).addCommandInfo(command);
			PolicyManager.getCurrentPolicy(_context).execute(CommandType.ERROR, _context);
		} catch (Exception ex) {
			new ExceptionSender(_context).handleError(ex.getLocalizedMessage(), "ERROR", ex, _context);
		} finally {
			// Unlocking in finally means a failed write or policy run never leaves the cache
			// locked for other tracker threads.
			CacheLock.unlock();
		}
	}
}
