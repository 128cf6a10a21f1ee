/*
 * Describes one home page video item: its title, poster, link targets, corner badge, duration and
 * the category and album it belongs to. Every value is a String, set and read through matching
 * accessors with no checks, so any field may be null. Values that look numeric, such as
 * video_length, stay as text. It implements Serializable, so a whole item can be handed on as one
 * object.
 */
package wd.android.app.bean;

import java.io.Serializable;

/**
 * 首页视频实体类
 */
public class CommonVideoInfo implements Serializable {
	private String name;  //标题
	/**
	 * Compared as text. The three listed values are the only ones named, and nothing in this class
	 * rejects others.
	 */
	private String dataType; //数据类型，PUGC：自媒体，OTT：后台自定义，VIDEO：视频
	private String imageURL; //海报图，或者是竖图   --横图标识
	private String requestURL; //点击时跳转的链接
	private String vtype;   //直播   --直播标识
	private String vid;  //视频ID/直播ID/说显ID
	private String video_length; //时长，没有时长说明是直播，角标数字不显示
	/**
	 * Badge text and badge colour are separate Strings, and nothing here requires a colour when
	 * there is text, or the reverse.
	 */
	private String cornerStr; // 角标内容
	private String cornerColour; //角标颜色
	private String listUrl;  //点击多图时需要跳转的链接
	private String brief;  //短视频说明  --海报说明
	private String pcUrl;
	private String categoryId;
	private String categoryCid;
	private String categoryUrl;
	private String categoryAid;
	private String interactid;
	/**
	 * Held as text, so the listed codes are matched as Strings such as "0", not as ints.
	 */
	private String vsetType;   //专辑类型 0:会员  1:政治  2.个人
	private String vsetId;   //专辑ID
	private String vsetCid;  //专辑视频列表ID
	public String getBrief() {
		return brief;
	}
	public String getCategoryAid() {
		return categoryAid;
	}
	public String getCategoryCid() {
		return categoryCid;
	}
	public String getCategoryId() {
		return categoryId;
	}
	public String getCategoryUrl() {
		return categoryUrl;
	}
	public String getCornerColour() {
		return cornerColour;
	}
	public String getCornerStr() {
		return cornerStr;
	}
	public String getDataType() {
		return dataType;
	}
	public String getImageURL() {
		return imageURL;
	}
	public String getInteractid() {
		return interactid;
	}
	public String getListUrl() {
		return listUrl;
	}
	public String getName() {
		return name;
	}
	public String getPcUrl() {
		return pcUrl;
	}
	public String getRequestURL() {
		return requestURL;
	}
	public String getVid() {
		return vid;
	}
	public String getVideo_length() {
		return video_length;
	}
	public String getVsetCid() {
		return vsetCid;
	}
	public String getVsetId() {
		return vsetId;
	}
	public String getVsetType() {
		return vsetType;
	}
	public String getVtype() {
		return vtype;
	}
	public void setBrief(String brief) {
		this.brief = brief;
	}
	public void setCategoryAid(String categoryAid) {
		this.categoryAid = categoryAid;
	}
	public void setCategoryCid(String categoryCid) {
		this.categoryCid = categoryCid;
	}
	public void setCategoryId(String categoryId) {
		this.categoryId = categoryId;
	}
	public void setCategoryUrl(String categoryUrl) {
		this.categoryUrl = categoryUrl;
	}
	public void setCornerColour(String cornerColour) {
		this.cornerColour = cornerColour;
	}
	public void setCornerStr(String cornerStr) {
		this.cornerStr = cornerStr;
	}
	public void setDataType(String dataType) {
		this.dataType = dataType;
	}
	public void setImageURL(String imageURL) {
		this.imageURL = imageURL;
	}
	public void setInteractid(String interactid) {
		this.interactid = interactid;
	}
	public void setListUrl(String listUrl) {
		this.listUrl = listUrl;
	}
	public void setName(String name) {
		this.name = name;
	}
	public void setPcUrl(String pcUrl) {
		this.pcUrl = pcUrl;
	}
	public void setRequestURL(String requestURL) {
		this.requestURL = requestURL;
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
	public void setVsetId(String vsetId) {
		this.vsetId = vsetId;
	}
	public void setVsetType(String vsetType) {
		this.vsetType = vsetType;
	}
	public void setVtype(String vtype) {
		this.vtype = vtype;
	}
	
	@Override
	public String toString() {
		// Each value is printed in single quotes, so null shows as 'null' and an empty string as
		// ''. brief, categoryCid, categoryAid, interactid and vsetType are not printed, so log
		// lines never show them.
		return "CommonVideoInfo{" +
				"name='" + name + '\'' +
				", dataType='" + dataType + '\'' +
				", imageURL='" + imageURL + '\'' +
				", requestURL='" + requestURL + '\'' +
				", vtype='" + vtype + '\'' +
				", vid='" + vid + '\'' +
				", video_length='" + video_length + '\'' +
				", cornerStr='" + cornerStr + '\'' +
				", cornerColour='" + cornerColour + '\'' +
				", listUrl='" + listUrl + '\'' +
				", pcUrl='" + pcUrl + '\'' +
				", categoryId='" + categoryId + '\'' +
				", categoryUrl='" + categoryUrl + '\'' +
				", vsetId='" + vsetId + '\'' +
				", vsetCid='" + vsetCid + '\'' +
				'}';
	}
}
