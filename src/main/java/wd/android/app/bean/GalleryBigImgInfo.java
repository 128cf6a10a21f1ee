/*
 * Models one issue of the five-image news feature: its title and brief, poster and large images,
 * the IDs that tie it to an album, category and column, the list, share and PC links, and corner
 * badge data. Each field is a String set and read through a matching getter and setter, with no
 * parsing or checks. Codes such as vtype, isShow and order therefore stay as text, and any field
 * may be null. Instances are Serializable, so one issue can be handed on whole.
 */
package wd.android.app.bean;

import java.io.Serializable;

/**
 * 五图快讯的实体类
 */
public class GalleryBigImgInfo implements Serializable {
    /**期数*/
     private String title;
    /**五图快讯每一期的介绍 自媒体的介绍：为空*/
    private String brief;
        /** 图集 ID */
    private String channelId;
    /** 海报图集 */
    private String imgUrl;
        /**五图快讯大图*/
    private String bigImgUrl;
        /**五图快讯的类型*/
     private String vsetType;
    /** 缩略图点击判断类型  0为楼盘页面，1为3D影院，2为数说一期，3为数说专辑，8为点击对应URL，9为专家，自媒体为空*/
    private String vtype;
    /**五图快讯 列表*/
    private String listUrl;
        /**五图快讯的vid IDtopScope列表*/
    private String vid;
        /** 专辑 ID  very說顯*/
     private String vsetId;
        /** 视频时长  很说显*/
    private String video_length;
        /** 说显专辑的列表ID  very說顯*/
    private String vsetCid;
    /** 说显短视频，标识短视频所属专辑的ID  very說顯*/
  	private String vsetEm;
   /** 二级页面的分享 */
    private String shareUrl;
    /**五图快讯的 PC 端页面
     * 点击 3D 环影院，底部返回按钮显示逻辑为:如果为 3D 环影院列表页进入，这里展示首页，否则展示
换影院列表页*/
    private String pcUrl;
        /** 所有机构类型的互动的id 用于统计 */
    private String interactid;
    /** 点击 3D 环影院，底部返回按钮显示逻辑为: 如果从分类 tab 进入则返回改分类tab 否则如果为 3D 环影院列表页进入，这里展示首页，否则展示 影院列表页 */
    private String categoryId;     
    /** 如果了 parentAid 参数就传递二级分类列表 否则有 cAids 则传递三级分类列表，否则没有 */
    private String categoryUrl;
    /** 机构类型id  用于五图快讯  标识该此活动id 用于下一期的点击传参数 */
    private String categoryAid;
    /** 角标内容,用于海报缩略图 */
    private String cornerStr;
    /** 角标颜色，用于海报缩略图 */
    private String cornerColour;
    /** 栏目ID，很説顯 too 栏目ID，有非空判断 */
    private String columnSo;
     /** 专辑  页id */
    private String vsetPageid;
    /** 本期是否显示到前端 1 显示，其他不显示 */
    private String isShow;
    /** 总第xxx期 */
    private String order;
	public String getBigImgUrl() {
		return bigImgUrl;
	}

	public String getBrief() {
		return brief;
	}

	public String getCategoryAid() {
		return categoryAid;
	}

	public String getCategoryId() {
		return categoryId;
	}

	public String getCategoryUrl() {
		return categoryUrl;
	}

	/**
	 * Returns the gallery ID as stored. It is a separate field from vsetId and categoryAid, and no
	 * link between them is enforced.
	 */
	public String getChannelId() {
		return channelId;
	}

	/**
	 * Returns the value as stored, even if null or empty. The non-empty check noted on the field
	 * is not made here.
	 */
	public String getColumnSo() {
		return columnSo;
	}

	public String getCornerColour() {
		return cornerColour;
	}

	public String getCornerStr() {
		return cornerStr;
	}

	public String getImgUrl() {
		return imgUrl;
	}

	public String getInteractid() {
		return interactid;
	}

	/**
	 * Returns the raw text. Only "1" means shown, so test "1".equals(getIsShow()), which is false
	 * for null, for an empty string and for any other code.
	 */
	public String getIsShow() {
		return isShow;
	}

	public String getListUrl() {
		return listUrl;
	}

	/**
	 * The issue number is kept as text, so parse it before sorting by number: as Strings, "10"
	 * sorts before "9".
	 */
	public String getOrder() {
		return order;
	}

	public String getPcUrl() {
		return pcUrl;
	}

	public String getShareUrl() {
		return shareUrl;
	}

