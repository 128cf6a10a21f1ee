/*
 * Parses a page of video sets: an optional error code, a total count kept as a string, and the
 * sets built by VodDetailItemBean.fromJson in server order.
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
 * A page of video sets; errcode is set when the server refused.
 */
public class VodDetailNewBean extends BaseBean {

	private static final long serialVersionUID = 1L;

	private String errcode;
	private String total;
	private List<VodDetailItemBean> detaiItems;

	public String getErrcode() {
		return errcode;
	}

	public void setErrcode(String errcode) {
		this.errcode = errcode;
	}

	public String getTotal() {
		return total;
	}

	public void setTotal(String total) {
		this.total = total;
	}

	public List<VodDetailItemBean> getDetaiItems() {
		return detaiItems;
	}

	public void setDetaiItems(List<VodDetailItemBean> detaiItems) {
		this.detaiItems = detaiItems;
	}

	/**
	 * Parses {errcode,total,"data":[video set...]} (sets as in VodDetailItemBean).
	 */
	public static VodDetailNewBean convertFromJsonObject(String httpResult) throws CntvException {
		try {
			JSONObject o = new JSONObject(httpResult);
			VodDetailNewBean bean = new VodDetailNewBean();
			// has is checked so that errcode stays null when the key is absent, letting callers
			// tell no error from an empty error value; optString alone would give an empty string.
			bean.setErrcode(o.has("errcode") ? o.optString("errcode") : null);
			// total falls back to "0" when missing, unlike the other fields here, which default to
			// an empty string.
			bean.setTotal(o.optString("total", "0"));
			JSONArray array = o.optJSONArray("data");
			// Without a data array detaiItems stays null, not empty, so callers must null-check
			// it.
			if (array != null) {
				List<VodDetailItemBean> items = new ArrayList<VodDetailItemBean>();
				for (int i = 0; i < array.length(); i++) {
					items.add(VodDetailItemBean.fromJson(array.getJSONObject(i)));
				}
				bean.setDetaiItems(items);
			}
			return bean;
		} catch (JSONException e) {
			throw new CntvException("接口数据转换失败", e);
		}
	}
}
