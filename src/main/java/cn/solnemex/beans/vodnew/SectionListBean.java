/*
 * One entry of a recommend section, built by RecSectionItemBean through fromJson from each element
 * of its itemList. It carries the same eleven values as RecommendBigImgBean (picture, title,
 * addresses, and video and set ids) plus bigImgUrl, a second image address, and lastVideo. All
 * values stay strings as the server sends them. The two beans share no code, so each one parses
 * its own copy of the keys.
 */
package cn.solnemex.beans.vodnew;

import cn.solnemex.beans.BaseBean;
import cn.solnemex.exception.CntvException;
import java.util.ArrayList;
import java.util.List;
import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * An entry of a recommend section.
 */
public class SectionListBean extends BaseBean {

	private static final long serialVersionUID = 1L;

	private String title;
	private String imgUrl;
	private String listUrl;
	private String columnSo;
	private String pcUrl;
	private String shareUrl;
	private String vid;
	private String vsetId;
	private String vsetPageid;
	private String vsetType;
	private String vtype;
	/**
	 * Filled from the bigImgUrl key. The entry keeps both this value and imgUrl, and nothing in
	 * this class chooses between them.
	 */
	private String bigImgUrl;
	private String lastVideo;

	public String getTitle() {
		return title;
	}

	public void setTitle(String title) {
		this.title = title;
	}

	public String getImgUrl() {
		return imgUrl;
	}

	public void setImgUrl(String imgUrl) {
		this.imgUrl = imgUrl;
	}

	public String getListUrl() {
		return listUrl;
	}

	public void setListUrl(String listUrl) {
		this.listUrl = listUrl;
	}

	public String getColumnSo() {
		return columnSo;
	}

	public void setColumnSo(String columnSo) {
		this.columnSo = columnSo;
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

	public String getVid() {
		return vid;
	}

	public void setVid(String vid) {
		this.vid = vid;
	}

	public String getVsetId() {
		return vsetId;
	}

	public void setVsetId(String vsetId) {
		this.vsetId = vsetId;
	}

	public String getVsetPageid() {
		return vsetPageid;
	}

	public void setVsetPageid(String vsetPageid) {
		this.vsetPageid = vsetPageid;
	}

	public String getVsetType() {
		return vsetType;
	}

	public void setVsetType(String vsetType) {
		this.vsetType = vsetType;
	}

	public String getVtype() {
		return vtype;
	}

	public void setVtype(String vtype) {
		this.vtype = vtype;
	}

	public String getBigImgUrl() {
		return bigImgUrl;
	}

	public void setBigImgUrl(String bigImgUrl) {
		this.bigImgUrl = bigImgUrl;
	}

	public String getLastVideo() {
		return lastVideo;
	}

	public void setLastVideo(String lastVideo) {
		this.lastVideo = lastVideo;
	}

	/**
	 * Package-private. It reads every key with optString, so it never throws and a missing key
	 * leaves an empty string, never null. An empty object {} gives a bean of thirteen empty
	 * strings. The first eleven key names must match RecommendBigImgBean.fromJson for the two
	 * beans to hold the same values.
	 */
	static SectionListBean fromJson(JSONObject o) {
		SectionListBean bean = new SectionListBean();
		bean.setTitle(o.optString("title"));
		bean.setImgUrl(o.optString("imgUrl"));
		bean.setListUrl(o.optString("listUrl"));
		bean.setColumnSo(o.optString("columnSo"));
		bean.setPcUrl(o.optString("pcUrl"));
		bean.setShareUrl(o.optString("shareUrl"));
		bean.setVid(o.optString("vid"));
		bean.setVsetId(o.optString("vsetId"));
		bean.setVsetPageid(o.optString("vsetPageid"));
		bean.setVsetType(o.optString("vsetType"));
		bean.setVtype(o.optString("vtype"));
		bean.setBigImgUrl(o.optString("bigImgUrl"));
		bean.setLastVideo(o.optString("lastVideo"));
		return bean;
	}
}
