/*
 * Holds the ad addresses for on-demand and live playback, with one pause-ad URL and one list of
 * call URLs for each. convertFromJsonObject builds it from response text by reading the cbox_apad
 * object. It sets only the fields whose values are present and non-empty, so absent data leaves a
 * field null. Any parse failure is rethrown as a CntvException.
 */
package cn.solnemex.adapter.live.player;

import cn.solnemex.beans.BaseBean;
import cn.solnemex.exception.CntvException;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONObject;

public class VideoAdPathsBean extends BaseBean {
	private String vodAdPauseUrl;
	private List<String> vodAdCallUrl;

	private List<String> liveAdCallUrl;
	private String liveAdPauseUrl;

	public String getVodAdPauseUrl() {
		return vodAdPauseUrl;
	}

	public void setVodAdPauseUrl(String vodAdPauseUrl) {
		this.vodAdPauseUrl = vodAdPauseUrl;
	}

	public List<String> getVodAdCallUrl() {
		return vodAdCallUrl;
	}

	public void setVodAdCallUrl(List<String> vodAdCallUrl) {
		this.vodAdCallUrl = vodAdCallUrl;
	}

	public List<String> getLiveAdCallUrl() {
		return liveAdCallUrl;
	}

	public void setLiveAdCallUrl(List<String> liveAdCallUrl) {
		this.liveAdCallUrl = liveAdCallUrl;
	}

	public String getLiveAdPauseUrl() {
		return liveAdPauseUrl;
	}

	public void setLiveAdPauseUrl(String liveAdPauseUrl) {
		this.liveAdPauseUrl = liveAdPauseUrl;
	}

	/**
	 * A missing or empty cbox_apad gives a bean with all four fields null rather than an error.
	 * Malformed JSON, or a call entry that is not an object, throws a CntvException instead.
	 */
	public static VideoAdPathsBean convertFromJsonObject(final String httpResult)
			throws CntvException {
		final VideoAdPathsBean jsonResult = new VideoAdPathsBean();
		try {
			final JSONObject json = new JSONObject(httpResult);
			if ("".equals(json)) {
				return null;
			} else {
				if (!json.has("cbox_apad"))
					return jsonResult;

				if (json.get("cbox_apad") == null
						|| "".equals(json.getString("cbox_apad"))) {
					return jsonResult;
				}
				final JSONObject jsonData = json.getJSONObject("cbox_apad");
				// A pause URL is set only when the key exists and its text is not empty; otherwise
				// the field stays null.
				if (jsonData.has("vodAdPause")
						&& jsonData.get("vodAdPause") != null
						&& !"".equals(jsonData.getString("vodAdPause"))) {
					jsonResult.setVodAdPauseUrl(jsonData
							.getString("vodAdPause"));
				}
				if (jsonData.has("liveAdPause")
						&& jsonData.get("liveAdPause") != null
						&& !"".equals(jsonData.getString("liveAdPause"))) {
					jsonResult.setLiveAdPauseUrl(jsonData
							.getString("liveAdPause"));
				}

				// 读取点播的跳转的地址
				if (jsonData.has("vodAdCall")
						&& jsonData.get("vodAdCall") != null
						&& !"".equals(jsonData.getString("vodAdCall"))) {
					// getJSONArray throws when the value is not an array, for example a non-empty
					// plain string, and that fails the whole parse.
					final JSONArray itemsJsonArray = jsonData
							.getJSONArray("vodAdCall");
					// An empty array leaves the list null, not empty.
					if (itemsJsonArray.length() > 0) {
						final List<String> vodadUrl = new ArrayList<String>();
						for (int index = 0; index < itemsJsonArray.length(); index++) {
							final JSONObject jsonObject = itemsJsonArray
									.getJSONObject(index);
							// Entries with no url, or an empty one, are skipped, so [{url: a}, {}]
							// yields [a]. If every entry is skipped, the list is still set but is
							// empty.
							if (!jsonObject.has("url")
									|| jsonObject.get("url") == null
									|| "".equals(jsonObject.getString("url"))) {
								continue;
							}
							vodadUrl.add(jsonObject.getString("url"));
						}
						jsonResult.setVodAdCallUrl(vodadUrl);
					}
				}

				// 读取直播的跳转的地址
				if (jsonData.has("liveAdCall")
						&& jsonData.get("liveAdCall") != null
						&& !"".equals(jsonData.getString("liveAdCall"))) {

					// Read the same way as vodAdCall, but this fills the live list.
					final JSONArray itemsJsonArray = jsonData
							.getJSONArray("liveAdCall");
					if (itemsJsonArray.length() > 0) {
						final List<String> liveadUrl = new ArrayList<String>();
						for (int index = 0; index < itemsJsonArray.length(); index++) {
							final JSONObject jsonObject = itemsJsonArray
									.getJSONObject(index);
							if (!jsonObject.has("url")
									|| jsonObject.get("url") == null
									|| "".equals(jsonObject.getString("url"))) {
								continue;
							}
							liveadUrl.add(jsonObject.getString("url"));
						}
						jsonResult.setLiveAdCallUrl(liveadUrl);
					}
				}
			}
		} catch (final Exception e) {
			throw new CntvException("接口数据转换失败", e);
		}

		return jsonResult;
	}
}
