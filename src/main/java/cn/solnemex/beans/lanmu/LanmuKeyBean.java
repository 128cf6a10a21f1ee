/*
 * Converts a JSON response whose data member is an array into a list of LanmuKeyBean groups. Each
 * group carries title, type, stype and order plus a list of LanmuKeyChildBean items. Groups whose
 * items array is missing or empty are dropped, so the output can be shorter than the input array.
 * Surviving groups keep their input order, and so do the items inside them. Fields are copied only
 * when JsonUtils.isJsonDataEffective accepts the key, and the rest stay null.
 */
package cn.solnemex.beans.lanmu;

import cn.solnemex.beans.BaseBean;
import cn.solnemex.exception.CntvException;
import cn.solnemex.utils.JsonUtils;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class LanmuKeyBean extends BaseBean {
	
	private String title;
	private String type;
	private String stype;
	private String order;
	private ArrayList<LanmuKeyChildBean> items;
	
	//子类
	public static class LanmuKeyChildBean{
		private String title;
		private String stype;
		private String order;
		
		public String getTitle() {
			return title;
		}
		
		public void setTitle(String title) {
			this.title = title;
		}
		
		public String getStype() {
			return stype;
		}
		
		public void setStype(String stype) {
			this.stype = stype;
		}
		
		public String getOrder() {
			return order;
		}
		
		public void setOrder(String order) {
			this.order = order;
		}
	}

	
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

	public String getStype() {
		return stype;
	}

	public void setStype(String stype) {
		this.stype = stype;
	}

	public String getOrder() {
		return order;
	}

	public void setOrder(String order) {
		this.order = order;
	}

	public ArrayList<LanmuKeyChildBean> getItems() {
		return items;
	}

	public void setItems(ArrayList<LanmuKeyChildBean> items) {
		this.items = items;
	}
	
	/**
	 * 转换。
	 */
	public static List<LanmuKeyBean> convertFromJsonObject(String httpResult) throws CntvException{
		// Starts as an empty list, so a response with no usable data member returns an empty list
		// rather than null.
		List<LanmuKeyBean> listResult = new ArrayList<LanmuKeyBean>();
		try {
			JSONObject json = new JSONObject(httpResult);   //第一层json对象。
			if (json != null && !"".equals(json)) {
				//解析data数组。
				if(JsonUtils.isJsonDataEffective(json, "data")){
					JSONArray dataJsonArray = json.getJSONArray("data");
					for (int i = 0, dataJsonArraySize = dataJsonArray.length(); i < dataJsonArraySize; i++) {
						JSONObject dataJsonObject = dataJsonArray.getJSONObject(i);   //每一个data对象。
						// The length check runs only after the key is accepted. getJSONArray
						// throws if items is not an array, which turns one malformed group into a
						// CntvException for the whole response rather than a skipped group.
						if (JsonUtils.isJsonDataEffective(dataJsonObject, "items") 
								&& (dataJsonObject.getJSONArray("items").length() > 0 )) {
							// For example, a data array of three groups whose items arrays have
							// lengths 2, 0 and 1 yields two LanmuKeyBean objects, holding 2 and 1
							// children.
							LanmuKeyBean lanmuKeyBean = new LanmuKeyBean();        //父节点。
							//解析dataJsonObject的四个key和一个数组。
							if (JsonUtils.isJsonDataEffective(dataJsonObject, "title")) {
								lanmuKeyBean.setTitle(dataJsonObject.getString("title"));
							}
							if (JsonUtils.isJsonDataEffective(dataJsonObject, "type")) {
								lanmuKeyBean.setType(dataJsonObject.getString("type"));
							}
							if (JsonUtils.isJsonDataEffective(dataJsonObject, "stype")) {
								lanmuKeyBean.setStype(dataJsonObject.getString("stype"));
							}
							if (JsonUtils.isJsonDataEffective(dataJsonObject, "order")) {
								lanmuKeyBean.setOrder(dataJsonObject.getString("order"));
							}
							//解析items子节点。
							ArrayList<LanmuKeyChildBean> lanmuKeyChildBeansList = new ArrayList<LanmuKeyChildBean>();
							JSONArray dataJsonObjectOfItemsArray = dataJsonObject.getJSONArray("items");
							for (int j = 0, dataJsonObjectOfItemsArraySize = dataJsonObjectOfItemsArray.length();
									j < dataJsonObjectOfItemsArraySize; j++) {
								// Each item is read into a new child bean. Any item that is not a
								// JSON object aborts the conversion.
								JSONObject dataJsonObjectOfItem = dataJsonObjectOfItemsArray.getJSONObject(j);  //每一个item对象集合子节点。
								LanmuKeyChildBean lanmuKeyChildBean = new LanmuKeyChildBean();   //lanmuKeyChildBean子节点对象。
								if (JsonUtils.isJsonDataEffective(dataJsonObjectOfItem, "title")) {
									lanmuKeyChildBean.setTitle(dataJsonObjectOfItem.getString("title"));
								}
								if (JsonUtils.isJsonDataEffective(dataJsonObjectOfItem, "stype")) {
									lanmuKeyChildBean.setStype(dataJsonObjectOfItem.getString("stype"));
								}
								if (JsonUtils.isJsonDataEffective(dataJsonObjectOfItem, "order")) {
									lanmuKeyChildBean.setOrder(dataJsonObjectOfItem.getString("order"));
								}
								lanmuKeyChildBeansList.add(lanmuKeyChildBean);   //lanmuKeyChildBean子节点对象。
							}
							lanmuKeyBean.setItems(lanmuKeyChildBeansList); //子节点(item)集合。
							listResult.add(lanmuKeyBean);                      //父节点。
						}	
					}
				}
			} else {
				listResult = null;
			}
		} catch (JSONException e) {
			throw new CntvException("接口数据转换失败", e);
		}
		return listResult;
	}

}
