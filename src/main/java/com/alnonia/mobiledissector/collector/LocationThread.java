/*
 * Records one latitude and longitude pair as a command under CacheLock. Unlike the event and error
 * threads it does not run the policy, so nothing is sent from here.
 */
package com.alnonia.mobiledissector.collector;

import android.content.Context;

import com.alnonia.mobiledissector.sender.localstorage.WrapCache;
import com.alnonia.mobiledissector.sender.sendmethod.ExceptionSender;
import com.alnonia.mobiledissector.util.CacheLock;

import org.json.JSONObject;

/**
 * Records where the user is as a command.
 */
public class LocationThread implements Runnable {

	private final Context _context;
	private final float _latitude;
	private final float _longitude;

	public LocationThread(Context context, float latitude, float longitude) {
		_context = context;
		_latitude = latitude;
		_longitude = longitude;
	}

	@Override
	public void run() {
		try {
			CacheLock.lock();
			JSONObject command = new JSONObject();
			// The float is widened to double, so 39.9f is stored as about 39.900001525878906, not
			// exactly 39.9.
			command.put("la", (double) _latitude);
			command.put("lo", (double) _longitude);
			new WrapCache(_context).addCommandInfo(command);
		} catch (Exception ex) {
			new ExceptionSender(_context).handleError(ex.getLocalizedMessage(), "ERROR", ex, _context);
		} finally {
			CacheLock.unlock();
		}
	}
}
