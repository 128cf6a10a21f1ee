/*
 * Serializable record for one program in a live schedule: the string fields as received, two UI
 * flags for booking selection and booking state, a linked subscription record and an int state. It
 * has only plain accessors and a toString that prints every field. Any parsing of the time strings
 * or checking of state values therefore happens in callers.
 */
package wd.android.app.bean;

import com.valtazo.greendao.dbean.Subscribe;

import java.io.Serializable;

public class LiveProgramListInfo implements Serializable
{
	private String t;
	
	private String st;
	
	private String et;
	
	private String showTime;
	
	/**
	 * Duration is kept as text; this class applies no parsing or unit to it.
	 */
	private String duration;
	
	/**
	 * A raw string status, separate from the int nowState below; neither is derived from the other
	 * here.
	 */
	private String status;
	
	private String logoUrl;
	/**
	 * 预约选择状态
	 */
	private boolean isChecked;
	/**
	 * 预约状态
	 */
	private boolean yuYueState;
	/**
	 * 预约节目的信息
	 */
	private Subscribe subscribeInfo;
	
	/**
	 * 节目当前状态
	 */
	private int nowState;
	
	public String getDuration()
	{
		return duration;
	}
	
	public String getEt()
	{
		return et;
	}
	
	public String getLogoUrl()
	{
		return logoUrl;
	}
	
	public int getNowState()
	{
		return nowState;
	}
	
	public String getShowTime()
	{
		return showTime;
	}
	
	public String getSt()
	{
		return st;
	}
	
	public String getStatus()
	{
		return status;
	}
	
	/**
	 * Null until setSubscribeInfo is called; nothing in this class fills it in.
	 */
	public Subscribe getSubscribeInfo()
	{
		return subscribeInfo;
	}
	
	public String getT()
	{
		return t;
	}
	
	/**
	 * False by default and set only through setChecked; it is tracked apart from yuYueState, so
	 * being selected and being booked can differ.
	 */
	public boolean isChecked()
	{
		return isChecked;
	}
	
	public boolean isYuYueState()
	{
		return yuYueState;
	}
	
	public void setChecked(boolean isChecked)
	{
		this.isChecked = isChecked;
	}
	
	public void setDuration(String duration)
	{
		this.duration = duration;
	}
	
	public void setEt(String et)
	{
		this.et = et;
	}
	
	public void setLogoUrl(String logoUrl)
	{
		this.logoUrl = logoUrl;
	}
	
	public void setNowState(int nowState)
	{
		this.nowState = nowState;
	}
	
	public void setShowTime(String showTime)
	{
		this.showTime = showTime;
	}
	
	public void setSt(String st)
	{
		this.st = st;
	}
	
	public void setStatus(String status)
	{
		this.status = status;
	}
	
	public void setSubscribeInfo(Subscribe subscribeInfo)
	{
		this.subscribeInfo = subscribeInfo;
	}
	
	public void setT(String t)
	{
		this.t = t;
	}
	
	public void setYuYueState(boolean yuYueState)
	{
		this.yuYueState = yuYueState;
	}
	
	@Override
	public String toString()
	{
		// Prints the Subscribe object through its own toString, and prints any null field as the
		// text null.
		return "LiveProgramListInfo{" + "t='" + t + '\'' + ", st='" + st + '\'' + ", et='" + et + '\''
			+ ", showTime='" + showTime + '\'' + ", duration='" + duration + '\'' + ", status='" + status + '\''
			+ ", logoUrl='" + logoUrl + '\'' + ", isChecked=" + isChecked + ", yuYueState=" + yuYueState
			+ ", subscribeInfo=" + subscribeInfo + ", nowState=" + nowState + '}';
	}
}
