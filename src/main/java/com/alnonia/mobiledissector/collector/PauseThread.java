/*
 * Runnable that runs when the app pauses. Under CacheLock it stamps the close time, then lets
 * PVHandler turn the launch-to-close interval into a page view, and it sends any error to
 * ExceptionSender.
 */
package com.alnonia.mobiledissector.collector;

import android.content.Context;

import com.alnonia.mobiledissector.sender.localstorage.WrapCache;
import com.alnonia.mobiledissector.sender.sendmethod.ExceptionSender;
import com.alnonia.mobiledissector.util.CacheLock;

import java.util.Date;

public class PauseThread  implements Runnable {

	private Context _context;
	public PauseThread(Context context) {
		_context = context;
	}

	@Override
	public void run() {
        try {
            CacheLock .lock();
            // Write close time
            Date closeTime = new Date();
            WrapCache cache = new WrapCache(_context);
            // Written before PVHandler runs, because the page duration is computed from this close
            // time.
            cache.writeCloseTime(closeTime);

            // Process pv
            PVHandler pvHandler = new PVHandler();
            pvHandler.processPolicy(_context);
        }  catch (Exception ex){
            ExceptionSender exSender = new ExceptionSender(_context);
            exSender.handleError(ex.getLocalizedMessage(),"ERROR",ex,_context);

        }  finally {
            // Released in finally so that a failure cannot leave the lock held for the next pause
            // or resume thread.
            CacheLock .unlock();
        }
	}	
}
