/*
 * Carries a url together with error and timestamp text through plain accessors, and toString
 * renders all six fields. errMsg and errorMsg are separate fields, and neither is derived from or
 * copied into the other.
 */
package wd.android.app.bean;

public class WXGetBandLoginURl {

	private String errMsg;
	private String errType;
	private String errorCode;
	private String errorMsg;
	private String timestamp;
	private String url;

	public String getErrMsg() {
		return errMsg;
	}

	public String getErrType() {
		return errType;
	}

	public String getErrorCode() {
		return errorCode;
	}

	public String getErrorMsg() {
		return errorMsg;
	}

	public String getTimestamp() {
		return timestamp;
	}

	public String getUrl() {
		return url;
	}

	public void setErrMsg(String errMsg) {
		this.errMsg = errMsg;
	}

	public void setErrType(String errType) {
		this.errType = errType;
	}

	public void setErrorCode(String errorCode) {
		this.errorCode = errorCode;
	}

	public void setErrorMsg(String errorMsg) {
		this.errorMsg = errorMsg;
	}

	public void setTimestamp(String timestamp) {
		this.timestamp = timestamp;
	}

	public void setUrl(String url) {
		this.url = url;
	}

	@Override
	public String toString() {
		// Fields print in a fixed order starting with timestamp, each in quotes, and any unset
		// field prints as the text null. For example, with only url set to "u", the result shows
		// five ='null' entries and then ends with ", url='u'}".
		return "WXGetBandLoginURl{" + "timestamp='" + timestamp + '\'' + ", errType='" + errType + '\'' + ", errMsg='"
				+ errMsg + '\'' + ", errorCode='" + errorCode + '\'' + ", errorMsg='" + errorMsg + '\'' + ", url='" + url
				+ '\'' + '}';
	}
}
