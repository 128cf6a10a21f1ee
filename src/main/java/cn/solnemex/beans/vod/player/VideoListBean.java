/*
 * Parses an album playlist response into one VideoListBean. The album count and its descriptive
 * record come from the videoset object, and one VodPlayVideoItem is built for each entry of the
 * video array. convertFromJsonObject fills the bean through its setters in that order. Any
 * JSONException is rethrown as the project's checked exception, so a caller gets either a filled
 * bean or an exception.
 */
package cn.solnemex.beans.vod.player;

import cn.solnemex.beans.BaseBean;
import cn.solnemex.beans.vod.VodDetailItemBean;
import cn.solnemex.exception.CntvException;
import cn.solnemex.logs.Logs;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * 专辑列表
 */
public class VideoListBean extends BaseBean {

	private static final long serialVersionUID = -8676747498651865080L;

	// 专辑总数
	private int videoCount;
	// 该专辑的基本信息
	private VodDetailItemBean videoSetItems;
	// 视频列表数组
	private List<VodPlayVideoItem> videoItems;

	public int getVideoCount() {
		return videoCount;
	}

	public void setVideoCount(int videoCount) {
		this.videoCount = videoCount;
	}

	public VodDetailItemBean getVideoSetItems() {
		return videoSetItems;
	}

	public void setVideoSetItems(VodDetailItemBean videoSetItems) {
		this.videoSetItems = videoSetItems;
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
	 * @throws CntvException
	 */
	public static VideoListBean convertFromJsonObject(String httpResult)
			throws CntvException {
		Logs.e("VideoListBean", "开始转换数据");
		VideoListBean jsonResult = new VideoListBean();
		try {
			JSONObject json = new JSONObject(httpResult);
			if ("".equals(json)) {
				jsonResult = null;
			} else {
				if (json.has("videoset")&&json.get("videoset")!=null&&!"".equals(json.getString("videoset"))) {
					JSONObject jObject=json.getJSONObject("videoset");
					// A count that is present but not an integer, such as "12a", is caught and
					// stored as 0, while "12" stores 12. A missing count also leaves the default
					// 0.
					if(jObject.has("count")&&jObject.get("count")!=null&&!"".equals(jObject.getString("count"))){
						try {
							jsonResult.setVideoCount(Integer.parseInt(jObject.getString("count")));
						} catch (Exception e) {
							e.printStackTrace();
							jsonResult.setVideoCount(0);
						}
						
					}
					// The album record sits under the key "0" inside videoset; when it is absent,
					// getVideoSetItems() returns null.
					if(jObject.has("0")&&jObject.get("0")!=null&&!"".equals(jObject.getString("0"))){
						JSONObject jp=jObject.getJSONObject("0");
						VodDetailItemBean bean=new VodDetailItemBean();
						// Each of these keys is copied only when present and non-empty, so absent
						// keys leave the matching VodDetailItemBean field unset.
						if(jp.has("vsid")&&jp.get("vsid")!=null&&!"".equals(jp.getString("vsid")))
							bean.setVsid(jp.getString("vsid"));
						if(jp.has("name")&&jp.get("name")!=null&&!"".equals(jp.getString("name")))
							bean.setName(jp.getString("name"));
						if(jp.has("img")&&jp.get("img")!=null&&!"".equals(jp.getString("img")))
							bean.setImg(jp.getString("img"));
						if(jp.has("url")&&jp.get("url")!=null&&!"".equals(jp.getString("url")))
							bean.setUrl(jp.getString("url"));
						if(jp.has("cd")&&jp.get("cd")!=null&&!"".equals(jp.getString("cd")))
							bean.setCd(jp.getString("cd"));
						if(jp.has("zy")&&jp.get("zy")!=null&&!"".equals(jp.getString("zy")))
							bean.setZy(jp.getString("zy"));
						if(jp.has("bj")&&jp.get("bj")!=null&&!"".equals(jp.getString("bj")))
							bean.setBj(jp.getString("bj"));
						if(jp.has("dy")&&jp.get("dy")!=null&&!"".equals(jp.getString("dy")))
							bean.setDy(jp.getString("dy"));
						if(jp.has("js")&&jp.get("js")!=null&&!"".equals(jp.getString("js")))
							bean.setJs(jp.getString("js"));
						if(jp.has("nf")&&jp.get("nf")!=null&&!"".equals(jp.getString("nf")))
							bean.setNf(jp.getString("nf"));
						if(jp.has("yz")&&jp.get("yz")!=null&&!"".equals(jp.getString("yz")))
							bean.setYz(jp.getString("yz"));
						if(jp.has("fl")&&jp.get("fl")!=null&&!"".equals(jp.getString("fl")))
							bean.setFl(jp.getString("fl"));
						if(jp.has("sbsj")&&jp.get("sbsj")!=null&&!"".equals(jp.getString("sbsj")))
							bean.setSbsj(jp.getString("sbsj"));
						if(jp.has("desc")&&jp.get("desc")!=null&&!"".equals(jp.getString("desc")))
							bean.setDesc(jp.getString("desc"));
						if(jp.has("playdesc")&&jp.get("playdesc")!=null&&!"".equals(jp.getString("playdesc")))
							bean.setPlaydesc(jp.getString("playdesc"));
						jsonResult.setVideoSetItems(bean);
					}
				}
				
				// The list is built even when video is missing or empty, so after a successful
				// parse getVideoItems() returns an empty list, never null.
				List<VodPlayVideoItem> list = new ArrayList<VodPlayVideoItem>();
				if (json.has("video")&&json.get("video")!=null&&!"".equals(json.getString("video"))) {
					JSONArray jsonArray = json.getJSONArray("video");
					if (jsonArray != null && jsonArray.length() > 0) {
						for (int i = 0; i < jsonArray.length(); i++) {
							VodPlayVideoItem bean = new VodPlayVideoItem();
							JSONObject jp = jsonArray.getJSONObject(i);
							// These keys map one-to-one onto the VodPlayVideoItem setters of the
							// same name.
							if (jp.has("vsid")&&jp.get("vsid")!=null&&!"".equals(jp.getString("vsid")))
								bean.setVsid(jp.getString("vsid"));
							if (jp.has("order")&&jp.get("order")!=null&&!"".equals(jp.getString("order")))
								bean.setOrder(jp.getString("order"));
							if (jp.has("vid")&&jp.get("vid")!=null&&!"".equals(jp.getString("vid")))
								bean.setVid(jp.getString("vid"));
							if (jp.has("t")&&jp.get("t")!=null&&!"".equals(jp.getString("t")))
								bean.setT(jp.getString("t"));
							if (jp.has("url")&&jp.get("url")!=null&&!"".equals(jp.getString("url")))
								bean.setUrl(jp.getString("url"));
							if (jp.has("len")&&jp.get("len")!=null&&!"".equals(jp.getString("len")))
								bean.setLen(jp.getString("len"));
							if (jp.has("img")&&jp.get("img")!=null&&!"".equals(jp.getString("img")))
								bean.setImg(jp.getString("img"));
							if (jp.has("em")&&jp.get("em")!=null&&!"".equals(jp.getString("em")))
								bean.setEm(jp.getString("em"));
							// The item is added whatever fields were found, so the list keeps one
							// entry per array element, in array order.
							list.add(bean);
						}
					}
				}
				jsonResult.setVideoItems(list);
			}
		} catch (JSONException e) {
			// A malformed body, a videoset that is not an object, or a video element that is not
			// an object all end here, and the partly filled bean is discarded.
			throw new CntvException("接口数据转换失败", e);
		}
		return jsonResult;
	}

}
