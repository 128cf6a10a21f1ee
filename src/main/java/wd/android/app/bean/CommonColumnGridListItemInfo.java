/*
 * Describes one grid cell, joining fields filled from outside data with one local value, the
 * drawable resource id used for its image. Almost every member is a plain property. getImageResId
 * is the one accessor with logic: it falls back to a bundled drawable when no resource id has been
 * set. Some fields look alike but are separate: imageURL, imgurl and imgUrl each have their own
 * field and accessors, so code must use the one its data fills. toString prints most fields but
 * skips interactid, categoryAid and categoryCid.
 */
package wd.android.app.bean;

import cn.solnemex.R;

import java.io.Serializable;

public class CommonColumnGridListItemInfo implements Serializable {

	private String columnNum;
	private String hits;
	private String imageURL;
	private String name;
	private String subName;
	private String requestURL;
	// 此字段本地使用，json无对应字段
	private int imageResId;

	private String id;
	private String type;
	private String title;
	private String typeName;

	/**
	 * Lower-case "u"; this field is separate from imgUrl and from imageURL, and each has its own
	 * getter and setter.
	 */
	private String imgurl;
	private String appaddress;
	private String select;
	private String appid;
	private String link;
	private String column;
	/** 角标文字 */
	private String cornername;
	/** 角标背影颜色 */
	private String cornerbgcolor;
	private String brief;
	/** 图片地址 */
	private String imgUrl;
	private String bigImgUrl;
	private String vsetType;
	private String vtype;
	private String listUrl;
	private String vid;
	private String channelId;
	private String vsetId;
	private String vsetCid;
	private String shareUrl;
	private String pcUrl;

	private String categoryId;
	private String categoryUrl;
	private String templateType;
	/**
	 * False until set. Its accessors are isHomePageTuiJianJingXuan() and
	 * setHomePageTuiJianJingXuan, which drop the field's "is" prefix.
	 */
	private boolean isHomePageTuiJianJingXuan;

	/**
	 * Not printed by toString, so it does not show up in logged output.
	 */
	private String interactid;
	private String shortDesc;
	
	
	/**
	 * Reads a field that is declared further down. Java allows members in any order, so moving
	 * that declaration changes nothing.
	 */
	public String getCategoryAid() {
		return categoryAid;
	}

	public void setCategoryAid(String categoryAid) {
		this.categoryAid = categoryAid;
	}

	public String getCategoryCid() {
		return categoryCid;
	}

	public void setCategoryCid(String categoryCid) {
		this.categoryCid = categoryCid;
	}

	/**
	 * Neither this field nor categoryCid is printed by toString.
	 */
	private String categoryAid;
	private String categoryCid;

	public String getShortDesc() {
		return shortDesc;
	}

	public void setShortDesc(String shortDesc) {
		this.shortDesc = shortDesc;
	}

	public String getInteractid() {
		return interactid;
	}

	public void setInteractid(String interactid) {
		this.interactid = interactid;
	}

	public boolean isHomePageTuiJianJingXuan() {
		return isHomePageTuiJianJingXuan;
	}

	public void setHomePageTuiJianJingXuan(boolean isHomePageTuiJianJingXuan) {
		this.isHomePageTuiJianJingXuan = isHomePageTuiJianJingXuan;
	}

	public String getTemplateType() {
		return templateType;
	}

	public void setTemplateType(String templateType) {
		this.templateType = templateType;
	}

	public String getCategoryId() {
		return categoryId;
	}

	public void setCategoryId(String categoryId) {
		this.categoryId = categoryId;
	}

	public String getCategoryUrl() {
		return categoryUrl;
	}

	public void setCategoryUrl(String categoryUrl) {
		this.categoryUrl = categoryUrl;
	}

	public String getPcUrl() {
		return pcUrl;
	}

	public void setPcUrl(String pcUrl) {
		this.pcUrl = pcUrl;
	}

	public String getShareUrl() {
		return shareUrl;
	}

	public void setShareUrl(String shareUrl) {
		this.shareUrl = shareUrl;
	}

	public String getColumnNum() {
		return columnNum;
	}

	public String getHits() {
		return hits;
	}

	public String getImageURL() {
		return imageURL;
	}

	public String getName() {
		return name;
	}

	public String getSubName() {
		return subName;
	}

	public String getRequestURL() {
		return requestURL;
	}

	/**
	 * Treats 0 as "not set", since an int field starts at 0, and returns the bundled icon_gride
	 * drawable in that case. Example: a new item returns R.drawable.icon_gride, while an item
	 * given a nonzero id through setImageResId returns that id.
	 */
	public int getImageResId() {
		if (imageResId == 0) {
			return R.drawable.icon_gride;
		}
		return imageResId;
	}

	public String getId() {
		return id;
	}

	public String getType() {
		return type;
	}

	public String getTitle() {
		return title;
	}

	public String getTypeName() {
		return typeName;
	}

	public String getImgurl() {
		return imgurl;
	}

	public String getAppaddress() {
		return appaddress;
	}

	public String getSelect() {
		return select;
	}

	public String getAppid() {
		return appid;
	}

	public String getLink() {
		return link;
	}

