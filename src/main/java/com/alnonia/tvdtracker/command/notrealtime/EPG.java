/*
 * Records an EPG page view as one "epg" data group. The constructor registers fields for the page,
 * ten channels, the click that led here, the program and two extras. openPage makes a fresh
 * page-view id and writes the EpgInfo values and the split channel path. When they are given, it
 * also writes the referring click and its program, then sends the "epg" group and returns the id.
 * The id stays in currentPvId so getPvid can return it after openPage. Field-write and send
 * failures are logged, not thrown.
 */
package com.alnonia.tvdtracker.command.notrealtime;

import com.alnonia.core.BasicHelper;
import com.alnonia.core.Group;
import com.alnonia.core.GroupManager;
import com.alnonia.core.NullParameterException;
import com.alnonia.core.SendException;
import com.alnonia.tvdtracker.TVDTracker;
import com.alnonia.tvdtracker.entity.ButtonInfo;
import com.alnonia.tvdtracker.entity.EpgInfo;
import com.alnonia.tvdtracker.entity.PlayInfo;
import com.alnonia.tvdtracker.log.TrackerLogger;
import com.alnonia.tvdtracker.utils.CommonUtil;

import java.util.Date;

public class EPG {

	/**
	 * Id of the last page opened by this instance; it is "-" until openPage runs and is replaced
	 * on every openPage call that gets past the null check.
	 */
	private String			currentPvId	= "-";
	private Group			group;
	private final String	pvidField			= "pvid";
	private final String	ptField				= "pt";
	private final String	urlField			= "url";
	private final String	refUrlField			= "refurl";
	private final String	channel1Field		= "ch1";
	private final String	channel2Field		= "ch2";
	private final String	channel3Field		= "ch3";
	private final String	channel4Field		= "ch4";
	private final String	channel5Field		= "ch5";
	private final String	channel6Field		= "ch6";
	private final String	channel7Field		= "ch7";
	private final String	channel8Field		= "ch8";
	private final String	channel9Field		= "ch9";
	private final String	channel10Field		= "ch10";
	private final String	refPicIdField		= "refpicid";
	private final String	refPxField			= "refpx";
	private final String	refPyField			= "refpy";
	private final String	refPwField			= "refpw";
	private final String	refPhField			= "refph";
	private final String	refPainField		= "refpain";
	private final String	refElinField		= "refelin";
	private final String	refCcontField		= "refccont";
	private final String	refKeyField			= "refkey";
	private final String	catIdField			= "catid";
	private final String	proIdField			= "proid";
	private final String	proNameField		= "pron";
	private final String	isPlField			= "ispl";
	private final String	resolutionField		= "rn";
	private final String	ex1Field			= "ex1";
	private final String	ex2Field			= "ex2";

	public EPG() {
		GroupManager groupManager = TVDTracker.getInstance().getAlnoniaUtility().getGroupManager();
		group = groupManager.addGroup("epg");
		try {
			group.addField(pvidField);
			group.addField(ptField, "-", 64);
			group.addField(urlField, "-", 512);
			group.addField(refUrlField, "-", 512);
			group.addField(channel1Field, "-", 512);
			group.addField(channel2Field, "-", 512);
			group.addField(channel3Field, "-", 512);
			group.addField(channel4Field, "-", 512);
			group.addField(channel5Field, "-", 512);
			group.addField(channel6Field, "-", 512);
			group.addField(channel7Field, "-", 512);
			group.addField(channel8Field, "-", 512);
			group.addField(channel9Field, "-", 512);
			group.addField(channel10Field, "-", 512);
			// refpicid, catid and proid are added with a name only; the other fields get a "-" or
			// "0" default and a size argument.
			group.addField(refPicIdField);
			group.addField(refPxField, "0", 16);
			group.addField(refPyField, "0", 16);
			group.addField(refPwField, "0", 16);
			group.addField(refPhField, "0", 16);
			group.addField(refPainField, "0", 16);
			group.addField(refElinField, "0", 16);
			group.addField(refCcontField, "-", 16);
			group.addField(refKeyField, "0", 16);
			group.addField(catIdField);
			group.addField(proIdField);
			group.addField(proNameField, "-", 64);
			group.addField(isPlField, "0", 16);
			group.addField(resolutionField, "-", 16);
			group.addField(ex1Field, "-", 64);
			group.addField(ex2Field, "-", 64);
		} catch (NullParameterException e) {
			TrackerLogger.getLogger().error("EPG", e.getLocalizedMessage());
		}
	}

