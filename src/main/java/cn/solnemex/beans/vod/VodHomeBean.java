/*
 * Parses a home-page JSON response into a list of VodHomeBean items. Each item holds one entry's
 * image links, title, cid, brief, category, list link, order and adid as strings. The static
 * convertFromJsonObject walks data.items, creates a fresh bean for each array element and fills it
 * through the setters; the getters then return the parsed values. mIsRealBean starts as true, and
 * setmIsRealBean lets a caller mark a bean whose values did not come from that parse.
 */
package cn.solnemex.beans.vod;

import cn.solnemex.beans.BaseBean;
import cn.solnemex.exception.CntvException;
import cn.solnemex.utils.JsonUtils;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * 点播首页Bean
 */
public class VodHomeBean extends BaseBean {

	/**
	 * 当前bean是否是为了截取的假数据
	 * @return
	 */
	public boolean ismIsRealBean() {
		return mIsRealBean;
	}
	public void setmIsRealBean(boolean mIsRealBean) {
		this.mIsRealBean = mIsRealBean;
	}
	
	//bean标识，是真实数据（调用网络接口得到）
		private boolean mIsRealBean=true;
		
	private String adid;
	private String imgUrl;
	private String bigImgUrl;
	private String title;
	private String cid;
	private String brief;
	/**
	 * Defaults to "2". An item whose category key fails the validity check keeps this value rather
	 * than null.
	 */
	private String category="2";
	private String listUrl;
	private String order;
	
	public String getAdid() {
		return adid;
	}
	public void setAdid(String adid) {
		this.adid = adid;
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
	public String getTitle() {
		return title;
	}
	public void setTitle(String title) {
		this.title = title;
	}
	public String getCid() {
		return cid;
	}
	public void setCid(String cid) {
		this.cid = cid;
	}
	public String getListUrl() {
		return listUrl;
	}
	public void setListUrl(String listUrl) {
		this.listUrl = listUrl;
	}
	public String getBrief() {
		return brief;
	}
	public void setBrief(String brief) {
		this.brief = brief;
	}
	public String getCategory() {
		return category;
	}
	public void setCategory(String category) {
		this.category = category;
	}
	public String getOrder() {
		return order;
	}
	public void setOrder(String order) {
		this.order = order;
	}
	
	/**
	 * 将对应的网络请求得到的Json 格式的数据解析为 VoBeans
	 * 
	 * @param httpResult
	 *            String
	 * @throws CntvException
	 */
	public static List<VodHomeBean> convertFromJsonObject(String httpResult)
			throws CntvException {
		// The list is created up front, so a response without data, without items, or with an
		// empty items array still yields an empty list rather than null.
		List<VodHomeBean> jsonResult = new ArrayList<VodHomeBean>();
		try {
			JSONObject json = new JSONObject(httpResult);
			if ("".equals(json)) {
				jsonResult = null;
			} else {
				// Each level is read only after JsonUtils.isJsonDataEffective accepts it, so a
				// missing data or items level just skips parsing.
				if (JsonUtils.isJsonDataEffective(json, "data")) {
					JSONObject jsonData = json.getJSONObject("data");
					if (JsonUtils.isJsonDataEffective(jsonData, "items")) {
						JSONArray jsonArray = jsonData.getJSONArray("items");
						if (jsonArray != null && jsonArray.length() > 0) {
							for (int i = 0; i < jsonArray.length(); i++) {
								VodHomeBean bean = new VodHomeBean();
								JSONObject jp = jsonArray.getJSONObject(i);
								// Every field is optional. A key rejected by the check leaves that
								// field null, or "2" for category, and the bean is still added.
								// The list length therefore equals the items array length.
								if(JsonUtils.isJsonDataEffective(jp, "imgUrl"))
									bean.setImgUrl(jp.getString("imgUrl"));
								if(JsonUtils.isJsonDataEffective(jp, "bigImgUrl"))
									bean.setBigImgUrl(jp.getString("bigImgUrl"));
								if(JsonUtils.isJsonDataEffective(jp, "title"))
									bean.setTitle(jp.getString("title"));
								if(JsonUtils.isJsonDataEffective(jp, "cid"))
									bean.setCid(jp.getString("cid"));
								if(JsonUtils.isJsonDataEffective(jp, "brief"))
									bean.setBrief(jp.getString("brief"));
								if(JsonUtils.isJsonDataEffective(jp, "category"))
									bean.setCategory(jp.getString("category"));
								if(JsonUtils.isJsonDataEffective(jp, "listUrl"))
									bean.setListUrl(jp.getString("listUrl"));
								if(JsonUtils.isJsonDataEffective(jp, "order"))
									bean.setOrder(jp.getString("order"));
								if(JsonUtils.isJsonDataEffective(jp, "adid"))
									bean.setAdid(jp.getString("adid"));
								jsonResult.add(bean);
							}
						}
					}
				}
			}
		} catch (JSONException e) {
			// Any JSONException, whether from malformed text or from an element that is not an
			// object, aborts the whole parse; no partial list is returned.
			throw new CntvException("接口数据转换失败", e);
		}
		return jsonResult;
	}

}
