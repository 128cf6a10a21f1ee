/*
 * Serializable holder for one video's request fields. startBatch reads these to build a Request
 * and to choose the save folder. Each field name has a one-letter prefix that its getter and
 * setter leave out; for example setBandWidth writes ibandWidth.
 */
package wd.android.common.download;

import java.io.Serializable;

public class VideoDownloadBean implements Serializable{

	/**
	 * Parsed with Uri.parse to form the request URI.
	 */
	private String realDownloadUrl;
	
	/**
	 * Null or empty saves to the Downloads root; otherwise the folder is created under the app's
	 * external files Downloads directory.
	 */
	private String saveVideoSubDir;
	
	private String im3u8RemoteUrl;
	private String iimageUrl;
	private String om3u8LocalUrl;
	private String ilistDispTitle;
	private String ibandWidth;
	private String itsDuration;
	private String ivodId;
	private String iotherParam;

	public String getBandWidth() {
		return ibandWidth;
	}

	public String getImageUrl() {
		return iimageUrl;
	}

	public String getM3u8RemoteUrl() {
		return im3u8RemoteUrl;
	}

	public String getOtherParam() {
		return iotherParam;
	}

	public String getRealDownloadUrl() {
		return realDownloadUrl;
	}

	public String getSaveVideoSubDir() {
		return saveVideoSubDir;
	}

	public String getTsDuration() {
		return itsDuration;
	}

	public String getVodId() {
		return ivodId;
	}

	/**
	 * The "m" in the accessor name is not in the field name; this reads ilistDispTitle.
	 */
	public String getmListDispTitle() {
		return ilistDispTitle;
	}

	/**
	 * Reads om3u8LocalUrl, the only field with an "o" prefix.
	 */
	public String getmM3U8LocalUrl() {
		return om3u8LocalUrl;
	}

	public void setBandWidth(String bandWidth) {
		this.ibandWidth = bandWidth;
	}

	public void setImageUrl(String imageUrl) {
		this.iimageUrl = imageUrl;
	}

	public void setM3u8RemoteUrl(String m3u8RemoteUrl) {
		this.im3u8RemoteUrl = m3u8RemoteUrl;
	}

	public void setOtherParam(String otherParam) {
		this.iotherParam = otherParam;
	}

	public void setRealDownloadUrl(String realDownloadUrl) {
		this.realDownloadUrl = realDownloadUrl;
	}

	public void setSaveVideoSubDir(String saveVideoSubDir) {
		this.saveVideoSubDir = saveVideoSubDir;
	}

	public void setTsDuration(String tsDuration) {
		this.itsDuration = tsDuration;
	}

	public void setVodId(String vodId) {
		this.ivodId = vodId;
	}

	public void setmListDispTitle(String mListDispTitle) {
		this.ilistDispTitle = mListDispTitle;
	}

	public void setmM3U8LocalUrl(String mM3U8LocalUrl) {
		this.om3u8LocalUrl = mM3U8LocalUrl;
	}
	
}
