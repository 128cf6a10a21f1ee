/*
 * Holds eight string fields about a live channel, each behind a plain getter and setter with no
 * parsing, checks or derived values. Unlike the other beans here it does not extend BaseBean, so
 * it is not Serializable. It has no equals or hashCode, so two instances compare by identity.
 */
package cn.solnemex.beans.db;

public class LiveHisBean {
	private String liveUrl;
	private String shareUrl;
	private String channelListUrl;
	private String catTitle;
	
	private String p2pUrl;
	private String livingTitle;
	
	/**
	 * Starts as null like every other field here, whereas ReservationBean starts its own
	 * showChannel as an empty string.
	 */
	private String showChannel;
	private String channelId;
	
	
	
	public String getLivingTitle() {
		return livingTitle;
	}
	
	public void setLivingTitle(String livingTitle) {
		this.livingTitle = livingTitle;
	}
	
	public String getChannelId() {
		return channelId;
	}
	
	public void setChannelId(String channelId) {
		this.channelId = channelId;
	}
	
	
	public String getP2pUrl() {
		return p2pUrl;
	}
	
	public void setP2pUrl(String p2pUrl) {
		this.p2pUrl = p2pUrl;
	}
	
	public String getShowChannel() {
		return showChannel;
	}

	public void setShowChannel(String showChannel) {
		this.showChannel = showChannel;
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

	public String getCatTitle() {
		return catTitle;
	}

	public void setCatTitle(String catTitle) {
		this.catTitle = catTitle;
	}

	public String getChannelListUrl() {
		return channelListUrl;
	}

	public void setChannelListUrl(String channelListUrl) {
		this.channelListUrl = channelListUrl;
	}

	

	
	
	
}
