/*
 * Serializable top level of a message feed response: a time string and one MsgTagInfoData holding
 * the message lists.
 */
package wd.android.app.bean;

import java.io.Serializable;

public class MsgTagInfo implements Serializable
{
	private String time;

	/**
	 * Null until setData is called; callers have to check it before reading the lists.
	 */
	private MsgTagInfoData data;

	public MsgTagInfoData getData()
	{
		return data;
	}

	public String getTime()
	{
		return time;
	}

	public void setData(MsgTagInfoData data)
	{
		this.data = data;
	}

	public void setTime(String time)
	{
		this.time = time;
	}
}
