/*
 * Serializable body holding brief text, first channel and time, image URL, title, toastmaster and
 * a list of item records. Its fields are package-private and exposed through plain getters and
 * setters. The underscore names are kept in the accessors as well, so a mapper that reads fields
 * by name would fill keys spelled exactly that way.
 */
package wd.android.app.bean;

import java.io.Serializable;
import java.util.List;

public class LiyueaoyunDataBean implements Serializable
{
    String brief;
    
    String first_channel;
    
    /**
     * The time is kept as a string; no format is enforced here.
     */
    String first_time;
    
    String imgUrl;
    
    /**
     * May be null or empty. getItemList returns this same list object, so changes made through it
     * alter this bean.
     */
    List<LiyueaoyunDataItemListBean> itemList;
    
    String title;
    
    String toastmaster;
    
    public String getBrief()
    {
        return brief;
    }
    
    public String getFirst_channel()
    {
        return first_channel;
    }
    
    public String getFirst_time()
    {
        return first_time;
    }
    
    public String getImgUrl()
    {
        return imgUrl;
    }
    
    public List<LiyueaoyunDataItemListBean> getItemList()
    {
        return itemList;
    }
    
    public String getTitle()
    {
        return title;
    }
    
    public String getToastmaster()
    {
        return toastmaster;
    }
    
    public void setBrief(String brief)
    {
        this.brief = brief;
    }
    
    public void setFirst_channel(String first_channel)
    {
        this.first_channel = first_channel;
    }
    
    public void setFirst_time(String first_time)
    {
        this.first_time = first_time;
    }
    
    public void setImgUrl(String imgUrl)
    {
        this.imgUrl = imgUrl;
    }
    
    public void setItemList(List<LiyueaoyunDataItemListBean> itemList)
    {
        this.itemList = itemList;
    }
    
    public void setTitle(String title)
    {
        this.title = title;
    }
    
    public void setToastmaster(String toastmaster)
    {
        this.toastmaster = toastmaster;
    }
}
