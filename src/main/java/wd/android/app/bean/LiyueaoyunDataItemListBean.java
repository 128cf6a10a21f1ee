/*
 * Serializable record for one entry in the item list of LiyueaoyunDataBean: ids, type strings,
 * order, image, share link and title, plus a boolean isCheck flag. It offers only plain accessors
 * and performs no checks on any value.
 */
package wd.android.app.bean;

import java.io.Serializable;

public class LiyueaoyunDataItemListBean implements Serializable
{
    String imgUrl;
    
    /**
     * itemId and vsetId are separate fields, and nothing here links one to the other.
     */
    String itemId;
    
    String itemType;
    
    /**
     * Stored as text, so numeric ordering needs parsing by the caller: compared as strings, "10"
     * comes before "2".
     */
    String order;
    
    String shareUrl;
    
    String title;
    
    String vsetId;
    
    String vsetType;
    
    /**
     * Starts false and changes only through setCheck; it does not depend on any other field.
     */
    boolean isCheck;
    
    public String getImgUrl()
    {
        return imgUrl;
    }
    
    public String getItemId()
    {
        return itemId;
    }
    
    public String getItemType()
    {
        return itemType;
    }
    
    public String getOrder()
    {
        return order;
    }
    
    public String getShareUrl()
    {
        return shareUrl;
    }
    
    public String getTitle()
    {
        return title;
    }
    
    public String getVsetId()
    {
        return vsetId;
    }
    
    public String getVsetType()
    {
        return vsetType;
    }
    
    public boolean isCheck()
    {
        return isCheck;
    }
    
    public void setCheck(boolean isCheck)
    {
        this.isCheck = isCheck;
    }
    
    public void setImgUrl(String imgUrl)
    {
        this.imgUrl = imgUrl;
    }
    
    public void setItemId(String itemId)
    {
        this.itemId = itemId;
    }
    
    public void setItemType(String itemType)
    {
        this.itemType = itemType;
    }
    
    public void setOrder(String order)
    {
        this.order = order;
    }
    
    public void setShareUrl(String shareUrl)
    {
        this.shareUrl = shareUrl;
    }
    
    public void setTitle(String title)
    {
        this.title = title;
    }
    
    public void setVsetId(String vsetId)
    {
        this.vsetId = vsetId;
    }
    
    public void setVsetType(String vsetType)
    {
        this.vsetType = vsetType;
    }
}
