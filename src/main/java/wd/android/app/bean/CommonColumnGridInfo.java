/*
 * Holds a grid response: result code and message, a "more" URL, a name, the system time as a
 * string, and the list of CommonColumnGridListItemInfo items. Nothing here reads resultCode or
 * gates access to the list on it. The class is Serializable, and its item type is Serializable as
 * well.
 */
package wd.android.app.bean;

import java.io.Serializable;
import java.util.List;

public class CommonColumnGridInfo implements Serializable {

	private String resultCode;
	private String resultMsg;
	private String moreURL;
	private String name;
	private String systemTime;
	/**
	 * Null until set. The getter returns this same list object, not a copy.
	 */
	private List<CommonColumnGridListItemInfo> commonFourColumnGridList;

	public List<CommonColumnGridListItemInfo> getCommonFourColumnGridList() {
		return commonFourColumnGridList;
	}

	public String getMoreURL() {
		return moreURL;
	}

	public String getName() {
		return name;
	}

	public String getResultCode() {
		return resultCode;
	}

	public String getResultMsg() {
		return resultMsg;
	}

	public String getSystemTime() {
		return systemTime;
	}

	public void setCommonFourColumnGridList(
			List<CommonColumnGridListItemInfo> commonFourColumnGridList) {
		this.commonFourColumnGridList = commonFourColumnGridList;
	}

	public void setMoreURL(String moreURL) {
		this.moreURL = moreURL;
	}

	public void setName(String name) {
		this.name = name;
	}

	public void setResultCode(String resultCode) {
		this.resultCode = resultCode;
	}

	public void setResultMsg(String resultMsg) {
		this.resultMsg = resultMsg;
	}

	public void setSystemTime(String systemTime) {
		this.systemTime = systemTime;
	}

}
