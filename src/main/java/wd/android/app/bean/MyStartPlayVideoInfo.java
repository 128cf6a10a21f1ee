/*
 * Serializable set of parameters passed when a video is clicked for play. It holds the title, set
 * and video ids, type, list URL, channel category fields, image, adId and a full-screen flag. It
 * is plain data with a getter and setter for each field except the flag, which has setIsFullScreen
 * and isFullScreen; callers decide which ids matter.
 */
package wd.android.app.bean;

import java.io.Serializable;

/**
 * 点击视频参数的基础类
 */
public class MyStartPlayVideoInfo implements Serializable
{
	/**
	 * 播放视频的标题
	 */
	String title;
	
	/**
	 * 该视频的主键ID
	 */
	String vodSetId;
	
	/**
	 * 专辑播放，专辑ID
	 */
	String vSetId;

	/**
	 * 视频的类型
	 */
	String vType;

	/**
	 * 该视频的ID
	 */
	String vodId;

	/**
	 * 根据视频的描述返回给播放器的listURL
	 */
	String listUrl;
	
	/**
	 * 底层的类型
	 */
	String vSetCid;
	
	/**
	 * 一级频道类型
	 */
	String categoryCid;
	
	/**
	 * 一级频道ID
	 */
	String categoryId;
	
	/**
	 * 二级频道类型
	 */
	String categoryAid;
	
	/**
	 * 需要播放视频的img
	 */
	String imgUrl;
	
	/**
	 * 父类ID
	 */
	String adId;

	/**
	 * 是否是全屏播放
	 */

	boolean isFullScreen;

	public String getAdId()
	{
		return adId;
	}
	
	public String getCategoryAid()
	{
		return categoryAid;
	}
	
	public String getCategoryCid()
	{
		return categoryCid;
	}
	
	public String getCategoryId()
	{
		return categoryId;
	}
	
	public String getImgUrl()
	{
		return imgUrl;
	}

	public String getListUrl()
	{
		return listUrl;
	}

	public String getTitle()
	{
		return title;
	}
	
	public String getVodId()
	{
		return vodId;
	}
	
	/**
	 * vodSetId and vSetId are distinct fields; setting one leaves the other unchanged.
	 */
	public String getVodSetId()
	{
		return vodSetId;
	}
	
	/**
	 * Accessor names keep the lowercase v of the field (getvSetCid, setvSetCid), so code that
	 * looks up getVSetCid by name finds nothing.
	 */
	public String getvSetCid()
	{
		return vSetCid;
	}
	
	public String getvSetId()
	{
		return vSetId;
	}
	
	public String getvType()
	{
		return vType;
	}
	
	public void setAdId(String adId)
	{
		this.adId = adId;
	}
	
	public void setCategoryAid(String categoryAid)
	{
		this.categoryAid = categoryAid;
	}
	
	public void setCategoryCid(String categoryCid)
	{
		this.categoryCid = categoryCid;
	}
	
	public void setCategoryId(String categoryId)
	{
		this.categoryId = categoryId;
	}
	
	public void setImgUrl(String imgUrl)
	{
		this.imgUrl = imgUrl;
	}

	/**
	 * Named setIsFullScreen while the reader is isFullScreen, so the two do not form the standard
	 * bean pair for a property named fullScreen.
	 */
	public void setIsFullScreen(boolean isFullScreen)
	{
		this.isFullScreen = isFullScreen;
	}

	public void setListUrl(String listUrl)
	{
		this.listUrl = listUrl;
	}

	public void setTitle(String title)
	{
		this.title = title;
	}
	
	public void setVodId(String vodId)
	{
		this.vodId = vodId;
	}
	
	public void setVodSetId(String vodSetId)
	{
		this.vodSetId = vodSetId;
	}
	
	public void setvSetCid(String vSetCid)
	{
		this.vSetCid = vSetCid;
	}
	
	public void setvSetId(String vSetId)
	{
		this.vSetId = vSetId;
	}
	
	public void setvType(String vType)
	{
		this.vType = vType;
	}

	/**
	 * False by default until setIsFullScreen(true) is called.
	 */
	public boolean isFullScreen()
	{
		return isFullScreen;
	}
}