	public String getTitle() {
		return title;
	}

	public String getVid() {
		return vid;
	}

	/**
	 * Returns the duration as the raw String, with no unit or format enforced.
	 */
	public String getVideo_length() {
		return video_length;
	}

	public String getVsetCid() {
		return vsetCid;
	}

	public String getVsetEm() {
		return vsetEm;
	}

	public String getVsetId() {
		return vsetId;
	}

	public String getVsetPageid() {
		return vsetPageid;
	}

	public String getVsetType() {
		return vsetType;
	}

	/**
	 * Returns the code as text, so callers compare it against String codes, not ints. They must
	 * also handle the empty value that self-media items carry.
	 */
	public String getVtype() {
		return vtype;
	}

	public void setBigImgUrl(String bigImgUrl) {
		this.bigImgUrl = bigImgUrl;
	}

	public void setBrief(String brief) {
		this.brief = brief;
	}

	public void setCategoryAid(String categoryAid) {
		this.categoryAid = categoryAid;
	}

	public void setCategoryId(String categoryId) {
		this.categoryId = categoryId;
	}

	/**
	 * Stores the given URL as is. This class does not choose between second-level and third-level
	 * lists itself.
	 */
	public void setCategoryUrl(String categoryUrl) {
		this.categoryUrl = categoryUrl;
	}

	public void setChannelId(String channelId) {
		this.channelId = channelId;
	}

	public void setColumnSo(String columnSo) {
		this.columnSo = columnSo;
	}

	public void setCornerColour(String cornerColour) {
		this.cornerColour = cornerColour;
	}

	public void setCornerStr(String cornerStr) {
		this.cornerStr = cornerStr;
	}

	public void setImgUrl(String imgUrl) {
		this.imgUrl = imgUrl;
	}

	public void setInteractid(String interactid) {
		this.interactid = interactid;
	}

	public void setIsShow(String isShow) {
		this.isShow = isShow;
	}

	public void setListUrl(String listUrl) {
		this.listUrl = listUrl;
	}

	public void setOrder(String order) {
		this.order = order;
	}

	public void setPcUrl(String pcUrl) {
		this.pcUrl = pcUrl;
	}

	public void setShareUrl(String shareUrl) {
		this.shareUrl = shareUrl;
	}

	public void setTitle(String title) {
		this.title = title;
	}

	public void setVid(String vid) {
		this.vid = vid;
	}

	public void setVideo_length(String video_length) {
		this.video_length = video_length;
	}

	public void setVsetCid(String vsetCid) {
		this.vsetCid = vsetCid;
	}

	public void setVsetEm(String vsetEm) {
		this.vsetEm = vsetEm;
	}

	public void setVsetId(String vsetId) {
		this.vsetId = vsetId;
	}

	public void setVsetPageid(String vsetPageid) {
		this.vsetPageid = vsetPageid;
	}

	public void setVsetType(String vsetType) {
		this.vsetType = vsetType;
	}

	public void setVtype(String vtype) {
		this.vtype = vtype;
	}

	@Override
	public String toString() {
		// The output starts with the label BigImgInfo2, not the class name, so search logs for
		// that label. Every field is printed in single quotes, so a null shows as 'null'.
		return "BigImgInfo2{" +
				"title='" + title + '\'' +
				", brief='" + brief + '\'' +
				", imgUrl='" + imgUrl + '\'' +
				", bigImgUrl='" + bigImgUrl + '\'' +
				", vsetType='" + vsetType + '\'' +
				", vtype='" + vtype + '\'' +
				", listUrl='" + listUrl + '\'' +
				", vid='" + vid + '\'' +
				", channelId='" + channelId + '\'' +
				", vsetId='" + vsetId + '\'' +
				", video_length='" + video_length + '\'' +
				", vsetCid='" + vsetCid + '\'' +
				", vsetEm='" + vsetEm + '\'' +
				", shareUrl='" + shareUrl + '\'' +
				", pcUrl='" + pcUrl + '\'' +
				", interactid='" + interactid + '\'' +
				", categoryId='" + categoryId + '\'' +
				", categoryUrl='" + categoryUrl + '\'' +
				", categoryAid='" + categoryAid + '\'' +
				", cornerStr='" + cornerStr + '\'' +
				", cornerColour='" + cornerColour + '\'' +
				", columnSo='" + columnSo + '\'' +
				", vsetPageid='" + vsetPageid + '\'' +
				", isShow='" + isShow + '\'' +
				", order='" + order + '\'' +
				'}';
	}
}
