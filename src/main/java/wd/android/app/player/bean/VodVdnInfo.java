/*
 * Serializable holder for an on-demand VDN response parsed with fastjson: client session id,
 * location, public value, HLS URL, ack, video details and HLS CDN info. PlayVideoInfo.getCdnCode
 * reads the CDN code from hls_cdn_info for flags 102 and 103.
 */
package wd.android.app.player.bean;

import com.alibaba.fastjson.annotation.JSONField;

import java.io.Serializable;

public class VodVdnInfo implements Serializable {

	private String client_sid;
	private Location location;
	/**
	 * public is a Java keyword, so JSONField binds the JSON key public to this field.
	 */
	@JSONField(name = "public")
	private String public_;
	private String hls_url;
	private String ack;
	private VodVideo video;
	private VodHlsCdnInfo hls_cdn_info;
	
	public String getClient_sid() {
		return client_sid;
	}
	public void setClient_sid(String client_sid) {
		this.client_sid = client_sid;
	}
	public String getPublic_() {
		return public_;
	}
	public void setPublic_(String public_) {
		this.public_ = public_;
	}
	public String getHls_url() {
		return hls_url;
	}
	public void setHls_url(String hls_url) {
		this.hls_url = hls_url;
	}
	public String getAck() {
		return ack;
	}
	public void setAck(String ack) {
		this.ack = ack;
	}
	/**
	 * The location field is exposed under the names getLc and setLc.
	 */
	public Location getLc() {
		return location;
	}
	public void setLc(Location lc) {
		this.location = lc;
	}
	public VodVideo getVideo() {
		return video;
	}
	public void setVideo(VodVideo video) {
		this.video = video;
	}
	public VodHlsCdnInfo getHls_cdn_info() {
		return hls_cdn_info;
	}
	public void setHls_cdn_info(VodHlsCdnInfo hls_cdn_info) {
		this.hls_cdn_info = hls_cdn_info;
	}
	
	
	
}
