package wd.android.app.player.bean;

import com.alibaba.fastjson.annotation.JSONField;

import java.io.Serializable;

/**
 * 直播播放地址实体类
 *
 */
public class LiveVdnInfo implements Serializable {
	private String copyright_url;
	private String client_sid;//sessionId
	private String ack;
	private FlvUrl flv_url;
	private FlvCdnInfo flv_cdn_info;
	private HdsUrl hds_url;
	private HdsCdnInfo hds_cdn_info;
	private LiveHlsUrl hls_url;
	private LiveHlsCdnInfo hls_cdn_info;
	private Location lc;
	/**
	 * public is a Java keyword and cannot name a field, so the field is called public_. fastjson's
	 * JSONField maps the JSON key "public" onto it, and changing the annotation's name value
	 * breaks that mapping.
	 */
	@JSONField(name = "public")
	private String public_;

	public String getAck() {
		return ack;
	}

	public String getClient_sid() {
		return client_sid;
	}

	public String getCopyright_url() {
		return copyright_url;
	}

	public FlvCdnInfo getFlv_cdn_info() {
		return flv_cdn_info;
	}

	public FlvUrl getFlv_url() {
		return flv_url;
	}

	public HdsCdnInfo getHds_cdn_info() {
		return hds_cdn_info;
	}

	public HdsUrl getHds_url() {
		return hds_url;
	}

	public LiveHlsCdnInfo getHls_cdn_info() {
		return hls_cdn_info;
	}

	public LiveHlsUrl getHls_url() {
		return hls_url;
	}

	public Location getLc() {
		return lc;
	}

	public String getPublic_() {
		return public_;
	}

	public void setAck(String ack) {
		this.ack = ack;
	}

	public void setClient_sid(String client_sid) {
		this.client_sid = client_sid;
	}

	public void setCopyright_url(String copyright_url) {
		this.copyright_url = copyright_url;
	}

	public void setFlv_cdn_info(FlvCdnInfo flv_cdn_info) {
		this.flv_cdn_info = flv_cdn_info;
	}

	public void setFlv_url(FlvUrl flv_url) {
		this.flv_url = flv_url;
	}

	public void setHds_cdn_info(HdsCdnInfo hds_cdn_info) {
		this.hds_cdn_info = hds_cdn_info;
	}

	public void setHds_url(HdsUrl hds_url) {
		this.hds_url = hds_url;
	}

	public void setHls_cdn_info(LiveHlsCdnInfo hls_cdn_info) {
		this.hls_cdn_info = hls_cdn_info;
	}

	public void setHls_url(LiveHlsUrl hls_url) {
		this.hls_url = hls_url;
	}

	public void setLc(Location lc) {
		this.lc = lc;
	}

	public void setPublic_(String public_) {
		this.public_ = public_;
	}

}
