/*
 * Serializable result of a login call. It carries an error type and message, user id and sequence
 * id, and a server timestamp. It also has an error code and message plus unionid and openid for
 * the WeChat and QQ paths, along with a ticket and a login type. Most fields are public and also
 * have getters and setters, so they can be set either way. The ticket and type fields are private
 * and are reached only through their accessors.
 */
package wd.android.app.bean;

import java.io.Serializable;

public class LoginRes implements Serializable
{
	/** 错误类型 */
	public String errType;

	/** 错误信息 */
	public String errMsg;

	/**
	 * Both user ids are strings as received; nothing here checks that they are present.
	 */
	public String usrid;

	public String user_seq_id;

	/** 请求时间戳,由服务端返回 */
	public String timestamp;

	/** 微信和qq 错误码 */
	public String errorCode;
	/** 微信和qq 错误信息*/
	public String errorMsg;
	/** 微信登录返回的unionid */
	public String unionid;
	/** 微信登录返回的openid */
	public String openid;

	/**
	 * Private, unlike the fields above, so code outside this class reads it only through
	 * getTicket.
	 */
	private String ticket;
	// 登录类型
	private String type; 

	public String getErrType()
	{
		return errType;
	}

	public String getUsrid()
	{
		return usrid;
	}

	public void setErrType(String errType)
	{
		this.errType = errType;
	}

	public void setUsrid(String usrid)
	{
		this.usrid = usrid;
	}

	public String getErrMsg()
	{
		return errMsg;
	}

	public void setErrMsg(String errMsg)
	{
		this.errMsg = errMsg;
	}

	public String getUser_seq_id()
	{
		return user_seq_id;
	}

	public void setUser_seq_id(String user_seq_id)
	{
		this.user_seq_id = user_seq_id;
	}

	public String getTimestamp()
	{
		return timestamp;
	}

	public void setTimestamp(String timestamp)
	{
		this.timestamp = timestamp;
	}

	/**
	 * This error pair is separate from errType and errMsg; a result may fill either pair, so
	 * callers have to check the one that matches the login path.
	 */
	public String getErrorCode()
	{
		return errorCode;
	}

	public void setErrorCode(String errorCode)
	{
		this.errorCode = errorCode;
	}

	public String getErrorMsg()
	{
		return errorMsg;
	}

	public void setErrorMsg(String errorMsg)
	{
		this.errorMsg = errorMsg;
	}

	public String getUnionid()
	{
		return unionid;
	}

	public void setUnionid(String unionid)
	{
		this.unionid = unionid;
	}

	public String getOpenid()
	{
		return openid;
	}

	public void setOpenid(String openid)
	{
		this.openid = openid;
	}

	public String getTicket()
	{
		return ticket;
	}

	public void setTicket(String ticket)
	{
		this.ticket = ticket;
	}

	public String getType()
	{
		return type;
	}

	public void setType(String type)
	{
		this.type = type;
	}

	@Override
	public String toString()
	{
		// Leaves out type, so two results that differ only in login type print the same text.
		return "LoginRes{" + "errType='" + errType + '\'' + ", errMsg='" + errMsg + '\'' + ", usrid='" + usrid + '\''
				+ ", user_seq_id='" + user_seq_id + '\'' + ", timestamp='" + timestamp + '\'' + ", errorCode='"
				+ errorCode + '\'' + ", errorMsg='" + errorMsg + '\'' + ", unionid='" + unionid + '\''
				+ ", openid='" + openid + '\'' + ", ticket='" + ticket + '\'' + '}';
	}
}
