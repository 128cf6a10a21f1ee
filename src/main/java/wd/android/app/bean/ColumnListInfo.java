/*
 * Describes one column block: a title, two ad image addresses, a show switch, a template type and
 * its data URL, a category block with its identifiers and switch, a double-title flag, an ad order
 * and the nested right-hand ad data. Every switch and code is kept as a String, so checks must
 * compare text such as "1", not numbers. The class is Serializable, and writing an instance out
 * works only if the nested TuiJianTemplateDataInfo is serializable too, because that field is not
 * transient. toString covers the string fields but leaves out the nested ad data.
 */
package wd.android.app.bean;

import java.io.Serializable;

public class ColumnListInfo implements Serializable {

	private String title;
	// header及中部区右边广告地址
	private String adImgUrl;
	/**
	 * A second ad image address kept next to adImgUrl; nothing in this class picks one over the
	 * other.
	 */
	private String adBigImgUrl;
	// 0 隐藏,1显示
	private String showControl;
	// 大中小8种模板 1 ,2 ,3,4,5,6,7,8
	private String templateType;
	// 大中小8种模板 1 ,2 ,3,4,5,6,7,8 -- 数据请求url
	private String templateUrl;

	// 近期推荐模板 0 隐藏,1显示
	private String categoryControl;
	// 近期推荐模板 url
	private String categoryUrl;
	// 近期推荐模板 id
	private String categoryId;
	// 近期推荐模板 cid
	private String categoryCid;
	// 近期推荐模板 aid
	private String categoryAdid;
	// 近期推荐模板 sign
	private String categorySign;
	/**
	 * Like the other switches it is a String with no default, so it stays null until it is set.
	 */
	private String isDoubleTitle;
	// header及中部区右边广告 编号
	private String order;
	// header及中部区右边广告 数据
	private TuiJianTemplateDataInfo tuiJianPadRightDateInfo;

	public String getAdBigImgUrl() {
		return adBigImgUrl;
	}

	public String getAdImgUrl() {
		return adImgUrl;
	}

	public String getCategoryAdid() {
		return categoryAdid;
	}

	public String getCategoryCid() {
		return categoryCid;
	}

	public String getCategoryControl() {
		return categoryControl;
	}

	public String getCategoryId() {
		return categoryId;
	}

	public String getCategorySign() {
		return categorySign;
	}

	public String getCategoryUrl() {
		return categoryUrl;
	}

	public String getIsDoubleTitle() {
		return isDoubleTitle;
	}

	public String getOrder() {
		return order;
	}

	public String getShowControl() {
		return showControl;
	}

	public String getTemplateType() {
		return templateType;
	}

	public String getTemplateUrl() {
		return templateUrl;
	}

	public String getTitle() {
		return title;
	}

	public TuiJianTemplateDataInfo getTuiJianPadRightDateInfo() {
		return tuiJianPadRightDateInfo;
	}

	public void setAdBigImgUrl(String adBigImgUrl) {
		this.adBigImgUrl = adBigImgUrl;
	}

	public void setAdImgUrl(String adImgUrl) {
		this.adImgUrl = adImgUrl;
	}

	public void setCategoryAdid(String categoryAdid) {
		this.categoryAdid = categoryAdid;
	}

	public void setCategoryCid(String categoryCid) {
		this.categoryCid = categoryCid;
	}

	public void setCategoryControl(String categoryControl) {
		this.categoryControl = categoryControl;
	}

	public void setCategoryId(String categoryId) {
		this.categoryId = categoryId;
	}

	public void setCategorySign(String categorySign) {
		this.categorySign = categorySign;
	}

	public void setCategoryUrl(String categoryUrl) {
		this.categoryUrl = categoryUrl;
	}

	public void setIsDoubleTitle(String isDoubleTitle) {
		this.isDoubleTitle = isDoubleTitle;
	}

	public void setOrder(String order) {
		this.order = order;
	}

	public void setShowControl(String showControl) {
		this.showControl = showControl;
	}

	public void setTemplateType(String templateType) {
		this.templateType = templateType;
	}

	public void setTemplateUrl(String templateUrl) {
		this.templateUrl = templateUrl;
	}

	public void setTitle(String title) {
		this.title = title;
	}

	public void setTuiJianPadRightDateInfo(
			TuiJianTemplateDataInfo tuiJianPadRightDateInfo) {
		this.tuiJianPadRightDateInfo = tuiJianPadRightDateInfo;
	}

	/**
	 * Appends each field to a StringBuilder in declaration order. tuiJianPadRightDateInfo is the
	 * only field left out, so logged output never shows the ad data object.
	 */
	@Override
	public String toString() {
		final StringBuilder sb = new StringBuilder();
		sb.append("ColumnListInfo");
		sb.append("{title='").append(title).append('\'');
		sb.append(", adImgUrl='").append(adImgUrl).append('\'');
		sb.append(", adBigImgUrl='").append(adBigImgUrl).append('\'');
		sb.append(", showControl='").append(showControl).append('\'');
		sb.append(", templateType='").append(templateType).append('\'');
		sb.append(", templateUrl='").append(templateUrl).append('\'');
		sb.append(", categoryControl='").append(categoryControl).append('\'');
		sb.append(", categoryUrl='").append(categoryUrl).append('\'');
		sb.append(", categoryId='").append(categoryId).append('\'');
		sb.append(", categoryCid='").append(categoryCid).append('\'');
		sb.append(", categoryAdid='").append(categoryAdid).append('\'');
		sb.append(", categorySign='").append(categorySign).append('\'');
		sb.append(", isDoubleTitle='").append(isDoubleTitle).append('\'');
		sb.append(", order='").append(order).append('\'');
		sb.append('}');
		return sb.toString();
	}
}
