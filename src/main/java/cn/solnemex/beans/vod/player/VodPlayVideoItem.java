/*
 * One video of a set, holding the eight values of its entry as strings exactly as the server sends
 * them: vsid, order, vid, t, url, len, img and em.
 */
package cn.solnemex.beans.vod.player;

import cn.solnemex.beans.BaseBean;

/**
 * A video of a set: {vsid,order,vid,t,url,len,img,em}.
 */
public class VodPlayVideoItem extends BaseBean {

	private static final long serialVersionUID = 1L;

	private String vsid;
	/**
	 * Kept as a string, so sorting videos by it compares text unless the caller parses it first;
	 * as text, "10" sorts before "9".
	 */
	private String order;
	private String vid;
	private String t;
	private String url;
	private String len;
	private String img;
	private String em;

	public String getVsid() {
		return vsid;
	}

	public void setVsid(String vsid) {
		this.vsid = vsid;
	}

	public String getOrder() {
		return order;
	}

	public void setOrder(String order) {
		this.order = order;
	}

	public String getVid() {
		return vid;
	}

	public void setVid(String vid) {
		this.vid = vid;
	}

	public String getT() {
		return t;
	}

	public void setT(String t) {
		this.t = t;
	}

	public String getUrl() {
		return url;
	}

	public void setUrl(String url) {
		this.url = url;
	}

	public String getLen() {
		return len;
	}

	public void setLen(String len) {
		this.len = len;
	}

	public String getImg() {
		return img;
	}

	public void setImg(String img) {
		this.img = img;
	}

	public String getEm() {
		return em;
	}

	public void setEm(String em) {
		this.em = em;
	}
}
