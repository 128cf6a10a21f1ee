/*
 * Builds the "header" data group that describes the set-top box, which TVDTracker.initialize
 * registers once with the group manager. The constructor declares thirteen fields, then fillHeader
 * writes their values from the caller's DeviceInfo, the product id and HardwareInfoProvider, and
 * derives the uid as a hash of the box and card identifiers. Errors from the group are logged
 * rather than thrown, so getGroup can return a partly filled group.
 */
package com.alnonia.tvdtracker.command;

import com.alnonia.core.Group;
import com.alnonia.core.NullParameterException;
import com.alnonia.tvdtracker.TVDTracker;
import com.alnonia.tvdtracker.entity.DeviceInfo;
import com.alnonia.tvdtracker.log.TrackerLogger;
import com.alnonia.tvdtracker.utils.CommonUtil;
import com.alnonia.tvdtracker.utils.HardwareInfoProvider;

public class Header {
	private DeviceInfo deviceInfo;
	private Group group;

	private final String sdkVersionField = "gsve";
	private final String uidField = "uid";
	private final String caCardField = "ca";
	private final String macAddressField = "mac";
	private final String productIdField = "pid";
	private final String stbIdField = "stbid";
	private final String zoneCodeField = "ac";
	private final String pageVersionField = "v";
	private final String timeZoneField = "tz";
	private final String stbTypeField = "stbt";
	private final String middlewareVendorField = "mwven";
	private final String middlewareVersionField = "mwver";
	private final String businessFormField = "bf";

	public Header(String productId, DeviceInfo deviceInfo)
			throws NullParameterException {
		// Only a null DeviceInfo is rejected up front; null members inside it are passed on to the
		// group unchecked.
		if (deviceInfo == null) {
			throw new NullParameterException("Device info can't be null");
		}
		group = new Group("header", true);
		this.deviceInfo = deviceInfo;

		// One try covers every declaration and the fill, so a failing addField skips all later
		// fields and the whole fillHeader call.
		try {
			group.addField(this.sdkVersionField, "-", 16);
			group.addField(this.uidField);
			group.addField(this.caCardField);
			group.addField(this.macAddressField);
			group.addField(this.productIdField);
			group.addField(this.stbIdField);
			group.addField(this.zoneCodeField);
			group.addField(this.pageVersionField);
			group.addField(this.timeZoneField, "0", 16);
			group.addField(this.stbTypeField, "-", 16);
			group.addField(this.middlewareVendorField);
			group.addField(this.middlewareVersionField, "-", 16);
			group.addField(this.businessFormField, "-", 16);
			fillHeader(productId, group);
		} catch (NullParameterException e) {
			TrackerLogger.getLogger().error("Header", e.getLocalizedMessage());
		}
	}

	/**
	 * Must run after the fields are declared, since it only sets values on names added in the
	 * constructor.
	 */
	private void fillHeader(String productId, Group group) {
		try {
			group.setValue(this.sdkVersionField, "1.1.0.5");
			String eachCaCardNum = this.deviceInfo.caCardNum;
			String eachMacAddress = HardwareInfoProvider.getMacAddress();
			String eachStbID = this.deviceInfo.stbId;
			// A null or empty stbId falls back to the hardware id, read with the Context that
			// TVDTracker.initialize stores before it builds this header.
			if (eachStbID == null || "".equals(eachStbID)) {
				eachStbID = HardwareInfoProvider.getStbId(TVDTracker
						.getInstance().getContext());
			}
			String eachZoneNum = this.deviceInfo.zoneNum;
			String eachPageVersion = this.deviceInfo.pageVersion;
			int eachTimeZone = HardwareInfoProvider.getTimeZone();
			String eachPlatform = this.deviceInfo.stbType;
			String eachMiddlewareVendor = this.deviceInfo.middlewareVendor;
			String eachMiddlewareVersion = this.deviceInfo.middlewareVersion;
			String eachBusinessForm = this.deviceInfo.businessForm;

			// The uid stays null when no stbId is found, is MD5(card + mac) when it is empty, and
			// is MD5(stbId + card) otherwise; Java concatenation turns a null card number into the
			// text "null", so stbId "A1" with no card hashes "A1null".
			String uidString = null;
			if (eachStbID != null) {
				if (eachStbID.isEmpty()) {
					uidString = CommonUtil.MD5(eachCaCardNum + eachMacAddress);
				} else {
					uidString = CommonUtil.MD5(eachStbID + eachCaCardNum);
				}
			}
			// A failing setValue jumps to the catch, leaving every later field in this list unset
			// here.
			group.setValue(this.caCardField, eachCaCardNum);
			group.setValue(this.uidField, uidString);
			group.setValue(this.macAddressField, eachMacAddress);
			group.setValue(this.productIdField, productId);
			group.setValue(this.stbIdField, eachStbID);
			group.setValue(this.zoneCodeField, eachZoneNum);
			group.setValue(this.pageVersionField, eachPageVersion);
			group.setValue(this.timeZoneField, eachTimeZone);
			group.setValue(this.stbTypeField, eachPlatform);
			group.setValue(this.middlewareVendorField, eachMiddlewareVendor);
			group.setValue(this.middlewareVersionField, eachMiddlewareVersion);
			group.setValue(this.businessFormField, eachBusinessForm);
		} catch (NullParameterException e) {
			TrackerLogger.getLogger().error("Header", e.getLocalizedMessage());
		}

	}

	public Group getGroup() {
		return group;
	}
}
