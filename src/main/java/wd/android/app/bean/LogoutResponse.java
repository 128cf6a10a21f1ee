/*
 * Result of a logout call. It holds error fields, the account and sequence id that were logged
 * out, a nickname, a list of sso strings, a cross-domain cookie URL and a server timestamp. Unlike
 * the login result, it does not implement Serializable. Every field is public and also has a
 * getter and setter.
 */
package wd.android.app.bean;

import java.util.ArrayList;

public class LogoutResponse
{
	/** 错误类型 */  
	public String errType;
	/** 错误信息 */  
	public String errMsg;
	/** 登出账号  */  
	public String usrid;
	/** 登出用户序号 */  
	public String user_seq_id;
	/** 昵称 */  
	public String nicknm;
	/**
	 * Kept as given and may be null. getSso returns this same ArrayList, so callers can change its
	 * entries in place.
	 */
	public ArrayList<String> sso;
	/** 跨域地址 */  
	public String addOtherDomainCookieUrl;
	/** 请求时间戳,由服务端返回 */  
	public String timestamp;
	
	/**
	 * Returns the URL as received; nothing here checks it or builds it.
	 */
	public String getAddOtherDomainCookieUrl(){
		return addOtherDomainCookieUrl;
	}
	public String getErrMsg(){
		return errMsg;
	}
	public String getErrType(){
		return errType;
	}
	public String getNicknm(){
		return nicknm;
	}
	public ArrayList<String> getSso(){
		return sso;
	}
	public String getTimestamp(){
		return timestamp;
	}
	public String getUser_seq_id(){
		return user_seq_id;
	}
	public String getUsrid(){
		return usrid;
	}
	public void setAddOtherDomainCookieUrl(String addOtherDomainCookieUrl){
		this.addOtherDomainCookieUrl = addOtherDomainCookieUrl;
	}
	public void setErrMsg(String errMsg){
		this.errMsg = errMsg;
	}
	public void setErrType(String errType){
		this.errType = errType;
	}
	public void setNicknm(String nicknm){
		this.nicknm = nicknm;
	}
	public void setSso(ArrayList<String> sso){
		this.sso = sso;
	}
	public void setTimestamp(String timestamp){
		this.timestamp = timestamp;
	}
	public void setUser_seq_id(String user_seq_id){
		this.user_seq_id = user_seq_id;
	}
	public void setUsrid(String usrid){
		this.usrid = usrid;
	}
	@Override
	public String toString() {
		// Omits the sso list, so the printed text never shows its entries.
		return "LogoutResponse{" +
			"errType='" + errType + '\'' +
			", errMsg='" + errMsg + '\'' +
			", usrid='" + usrid + '\'' +
			", user_seq_id='" + user_seq_id + '\'' +
			", nicknm='" + nicknm + '\'' +
			", addOtherDomainCookieUrl='" + addOtherDomainCookieUrl + '\'' +
			", timestamp='" + timestamp + '\'' +
			'}';
	}
	
	

}
