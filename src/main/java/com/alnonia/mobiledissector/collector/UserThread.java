/*
 * Records the signed-in user's id as a command under CacheLock without running the policy;
 * failures go to ExceptionSender.
 */
package com.alnonia.mobiledissector.collector;

import android.content.Context;

import com.alnonia.mobiledissector.sender.localstorage.WrapCache;
import com.alnonia.mobiledissector.sender.sendmethod.ExceptionSender;
import com.alnonia.mobiledissector.util.BasicHelper;
import com.alnonia.mobiledissector.util.CacheLock;

import org.json.JSONObject;

/**
 * Records the id of the signed-in user as a command.
 */
public class UserThread implements Runnable {

	private final Context _context;
	private final String _userId;

	public UserThread(Context context, String userId) {
		_context = context;
		_userId = userId;
	}

	@Override
	public void run() {
		try {
			CacheLock.lock();
			JSONObject command = new JSONObject();
			command.put("uid", BasicHelper.checkParameter(_userId, 64));
			new WrapCache(_context).addCommandInfo(command);
		} catch (Exception ex) {
			new ExceptionSender(_context).handleError(ex.getLocalizedMessage(), "ERROR", ex, _context);
		} finally {
			// The lock is freed in finally, so a failed write does not block other tracker
			// threads.
			CacheLock.unlock();
		}
	}
}
