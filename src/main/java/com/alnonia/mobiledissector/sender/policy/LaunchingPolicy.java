/*
 * A send policy that keeps collected commands and calls Policy's flush only when a launch is
 * reported.
 */
package com.alnonia.mobiledissector.sender.policy;

import android.content.Context;

import com.alnonia.mobiledissector.configuration.Constant;
import com.alnonia.mobiledissector.util.CommandType;

/**
 * Keeps what is collected and sends it when the app is launched again.
 */
public class LaunchingPolicy extends Policy {

	@Override
	public int getPolicyType() {
		return Constant.POLICY_CACHE;
	}

	@Override
	public void execute(CommandType commandType, Context context) {
		// Page views, events and errors fall through this check, so they trigger no flush.
		if (commandType == CommandType.LAUNCH) {
			flush(context);
		}
	}
}
