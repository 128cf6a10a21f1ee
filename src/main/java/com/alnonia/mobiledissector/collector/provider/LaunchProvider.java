/*
 * Assembles the two payloads built from collected data. generalLaunchCommand merges the results of
 * AppProvider, HardwareProvider and OSProvider with the current time and ConfigManager's property
 * list into one LaunchCommand. generalLastRecord wraps the cached commands with a header marked as
 * the end record, and returns null when nothing is cached. Both methods report or log their
 * exceptions and return what they built so far.
 */
package com.alnonia.mobiledissector.collector.provider;

import android.app.Activity;
import android.content.Context;

import com.alnonia.mobiledissector.entity.AppInfo;
import com.alnonia.mobiledissector.entity.HardwareInfo;
import com.alnonia.mobiledissector.entity.OSInfo;
import com.alnonia.mobiledissector.json.CommandInfo;
import com.alnonia.mobiledissector.json.Header;
import com.alnonia.mobiledissector.json.LaunchCommand;
import com.alnonia.mobiledissector.json.Record;
import com.alnonia.mobiledissector.sender.localstorage.WrapCache;
import com.alnonia.mobiledissector.sender.sendmethod.ExceptionSender;
import com.alnonia.mobiledissector.util.ConfigManager;
import com.alnonia.mobiledissector.util.TrackerLog;

import java.util.Date;

import org.json.JSONException;

/**
 * @brief 
 *        get launch command entity
 * 		  get last record
 */
public class LaunchProvider {
	/**
	 * @brief
	 *        generate launch command 
	 * @param context
	 *        Context object
	 * @return LaunchCommand
	 */
	public static LaunchCommand generalLaunchCommand(Context context){
		LaunchCommand cmd = new LaunchCommand();
		try {
			// AppProvider reports its own lookup failures and still returns an AppInfo, whose
			// fields may then be unset.
			AppInfo appInfo = AppProvider.GetAppInfo(context);
			cmd.setAppVersion(appInfo.getAppVersion());
			cmd.setChannel(appInfo.getChannel());
			
			HardwareInfo hardwareInfo = HardwareProvider.getHardwareInfo(context);
			cmd.setDeviceId(hardwareInfo.getDeviceId());
			cmd.setDeviceName(hardwareInfo.getDeviceName());
			cmd.setManufacturer(hardwareInfo.getManufacturer());
			cmd.setResolution(hardwareInfo.getResolution());
			cmd.setAccelerometer(hardwareInfo.getHasAccelerometer());
			cmd.setGPS(hardwareInfo.getHasGPS());
			cmd.setCompass(hardwareInfo.getHasCompass());
			cmd.setGyroscope(hardwareInfo.getHasGyroscope());
			cmd.setCamera(hardwareInfo.getCameraType());
			
			OSInfo osInfo = OSProvider.getOSInfo(context);
			cmd.setOSName(osInfo.getOSName());
			cmd.setModName(osInfo.getModName());
			cmd.setAccess(osInfo.getAccessType());
			cmd.setTimezone(osInfo.getTimezone());
			cmd.setLanguage(osInfo.getLanguage());
			cmd.setCarrier(osInfo.getCarrier());
			cmd.setIsRoot(osInfo.getIsRoot());
			// Stamped when the command is built.
			cmd.setOccurDate(new Date());
			cmd.setCustomParameter( ConfigManager.getPropertyList());
		} catch (Exception ex) {
			ExceptionSender exSender = new ExceptionSender(context);
            exSender.handleError("Exception in generalLaunchCommand"+ ex.getLocalizedMessage(),"ERROR",ex,context);
		} 
		return cmd;
	}
	
	/**
	 * @brief
	 *        Get last Record based on header and commands cached, to send.
	 * @param Context context
	 * @return Record
	 * @note Assure context is Activity instance.
	 */
	public static Record generalLastRecord(Context context){
		WrapCache cache = new WrapCache(context);
		Record record = null;
		CommandInfo commands = cache.readCommandInfo();
		// No cached commands means nothing to send, so null is returned and no header is built.
		if( commands == null ){
			record = null;
		}else{
			record = new Record();
			try {
				// Header needs an Activity
				Header header = HeaderProvider.getHeader( ((Activity)context) );  
				// Overrides the 0 set by HeaderProvider to flag this record as the last one.
				header.setIsEnd(1);
				record.setHeader(header);
				record.setCommands(commands);
                
			} catch (JSONException e) {
				TrackerLog.e("GSTracker", e.getLocalizedMessage());
			}
		}
		// After a JSONException the record may lack its header or its commands.
		return record;
	}
}
