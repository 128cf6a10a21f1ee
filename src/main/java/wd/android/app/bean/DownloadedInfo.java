/*
 * Groups a list of downloaded HlsOffline records under a video ID and an album ID, along with a
 * checked flag used for selection.
 */
package wd.android.app.bean;

import com.valtazo.greendao.dbean.HlsOffline;

import java.io.Serializable;
import java.util.List;

/** 
 * 下载的视频
 */
public class DownloadedInfo implements Serializable {
	private String vodId; // 视频ID
	private String setId; // 专辑ID
	/**
	 * Starts false. It is not printed by toString, so log lines don't show selection.
	 */
	private boolean isChecked;
	/** 已下载的数据列表 */
	private List<HlsOffline> list;

	public List<HlsOffline> getList() {
		return list;
	}

	public String getSetId() {
		return setId;
	}
	public String getVodId() {
		return vodId;
	}
	public boolean isChecked() {
		return isChecked;
	}
	public void setChecked(boolean isChecked) {
		this.isChecked = isChecked;
	}
	/**
	 * Stores the caller's list itself, so later changes to that list show through getList.
	 */
	public void setList(List<HlsOffline> list) {
		this.list = list;
	}
	
	public void setSetId(String setId) {
		this.setId = setId;
	}	
	
	public void setVodId(String vodId) {
		this.vodId = vodId;
	}
	
	@Override
	public String toString() {
		return "DownloadedInfo{vodId='" + vodId + "', setId='" + setId
				+ "', list=" + list + "}";
	}
	
}
