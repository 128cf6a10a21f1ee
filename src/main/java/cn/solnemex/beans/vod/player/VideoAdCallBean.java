/*
 * Parses an ad-call JSON response into one VideoAdCallBean holding the ad video url, the click
 * link, the duration and a list of timed event links. convertFromJsonObject fills a fresh bean
 * through its setters from the top-level keys and builds PathUrlBean entries from the events
 * array. Unlike the other parsers here, a JSON error yields null rather than an exception.
 */
package cn.solnemex.beans.vod.player;

import cn.solnemex.beans.BaseBean;
import cn.solnemex.beans.PathUrlBean;
import cn.solnemex.exception.CntvException;
import cn.solnemex.logs.Logs;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * <p>
 * 正片广告的Bean
 * </p>
 */

public class VideoAdCallBean extends BaseBean{

	// 保存各个节点检测数据的 List
	private List<PathUrlBean> pathUrls;
	// 广告视频链接
	private String url;
	// 点击时链接地址
	private String click;
	// 广告片长度
	private String duration;

	public List<PathUrlBean> getPathUrls() {
		return pathUrls;
	}

	public void setPathUrls(List<PathUrlBean> pathUrls) {
		this.pathUrls = pathUrls;
	}

	public String getUrl() {
		return url;
	}

	public void setUrl(String url) {
		this.url = url;
	}

	public String getDuration() {
		return duration;
	}

	public void setDuration(String duration) {
		this.duration = duration;
	}

	public String getClick() {
		return click;
	}

	public void setClick(String click) {
		this.click = click;
	}
	
	/**
	 * 将对应的网络请求得到的Json 格式的数据解析为 Vo
	 * 
	 * @param httpResult
	 *            String
	 * @throws CntvException
	 */
	public static VideoAdCallBean convertFromJsonObject(String httpResult)
			throws CntvException {
		Logs.e("jsx=VideoAdCallBean","开始转换数据"+httpResult);
		VideoAdCallBean jsonResult = new VideoAdCallBean();
		try {
			JSONObject json = new JSONObject(httpResult);
			if ("".equals(json)) {
				jsonResult = null;
			} else {
				// Each key is copied only when it is present and its string form is non-empty;
				// otherwise the field stays null.
				if (json.has("url")&&json.get("url")!=null&&!"".equals(json.getString("url"))) {
					jsonResult.setUrl(json.getString("url"));
				}
				if (json.has("duration")&&json.get("duration")!=null&&!"".equals(json.getString("duration"))) {
					jsonResult.setDuration(json.getString("duration"));
				}
				if (json.has("click")&&json.get("click")!=null&&!"".equals(json.getString("click"))) {
					jsonResult.setClick(json.getString("click"));
				}
				// pathUrls is assigned only when events is present, so a response without it
				// leaves getPathUrls() returning null rather than an empty list.
				if (json.has("events")&&json.get("events")!=null&&!"".equals(json.getString("events"))) {
					JSONArray datas = json.getJSONArray("events");
					List<PathUrlBean> urls = new ArrayList<PathUrlBean>();
					if (datas != null && datas.length() > 0) {
						for (int i = 0; i < datas.length(); i++) {
							PathUrlBean lpb = new PathUrlBean();
							JSONObject jlpb = datas.getJSONObject(i);
							// Example: events [{url:a,time:5},{url:b}] yields one entry, with url
							// a and title "5"; the second entry is dropped because it lacks time.
							if(jlpb.has("url")&&jlpb.get("url")!=null&&!"".equals(jlpb.getString("url"))){
								lpb.setUrl(jlpb.getString("url"));
								// 检测时间点存入 title，只保留同时带有 url 和 time 的节点
								if(jlpb.has("time")&&jlpb.get("time")!=null&&!"".equals(jlpb.getString("time"))){
									lpb.setTitle(jlpb.getString("time"));
									urls.add(lpb);
								}
							}
						}
					}
					jsonResult.setPathUrls(urls);
				}
			}
		} catch (JSONException e) {
			// Callers must check for null, because malformed JSON or an events value that is not
			// an array ends here instead of throwing.
			jsonResult = null;
		}
		return jsonResult;
	}

}
