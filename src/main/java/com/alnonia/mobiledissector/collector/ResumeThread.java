/*
 * Runnable that runs when the app resumes. Under CacheLock it stamps a new launch time and
 * compares it with the cached close time to choose between processing a fresh launch and a page
 * change. Errors are sent to ExceptionSender, and the lock is released in finally.
 */
package com.alnonia.mobiledissector.collector;

import android.content.Context;

import com.alnonia.mobiledissector.sender.localstorage.WrapCache;
import com.alnonia.mobiledissector.sender.policy.PolicyManager;
import com.alnonia.mobiledissector.sender.sendmethod.ExceptionSender;
import com.alnonia.mobiledissector.util.CacheLock;
import com.alnonia.mobiledissector.util.CommandType;

import java.util.Date;

public class ResumeThread implements Runnable {

	private Context _context;
	public ResumeThread(Context context) {
		_context = context;
	}

	@Override
	public void run() {
        try {
            CacheLock .lock();
            // Write Resume Time
            Date dateNow = new Date();
            WrapCache cache = new WrapCache(_context);
            // The launch time is overwritten before the close time is read, so later page lengths
            // are measured from this resume.
            cache.writeLaunchTime(dateNow);

            Date closeTime = cache.readCloseTime();
            // Integer division truncates to whole seconds. For example, a gap of 120999 ms gives
            // 120, which is not over the timeout.
            long seconds = (dateNow.getTime() - closeTime.getTime()) / 1000;
            final int timeout = 120;
            // Being away longer than 120 seconds counts as a new launch. A 180-second gap goes to
            // LaunchHandler, while a 60-second gap becomes a PVCHANGE run through the current
            // policy.
            if (seconds > timeout) {
                LaunchHandler launchHandler = new LaunchHandler();
                launchHandler.processPolicy(_context);
            }
            else {
                PolicyManager.getCurrentPolicy(_context).execute(
                        CommandType.PVCHANGE, _context);
            }
        }  catch (Exception ex){
            ExceptionSender exSender = new ExceptionSender(_context);
            exSender.handleError(ex.getLocalizedMessage(),"ERROR",ex,_context);
        }  finally {
            CacheLock .unlock();
        }
	}	
}
