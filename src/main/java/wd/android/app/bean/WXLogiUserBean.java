/*
 * Holds six String values, including error code and message, unionid, openid, user_seq_id and a
 * timestamp, with a getter and setter for each. It does not implement Serializable, so it cannot
 * be written with Java object serialization.
 */
package wd.android.app.bean;

public class WXLogiUserBean {
	private String errorCode;
	private String errorMsg;
	private String unionid;
	private String openid;
	private String user_seq_id;
	private String timestamp;

	public String getErrorCode() {
		return errorCode;
	}

	public String getErrorMsg() {
		return errorMsg;
	}

	public String getOpenid() {
		return openid;
	}

	public String getTimestamp() {
		return timestamp;
	}

	public String getUnionid() {
		return unionid;
	}

	public String getUser_seq_id() {
		return user_seq_id;
	}

	public void setErrorCode(String errorCode) {
		this.errorCode = errorCode;
	}

	public void setErrorMsg(String errorMsg) {
		this.errorMsg = errorMsg;
	}

	public void setOpenid(String openid) {
		this.openid = openid;
	}

	public void setTimestamp(String timestamp) {
		this.timestamp = timestamp;
	}

	public void setUnionid(String unionid) {
		this.unionid = unionid;
	}

	public void setUser_seq_id(String user_seq_id) {
		this.user_seq_id = user_seq_id;
	}

	@Override
	public String toString() {
		// Fields print in declaration order, quoted, with unset ones shown as 'null'. A fresh
		// instance therefore gives errorCode='null' through timestamp='null'.
		return "WXLogiUserBean{" + "errorCode='" + errorCode + '\'' + ", errorMsg='" + errorMsg + '\'' + ", unionid='"
				+ unionid + '\'' + ", openid='" + openid + '\'' + ", user_seq_id='" + user_seq_id + '\''
				+ ", timestamp='" + timestamp + '\'' + '}';
	}
}
