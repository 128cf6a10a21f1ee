/*
 * Holds a user-centre response in public fields: UserNameFace content, a numeric code and an error
 * string.
 */
package wd.android.app.bean;

import java.io.Serializable;

/**
 * 用户个人中心
 */
public class PersionCentre implements Serializable {
	private static final long serialVersionUID = 1L;
	public UserNameFace content;
	public int code;
	public String error;

	/**
	 * code starts at -1, so an object never filled from a response does not carry 0.
	 */
	public PersionCentre() {
		code = -1;
	}

	@Override
	public String toString() {
		return "PersionCentre [code=" + code + ", content=" + content + ", error=" + error + "]";
	}

}
