/*
 * Holds the reply to an email registration: a sequence ID, the result type and message, the email,
 * the user ID, extra data and a timestamp. All of them are kept as Strings.
 */
package wd.android.app.bean;

/**
 * 邮箱注册实体类
 */
public class EmailRegistInfo {
	private String seqId;
	/**
	 * Compared as text, so a caller checks "0".equals(errtype), which also gives false, not an
	 * exception, for null.
	 */
	private String errtype;// 0:成功 其他:失败
	private String msg;// 消息提示
	private String email;
	private String usrid;// 用户ID
	private String addons;// 成功才有用
	private String timestamp;

	public String getAddons() {
		return addons;
	}

	public String getEmail() {
		return email;
	}

	public String getErrtype() {
		return errtype;
	}

	public String getMsg() {
		return msg;
	}

	public String getSeqId() {
		return seqId;
	}

	public String getTimestamp() {
		return timestamp;
	}

	public String getUsrid() {
		return usrid;
	}

	public void setAddons(String addons) {
		this.addons = addons;
	}

	public void setEmail(String email) {
		this.email = email;
	}

	public void setErrtype(String errtype) {
		this.errtype = errtype;
	}

	public void setMsg(String msg) {
		this.msg = msg;
	}

	public void setSeqId(String seqId) {
		this.seqId = seqId;
	}

	public void setTimestamp(String timestamp) {
		this.timestamp = timestamp;
	}

	public void setUsrid(String usrid) {
		this.usrid = usrid;
	}

	@Override
	public String toString() {
		// All seven fields are printed in single quotes, so a null shows as 'null'.
		return "EmailRegistInfo{seqId='" + seqId + "', errtype='" + errtype
				+ "', msg='" + msg + "', email='" + email + "', usrid='" + usrid
				+ "', addons='" + addons + "', timestamp='" + timestamp + "'}";
	}

}
