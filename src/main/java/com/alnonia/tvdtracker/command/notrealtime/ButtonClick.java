/*
 * Records a button click as one "bc" data group and sends it. The constructor registers the group
 * and its eleven fields with the shared group manager, once per instance. click checks its inputs,
 * copies the page id, the URL and every ButtonInfo value into those fields, and then asks the
 * tracker utility to send the "bc" group. Failures while registering, filling or sending are
 * logged rather than thrown.
 */
package com.alnonia.tvdtracker.command.notrealtime;

import com.alnonia.core.BasicHelper;
import com.alnonia.core.Group;
import com.alnonia.core.GroupManager;
import com.alnonia.core.NullParameterException;
import com.alnonia.core.SendException;
import com.alnonia.tvdtracker.TVDTracker;
import com.alnonia.tvdtracker.entity.ButtonInfo;
import com.alnonia.tvdtracker.log.TrackerLogger;

public class ButtonClick {

	/**
	 * Group returned by addGroup("bc"); click writes into it, and sendData is called with the same
	 * name.
	 */
	private Group			group;
	private final String	pvidField		= "pvid";
	private final String	urlField		= "url";
	private final String	picIdField		= "picid";
	private final String	pxField			= "px";
	private final String	pyField			= "py";
	private final String	pwField			= "pw";
	private final String	phField			= "ph";
	private final String	painField		= "pain";
	private final String	elinField		= "elin";
	private final String	ccontField		= "ccont";
	private final String	keyField		= "key";

	public ButtonClick() {
		GroupManager groupManager = TVDTracker.getInstance().getAlnoniaUtility().getGroupManager();
		group = groupManager.addGroup("bc");
		try {
			group.addField(pvidField);
			// Text fields default to "-" and number-like ones to "0"; url takes a size argument of
			// 512 and the rest take 16. Fields added with only a name, such as pvid and picid, are
			// given no default or size here.
			group.addField(urlField, "-", 512);
			group.addField(picIdField);
			group.addField(pxField, "0", 16);
			group.addField(pyField, "0", 16);
			group.addField(pwField, "0", 16);
			group.addField(phField, "0", 16);
			group.addField(painField, "0", 16);
			group.addField(elinField, "0", 16);
			group.addField(ccontField, "-", 16);
			group.addField(keyField, "0", 16);
		} catch (NullParameterException e) {
			TrackerLogger.getLogger().error("ButtonClick", e.getLocalizedMessage());
		}
	}

	public void click(String pvid, String url, ButtonInfo buttonInfo) throws NullParameterException {
		TrackerLogger.getLogger().info("ButtonClick", "click 按钮点击");
		// A null or empty pvid or url, or a null buttonInfo, is rejected with
		// NullParameterException before any field is written by this call.
		if (BasicHelper.isNullOrEmpty(pvid) || BasicHelper.isNullOrEmpty(url) || buttonInfo == null) {
			throw new NullParameterException("pvid/url/ButtonInfo cannot be null!");
		} else {
			try {
				group.setValue(pvidField, pvid);
				group.setValue(urlField, url);
				group.setValue(picIdField, buttonInfo.backImageId);
				group.setValue(pxField, buttonInfo.clickPositionX);
				group.setValue(pyField, buttonInfo.clickPositionY);
				group.setValue(pwField, buttonInfo.clickPositionWidth);
				group.setValue(phField, buttonInfo.clickPositionHeight);
				group.setValue(painField, buttonInfo.clickPageNum);
				group.setValue(elinField, buttonInfo.clickPositionNum);
				group.setValue(ccontField, buttonInfo.clickContent);
				group.setValue(keyField, buttonInfo.remoteControlKey);
				// Sending happens only after all eleven values are set. A NullParameterException
				// from any setValue skips the send, and a SendException is only logged, so callers
				// never see either.
				TVDTracker.getInstance().getAlnoniaUtility().sendData("bc");
			} catch (NullParameterException e) {
				TrackerLogger.getLogger().error("ButtonClick", e.getLocalizedMessage());
			} catch (SendException e) {
				TrackerLogger.getLogger().error("ButtonClick", e.getLocalizedMessage());
			}
		}
	}
}
