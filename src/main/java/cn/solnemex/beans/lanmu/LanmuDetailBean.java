/*
 * Models a column page and parses it from a JSON reply. convertFromJsonObject reads the data
 * object and builds one LanmuDetailHeadPartBean for each bigImg member and one
 * LanmuDetailNormalPartBean for each itemList member, then stores both lists on a new bean. The
 * two part types share most fields, differing in bigImgUrl versus imgUrl. The normal part also has
 * three fields the parser never sets.
 */
package cn.solnemex.beans.lanmu;

import cn.solnemex.beans.BaseBean;
import cn.solnemex.exception.CntvException;
import java.util.ArrayList;
import java.util.List;
import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * A column page: the big head images and the video sets below them.
 */
public class LanmuDetailBean extends BaseBean {

	private static final long serialVersionUID = 1L;

	/**
	 * Both lists are non-null after a successful parse, though either may be empty.
	 */
	private List<LanmuDetailHeadPartBean> bigImg;
	private List<LanmuDetailNormalPartBean> itemList;

	public List<LanmuDetailHeadPartBean> getBigImg() {
		return bigImg;
	}

	public void setBigImg(List<LanmuDetailHeadPartBean> bigImg) {
		this.bigImg = bigImg;
	}

	public List<LanmuDetailNormalPartBean> getItemList() {
		return itemList;
	}

	public void setItemList(List<LanmuDetailNormalPartBean> itemList) {
		this.itemList = itemList;
	}
	/**
	 * One head image: its picture address plus the video set it leads to.
	 */
	public static class LanmuDetailHeadPartBean extends BaseBean {

		private static final long serialVersionUID = 1L;

		private String title;
		private String bigImgUrl;
		private String vsetId;
		private String vsetType;
		private String columnSo;
		private String vsetPageid;
		private String listUrl;

		public String getTitle() {
			return title;
		}

		public void setTitle(String title) {
			this.title = title;
		}

		public String getBigImgUrl() {
			return bigImgUrl;
		}

		public void setBigImgUrl(String bigImgUrl) {
			this.bigImgUrl = bigImgUrl;
		}

		public String getVsetId() {
			return vsetId;
		}

		public void setVsetId(String vsetId) {
			this.vsetId = vsetId;
		}

		public String getVsetType() {
			return vsetType;
		}

		public void setVsetType(String vsetType) {
			this.vsetType = vsetType;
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

		public String getListUrl() {
			return listUrl;
		}

		public void setListUrl(String listUrl) {
			this.listUrl = listUrl;
		}
	}

	public static class LanmuDetailNormalPartBean extends BaseBean {

		private static final long serialVersionUID = 1L;

		private String title;
		private String imgUrl;
		private String vsetId;
		private String vsetType;
		private String columnSo;
		private String vsetPageid;
		private String listUrl;
		/**
		 * convertFromJsonObject leaves these three as null, null and false; only their setters
		 * change them.
		 */
		private String mModiFiedImgUrl;
		private String mModifiedBrief;
		private boolean mIsAllDataReady;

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

		public String getVsetId() {
			return vsetId;
		}

		public void setVsetId(String vsetId) {
			this.vsetId = vsetId;
		}

		public String getVsetType() {
			return vsetType;
		}

		public void setVsetType(String vsetType) {
			this.vsetType = vsetType;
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

		public String getListUrl() {
			return listUrl;
		}

		public void setListUrl(String listUrl) {
			this.listUrl = listUrl;
		}

		public String getmModiFiedImgUrl() {
			return mModiFiedImgUrl;
		}

		public void setmModiFiedImgUrl(String mModiFiedImgUrl) {
			this.mModiFiedImgUrl = mModiFiedImgUrl;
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
	}


	/**
	 * Parses a column page: {"data":{"bigImg":[...],"itemList":[...]}}; null without data.
	 */
	public static LanmuDetailBean convertFromJsonObject(String httpResult) throws CntvException {
		try {
			JSONObject data = new JSONObject(httpResult).optJSONObject("data");
			// A reply without a data object gives null, whereas a data object lacking the arrays
			// gives a bean with two empty lists.
			if (data == null) {
				return null;
			}
			LanmuDetailBean bean = new LanmuDetailBean();
			List<LanmuDetailHeadPartBean> heads = new ArrayList<LanmuDetailHeadPartBean>();
			// optJSONArray gives null for a missing or non-array value, and the loop condition
			// then turns that into zero passes.
			JSONArray array = data.optJSONArray("bigImg");
			for (int i = 0; array != null && i < array.length(); i++) {
				// getJSONObject throws for a member that isn't an object, which aborts the whole
				// parse into CntvException, so no parts are returned at all.
				JSONObject o = array.getJSONObject(i);
				LanmuDetailHeadPartBean head = new LanmuDetailHeadPartBean();
				head.setTitle(o.optString("title"));
				head.setBigImgUrl(o.optString("bigImgUrl"));
				head.setVsetId(o.optString("vsetId"));
				head.setVsetType(o.optString("vsetType"));
				head.setColumnSo(o.optString("columnSo"));
				head.setVsetPageid(o.optString("vsetPageid"));
				head.setListUrl(o.optString("listUrl"));
				heads.add(head);
			}
			List<LanmuDetailNormalPartBean> items = new ArrayList<LanmuDetailNormalPartBean>();
			array = data.optJSONArray("itemList");
			for (int i = 0; array != null && i < array.length(); i++) {
				JSONObject o = array.getJSONObject(i);
				LanmuDetailNormalPartBean item = new LanmuDetailNormalPartBean();
				// Example: {"data":{"itemList":[{"title":"x"}]}} gives an empty bigImg list and
				// one item titled x whose other six strings are "", since optString falls back to
				// "" for absent keys.
				item.setTitle(o.optString("title"));
				item.setImgUrl(o.optString("imgUrl"));
				item.setVsetId(o.optString("vsetId"));
				item.setVsetType(o.optString("vsetType"));
				item.setColumnSo(o.optString("columnSo"));
				item.setVsetPageid(o.optString("vsetPageid"));
				item.setListUrl(o.optString("listUrl"));
				items.add(item);
			}
			bean.setBigImg(heads);
			bean.setItemList(items);
			return bean;
		} catch (JSONException e) {
			throw new CntvException("接口数据转换失败", e);
		}
	}
}
