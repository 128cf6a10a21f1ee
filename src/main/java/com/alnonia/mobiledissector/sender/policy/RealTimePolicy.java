/*
 * A send policy that calls Policy's flush on every execute, whatever the command type.
 */
package com.alnonia.mobiledissector.sender.policy;

import android.content.Context;

import com.alnonia.mobiledissector.configuration.Constant;
import com.alnonia.mobiledissector.util.CommandType;

/**
 * Sends what was collected at once, whatever happened.
 */
public class RealTimePolicy extends Policy {

	@Override
	public int getPolicyType() {
		return Constant.POLICY_INTIME;
	}

	@Override
	public void execute(CommandType commandType, Context context) {
		flush(context);
	}
}
