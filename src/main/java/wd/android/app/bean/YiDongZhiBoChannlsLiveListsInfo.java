/*
 * Describes one entry of the live list held by YiDongZhiBoChannlsInfo as sixteen String
 * attributes. Each attribute has a plain getter and setter that store or return the value
 * unchanged, with no parsing, defaults or checks.
 */
package wd.android.app.bean;

import java.io.Serializable;

/**
 * No serialVersionUID is declared, so any field change alters the derived one. Previously
 * serialized instances, and YiDongZhiBoChannlsInfo objects whose liveList contains them, then fail
 * to deserialize.
 */
public class YiDongZhiBoChannlsLiveListsInfo implements Serializable {
	/**
	 * Every field has package access and no initializer, so each reads null until set. A field can
	 * be set through its setter or written directly by any class in the same package.
	 */
	String countFlag;
	String coverimg;
	String covertitle;
	String detailUrl;
	String liveDate;
	String liveDesc;
	String liveId;
	String liveImage;
	/**
	 * liveRate, liveState and num stay as text, so any numeric use or state comparison is
	 * string-based and left to the caller.
	 */
	String liveRate;
	String liveState;
	String liveTitle;
	String liveType;
	String liveUrl;
	String msgFlag;
	String num;
	String vtype;

	public String getCountFlag() {
		return countFlag;
	}

	public String getCoverimg() {
		return coverimg;
	}

	public String getCovertitle() {
		return covertitle;
	}

	public String getDetailUrl() {
		return detailUrl;
	}

	public String getLiveDate() {
		return liveDate;
	}

	public String getLiveDesc() {
		return liveDesc;
	}

	public String getLiveId() {
		return liveId;
	}

	public String getLiveImage() {
		return liveImage;
	}

	public String getLiveRate() {
		return liveRate;
	}

	public String getLiveState() {
		return liveState;
	}

	public String getLiveTitle() {
		return liveTitle;
	}

	public String getLiveType() {
		return liveType;
	}

	public String getLiveUrl() {
		return liveUrl;
	}

	public String getMsgFlag() {
		return msgFlag;
	}

	public String getNum() {
		return num;
	}

	public String getVtype() {
		return vtype;
	}

	public void setCountFlag(String countFlag) {
		this.countFlag = countFlag;
	}

	public void setCoverimg(String coverimg) {
		this.coverimg = coverimg;
	}

	public void setCovertitle(String covertitle) {
		this.covertitle = covertitle;
	}

	public void setDetailUrl(String detailUrl) {
		this.detailUrl = detailUrl;
	}

	public void setLiveDate(String liveDate) {
		this.liveDate = liveDate;
	}

	public void setLiveDesc(String liveDesc) {
		this.liveDesc = liveDesc;
	}

	public void setLiveId(String liveId) {
		this.liveId = liveId;
	}

	public void setLiveImage(String liveImage) {
		this.liveImage = liveImage;
	}

	public void setLiveRate(String liveRate) {
		this.liveRate = liveRate;
	}

	public void setLiveState(String liveState) {
		this.liveState = liveState;
	}

	public void setLiveTitle(String liveTitle) {
		this.liveTitle = liveTitle;
	}

	public void setLiveType(String liveType) {
		this.liveType = liveType;
	}

	public void setLiveUrl(String liveUrl) {
		this.liveUrl = liveUrl;
	}

	public void setMsgFlag(String msgFlag) {
		this.msgFlag = msgFlag;
	}

	public void setNum(String num) {
		this.num = num;
	}

	public void setVtype(String vtype) {
		this.vtype = vtype;
	}

}
