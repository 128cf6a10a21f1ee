/*
 * Rolls the tracker over to a new session on launch, working directly on WrapCache without taking
 * CacheLock itself. The order matters: the old record is saved before the old session is cleared,
 * and the new session id is in place before the launch command is added and the LAUNCH policy
 * runs.
 */
package com.alnonia.mobiledissector.collector;

import android.content.Context;

import com.alnonia.mobiledissector.collector.provider.LaunchProvider;
import com.alnonia.mobiledissector.json.Record;
import com.alnonia.mobiledissector.sender.localstorage.WrapCache;
import com.alnonia.mobiledissector.sender.policy.PolicyManager;
import com.alnonia.mobiledissector.util.BasicHelper;
import com.alnonia.mobiledissector.util.CommandType;

/**
 * Starts a new launch (session): the last session's record is queued for sending, a new session
 * id is taken and the launch command is recorded; then the policy runs.
 */
public class LaunchHandler extends CommandHandler {

	@Override
	public void processPolicy(Context context) {
		WrapCache cache = new WrapCache(context);
		// Moving this call after clearLastSession would lose the previous session's record.
		Record last = LaunchProvider.generalLastRecord(context);
		if (last != null) {
			cache.addToRecords(last);
		}
		cache.clearLastSession();
		cache.writeSessionID(BasicHelper.generalSessionID());
		cache.addCommandInfo(LaunchProvider.generalLaunchCommand(context));
		PolicyManager.getCurrentPolicy(context).execute(CommandType.LAUNCH, context);
	}
}
