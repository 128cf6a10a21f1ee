/*
 * Collects one live playback strategy: bitrate values, CDN bitrate values, a list of LSChannelInfo
 * entries and an LSPlayer, each set and returned as is. Unlike its parts, it does not implement
 * Serializable.
 */
package wd.android.app.player.bean;

import java.util.List;

public class LiveStrategy {
	private LSBitrateInfo bitrate_info;
	private LSCdnBitrateInfo cdnbitrate_info;
	/**
	 * Null until set. The getter returns the stored list itself, not a copy.
	 */
	private List<LSChannelInfo> channel_info;
	private LSPlayer player;

	public LSBitrateInfo getBitrate_info() {
		return bitrate_info;
	}

	public LSCdnBitrateInfo getCdnbitrate_info() {
		return cdnbitrate_info;
	}

	public List<LSChannelInfo> getChannel_info() {
		return channel_info;
	}

	public LSPlayer getPlayer() {
		return player;
	}

	public void setBitrate_info(LSBitrateInfo bitrate_info) {
		this.bitrate_info = bitrate_info;
	}

	public void setCdnbitrate_info(LSCdnBitrateInfo cdnbitrate_info) {
		this.cdnbitrate_info = cdnbitrate_info;
	}

	public void setChannel_info(List<LSChannelInfo> channel_info) {
		this.channel_info = channel_info;
	}

	public void setPlayer(LSPlayer player) {
		this.player = player;
	}

}
