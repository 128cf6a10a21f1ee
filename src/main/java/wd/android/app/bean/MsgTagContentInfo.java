/*
 * Serializable record for one message in a tagged message feed: text, author, date line, link,
 * counts and attached pictures. It also has two local flags, for whether the user has agreed and
 * whether the message is pinned. compareTo reports equality only when pid, tid and message text
 * all match, so it acts as a match test rather than an ordering. getUserId and getAuthorid both
 * read the same authorid field.
 */
package wd.android.app.bean;

import android.text.TextUtils;

import java.io.Serializable;
import java.util.List;

public class MsgTagContentInfo implements Serializable, Comparable<MsgTagContentInfo>
{

	/**
	 * Agree and disagree counts are strings as received; setAddAgree does not change either of
	 * them.
	 */
	private String agree;
	private String locale;
	private String message;
	private String dateline;
	private String author;
	/**
	 * May be null. piccount is a separate string and is not derived from the size of this list.
	 */
	private List<MsgTagContentPicInfo> pics;
	private String pid;
	private String link;
	private String parentid;
	private String piccount;
	private String disagree;
	private String tid;
	/**
	 * 是否已经顶贴
	 */
	private boolean isAddAgree = false;
	/**
	 * 是否置顶消息
	 */
	private boolean isTop = false;
	private String authorid;
	private String stype; 
	

	/**
	 * pid、tid和消息内容都相同时返回0，否则返回-1
	 */
	@Override
	public int compareTo(MsgTagContentInfo another)
	{
		// Starts at -1, so a null argument and any mismatch both end here. The result is never
		// positive: for two messages that differ in any of the three fields, a.compareTo(b) and
		// b.compareTo(a) both give -1.
		int result = -1;
		if (another != null)
		{
			String anotherPid = another.getPid();
			String anotherTid = another.getTid();
			String anotherMsg = another.getMessage();
			// TextUtils.equals treats two nulls as equal, so two messages whose pid, tid and text
			// are all null compare as 0.
			if (TextUtils.equals(anotherPid, pid) && TextUtils.equals(anotherTid, tid)
					&& TextUtils.equals(anotherMsg, message))
			{
				result = 0;
			}
		}
		return result;
	}

	public String getAgree()
	{
		return agree;
	}

	public String getAuthor()
	{
		return author;
	}

	public String getAuthorid()
	{
		return authorid;
	}

	/** The commenting user's id: the server sends it as authorid. */
	public String getUserId()
	{
		return authorid;
	}

	public String getDateline()
	{
		return dateline;
	}

	public String getDisagree()
	{
		return disagree;
	}

	public String getLink()
	{
		return link;
	}

	public String getLocale()
	{
		return locale;
	}

	public String getMessage()
	{
		return message;
	}

	public String getParentid()
	{
		return parentid;
	}

	public String getPiccount()
	{
		return piccount;
	}

	public List<MsgTagContentPicInfo> getPics()
	{
		return pics;
	}

	public String getPid()
	{
		return pid;
	}
	public String getStype()
	{
		return stype;
	}

	/**
	 * Used together with pid and the message text in compareTo; changing it changes which messages
	 * match.
	 */
	public String getTid()
	{
		return tid;
	}

	public boolean isAddAgree()
	{
		return isAddAgree;
	}

	public boolean isTop()
	{
		return isTop;
	}

	public void setAddAgree(boolean isAddAgree)
	{
		this.isAddAgree = isAddAgree;
	}

	public void setAgree(String agree)
	{
		this.agree = agree;
	}

	public void setAuthor(String author)
	{
		this.author = author;
	}

	public void setAuthorid(String authorid)
	{
		this.authorid = authorid;
	}

	public void setDateline(String dateline)
	{
		this.dateline = dateline;
	}

	public void setDisagree(String disagree)
	{
		this.disagree = disagree;
	}

	public void setLink(String link)
	{
		this.link = link;
	}

	public void setLocale(String locale)
	{
		this.locale = locale;
	}

	public void setMessage(String message)
	{
		this.message = message;
	}

	public void setParentid(String parentid)
	{
		this.parentid = parentid;
	}

	public void setPiccount(String piccount)
	{
		this.piccount = piccount;
	}

	public void setPics(List<MsgTagContentPicInfo> pics)
	{
		this.pics = pics;
	}

	public void setPid(String pid)
	{
		this.pid = pid;
	}
	
	public void setStype(String stype)
	{
		this.stype = stype;
	}

	public void setTid(String tid)
	{
		this.tid = tid;
	}

	public void setTop(boolean isTop)
	{
		this.isTop = isTop;
	}
}
