/*
 * Serializable body of a message feed. It holds total and lastid as strings, a list of pinned
 * messages, a list of regular messages, and a map from a string key to lists of replies. Getters
 * return the stored collections themselves, not copies.
 */
package wd.android.app.bean;

import java.io.Serializable;
import java.util.List;
import java.util.Map;

public class MsgTagInfoData implements Serializable
{

	private String total;
	private String lastid;
	private List<MsgTagContentInfo> top;
	private List<MsgTagContentInfo> content;
	/**
	 * No lookup helper is given, so callers read the map directly and must handle a null map, a
	 * missing key or a null list.
	 */
	private Map<String, List<MsgTagContentInfo>> reply;

	public List<MsgTagContentInfo> getContent()
	{
		return content;
	}

	public String getLastid()
	{
		return lastid;
	}

	public Map<String, List<MsgTagContentInfo>> getReply()
	{
		return reply;
	}

	public List<MsgTagContentInfo> getTop()
	{
		return top;
	}

	public String getTotal()
	{
		return total;
	}

	public void setContent(List<MsgTagContentInfo> content)
	{
		this.content = content;
	}

	public void setLastid(String lastid)
	{
		this.lastid = lastid;
	}

	public void setReply(Map<String, List<MsgTagContentInfo>> reply)
	{
		this.reply = reply;
	}

	public void setTop(List<MsgTagContentInfo> top)
	{
		this.top = top;
	}

	public void setTotal(String total)
	{
		this.total = total;
	}
}
