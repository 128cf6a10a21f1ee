package cn.solnemex.beans.live.player;

import cn.solnemex.beans.BaseBean;
import cn.solnemex.exception.CntvException;
import java.util.ArrayList;
import java.util.List;
import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * The copyright answer for a channel and time: ack "yes" with public "0" means copyright_url is played instead.
 */
public class CopyRightBean extends BaseBean {

	private static final long serialVersionUID = 1L;

	private String ack;
	/**
	 * Named with a leading underscore because public is a Java keyword; the parser fills it from
	 * the JSON key public.
	 */
	private String _public;
	private String copyright_url;
	private String ip;
	private String isp_code;
	private String city_code;
	private String provice_code;
	private String country_code;

	public String getAck() {
		return ack;
	}

	public void setAck(String ack) {
		this.ack = ack;
	}

	public String get_public() {
		return _public;
	}

	public void set_public(String _public) {
		this._public = _public;
	}

	public String getCopyright_url() {
		return copyright_url;
	}

	public void setCopyright_url(String copyright_url) {
		this.copyright_url = copyright_url;
	}

	public String getIp() {
		return ip;
	}

	public void setIp(String ip) {
		this.ip = ip;
	}

	public String getIsp_code() {
		return isp_code;
	}

	public void setIsp_code(String isp_code) {
		this.isp_code = isp_code;
	}

	public String getCity_code() {
		return city_code;
	}

	public void setCity_code(String city_code) {
		this.city_code = city_code;
	}

	public String getProvice_code() {
		return provice_code;
	}

	public void setProvice_code(String provice_code) {
		this.provice_code = provice_code;
	}

	public String getCountry_code() {
		return country_code;
	}

	public void setCountry_code(String country_code) {
		this.country_code = country_code;
	}

	/**
	 * Parses {ack,public,copyright_url,lc{ip,isp_code,city_code,provice_code,country_code}}.
	 */
	public static CopyRightBean convertFromJsonObject(String httpResult) throws CntvException {
		try {
			// A malformed reply throws JSONException, which the catch below rewraps as
			// CntvException with the original as its cause.
			JSONObject o = new JSONObject(httpResult);
			CopyRightBean bean = new CopyRightBean();
			bean.setAck(o.optString("ack"));
			bean.set_public(o.optString("public"));
			bean.setCopyright_url(o.optString("copyright_url"));
			// Without an lc object the five location fields stay null rather than empty, so
			// callers must handle both null and empty values.
			JSONObject lc = o.optJSONObject("lc");
			if (lc != null) {
				bean.setIp(lc.optString("ip"));
				bean.setIsp_code(lc.optString("isp_code"));
				bean.setCity_code(lc.optString("city_code"));
				bean.setProvice_code(lc.optString("provice_code"));
				bean.setCountry_code(lc.optString("country_code"));
			}
			return bean;
		} catch (JSONException e) {
			throw new CntvException("接口数据转换失败", e);
		}
	}
}
