/*
 * Holds the entries of one recommend section. convertFromJsonObject parses the whole reply and
 * hands each element of its itemList to SectionListBean.fromJson.
 */
package cn.solnemex.beans.vodnew;

import cn.solnemex.beans.BaseBean;
import cn.solnemex.exception.CntvException;
import java.util.ArrayList;
import java.util.List;
import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * The entries of a recommend section.
 */
public class RecSectionItemBean extends BaseBean {

	private static final long serialVersionUID = 1L;

	private List<SectionListBean> sectionListBeans;

	public List<SectionListBean> getSectionListBeans() {
		return sectionListBeans;
	}

	public void setSectionListBeans(List<SectionListBean> sectionListBeans) {
		this.sectionListBeans = sectionListBeans;
	}

	/**
	 * Parses {"data":{"itemList":[entry...]}}.
	 */
	public static RecSectionItemBean convertFromJsonObject(String httpResult) throws CntvException {
		try {
			JSONObject data = new JSONObject(httpResult).optJSONObject("data");
			// Unlike VodNewIndexBean, a reply without data or without itemList is not an error
			// here: the loop is skipped and the bean holds an empty list, never null.
			JSONArray array = data == null ? null : data.optJSONArray("itemList");
			List<SectionListBean> items = new ArrayList<SectionListBean>();
			for (int i = 0; array != null && i < array.length(); i++) {
				// An element that is not an object makes getJSONObject throw, so one bad entry
				// fails the whole reply.
				items.add(SectionListBean.fromJson(array.getJSONObject(i)));
			}
			RecSectionItemBean bean = new RecSectionItemBean();
			bean.setSectionListBeans(items);
			return bean;
		} catch (JSONException e) {
			throw new CntvException("接口数据转换失败", e);
		}
	}
}
