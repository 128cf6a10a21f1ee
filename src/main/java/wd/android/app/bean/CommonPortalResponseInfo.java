/*
 * Holds one portal response: a result code and message, the server time, a token, the user record
 * and the third-party login details. Each field is set through its setter and read back through
 * its getter with no checks or conversions, so any parsing or validation is up to callers. It is
 * Serializable with a fixed serialVersionUID, so an instance can be passed or stored as one object
 * together with its nested CommonUserInfo.
 */
package wd.android.app.bean;

import java.io.Serializable;

public class CommonPortalResponseInfo implements Serializable {
	/**
	 * Fixed value, so Java serialization does not derive a UID from the class shape, and adding a
	 * field does not by itself make older serialized data unreadable.
	 */
	private static final long serialVersionUID = 1L;
	
	private String resultCode;  //返回码
	private String systemTime;  //时间戳
	private String resultMsg;  //消息提示
	private String weiboType;  //微博登录类型  1-QQ,2-微信，3-新浪
	private String token;
	private CommonUserInfo userInfo; //具体参数跟是否绑定相关
	/**
	 * Primitive, so it reads false until setWeiboLogin is called and, unlike the String fields,
	 * can never be null.
	 */
	private boolean isWeiboLogin; //是否是微博登录
	private String weiboId;  //保存的
	
	public String getResultCode() {
		return resultCode;
	}
	public String getResultMsg() {
		return resultMsg;
	}
	public String getSystemTime() {
		return systemTime;
	}
	public String getToken() {
		return token;
	}
	public CommonUserInfo getUserInfo() {
		return userInfo;
	}
	public String getWeiboId() {
		return weiboId;
	}
	public String getWeiboType() {
		return weiboType;
	}
	public boolean isWeiboLogin() {
		return isWeiboLogin;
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
	public void setToken(String token) {
		this.token = token;
	}
	public void setUserInfo(CommonUserInfo userInfo) {
		this.userInfo = userInfo;
	}
	public void setWeiboId(String weiboId) {
		this.weiboId = weiboId;
	}
	public void setWeiboLogin(boolean isWeiboLogin) {
		this.isWeiboLogin = isWeiboLogin;
	}
	public void setWeiboType(String weiboType) {
		this.weiboType = weiboType;
	}
	
	@Override
	public String toString() {
		return "CommonPortalResponseInfo [resultCode=" + resultCode
				+ ", systemTime=" + systemTime + ", resultMsg=" + resultMsg
				+ ", weiboType=" + weiboType + ", token=" + token
				+ ", userInfo=" + userInfo + ", isWeiboLogin=" + isWeiboLogin
				+ ", weiboId=" + weiboId + "]";
	}
	
	

}
