/*
 * Parses a column or album response into one VideoListCatThrBean. The album title, image, brief,
 * first channel, toastmaster and first time come from the data object, and its itemList becomes
 * VodPlayVideoItem entries. convertFromJsonObject fills the bean through the setters and rethrows
 * any JSONException as the project's checked exception. The item keys differ from those of the
 * video feed parsed by VideoListBean, and this parser maps them onto the same VodPlayVideoItem
 * fields so callers can treat both lists alike.
 */
package cn.solnemex.beans.vod.player;

import cn.solnemex.beans.BaseBean;
import cn.solnemex.exception.CntvException;
import cn.solnemex.logs.Logs;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * 专辑Bean
 */
public class VideoListCatThrBean extends BaseBean {

	private static final long serialVersionUID = -8676747498651865080L;
	private String title;
	private String imgUrl;
	private String brief;
	private String first_channel;
	private String toastmaster;
	private String first_time;
	private List<VodPlayVideoItem> videoItems;

	public String getFirst_channel() {
		return first_channel;
	}

	public void setFirst_channel(String first_channel) {
		this.first_channel = first_channel;
	}

	public String getToastmaster() {
		return toastmaster;
	}

	public void setToastmaster(String toastmaster) {
		this.toastmaster = toastmaster;
	}

	public String getFirst_time() {
		return first_time;
	}

	public void setFirst_time(String first_time) {
		this.first_time = first_time;
	}

	public List<VodPlayVideoItem> getVideoItems() {
		return videoItems;
	}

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

	public String getBrief() {
		return brief;
	}

	public void setBrief(String brief) {
		this.brief = brief;
	}

	public void setVideoItems(List<VodPlayVideoItem> videoItems) {
		this.videoItems = videoItems;
	}

	/**
	 * 将对应的网络请求得到的Json 格式的数据解析为 VoBeans
	 * 
	 * @param httpResult
	 *            String
	 * @throws CntvException
	 */
	public static VideoListCatThrBean convertFromJsonObject(String httpResult)
			throws CntvException {
		Logs.e("VideoListBean", "开始转换数据");
		VideoListCatThrBean jsonResult = new VideoListCatThrBean();
		try {
			JSONObject json = new JSONObject(httpResult);
			if ("".equals(json)) {
				jsonResult = null;
			} else {
				// Everything is read from the data object. Without it, the bean is returned with
				// all fields null, including videoItems.
				if (json.has("data")&&json.get("data")!=null&&!"".equals(json.getString("data"))) {
					JSONObject jsonObject = json.getJSONObject("data");
					// Each header key is copied only when it is present and its string form is
					// non-empty; absent ones stay null.
					if (jsonObject.has("title")&&jsonObject.get("title")!=null&&!"".equals(jsonObject.getString("title"))) {
						jsonResult.setTitle(jsonObject.getString("title"));
					}
					if (jsonObject.has("imgUrl")&&jsonObject.get("imgUrl")!=null&&!"".equals(jsonObject.getString("imgUrl"))) {
						jsonResult.setImgUrl(jsonObject.getString("imgUrl"));
					}
					if (jsonObject.has("brief")&&jsonObject.get("brief")!=null&&!"".equals(jsonObject.getString("brief"))) {
						jsonResult.setBrief(jsonObject.getString("brief"));
					}
					if (jsonObject.has("first_channel")&&jsonObject.get("first_channel")!=null&&!"".equals(jsonObject.getString("first_channel"))) {
						jsonResult.setFirst_channel(jsonObject.getString("first_channel"));
					}
					if (jsonObject.has("toastmaster")&&jsonObject.get("toastmaster")!=null&&!"".equals(jsonObject.getString("toastmaster"))) {
						jsonResult.setToastmaster(jsonObject.getString("toastmaster"));
					}
					if (jsonObject.has("first_time")&&jsonObject.get("first_time")!=null&&!"".equals(jsonObject.getString("first_time"))) {
						jsonResult.setFirst_time(jsonObject.getString("first_time"));
					}
					// Once data is present, the list is set even when itemList is absent or empty,
					// giving an empty list rather than null.
					List<VodPlayVideoItem> list = new ArrayList<VodPlayVideoItem>();
					if (jsonObject.has("itemList")&&jsonObject.get("itemList")!=null&&!"".equals(jsonObject.getString("itemList"))) {
						JSONArray jsonArray = jsonObject.getJSONArray("itemList");
						if (jsonArray != null && jsonArray.length() > 0) {
							for (int i = 0; i < jsonArray.length(); i++) {
								VodPlayVideoItem bean = new VodPlayVideoItem();
								JSONObject jp = jsonArray.getJSONObject(i);
								if (jp.has("vsid")&&jp.get("vsid")!=null&&!"".equals(jp.getString("vsid")))
									bean.setVsid(jp.getString("vsid"));
								if (jp.has("order")&&jp.get("order")!=null&&!"".equals(jp.getString("order")))
									bean.setOrder(jp.getString("order"));
								// itemId feeds the vid field, title feeds t, shareUrl feeds url
								// and imgUrl feeds img. VodPlayVideoItem consumers therefore see
								// the same fields as for the video feed.
								if (jp.has("itemId")&&jp.get("itemId")!=null&&!"".equals(jp.getString("itemId")))
									bean.setVid(jp.getString("itemId"));
								if (jp.has("title")&&jp.get("title")!=null&&!"".equals(jp.getString("title")))
									bean.setT(jp.getString("title"));
								if (jp.has("shareUrl")&&jp.get("shareUrl")!=null&&!"".equals(jp.getString("shareUrl")))
									bean.setUrl(jp.getString("shareUrl"));
								if (jp.has("len")&&jp.get("len")!=null&&!"".equals(jp.getString("len")))
									bean.setLen(jp.getString("len"));
								if (jp.has("imgUrl")&&jp.get("imgUrl")!=null&&!"".equals(jp.getString("imgUrl")))
									bean.setImg(jp.getString("imgUrl"));
								if (jp.has("em")&&jp.get("em")!=null&&!"".equals(jp.getString("em")))
									bean.setEm(jp.getString("em"));
								// Items are added in array order regardless of how many keys they
								// carried.
								list.add(bean);
							}
						}
					}
					jsonResult.setVideoItems(list);
				}
			}
		} catch (JSONException e) {
			// Wrapping the error here discards any header fields already copied into the bean.
			throw new CntvException("接口数据转换失败", e);
		}
		return jsonResult;
	}

}
