/*
 * Parses a channel search reply into a flag string and a list of LiveChannelBean, one per
 * tv_channel element in order, each built by that class's fromJson. The flag is copied as it is
 * and never checked here, so callers judge success from it.
 */
package cn.solnemex.beans.search;

import cn.solnemex.beans.BaseBean;
import cn.solnemex.beans.live.LiveChannelBean;
import cn.solnemex.exception.CntvException;
import java.util.ArrayList;
import java.util.List;
import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * The channels found by a search; flag ends with "ok" on success.
 */
public class SearchByChannelBean extends BaseBean {

	private static final long serialVersionUID = 1L;

	private String flag;
	private List<LiveChannelBean> mTvChannelList;

	public String getFlag() {
		return flag;
	}

	public void setFlag(String flag) {
		this.flag = flag;
	}

	public List<LiveChannelBean> getmTvChannelList() {
		return mTvChannelList;
	}

	public void setmTvChannelList(List<LiveChannelBean> mTvChannelList) {
		this.mTvChannelList = mTvChannelList;
	}

	/**
	 * Parses {flag,"tv_channel":[channel...]} (channels as in LiveChannelBean).
	 */
	public static SearchByChannelBean convertFromJsonObject(String httpResult) throws CntvException {
		try {
			JSONObject o = new JSONObject(httpResult);
			SearchByChannelBean bean = new SearchByChannelBean();
			bean.setFlag(o.optString("flag"));
			// Without a tv_channel array the list is empty rather than null, whatever the flag
			// reports.
			JSONArray array = o.optJSONArray("tv_channel");
			List<LiveChannelBean> channels = new ArrayList<LiveChannelBean>();
			for (int i = 0; array != null && i < array.length(); i++) {
				// Each element must be an object; otherwise getJSONObject throws and the whole
				// parse fails.
				channels.add(LiveChannelBean.fromJson(array.getJSONObject(i)));
			}
			bean.setmTvChannelList(channels);
			return bean;
		} catch (JSONException e) {
			throw new CntvException("接口数据转换失败", e);
		}
	}
}
