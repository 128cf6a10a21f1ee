/*
 * Parses a paged video-list response into one VideoNewBean holding the total, the server time and
 * one VodPlayVideoItem per videoList entry. convertFromJsonObject also takes the album id from the
 * caller, because the response items carry no share link. A link is built from that id and each
 * item's play id. Any JSONException is rethrown as the project's checked exception.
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
 * 列表专辑Bean
 */
public class VideoNewBean extends BaseBean {

	private String total;
	private String serverTime;
	private List<VodPlayVideoItem> videoItems;

	public String getTotal() {
		return total;
	}

	public void setTotal(String total) {
		this.total = total;
	}

	public String getServerTime() {
		return serverTime;
	}

	public void setServerTime(String serverTime) {
		this.serverTime = serverTime;
	}

	public List<VodPlayVideoItem> getVideoItems() {
		return videoItems;
	}

	public void setVideoItems(List<VodPlayVideoItem> videoItems) {
		this.videoItems = videoItems;
	}

	/**
	 * 将对应的网络请求得到的Json 格式的数据解析为 VoBeans
	 * 
	 * @param httpResult
	 *            String
	 * @param vsetIdString
	 * @throws CntvException
	 */
	public static VideoNewBean convertFromJsonObject(String httpResult,
			String vsetIdString) throws CntvException {
		Logs.e("VideoNewBean", "开始转换数据");
		VideoNewBean jsonResult = new VideoNewBean();
		try {
			JSONObject json = new JSONObject(httpResult);
			if ("".equals(json)) {
				jsonResult = null;
			} else {
				// total and serverTime stay strings as delivered; absent or empty values leave
				// them null.
				if (json.has("total")&&json.get("total")!=null&&!"".equals(json.getString("total")))
					jsonResult.setTotal(json.getString("total"));
				if (json.has("serverTime")&&json.get("serverTime")!=null&&!"".equals(json.getString("serverTime")))
					jsonResult.setServerTime(json.getString("serverTime"));

				List<VodPlayVideoItem> list = new ArrayList<VodPlayVideoItem>();
				if (json.has("videoList")&&json.get("videoList")!=null&&!"".equals(json.getString("videoList"))) {
					JSONArray jsonArray = json.getJSONArray("videoList");
					if (jsonArray != null && jsonArray.length() > 0) {
						for (int i = 0; i < jsonArray.length(); i++) {
							VodPlayVideoItem bean = new VodPlayVideoItem();
							JSONObject jp = jsonArray.getJSONObject(i);
							if (jp.has("vsid")&&jp.get("vsid")!=null&&!"".equals(jp.getString("vsid")))
								bean.setVsid(jp.getString("vsid"));
							// num feeds order, videoTitle feeds t and videoImage feeds img.
							if (jp.has("num")&&jp.get("num")!=null&&!"".equals(jp.getString("num")))
								bean.setOrder(jp.getString("num"));
							if (jp.has("videoPlayID")&&jp.get("videoPlayID")!=null&&!"".equals(jp.getString("videoPlayID"))){
								bean.setVid(jp.getString("videoPlayID"));
								// Example: album id "A1" and play id "v9" give a url ending in
								// "/A1/v9". An item without videoPlayID gets neither vid nor url.
								String shareString = "http://tv.cntv.cn/video/"
										+ vsetIdString + "/"
										+ jp.getString("videoPlayID");
								bean.setUrl(shareString);
							}
							if (jp.has("videoTitle")&&jp.get("videoTitle")!=null&&!"".equals(jp.getString("videoTitle")))
								bean.setT(jp.getString("videoTitle"));
							if (jp.has("len")&&jp.get("len")!=null&&!"".equals(jp.getString("len")))
								bean.setLen(jp.getString("len"));
							if (jp.has("videoImage")&&jp.get("videoImage")!=null&&!"".equals(jp.getString("videoImage")))
								bean.setImg(jp.getString("videoImage"));
							if (jp.has("em")&&jp.get("em")!=null&&!"".equals(jp.getString("em")))
								bean.setEm(jp.getString("em"));
							list.add(bean);
						}
					}
				}
				// The list is set even when videoList is missing, so a successful parse always
				// gives a non-null list.
				jsonResult.setVideoItems(list);
			}
		} catch (JSONException e) {
			throw new CntvException("接口数据转换失败", e);
		}
		return jsonResult;
	}

}
