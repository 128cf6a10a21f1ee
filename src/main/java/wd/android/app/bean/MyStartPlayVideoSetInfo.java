/*
 * Serializable set of parameters for playing one clicked video: title, video and set ids, play
 * URL, list URL, image, type, adId, and the position playback has reached. It has only plain
 * accessors. vodUrl and playPosition are private, while the other fields are package-private, so
 * classes in this package can read those directly.
 */
package wd.android.app.bean;

import java.io.Serializable;

/**
 * 点击一个视频后的播放参数Bean
 */
public class MyStartPlayVideoSetInfo implements Serializable
{
	/**
	 * 该视频的标题
	 */
	String title;
	
	/**
	 * 该视频的ID
	 */
	String vodId;
	
	/**
	 * 专辑的ID
	 */
	String vSetId;
	
	/**
	 * 视频的播放地址
	 */
	private String vodUrl;
	
	/**
	 * 根据视频的描述返回给播放器的listURL
	 */
	String listUrl;
	
	/**
	 * 视频的图片地址
	 */
	String imgUrl;

	/**
	 * 视频的类型
	 */
	String vType;
	
	/**
	 * 底层的类型
	 */
	String vSetCid;
	
	/**
	 * 父类ID
	 */
	String adId;
	
	/**
	 * 该视频播放到的位置
	 */
	private long playPosition;

    public String getAdId()
    {
        return adId;
    }

    public String getImgUrl()
    {
        return imgUrl;
    }

    public String getListUrl()
    {
        return listUrl;
    }

    /**
     * Zero by default until setPlayPosition is called; this class fixes no unit for the value.
     */
    public long getPlayPosition()
    {
        return playPosition;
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
     * Separate from listUrl; setting one does not set the other.
     */
    public String getVodUrl()
    {
        return vodUrl;
    }

    /**
     * Keeps the lowercase v of the field in its name, as in the other video parameter class.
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

    public void setImgUrl(String imgUrl)
    {
        this.imgUrl = imgUrl;
    }

    public void setListUrl(String listUrl)
    {
        this.listUrl = listUrl;
    }

    public void setPlayPosition(long playPosition)
    {
        this.playPosition = playPosition;
    }

    public void setTitle(String title)
    {
        this.title = title;
    }

    public void setVodId(String vodId)
    {
        this.vodId = vodId;
    }

    public void setVodUrl(String vodUrl)
    {
        this.vodUrl = vodUrl;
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
}