	/**
	 * Copies the click that led to this page into the ref* fields. When buttonInfo is null nothing
	 * is written and playInfo is ignored too, because its fields are only set inside that branch.
	 */
	private void setReferenceInfo(ButtonInfo buttonInfo,PlayInfo playInfo) throws NullParameterException{
		if (buttonInfo != null) {
			group.setValue(refPicIdField, buttonInfo.backImageId);
			group.setValue(refPxField, buttonInfo.clickPositionX);
			group.setValue(refPyField, buttonInfo.clickPositionY);
			group.setValue(refPwField, buttonInfo.clickPositionWidth);
			group.setValue(refPhField, buttonInfo.clickPositionHeight);
			group.setValue(refPainField, buttonInfo.clickPageNum);
			group.setValue(refElinField, buttonInfo.clickPositionNum);
			group.setValue(refCcontField, buttonInfo.clickContent);
			group.setValue(refKeyField, buttonInfo.remoteControlKey);

			if (playInfo != null) {
				group.setValue(catIdField, playInfo.columnId);
				group.setValue(proIdField, playInfo.programId);
				group.setValue(proNameField, playInfo.programName);
			}
		}
	}

	private void setChannels(EpgInfo epgInfo) throws NullParameterException{
		// Splits a "/"-separated path into at most ten fields. For "a/b/c", ch1 to ch3 get a, b
		// and c, and ch4 to ch10 are not written by this call. Segments past the tenth are
		// dropped, String.split discards trailing empty segments, and "a//b" sets ch2 to an empty
		// string. A null or empty path writes nothing.
		if (!BasicHelper.isNullOrEmpty(epgInfo.channels)) {
			String[] chs = epgInfo.channels.split("/");
			if (chs.length >= 1) {
				group.setValue(channel1Field, chs[0]);
			}
			if (chs.length >= 2) {
				group.setValue(channel2Field, chs[1]);
			}
			if (chs.length >= 3) {
				group.setValue(channel3Field, chs[2]);
			}
			if (chs.length >= 4) {
				group.setValue(channel4Field, chs[3]);
			}
			if (chs.length >= 5) {
				group.setValue(channel5Field, chs[4]);
			}
			if (chs.length >= 6) {
				group.setValue(channel6Field, chs[5]);
			}
			if (chs.length >= 7) {
				group.setValue(channel7Field, chs[6]);
			}
			if (chs.length >= 8) {
				group.setValue(channel8Field, chs[7]);
			}
			if (chs.length >= 9) {
				group.setValue(channel9Field, chs[8]);
			}
			if (chs.length >= 10) {
				group.setValue(channel10Field, chs[9]);
			}
		}
	}

	/**
	 * Milliseconds divided by 1000 give whole seconds. Math.round takes that long as a float and
	 * returns an int, and its decimal string is followed by CommonUtil.getRandomString(8). The
	 * method is static, so an id can be made without an EPG instance.
	 */
	public static String generatePVId() {
		Integer t = Math.round(new Date().getTime()/1000L);
		return t.toString() + CommonUtil.getRandomString(8);
	}

	/**
	 * Only logs; nothing is written to the group or sent when a page closes.
	 */
	public void closePage() {
		TrackerLogger.getLogger().info("EPG", "closePage 关闭EGP页面");
	}

	public String getPvid() {
		return currentPvId;
	}

	/**
	 * The shorter overloads pass null for the missing buttonInfo and playInfo, so no reference or
	 * program fields are written.
	 */
	public String openPage(EpgInfo epgInfo) throws NullParameterException{
		return openPage(epgInfo,null);
	}

	public String openPage(EpgInfo epgInfo, ButtonInfo buttonInfo) throws NullParameterException{
		return openPage(epgInfo, buttonInfo, null);
	}

	public String openPage(EpgInfo epgInfo, ButtonInfo buttonInfo, PlayInfo playInfo) throws NullParameterException {
		// Only epgInfo is required. A null epgInfo throws before a new id is generated, so
		// currentPvId keeps its old value.
		if (epgInfo == null) {
			throw new NullParameterException("EpgInfo cannot be null!");
		}

		try {
			// The id is generated and stored before any field is written, so it is still returned
			// if a later setValue fails.
			currentPvId = generatePVId();
			group.setValue(pvidField, currentPvId);
			group.setValue(ptField, epgInfo.pageTitle);
			group.setValue(urlField, epgInfo.pageUrl);
			group.setValue(refUrlField, epgInfo.refPageUrl);
			setChannels(epgInfo);
			group.setValue(isPlField, epgInfo.ispl);
			group.setValue(resolutionField, epgInfo.resolution);
			// The extras are written only when non-empty; a null or empty exValue leaves ex1 or
			// ex2 untouched by this call.
			if (!BasicHelper.isNullOrEmpty(epgInfo.exValue1)) {
				group.setValue(ex1Field, epgInfo.exValue1);
			}
			if (!BasicHelper.isNullOrEmpty(epgInfo.exValue2)) {
				group.setValue(ex2Field, epgInfo.exValue2);
			}
			setReferenceInfo(buttonInfo, playInfo);
		} catch (NullParameterException e) {
			TrackerLogger.getLogger().error("EPG", e.getLocalizedMessage());
		}
		try {
			TVDTracker.getInstance().getAlnoniaUtility().sendData("epg");
		} catch (SendException e) {
			TrackerLogger.getLogger().error("EPG", e.getLocalizedMessage());
		}
		// Returned even when sending failed, since SendException is only logged.
		return currentPvId;
	}
}
