/*
 * Describes a live channel and parses a list of them from a JSON reply. convertFromJsonObject
 * walks the data array and hands each member to fromJson, which copies ten string fields.
 * channelListUrl and the three cached on-air fields aren't read from the reply, so they stay null,
 * 0 and false until their setters run.
 */
package cn.solnemex.beans.live;

import cn.solnemex.beans.BaseBean;
import cn.solnemex.exception.CntvException;
import java.util.ArrayList;
import java.util.List;
import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * A live channel: {"data":[{title,channelId,channelImg,bigImgUrl,imgUrl,initial,p2pUrl,liveUrl,shareUrl,autoImg}]}.
 * mPlayTitle, mProgressBarInt and mIsAllDataReady cache the programme now on air.
 */
public class LiveChannelBean extends BaseBean {

	private static final long serialVersionUID = 1L;

	private String title;
	private String channelId;
	private String channelImg;
	private String bigImgUrl;
	private String imgUrl;
	private String initial;
	private String p2pUrl;
	private String liveUrl;
	private String shareUrl;
	private String autoImg;
	/**
	 * Set only through its setter; fromJson leaves it null.
	 */
	private String channelListUrl;
	private String mPlayTitle;
	/**
	 * The progress value is stored exactly as given; no range is enforced here.
	 */
	private int mProgressBarInt;
	private boolean mIsAllDataReady;

	public String getTitle() {
		return title;
	}

	public void setTitle(String title) {
		this.title = title;
	}

	public String getChannelId() {
		return channelId;
	}

	public void setChannelId(String channelId) {
		this.channelId = channelId;
	}

	public String getChannelImg() {
		return channelImg;
	}

	public void setChannelImg(String channelImg) {
		this.channelImg = channelImg;
	}

	public String getBigImgUrl() {
		return bigImgUrl;
	}

	public void setBigImgUrl(String bigImgUrl) {
		this.bigImgUrl = bigImgUrl;
	}

	public String getImgUrl() {
		return imgUrl;
	}

	public void setImgUrl(String imgUrl) {
		this.imgUrl = imgUrl;
	}

	public String getInitial() {
		return initial;
	}

	public void setInitial(String initial) {
		this.initial = initial;
	}

	public String getP2pUrl() {
		return p2pUrl;
	}

	public void setP2pUrl(String p2pUrl) {
		this.p2pUrl = p2pUrl;
	}

	public String getLiveUrl() {
		return liveUrl;
	}

	public void setLiveUrl(String liveUrl) {
		this.liveUrl = liveUrl;
	}

	public String getShareUrl() {
		return shareUrl;
	}

	public void setShareUrl(String shareUrl) {
		this.shareUrl = shareUrl;
	}

	public String getAutoImg() {
		return autoImg;
	}

	public void setAutoImg(String autoImg) {
		this.autoImg = autoImg;
	}

	public String getChannelListUrl() {
		return channelListUrl;
	}

	public void setChannelListUrl(String channelListUrl) {
		this.channelListUrl = channelListUrl;
	}

	public String getmPlayTitle() {
		return mPlayTitle;
	}

	public void setmPlayTitle(String mPlayTitle) {
		this.mPlayTitle = mPlayTitle;
	}

	public int getmProgressBarInt() {
		return mProgressBarInt;
	}

	public void setmProgressBarInt(int mProgressBarInt) {
		this.mProgressBarInt = mProgressBarInt;
	}

	public boolean ismIsAllDataReady() {
		return mIsAllDataReady;
	}

	public void setmIsAllDataReady(boolean mIsAllDataReady) {
		this.mIsAllDataReady = mIsAllDataReady;
	}

	/**
	 * Parses the reply; one bean a member of its array.
	 */
	public static List<LiveChannelBean> convertFromJsonObject(String httpResult) throws CntvException {
		try {
			// A missing data array yields an empty list; a member that isn't an object aborts the
			// whole parse with CntvException.
			JSONArray array = new JSONObject(httpResult).optJSONArray("data");
			List<LiveChannelBean> result = new ArrayList<LiveChannelBean>();
			for (int i = 0; array != null && i < array.length(); i++) {
				result.add(fromJson(array.getJSONObject(i)));
			}
			return result;
		} catch (JSONException e) {
			throw new CntvException("接口数据转换失败", e);
		}
	}

	/**
	 * Public, unlike the package-private fromJson of the other beans here, so a single channel
	 * object can be read outside a list reply. Example: {"title":"A","channelId":"c1"} gives title
	 * A, channelId c1, and "" for the other eight strings.
	 */
	public static LiveChannelBean fromJson(JSONObject o) {
		LiveChannelBean bean = new LiveChannelBean();
		bean.setTitle(o.optString("title"));
		bean.setChannelId(o.optString("channelId"));
		bean.setChannelImg(o.optString("channelImg"));
		bean.setBigImgUrl(o.optString("bigImgUrl"));
		bean.setImgUrl(o.optString("imgUrl"));
		bean.setInitial(o.optString("initial"));
		bean.setP2pUrl(o.optString("p2pUrl"));
		bean.setLiveUrl(o.optString("liveUrl"));
		bean.setShareUrl(o.optString("shareUrl"));
		bean.setAutoImg(o.optString("autoImg"));
		return bean;
	}
}
