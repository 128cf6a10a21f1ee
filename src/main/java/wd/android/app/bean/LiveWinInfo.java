/*
 * Serializable record for one live channel entry: title, image and poster URLs, channel id, audio
 * and live stream addresses, and strings for pinyin and order. It holds values only, with a plain
 * getter and setter for each field and no checks.
 */
package wd.android.app.bean;

import java.io.Serializable;

public class LiveWinInfo implements Serializable
{
	/**
	 * Title has no default and stays null until setTitle is called.
	 */
	private String title;
	
	/**图片*/
	private String imgUrl;
	
	/**大图*/
	private String bigImgUrl;
	
	/**频道id*/
	private String channelId;
	
	/**频道对应海报*/
	private String channelImg;
	
	/**声音地址*/
	private String audioUrl;
	
	/**直播地址*/
	private String p2pUrl;
	
	/**拼音*/
	private String initial;
	
	/**排序*/
	private String order;
	
	public String getAudioUrl()
	{
		return audioUrl;
	}
	
	public String getBigImgUrl()
	{
		return bigImgUrl;
	}
	
	public String getChannelId()
	{
		return channelId;
	}
	
	public String getChannelImg()
	{
		return channelImg;
	}
	
	public String getImgUrl()
	{
		return imgUrl;
	}
	
	public String getInitial()
	{
		return initial;
	}
	
	/**
	 * The order is a string, so sorting on it directly compares text: "10" comes before "9".
	 */
	public String getOrder()
	{
		return order;
	}
	
	/**
	 * Returns the stored address unchanged, or null if setP2pUrl was never called.
	 */
	public String getP2pUrl()
	{
		return p2pUrl;
	}
	
	public String getTitle()
	{
		return title;
	}
	
	public void setAudioUrl(String audioUrl)
	{
		this.audioUrl = audioUrl;
	}
	
	public void setBigImgUrl(String bigImgUrl)
	{
		this.bigImgUrl = bigImgUrl;
	}
	
	public void setChannelId(String channelId)
	{
		this.channelId = channelId;
	}
	
	public void setChannelImg(String channelImg)
	{
		this.channelImg = channelImg;
	}
	
	public void setImgUrl(String imgUrl)
	{
		this.imgUrl = imgUrl;
	}
	
	public void setInitial(String initial)
	{
		this.initial = initial;
	}
	
	public void setOrder(String order)
	{
		this.order = order;
	}
	
	public void setP2pUrl(String p2pUrl)
	{
		this.p2pUrl = p2pUrl;
	}
	
	public void setTitle(String title)
	{
		this.title = title;
	}
}
