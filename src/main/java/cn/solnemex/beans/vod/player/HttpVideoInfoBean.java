/*
 * Holds where a video plays, namely the HLS address, the public value and the CDN code, all read
 * from one server reply by convertFromJsonObject. The getters and setters only store strings.
 */
package cn.solnemex.beans.vod.player;

import cn.solnemex.beans.BaseBean;
import cn.solnemex.exception.CntvException;
import java.util.ArrayList;
import java.util.List;
import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Where a video plays: its HLS address and CDN.
 */
public class HttpVideoInfoBean extends BaseBean {

	private static final long serialVersionUID = 1L;

	private String hls_url;
	private String cdn;
	private String _public;

	public String getHls_url() {
		return hls_url;
	}

	public void setHls_url(String hls_url) {
		this.hls_url = hls_url;
	}

	public String getCdn() {
		return cdn;
	}

	public void setCdn(String cdn) {
		this.cdn = cdn;
	}

	public String get_public() {
		return _public;
	}

	public void set_public(String _public) {
		this._public = _public;
	}

	/**
	 * Parses {hls_url,public,cdn_info{cdn_code}}.
	 */
	public static HttpVideoInfoBean convertFromJsonObject(String httpResult) throws CntvException {
		try {
			JSONObject o = new JSONObject(httpResult);
			HttpVideoInfoBean bean = new HttpVideoInfoBean();
			bean.setHls_url(o.optString("hls_url"));
			bean.set_public(o.optString("public"));
			JSONObject cdn = o.optJSONObject("cdn_info");
			// A reply without a cdn_info object leaves cdn as an empty string rather than null, so
			// callers can compare it without a null check.
			bean.setCdn(cdn == null ? "" : cdn.optString("cdn_code"));
			return bean;
		} catch (JSONException e) {
			// Malformed text ends here as a CntvException that keeps the JSONException as its
			// cause.
			throw new CntvException("接口数据转换失败", e);
		}
	}
}
