/*
 * Turns an HTTP response body of JSON into one LanmuBean. The top-level object's data member
 * supplies filterUrl, cid and adid, and its rcList array becomes a list of LanmuChildBean entries
 * kept in array order. Each field is copied only when JsonUtils.isJsonDataEffective accepts its
 * key, so any key it rejects leaves that field null. A response whose data member is rejected
 * yields null, and any JSONException is rethrown as CntvException.
 */
package cn.solnemex.beans.lanmu;

import cn.solnemex.beans.BaseBean;
import cn.solnemex.exception.CntvException;
import cn.solnemex.utils.JsonUtils;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * 栏目实体类。
 * 
 */
public class LanmuBean extends BaseBean {
	
	private String filterUrl;
	private String cid;
	private String adid;
	private ArrayList<LanmuChildBean> rcList;
	
	/**
	 * One rcList element. The order field is kept as a string, and nothing here sorts by it.
	 */
	public static class LanmuChildBean{
		private String title;
		private String type;
		private String cid;
		private String order;
		private String listUrl;
		
		public String getTitle() {
			return title;
		}
		
		public void setTitle(String title) {
			this.title = title;
		}
		
		public String getType() {
			return type;
		}
		
		public void setType(String type) {
			this.type = type;
		}
		
		public String getCid() {
			return cid;
		}
		
		public void setCid(String cid) {
			this.cid = cid;
		}
		
		public String getOrder() {
			return order;
		}
		
		public void setOrder(String order) {
			this.order = order;
		}
		
		public String getListUrl() {
			return listUrl;
		}
		
		public void setListUrl(String listUrl) {
			this.listUrl = listUrl;
		}

	}

	public String getFilterUrl() {
		return filterUrl;
	}

	public void setFilterUrl(String filterUrl) {
		this.filterUrl = filterUrl;
	}

	public String getCid() {
		return cid;
	}

	public void setCid(String cid) {
		this.cid = cid;
	}

	public String getAdid() {
		return adid;
	}

	public void setAdid(String adid) {
		this.adid = adid;
	}

	public ArrayList<LanmuChildBean> getRcList() {
		return rcList;
	}

	public void setRcList(ArrayList<LanmuChildBean> rcList) {
		this.rcList = rcList;
	}

	/**
	 * Callers must handle three outcomes: a filled bean, null when data is rejected, and
	 * CntvException when the text is not valid JSON or a member has the wrong type, for example
	 * rcList holding something other than an array.
	 */
	public static LanmuBean convertFromJsonObject(String httpResult) throws CntvException{
		LanmuBean lanmuBean = new LanmuBean();      //创建实体。
		try {
			JSONObject json = new JSONObject(httpResult);
			if ("".equals(json)) {
				lanmuBean = null;
			}else if(JsonUtils.isJsonDataEffective(json, "data")){
				json = json.getJSONObject("data");    //第一层json对象data。
				JSONObject dataJsonObject = null;     //临时json对象。
				//解析内部几个参数项。
				if (JsonUtils.isJsonDataEffective(json, "filterUrl")) {
					lanmuBean.setFilterUrl(json.getString("filterUrl"));
				}
				if (JsonUtils.isJsonDataEffective(json, "cid")) {
					lanmuBean.setCid(json.getString("cid"));
				}
				if (JsonUtils.isJsonDataEffective(json, "adid")) {
					lanmuBean.setAdid(json.getString("adid"));
				}
				//解析集合rcList。
				JSONArray itemsArray = null;   //JSONArray对象。
				if(JsonUtils.isJsonDataEffective(json, "rcList")){
					// rcList stays null when its key is rejected. When the key is accepted but the
					// array has no elements, the result is an empty list instead.
					ArrayList<LanmuChildBean> listResult = new ArrayList<LanmuChildBean>();
					itemsArray = json.getJSONArray("rcList");
					for (int i = 0,size=itemsArray.length(); i < size; i++) {
						LanmuChildBean lanmuChildBean = new LanmuChildBean();                               //创建对象。
						// getJSONObject throws if an element is not an object, which aborts the
						// whole conversion rather than skipping that element.
						dataJsonObject = itemsArray.getJSONObject(i);               //一次一个字典。
						if (JsonUtils.isJsonDataEffective(dataJsonObject, "title")) {
							lanmuChildBean.setTitle(dataJsonObject.getString("title"));
						}
						if (JsonUtils.isJsonDataEffective(dataJsonObject, "type")) {
							lanmuChildBean.setType(dataJsonObject.getString("type"));
						}
						if (JsonUtils.isJsonDataEffective(dataJsonObject, "cid")) {
							lanmuChildBean.setCid(dataJsonObject.getString("cid"));
						}
						if (JsonUtils.isJsonDataEffective(dataJsonObject, "order")) {
							lanmuChildBean.setOrder(dataJsonObject.getString("order"));
						}
						if (JsonUtils.isJsonDataEffective(dataJsonObject, "listUrl")) {
							lanmuChildBean.setListUrl(dataJsonObject.getString("listUrl"));
						}
						
						listResult.add(lanmuChildBean);                   //加入集合。
					}
					lanmuBean.setRcList(listResult);
				}
			}else{
				lanmuBean = null;
			}
		} catch (JSONException e) {
			throw new CntvException("接口数据转换失败", e);
		}
		return lanmuBean;
	}
}
