/*
 * Holds a title and two lists of BigImgInfo, bigImg and itemList, through plain accessors;
 * PadRightListInfoData wraps it.
 */
package wd.android.app.bean;

import java.io.Serializable;
import java.util.List;

public class PadRightListInfo implements Serializable {

	/**
	 * bigImg is a list, not a single image, so callers index into it.
	 */
	private List<BigImgInfo> bigImg;
	private String title;
	private List<BigImgInfo> itemList;

	public List<BigImgInfo> getBigImg() {
		return bigImg;
	}

	public List<BigImgInfo> getItemList() {
		return itemList;
	}

	public String getTitle() {
		return title;
	}

	public void setBigImg(List<BigImgInfo> bigImg) {
		this.bigImg = bigImg;
	}

	public void setItemList(List<BigImgInfo> itemList) {
		this.itemList = itemList;
	}

	public void setTitle(String title) {
		this.title = title;
	}
}
