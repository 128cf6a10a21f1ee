/*
 * Holds the title t and the image of one video, and parses them from a video-list reply.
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
 * The latest video of a video set: its title and image.
 */
public class LanmuDetailMoreBean extends BaseBean {

	private static final long serialVersionUID = 1L;

	private String t;
	private String img;

	public String getT() {
		return t;
	}

	public void setT(String t) {
		this.t = t;
	}

	public String getImg() {
		return img;
	}

	public void setImg(String img) {
		this.img = img;
	}

	/**
	 * The first video of a video-set list ({"video":[{t,img,...}]}), null when it has none.
	 */
	public static LanmuDetailMoreBean convertFromJsonObject(String httpResult) throws CntvException {
		try {
			JSONArray array = new JSONObject(httpResult).optJSONArray("video");
			// A missing video array and an empty one both give null, so callers must check for
			// null.
			if (array == null || array.length() == 0) {
				return null;
			}
			// Only the first member is read and the rest are ignored; a first member that isn't an
			// object becomes CntvException.
			JSONObject o = array.getJSONObject(0);
			LanmuDetailMoreBean bean = new LanmuDetailMoreBean();
			bean.setT(o.optString("t"));
			bean.setImg(o.optString("img"));
			return bean;
		} catch (JSONException e) {
			throw new CntvException("接口数据转换失败", e);
		}
	}
}
