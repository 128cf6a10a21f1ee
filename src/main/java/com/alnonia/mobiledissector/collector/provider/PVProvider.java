/*
 * Builds page-view commands for the context it wraps. getComplatePV names the page after the
 * context's class name and takes its duration from getComplatePVLength, which measures whole
 * seconds between the cached launch and close times. getInitPV yields a zero-length entry titled
 * with the context's toString.
 */
package com.alnonia.mobiledissector.collector.provider;

import android.content.Context;

import com.alnonia.mobiledissector.json.PVCommand;
import com.alnonia.mobiledissector.sender.localstorage.WrapCache;
import com.alnonia.mobiledissector.util.TrackerLog;

import java.util.Date;

import org.json.JSONException;

public class PVProvider {
	
	private Context _context;
	
	public PVProvider(Context context){
		_context = context;
	}

	/**
	 * @brief 
	 * 		get initialized PV
	 * @return PVCommand
	 * @note 
	 * 		pvInfo.setPageDuration(0);
	 */
	public PVCommand getInitPV(){
		WrapCache cache = new WrapCache(_context);
		Date launchDate = cache.readLaunchTime();
		if(launchDate == null){
			TrackerLog.e("GSTracker", "no launchDate");
		}
		PVCommand pvInfo = new PVCommand();
		try {
			pvInfo.setPageDuration(0);
			pvInfo.setTitle(_context.toString());
		} catch (JSONException e) {
			TrackerLog.e("GSTracker", e.getLocalizedMessage());
		}	
		
		return pvInfo;
	}
	
	/**
	 * @brief 
	 * 		get complate pv
	 * @return PVCommand
	 */
	public PVCommand getComplatePV(){
		PVCommand pvInfo = new PVCommand();
		try{
			pvInfo.setTitle( _context.getClass().getName() );
			int length = getComplatePVLength();
			pvInfo.setPageDuration(length);
		}catch(JSONException e){
			TrackerLog.e("GSTracker", e.getLocalizedMessage());
		}
		return pvInfo;
	}
	
	/**
	 * @brief 
	 * 		get complate pv length
	 * @return PV length
	 */
	public int getComplatePVLength(){
		WrapCache cache = new WrapCache(_context);
		Date launchTime = cache.readLaunchTime();
		Date closeTime = cache.readCloseTime();
		// Without a launch time the length is reported as 0.
		if(launchTime == null){
			TrackerLog.e("GSTracker", "no launchDate");
			return 0;
		}
		final int milSecondToSecond = 1000;
		// For example, a launch at 1000000 ms and a close at 1045500 ms give 45500 / 1000 = 45
		// seconds.
		int length = (int)((closeTime.getTime() - launchTime.getTime())/milSecondToSecond);
		// A close time earlier than the launch time gives a negative gap, which is clamped to 0.
		if(length < 0){
			length = 0;
		}
		return length;
	}
}
