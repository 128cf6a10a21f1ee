/*
 * One entry of a second-level category page: a title, image addresses, a list address and three
 * vset strings, plus a flag that tells a parsed entry from one made locally. fromJson fills the
 * eight strings and sets the flag to true, while a bean built with new keeps it false until
 * setmIsRealBean runs.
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
 * An entry of a second-level category page; mIsRealBean is false for a place holder.
 */
public class VodErjiItemBean extends BaseBean {

	private static final long serialVersionUID = 1L;

	private String title;
	private String imgUrl;
	private String bigImgUrl;
	private String listUrl;
	private String columnSo;
	private String vsetId;
	private String vsetPageid;
	private String vsetType;
	/**
	 * False by default, so any bean not built by fromJson counts as a place holder unless the
	 * setter is called.
	 */
	private boolean mIsRealBean;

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

	public String getBigImgUrl() {
		return bigImgUrl;
	}

	public void setBigImgUrl(String bigImgUrl) {
		this.bigImgUrl = bigImgUrl;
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

	public boolean ismIsRealBean() {
		return mIsRealBean;
	}

	public void setmIsRealBean(boolean mIsRealBean) {
		this.mIsRealBean = mIsRealBean;
	}

	static VodErjiItemBean fromJson(JSONObject o) {
		VodErjiItemBean bean = new VodErjiItemBean();
		bean.setTitle(o.optString("title"));
		bean.setImgUrl(o.optString("imgUrl"));
		// bigImgUrl and imgUrl are separate keys; a missing one becomes an empty string, not the
		// other's value.
		bean.setBigImgUrl(o.optString("bigImgUrl"));
		bean.setListUrl(o.optString("listUrl"));
		bean.setColumnSo(o.optString("columnSo"));
		bean.setVsetId(o.optString("vsetId"));
		bean.setVsetPageid(o.optString("vsetPageid"));
		bean.setVsetType(o.optString("vsetType"));
		// Setting the flag here makes every parsed entry real; without this line, parsed entries
		// would look like place holders.
		bean.setmIsRealBean(true);
		return bean;
	}
}
