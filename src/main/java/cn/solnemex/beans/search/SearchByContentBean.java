/*
 * Parses a content search reply into two counts kept as strings and two lists: single videos from
 * list, built as SearchVideoListBean, and video sets from playlist, built as SearchVideosListBean.
 * convertFromJsonObject fills each list in one pass, in server order, and always sets both lists,
 * empty when an array is absent. The counts are never compared with the list sizes.
 */
package cn.solnemex.beans.search;

import cn.solnemex.beans.BaseBean;
import cn.solnemex.exception.CntvException;
import java.util.ArrayList;
import java.util.List;
import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * What a search by content found: single videos and video sets; flag ends with "ok" on success.
 */
public class SearchByContentBean extends BaseBean {

	private static final long serialVersionUID = 1L;

	private String flag;
	private String total;
	private String playlist_num;
	private List<SearchVideoListBean> videoItems;
	private List<SearchVideosListBean> videosItem;

	public String getFlag() {
		return flag;
	}

	public void setFlag(String flag) {
		this.flag = flag;
	}

	public String getTotal() {
		return total;
	}

	public void setTotal(String total) {
		this.total = total;
	}

	public String getPlaylist_num() {
		return playlist_num;
	}

	public void setPlaylist_num(String playlist_num) {
		this.playlist_num = playlist_num;
	}

	public List<SearchVideoListBean> getVideoItems() {
		return videoItems;
	}

	public void setVideoItems(List<SearchVideoListBean> videoItems) {
		this.videoItems = videoItems;
	}

	public List<SearchVideosListBean> getVideosItem() {
		return videosItem;
	}

	public void setVideosItem(List<SearchVideosListBean> videosItem) {
		this.videosItem = videosItem;
	}

	/**
	 * Parses {flag,total,playlist_num,"list":[video...],"playlist":[video set...]} (keys in capitals).
	 */
	public static SearchByContentBean convertFromJsonObject(String httpResult) throws CntvException {
		try {
			JSONObject o = new JSONObject(httpResult);
			SearchByContentBean bean = new SearchByContentBean();
			bean.setFlag(o.optString("flag"));
			// total and playlist_num stay strings, and an absent key gives an empty string, so
			// callers that parse them as numbers must handle that.
			bean.setTotal(o.optString("total"));
			bean.setPlaylist_num(o.optString("playlist_num"));
			List<SearchVideoListBean> videos = new ArrayList<SearchVideoListBean>();
			JSONArray array = o.optJSONArray("list");
			for (int i = 0; array != null && i < array.length(); i++) {
				JSONObject v = array.getJSONObject(i);
				SearchVideoListBean video = new SearchVideoListBean();
				video.setDETAILSID(v.optString("DETAILSID"));
				video.setIMAGELINK(v.optString("IMAGELINK"));
				// The video bean's setter for DRETITLE is spelled setDretitle, unlike its
				// neighbours, but the JSON key it reads is still upper case.
				video.setDretitle(v.optString("DRETITLE"));
				video.setWEBCHANNEL(v.optString("WEBCHANNEL"));
				video.setPAGELINK(v.optString("PAGELINK"));
				video.setDURATION(v.optString("DURATION"));
				video.setPUBTIME(v.optString("PUBTIME"));
				video.setDRECONTENT(v.optString("DRECONTENT"));
				videos.add(video);
			}
			bean.setVideoItems(videos);
			List<SearchVideosListBean> sets = new ArrayList<SearchVideosListBean>();
			// array is reused for the second list; the two loops share no other state, so each
			// list depends only on its own key.
			array = o.optJSONArray("playlist");
			for (int i = 0; array != null && i < array.length(); i++) {
				JSONObject v = array.getJSONObject(i);
				SearchVideosListBean set = new SearchVideosListBean();
				set.setDRECONTENT(v.optString("DRECONTENT"));
				set.setDRETITLE(v.optString("DRETITLE"));
				set.setPAGELINK(v.optString("PAGELINK"));
				set.setIMAGELINK(v.optString("IMAGELINK"));
				set.setPLAYTIME(v.optString("PLAYTIME"));
				// Sets carry PLAYTIME and SOURCEDB_ID, while videos carry DURATION, DETAILSID and
				// WEBCHANNEL, so the two lists are not interchangeable.
				set.setSOURCEDB_ID(v.optString("SOURCEDB_ID"));
				set.setPUBTIME(v.optString("PUBTIME"));
				sets.add(set);
			}
			bean.setVideosItem(sets);
			return bean;
		} catch (JSONException e) {
			throw new CntvException("接口数据转换失败", e);
		}
	}
}
