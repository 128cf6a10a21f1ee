/*
 * Describes a live video entry: an int flag, video and image URLs, a live name, the video id, and
 * two lists, one of LiveProgramListInfo and one of LiveWinInfo. The class is Serializable, so both
 * list element types must be serializable for an instance to be written out. The lists start null,
 * and the getters return the stored lists themselves.
 */
package wd.android.app.bean;

import java.io.Serializable;
import java.util.List;

public class CommonLiveVideoInfo implements Serializable {
	/**
	 * An int that stays 0 until it is set; nothing in this class reads or checks its value.
	 */
	private int flag;
	private String videoUrl;
	private String imageURL;
	private String liveName;
	private List<LiveProgramListInfo> liveProgramList;
	private List<LiveWinInfo> liveWin;
	/** 视频id */
	private String vid;

	public int getFlag() {
		return flag;
	}

	public String getImageURL() {
		return imageURL;
	}

	public String getLiveName() {
		return liveName;
	}

	public List<LiveProgramListInfo> getLiveProgramList() {
		return liveProgramList;
	}

	public List<LiveWinInfo> getLiveWin() {
		return liveWin;
	}

	public String getVid() {
		return vid;
	}

	public String getVideoUrl() {
		return videoUrl;
	}

	public void setFlag(int flag) {
		this.flag = flag;
	}

	public void setImageURL(String imageURL) {
		this.imageURL = imageURL;
	}

	public void setLiveName(String liveName) {
		this.liveName = liveName;
	}

	public void setLiveProgramList(List<LiveProgramListInfo> liveProgramList) {
		this.liveProgramList = liveProgramList;
	}

	public void setLiveWin(List<LiveWinInfo> liveWin) {
		this.liveWin = liveWin;
	}

	public void setVid(String vid) {
		this.vid = vid;
	}

	public void setVideoUrl(String videoUrl) {
		this.videoUrl = videoUrl;
	}

}
