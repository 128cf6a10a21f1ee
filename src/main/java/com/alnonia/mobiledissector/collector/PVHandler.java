/*
 * Records the page view that just ended into the cache and adds its duration to the launch's
 * running length. Both values come from the cached launch and close times, so the close time must
 * already be written, as PauseThread does first.
 */
package com.alnonia.mobiledissector.collector;

import android.content.Context;

import com.alnonia.mobiledissector.collector.provider.PVProvider;
import com.alnonia.mobiledissector.json.PVCommand;
import com.alnonia.mobiledissector.sender.localstorage.WrapCache;

public class PVHandler extends CommandHandler {
	@Override
	public void processPolicy(Context context) {
		WrapCache cache = new WrapCache(context);
		PVProvider pvProvider = new PVProvider(context);

		PVCommand pvInfo = pvProvider.getComplatePV();
		if( pvInfo != null ){
			cache.addCommandInfo(pvInfo);
		}
		
		// add length data to launch entity
		int length = pvProvider.getComplatePVLength();
		cache.addToLaunchLength(length);
	}
}