	public String getColumn() {
		return column;
	}

	public String getCornername() {
		return cornername;
	}

	public String getCornerbgcolor() {
		return cornerbgcolor;
	}

	public String getBrief() {
		return brief;
	}

	public String getImgUrl() {
		return imgUrl;
	}

	public String getBigImgUrl() {
		return bigImgUrl;
	}

	public String getVsetType() {
		return vsetType;
	}

	public String getVtype() {
		return vtype;
	}

	public String getListUrl() {
		return listUrl;
	}

	public String getVid() {
		return vid;
	}

	public String getChannelId() {
		return channelId;
	}

	public String getVsetId() {
		return vsetId;
	}

	public String getVsetCid() {
		return vsetCid;
	}

	public void setColumnNum(String columnNum) {
		this.columnNum = columnNum;
	}

	public void setHits(String hits) {
		this.hits = hits;
	}

	public void setImageURL(String imageURL) {
		this.imageURL = imageURL;
	}

	public void setName(String name) {
		this.name = name;
	}

	public void setSubName(String subName) {
		this.subName = subName;
	}

	public void setRequestURL(String requestURL) {
		this.requestURL = requestURL;
	}

	/**
	 * Passing 0 does not clear the image: getImageResId will return the default drawable again.
	 */
	public void setImageResId(int imageResId) {
		this.imageResId = imageResId;
	}

	public void setId(String id) {
		this.id = id;
	}

	public void setType(String type) {
		this.type = type;
	}

	public void setTitle(String title) {
		this.title = title;
	}

	public void setTypeName(String typeName) {
		this.typeName = typeName;
	}

	public void setImgurl(String imgurl) {
		this.imgurl = imgurl;
	}

	public void setAppaddress(String appaddress) {
		this.appaddress = appaddress;
	}

	public void setSelect(String select) {
		this.select = select;
	}

	public void setAppid(String appid) {
		this.appid = appid;
	}

	public void setLink(String link) {
		this.link = link;
	}

	public void setColumn(String column) {
		this.column = column;
	}

	public void setCornername(String cornername) {
		this.cornername = cornername;
	}

	public void setCornerbgcolor(String cornerbgcolor) {
		this.cornerbgcolor = cornerbgcolor;
	}

	public void setBrief(String brief) {
		this.brief = brief;
	}

	public void setImgUrl(String imgUrl) {
		this.imgUrl = imgUrl;
	}

	public void setBigImgUrl(String bigImgUrl) {
		this.bigImgUrl = bigImgUrl;
	}

	public void setVsetType(String vsetType) {
		this.vsetType = vsetType;
	}

	public void setVtype(String vtype) {
		this.vtype = vtype;
	}

	public void setListUrl(String listUrl) {
		this.listUrl = listUrl;
	}

	public void setVid(String vid) {
		this.vid = vid;
	}

	public void setChannelId(String channelId) {
		this.channelId = channelId;
	}

	public void setVsetId(String vsetId) {
		this.vsetId = vsetId;
	}

	public void setVsetCid(String vsetCid) {
		this.vsetCid = vsetCid;
	}


	/**
	 * Prints the fields in their own order. interactid, categoryAid and categoryCid are left out,
	 * and imageResId shows the stored value, so it may be 0 where getImageResId would return the
	 * default drawable.
	 */
	@Override
	public String toString() {
		return "CommonColumnGridListItemInfo{" +
				"columnNum='" + columnNum + '\'' +
				", hits='" + hits + '\'' +
				", imageURL='" + imageURL + '\'' +
				", name='" + name + '\'' +
				", subName='" + subName + '\'' +
				", requestURL='" + requestURL + '\'' +
				", imageResId=" + imageResId +
				", id='" + id + '\'' +
				", type='" + type + '\'' +
				", title='" + title + '\'' +
				", typeName='" + typeName + '\'' +
				", imgurl='" + imgurl + '\'' +
				", appaddress='" + appaddress + '\'' +
				", select='" + select + '\'' +
				", appid='" + appid + '\'' +
				", link='" + link + '\'' +
				", column='" + column + '\'' +
				", cornername='" + cornername + '\'' +
				", cornerbgcolor='" + cornerbgcolor + '\'' +
				", brief='" + brief + '\'' +
				", imgUrl='" + imgUrl + '\'' +
				", bigImgUrl='" + bigImgUrl + '\'' +
				", vsetType='" + vsetType + '\'' +
				", vtype='" + vtype + '\'' +
				", listUrl='" + listUrl + '\'' +
				", vid='" + vid + '\'' +
				", channelId='" + channelId + '\'' +
				", vsetId='" + vsetId + '\'' +
				", vsetCid='" + vsetCid + '\'' +
				", shareUrl='" + shareUrl + '\'' +
				", pcUrl='" + pcUrl + '\'' +
				", categoryId='" + categoryId + '\'' +
				", categoryUrl='" + categoryUrl + '\'' +
				", templateType='" + templateType + '\'' +
				", isHomePageTuiJianJingXuan=" + isHomePageTuiJianJingXuan +
				", shortDesc='" + shortDesc + '\'' +
				'}';
	}
}
