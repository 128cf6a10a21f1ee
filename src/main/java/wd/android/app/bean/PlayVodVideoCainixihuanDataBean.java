/*
 * Wraps one PlayVodVideoCainixihuanBean in a data field, null until set.
 */
package wd.android.app.bean;

public class PlayVodVideoCainixihuanDataBean {
	PlayVodVideoCainixihuanBean data;

	public PlayVodVideoCainixihuanBean getData() {
		return data;
	}

	public void setData(PlayVodVideoCainixihuanBean data) {
		this.data = data;
	}

}
