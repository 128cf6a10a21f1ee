/*
 * Holds a title and a list of PlayVodVideoCainixihuanListBean entries; it is the data part of
 * PlayVodVideoCainixihuanDataBean.
 */
package wd.android.app.bean;

import java.util.List;

public class PlayVodVideoCainixihuanBean {
	List<PlayVodVideoCainixihuanListBean> list;
	String title;

	public List<PlayVodVideoCainixihuanListBean> getList() {
		return list;
	}

	public String getTitle() {
		return title;
	}

	public void setList(List<PlayVodVideoCainixihuanListBean> list) {
		this.list = list;
	}

	public void setTitle(String title) {
		this.title = title;
	}

}
