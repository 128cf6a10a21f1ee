/*
 * Wraps one download list row together with its selection state. The row may hold an M3U8
 * download, an ApkBean download, or both, each in its own field.
 */
package wd.android.app.bean;

import com.m3u8.M3U8FileDownloadListInfo;

import java.io.Serializable;

import wd.android.common.download.ApkBean;

public class DownloadSelectedInfo implements Serializable {
	private M3U8FileDownloadListInfo mM3U8FileDownloadListInfo; // M3U8下载
	private ApkBean apkBean; // 广告下载
	/**
	 * Primitive, so a new instance starts unselected (false).
	 */
	private boolean isSelected; // 是否选择

	public DownloadSelectedInfo() {
	}

	public ApkBean getApkBean() {
		return apkBean;
	}

	public M3U8FileDownloadListInfo getmM3U8FileDownloadListInfo() {
		return mM3U8FileDownloadListInfo;
	}
	public boolean isSelected() {
		return isSelected;
	}
	
	public void setApkBean(ApkBean apkBean) {
		this.apkBean = apkBean;
	}
	
	public void setSelected(boolean isSelected) {
		this.isSelected = isSelected;
	}
	public void setmM3U8FileDownloadListInfo(
			M3U8FileDownloadListInfo mM3U8FileDownloadListInfo) {
		this.mM3U8FileDownloadListInfo = mM3U8FileDownloadListInfo;
	}
	
}
