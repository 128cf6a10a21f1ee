/*
 * Builds the list of live home categories from a JSON response and attaches up to three search
 * options to each one. The data member's default object becomes the first entry, followed by each
 * categoryList element in order. orderList elements are parsed into LiveHomeSearchBean objects,
 * which are held aside and never returned directly. A final pass links each option to the category
 * whose title equals the option's identify, and the option's title chooses the slot. Parse
 * failures surface as CntvException.
 */
package cn.solnemex.beans.live;

import cn.solnemex.beans.BaseBean;
import cn.solnemex.exception.CntvException;
import cn.solnemex.utils.JsonUtils;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class LiveHomeBean extends BaseBean {
	private String title;
	private String listUrl;
	private String order;
	/**
	 * Filled only by the matching pass in convertFromJsonObject, from an orderList entry titled
	 * 节目单. The hot and name fields below take entries titled 按热度 and 按名称.
	 */
	private LiveHomeSearchBean mCardHomeSearchBean;
	private LiveHomeSearchBean mHotHomeSearchBean;
	private LiveHomeSearchBean mNameHomeSearchBean;

	public LiveHomeSearchBean getmCardHomeSearchBean() {
		return mCardHomeSearchBean;
	}

	public void setmCardHomeSearchBean(LiveHomeSearchBean mCardHomeSearchBean) {
		this.mCardHomeSearchBean = mCardHomeSearchBean;
	}

	public LiveHomeSearchBean getmHotHomeSearchBean() {
		return mHotHomeSearchBean;
	}

	public void setmHotHomeSearchBean(LiveHomeSearchBean mHotHomeSearchBean) {
		this.mHotHomeSearchBean = mHotHomeSearchBean;
	}

	public LiveHomeSearchBean getmNameHomeSearchBean() {
		return mNameHomeSearchBean;
	}

	public void setmNameHomeSearchBean(LiveHomeSearchBean mNameHomeSearchBean) {
		this.mNameHomeSearchBean = mNameHomeSearchBean;
	}

	/**
	 * Appends the title and then the three search beans in hot, name, card order. Any bean not yet
	 * set prints as null through StringBuilder.append.
	 */
	@Override
	public String toString() {

		return new StringBuilder().append(title).append(", ")
				.append(mHotHomeSearchBean).append(", ")
				.append(mNameHomeSearchBean).append(", ")
				.append(mCardHomeSearchBean).toString();
	}

	public String getTitle() {
		return title;
	}

	public void setTitle(String title) {
		this.title = title;
	}

	public String getListUrl() {
		return listUrl;
	}

	public void setListUrl(String listUrl) {
		this.listUrl = listUrl;
	}

	public String getOrder() {
		return order;
	}

	public void setOrder(String order) {
		this.order = order;
	}

	public static List<LiveHomeBean> convertFromJsonObject(String httpResult)
			throws CntvException {
		// When data is rejected this list is returned empty, because no branch on that path
		// replaces it with null.
		List<LiveHomeBean> jsonResult = new ArrayList<LiveHomeBean>();
		try {
			JSONObject json = new JSONObject(httpResult);
			if ("".equals(json)) {
				jsonResult = null;
			} else if(JsonUtils.isJsonDataEffective(json, "data")){
				JSONObject jsonData = json.getJSONObject("data");
				List<LiveHomeSearchBean> oderListResult = new ArrayList<LiveHomeSearchBean>();
				if (JsonUtils.isJsonDataEffective(jsonData, "orderList")) {
					JSONArray oderListJsonArray = jsonData
							.getJSONArray("orderList");
					if (oderListJsonArray.length() > 0) {
						for (int i = 0, size = oderListJsonArray.length(); i < size; i++) {
							LiveHomeSearchBean liveHomeSearchBean = new LiveHomeSearchBean();
							JSONObject object = oderListJsonArray
									.getJSONObject(i);
							if (JsonUtils.isJsonDataEffective(object, "title") ) {
								liveHomeSearchBean.setTitle(object
										.getString("title"));
							}
							if(JsonUtils.isJsonDataEffective(object, "identify") ){
								liveHomeSearchBean.setIdentify(object
										.getString("identify"));
							}
							if(JsonUtils.isJsonDataEffective(object, "listUrl") ){
								liveHomeSearchBean.setListUrl(object
										.getString("listUrl"));
							}
							if(JsonUtils.isJsonDataEffective(object, "order") ){
								liveHomeSearchBean.setOrder(object
										.getString("order"));
							}
							oderListResult.add(liveHomeSearchBean);
						}
					}
				}
				if (JsonUtils.isJsonDataEffective(jsonData, "default") ) {
					JSONObject defaultObject = jsonData
							.getJSONObject("default");
					LiveHomeBean cctvChannelHomeBean = new LiveHomeBean();
					// Unlike orderList entries, default and category entries are checked with has
					// rather than isJsonDataEffective, so any key that is present is read.
					if (defaultObject.has("title")) {
						cctvChannelHomeBean.setTitle(defaultObject
								.getString("title"));
					}
					if (defaultObject.has("listUrl")) {
						cctvChannelHomeBean.setListUrl(defaultObject
								.getString("listUrl"));
					}
					if (defaultObject.has("order")) {
						cctvChannelHomeBean.setOrder(defaultObject
								.getString("order"));
					}
					jsonResult.add(cctvChannelHomeBean);
				}
				if (JsonUtils.isJsonDataEffective(jsonData, "categoryList") ) {
					JSONArray categoryListJsonArray = jsonData
							.getJSONArray("categoryList");
					if (categoryListJsonArray.length() > 0) {
						for (int i = 0, length = categoryListJsonArray.length(); i < length; i++) {
							JSONObject jsonObject = categoryListJsonArray
									.getJSONObject(i);
							LiveHomeBean channelHomeBean = new LiveHomeBean();
							if (jsonObject.has("title")) {
								channelHomeBean.setTitle(jsonObject
										.getString("title"));
							}
							if (jsonObject.has("listUrl")) {
								channelHomeBean.setListUrl(jsonObject
										.getString("listUrl"));
							}
							if (jsonObject.has("order")) {
								channelHomeBean.setOrder(jsonObject
										.getString("order"));
							}
							jsonResult.add(channelHomeBean);
						}
					}
				}
				// Matching is a nested loop over categories and options, so its cost is their
				// product. For example, a default titled A and one category titled B, with one
				// option of identify A titled 按热度 and one of identify B titled 节目单, gives A a hot
				// option and B a card option.
				for (int i = 0, size = jsonResult.size(); i < size; i++) {
					LiveHomeBean liveHomeBean = jsonResult.get(i);
					for (int j = 0, c = oderListResult.size(); j < c; j++) {
						LiveHomeSearchBean liveHomeSearchBean = oderListResult
								.get(j);
						if (liveHomeBean.getTitle().equals(
								liveHomeSearchBean.getIdentify())) {
							// A later option with the same identify and title overwrites an
							// earlier one, and an option whose title matches none of the three
							// strings is ignored. One option object may be shared by several
							// categories that have the same title.
							if (liveHomeSearchBean.getTitle().equals("按名称")) {
								liveHomeBean
										.setmNameHomeSearchBean(liveHomeSearchBean);
							} else if (liveHomeSearchBean.getTitle().equals("按热度")) {
								liveHomeBean
										.setmHotHomeSearchBean(liveHomeSearchBean);
							} else if (liveHomeSearchBean.getTitle().equals("节目单")) {
								liveHomeBean
										.setmCardHomeSearchBean(liveHomeSearchBean);
							}
						}
					}
				}
			}
		} catch (JSONException e) {
			throw new CntvException("接口数据转换失败", e);
		}
		return jsonResult;
	}
}
