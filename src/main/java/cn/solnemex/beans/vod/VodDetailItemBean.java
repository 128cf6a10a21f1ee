/*
 * Holds one video set as read from a listing reply: an id, a name, image and page addresses, nine
 * credit strings, descriptions, plus two fields the parser never touches. fromJson copies
 * seventeen JSON keys one to one into string fields and leaves absent keys as empty strings.
 * mModifiedBrief and mIsAllDataReady start as null and false and change only through their
 * setters, so a freshly parsed bean never reports itself ready.
 */
package cn.solnemex.beans.vod;

import cn.solnemex.beans.BaseBean;
import cn.solnemex.exception.CntvException;
import java.util.ArrayList;
import java.util.List;
import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * A video set: name, image, credits (cd, zy, bj, dy, js, nf, yz, fl, sbsj) and description.
 * mModifiedBrief and mIsAllDataReady cache its latest video once fetched.
 */
public class VodDetailItemBean extends BaseBean {

	private static final long serialVersionUID = 1L;

	private String vsid;
	private String name;
	private String img;
	private String url;
	private String cd;
	private String zy;
	private String bj;
	private String dy;
	private String js;
	private String nf;
	private String yz;
	private String fl;
	private String sbsj;
	private String desc;
	private String playdesc;
	private String columnSo;
	private String vsetPageid;
	/**
	 * Not read from JSON; it stays null until a caller sets it, so code that reads it must handle
	 * null.
	 */
	private String mModifiedBrief;
	/**
	 * False on every new bean and changed only by its setter; nothing here resets it if other
	 * fields change later.
	 */
	private boolean mIsAllDataReady;

	public String getVsid() {
		return vsid;
	}

	public void setVsid(String vsid) {
		this.vsid = vsid;
	}

	public String getName() {
		return name;
	}

	public void setName(String name) {
		this.name = name;
	}

	public String getImg() {
		return img;
	}

	public void setImg(String img) {
		this.img = img;
	}

	public String getUrl() {
		return url;
	}

	public void setUrl(String url) {
		this.url = url;
	}

	public String getCd() {
		return cd;
	}

	public void setCd(String cd) {
		this.cd = cd;
	}

	public String getZy() {
		return zy;
	}

	public void setZy(String zy) {
		this.zy = zy;
	}

	public String getBj() {
		return bj;
	}

	public void setBj(String bj) {
		this.bj = bj;
	}

	public String getDy() {
		return dy;
	}

	public void setDy(String dy) {
		this.dy = dy;
	}

	public String getJs() {
		return js;
	}

	public void setJs(String js) {
		this.js = js;
	}

	public String getNf() {
		return nf;
	}

	public void setNf(String nf) {
		this.nf = nf;
	}

	public String getYz() {
		return yz;
	}

	public void setYz(String yz) {
		this.yz = yz;
	}

	public String getFl() {
		return fl;
	}

	public void setFl(String fl) {
		this.fl = fl;
	}

	public String getSbsj() {
		return sbsj;
	}

	public void setSbsj(String sbsj) {
		this.sbsj = sbsj;
	}

	public String getDesc() {
		return desc;
	}

	public void setDesc(String desc) {
		this.desc = desc;
	}

	public String getPlaydesc() {
		return playdesc;
	}

	public void setPlaydesc(String playdesc) {
		this.playdesc = playdesc;
	}

	public String getColumnSo() {
		return columnSo;
	}

	public void setColumnSo(String columnSo) {
		this.columnSo = columnSo;
	}

	public String getVsetPageid() {
		return vsetPageid;
	}

	public void setVsetPageid(String vsetPageid) {
		this.vsetPageid = vsetPageid;
	}

	public String getmModifiedBrief() {
		return mModifiedBrief;
	}

	public void setmModifiedBrief(String mModifiedBrief) {
		this.mModifiedBrief = mModifiedBrief;
	}

	public boolean ismIsAllDataReady() {
		return mIsAllDataReady;
	}

	public void setmIsAllDataReady(boolean mIsAllDataReady) {
		this.mIsAllDataReady = mIsAllDataReady;
	}

	/**
	 * Package-private and called once per data element by VodDetailNewBean's parser. Each key maps
	 * to the field of the same name, so a key renamed on the server leaves its field empty rather
	 * than making the parse fail.
	 */
	static VodDetailItemBean fromJson(JSONObject o) {
		VodDetailItemBean bean = new VodDetailItemBean();
		// vsid and vsetPageid are copied independently, and nothing checks that either is
		// nonempty.
		bean.setVsid(o.optString("vsid"));
		bean.setName(o.optString("name"));
		bean.setImg(o.optString("img"));
		bean.setUrl(o.optString("url"));
		bean.setCd(o.optString("cd"));
		bean.setZy(o.optString("zy"));
		bean.setBj(o.optString("bj"));
		bean.setDy(o.optString("dy"));
		bean.setJs(o.optString("js"));
		bean.setNf(o.optString("nf"));
		bean.setYz(o.optString("yz"));
		bean.setFl(o.optString("fl"));
		bean.setSbsj(o.optString("sbsj"));
		// desc and playdesc are separate keys; neither falls back to the other when empty.
		bean.setDesc(o.optString("desc"));
		bean.setPlaydesc(o.optString("playdesc"));
		bean.setColumnSo(o.optString("columnSo"));
		bean.setVsetPageid(o.optString("vsetPageid"));
		return bean;
	}
}
