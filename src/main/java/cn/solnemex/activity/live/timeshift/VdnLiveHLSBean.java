/*
 * Holds a live stream's HLS and FLV address variants plus CDN and location codes, filled from a
 * JSON reply by convertFromJsonObject. Each field is set only when its key is present with a
 * non-empty value, so absent keys leave the defaults in place. Any parse failure, including a
 * section that is not a JSON object, surfaces as a CntvException that wraps the cause.
 */
package cn.solnemex.activity.live.timeshift;

import cn.solnemex.exception.CntvException;

import org.json.JSONObject;

public class VdnLiveHLSBean {
	/**
	 * Because of these empty-string defaults, getters return "" rather than null for fields the
	 * reply omits.
	 */
	private String flv5 = "",hls5 = "",hls4 = "", hls3 = "",hls2 = "",hls1 = "";
	/**
	 * Unlike the other fields, flv4 has no initializer, so getFlv4 returns null when the reply has
	 * no flv4.
	 */
	private String flv4;
	private String CdnName= "",CdnCode= "",Ip= "";
	private String CountryCode= "", ProviceCode= "", CityCode= "", IspCode= "";


	public String getHls4() {
		return hls4;
	}



	public String getFlv4() {
		return flv4;
	}


	public void setFlv4(String flv4) {
		this.flv4 = flv4;
	}

	public void setHls4(String hls4) {
		this.hls4 = hls4;
	}



	public String getHls5() {
		return hls5;
	}



	public void setHls5(String hls5) {
		this.hls5 = hls5;
	}



	public String getIspCode() {
		return IspCode;
	}



	public void setIspCode(String ispCode) {
		IspCode = ispCode;
	}



	public String getCityCode() {
		return CityCode;
	}



	public void setCityCode(String cityCode) {
		CityCode = cityCode;
	}



	public String getProviceCode() {
		return ProviceCode;
	}



	public void setProviceCode(String proviceCode) {
		ProviceCode = proviceCode;
	}



	public String getCountryCode() {
		return CountryCode;
	}



	public void setCountryCode(String countryCode) {
		CountryCode = countryCode;
	}



	public String getIp() {
		return Ip;
	}



	public void setIp(String ip) {
		Ip = ip;
	}



	public String getCdnCode() {
		return CdnCode;
	}



	public void setCdnCode(String cdnCode) {
		CdnCode = cdnCode;
	}



	public String getCdnName() {
		return CdnName;
	}



	public void setCdnName(String cdnName) {
		CdnName = cdnName;
	}



	public String getHls1() {
		return hls1;
	}



	public void setHls1(String hls1) {
		this.hls1 = hls1;
	}


	public String getHls2() {
		return hls2;
	}



	public void setHls2(String hls2) {
		this.hls2 = hls2;
	}



	public String getHls3() {
		return hls3;
	}



	public void setHls3(String hls3) {
		this.hls3 = hls3;
	}



	public String getFlv5() {
		return flv5;
	}



	/**
	 * Unlike the other setters, this one returns the value it stores.
	 */
	public String setFlv5(String flv5) {
		this.flv5 = flv5;
		return flv5;
	}



	/**
	 * Parses httpResult, which must be JSON object text. Each of four sections (hls_url,
	 * hls_cdn_info, lc, flv_url) is read only when present and non-empty, and then its known keys
	 * are copied across one by one. Unknown keys are ignored.
	 */
	public static VdnLiveHLSBean convertFromJsonObject(String httpResult)
			throws CntvException {

		VdnLiveHLSBean jsonResult = new VdnLiveHLSBean();
		try {
			JSONObject json = new JSONObject(httpResult);

			if("".equals(json)){
				jsonResult = null;
			}else{

				// 有hls_url 数据
				if (json.has("hls_url") && json.get("hls_url") != null && !"".equals(json.getString("hls_url"))) {
					JSONObject json1 = json.getJSONObject("hls_url");
					if (json1.has("hls4") && json1.get("hls4") != null	&& !"".equals(json1.getString("hls4"))) {
						jsonResult.setHls4(json1.getString("hls4"));
					}
					if (json1.has("hls3") && json1.get("hls3") != null	&& !"".equals(json1.getString("hls3"))) {
						jsonResult.setHls3(json1.getString("hls3"));
					}
					if (json1.has("hls5") && json1.get("hls5") != null	&& !"".equals(json1.getString("hls5"))) {
						jsonResult.setHls5(json1.getString("hls5"));
					}
					if (json1.has("hls2") && json1.get("hls2") != null	&& !"".equals(json1.getString("hls2"))) {
						jsonResult.setHls2(json1.getString("hls2"));
					}
					if (json1.has("hls1") && json1.get("hls1") != null	&& !"".equals(json1.getString("hls1"))) {
						jsonResult.setHls1(json1.getString("hls1"));
					}
				}
				// 有hls_cdn_info 数据
				if (json.has("hls_cdn_info") && json.get("hls_cdn_info") != null && !"".equals(json.getString("hls_cdn_info"))) {
					JSONObject json2 = json.getJSONObject("hls_cdn_info");
					if (json2.has("cdn_code") && json2.get("cdn_code") != null	&& !"".equals(json2.getString("cdn_code"))) {
						jsonResult.setCdnCode(json2.getString("cdn_code"));
					}
					if (json2.has("cdn_name") && json2.get("cdn_name") != null	&& !"".equals(json2.getString("cdn_name"))) {
						jsonResult.setCdnName(json2.getString("cdn_name"));
					}
				}
				// 有lc 数据
				if (json.has("lc") && json.get("lc") != null && !"".equals(json.getString("lc"))) {
					JSONObject json2 = json.getJSONObject("lc");
					if (json2.has("isp_code") && json2.get("isp_code") != null	&& !"".equals(json2.getString("isp_code"))) {
						jsonResult.setIspCode(json2.getString("isp_code"));
					}
					if (json2.has("city_code") && json2.get("city_code") != null	&& !"".equals(json2.getString("city_code"))) {
						jsonResult.setCityCode(json2.getString("city_code"));
					}
					if (json2.has("provice_code") && json2.get("provice_code") != null	&& !"".equals(json2.getString("provice_code"))) {
						jsonResult.setProviceCode(json2.getString("provice_code"));
					}
					if (json2.has("country_code") && json2.get("country_code") != null	&& !"".equals(json2.getString("country_code"))) {
						jsonResult.setCountryCode(json2.getString("country_code"));
					}
					if (json2.has("ip") && json2.get("ip") != null	&& !"".equals(json2.getString("ip"))) {
						jsonResult.setIp(json2.getString("ip"));
					}
				}
				// flv_url supplies flv5 and flv4. If flv4 is absent here, the flv4 field stays
				// null.
				if (json.has("flv_url") && json.get("flv_url") != null && !"".equals(json.getString("flv_url"))) {
					JSONObject json2 = json.getJSONObject("flv_url");
					if (json2.has("flv5") && json2.get("flv5") != null	&& !"".equals(json2.getString("flv5"))) {
						jsonResult.setFlv5(json2.getString("flv5"));
					}
					if (json2.has("flv4") && json2.get("flv4") != null	&& !"".equals(json2.getString("flv4"))) {
						jsonResult.setFlv4(json2.getString("flv4"));
					}
				}
			}

		} catch (Exception e) {
			// Wraps every exception from parsing, including JSONException and a section of the
			// wrong type, so callers handle a single checked type.
			throw new CntvException("\u63a5\u53e3\u6570\u636e\u8f6c\u6362\u5931\u8d25", e);
		}
		return jsonResult;
	}
	
}
