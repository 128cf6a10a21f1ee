/*
 * Records power-on and power-off events in the "po" data group. powerOn writes a fresh random gid,
 * status 1 and the current time, then sends. powerOff writes status 2 and the time and sends,
 * leaving gid unwritten. Optional extras go to ex1 and ex2, and all failures are logged rather
 * than thrown.
 */
package com.alnonia.tvdtracker.command.notrealtime;

import com.alnonia.core.BasicHelper;
import com.alnonia.core.Group;
import com.alnonia.core.GroupManager;
import com.alnonia.core.NullParameterException;
import com.alnonia.core.SendException;
import com.alnonia.tvdtracker.TVDTracker;
import com.alnonia.tvdtracker.log.TrackerLogger;
import com.alnonia.tvdtracker.utils.CommonUtil;

public class Power {

	/**
	 * Group made by addGroup("po"); both methods write into it and send it under the same name.
	 */
	private Group			group;
	private final String	groupIdField		= "gid";
	private final String	statusField			= "sta";
	private final String	statusTimeField		= "st";
	private final String	ex1Field			= "ex1";
	private final String	ex2Field			= "ex2";

	public Power() {
		GroupManager groupManager = TVDTracker.getInstance().getAlnoniaUtility().getGroupManager();
		group = groupManager.addGroup("po");
		try {
			group.addField(groupIdField);
			group.addField(statusField, "0", 16);
			// The status time takes a "-" default and a size argument of 20, the status takes "0"
			// and 16, and gid is added with a name only.
			group.addField(statusTimeField, "-", 20);
			group.addField(ex1Field, "-", 64);
			group.addField(ex2Field, "-", 64);
		} catch (NullParameterException e) {
			TrackerLogger.getLogger().error("Power", e.getLocalizedMessage());
		}
	}

	public void powerOff(String ex1, String ex2) {
		TrackerLogger.getLogger().info("Power", "powerOff 关机");
		try {
			// Status 2 marks power-off and 1 marks power-on. gid is not written here, so it is not
			// regenerated on power-off.
			group.setValue(statusField, 2);
			group.setValue(statusTimeField, CommonUtil.getCurrentTime());
			// Extras are written only when non-empty; null or "" leaves the field untouched by
			// this call.
			if (!BasicHelper.isNullOrEmpty(ex1)) {
				group.setValue(ex1Field, ex1);
			}
			if (!BasicHelper.isNullOrEmpty(ex2)) {
				group.setValue(ex2Field, ex2);
			}
			TVDTracker.getInstance().getAlnoniaUtility().sendData("po");
		} catch (NullParameterException e) {
			TrackerLogger.getLogger().error("Power", e.getLocalizedMessage());
		} catch (SendException e) {
			TrackerLogger.getLogger().error("Power", e.getLocalizedMessage());
		}
	}

	public void powerOn(String ex1, String ex2) {

		TrackerLogger.getLogger().info("Power", "powerOn 开机");
		try {
			// A new gid on each powerOn, from CommonUtil.getRandomString() called with no length
			// argument.
			group.setValue(groupIdField, CommonUtil.getRandomString());
			group.setValue(statusField, 1);
			group.setValue(statusTimeField, CommonUtil.getCurrentTime());
			if (!BasicHelper.isNullOrEmpty(ex1)) {
				group.setValue(ex1Field, ex1);
			}
			if (!BasicHelper.isNullOrEmpty(ex2)) {
				group.setValue(ex2Field, ex2);
			}
			TVDTracker.getInstance().getAlnoniaUtility().sendData("po");
		} catch (NullParameterException e) {
			TrackerLogger.getLogger().error("Power", e.getLocalizedMessage());
		} catch (SendException e) {
			TrackerLogger.getLogger().error("Power", e.getLocalizedMessage());
		}
	}

}
