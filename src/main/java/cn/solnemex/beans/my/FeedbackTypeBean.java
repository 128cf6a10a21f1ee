/*
 * Builds the list of selectable feedback kinds from the reply, making one FeedbackTypeItem per
 * entry with its id and type strings, in server order. Every item starts unchosen because the
 * parser leaves its flag at false.
 */
package cn.solnemex.beans.my;

import cn.solnemex.beans.BaseBean;
import cn.solnemex.exception.CntvException;
import java.util.ArrayList;
import java.util.List;
import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * The kinds of feedback one may choose.
 */
public class FeedbackTypeBean extends BaseBean {

	private static final long serialVersionUID = 1L;

	private ArrayList<FeedbackTypeItem> data;

	public ArrayList<FeedbackTypeItem> getData() {
		return data;
	}

	public void setData(ArrayList<FeedbackTypeItem> data) {
		this.data = data;
	}

	/**
	 * Parses {"data":[{id,type}]}.
	 */
	public static FeedbackTypeBean convertFromJsonObject(String httpResult) throws CntvException {
		try {
			// A missing data array gives an empty list inside a non-null bean; an element that is
			// not an object makes getJSONObject throw, and the whole parse fails.
			JSONArray array = new JSONObject(httpResult).optJSONArray("data");
			ArrayList<FeedbackTypeItem> data = new ArrayList<FeedbackTypeItem>();
			for (int i = 0; array != null && i < array.length(); i++) {
				JSONObject o = array.getJSONObject(i);
				FeedbackTypeItem item = new FeedbackTypeItem();
				item.setId(o.optString("id"));
				item.setType(o.optString("type"));
				data.add(item);
			}
			FeedbackTypeBean bean = new FeedbackTypeBean();
			bean.setData(data);
			return bean;
		} catch (JSONException e) {
			throw new CntvException("接口数据转换失败", e);
		}
	}
}
