/*
 * Holds the descriptive header of a list: host (toastmaster), first time and first channel, brief,
 * title, image URL and a list of ItemListInfo.
 */
package wd.android.app.bean;

import java.io.Serializable;
import java.util.List;

public class VodXuanJiListDataInfo implements Serializable {


    /**
     * The toastmaster accessors sit ahead of the field declarations; where fields are declared in
     * the source has no effect on behavior.
     */
    public String getToastmaster() {
		return toastmaster;
	}

	public void setToastmaster(String toastmaster) {
		this.toastmaster = toastmaster;
	}

    private String toastmaster; //主持人
    /**
     * Kept as a raw String; no date parsing happens here, so whatever format is received is stored
     * as is.
     */
    private String first_time;
    private String first_channel;
    private String brief;
    private String title;
    /**
     * Stored and returned by reference, so changes made through the returned list show up in this
     * object.
     */
    private List<ItemListInfo> itemList;
    private String imgUrl;

    public String getFirst_time() {
        return first_time;
    }

    public void setFirst_time(String first_time) {
        this.first_time = first_time;
    }

    public String getFirst_channel() {
        return first_channel;
    }

    public void setFirst_channel(String first_channel) {
        this.first_channel = first_channel;
    }

    public String getBrief() {
        return brief;
    }

    public void setBrief(String brief) {
        this.brief = brief;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public List<ItemListInfo> getItemList() {
        return itemList;
    }

    public void setItemList(List<ItemListInfo> itemList) {
        this.itemList = itemList;
    }

    public String getImgUrl() {
        return imgUrl;
    }

    public void setImgUrl(String imgUrl) {
        this.imgUrl = imgUrl;
    }
}
