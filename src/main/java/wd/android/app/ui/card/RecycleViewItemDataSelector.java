/*
 * Wraps a VsetSelectorInfo bean taken from a RecycleViewItemData and exposes its video list item
 * by item to the card UI. The item count is captured once in the constructor. Every other accessor
 * reads the live video list and range-checks the position, answering "", null or false when the
 * bean is absent or the index is out of range. Check state lives on the list items themselves, so
 * setCheck and isCheck share it through the bean rather than through a field here.
 */
package wd.android.app.ui.card;

import java.util.List;

import wd.android.app.bean.RecycleViewItemData;
import wd.android.app.bean.VsetSelectorInfo;
import wd.android.app.bean.VsetSelectorItemInfo;
import wd.android.app.player.bean.PlayVideoInfo;
import wd.android.util.util.ObjectUtil;

/**
 * @description      列表数据适配器实现_选集
 */
public class RecycleViewItemDataSelector implements IRecycleViewItemDataAdapter
{
    private String cardTitle;
    private VsetSelectorInfo vsetInfo;
    /**
     * Fixed at construction: items added to or removed from the video list later are not reflected
     * by getCount, even though the per-position accessors see them.
     */
    private int count;


    public RecycleViewItemDataSelector(RecycleViewItemData data)
    {
        this.cardTitle = data.getCardTitle();
        // Any other bean type leaves vsetInfo null and count at 0, so every accessor falls back to
        // its empty answer.
        if (data.getBean() != null && data.getBean() instanceof VsetSelectorInfo)
        {
            this.vsetInfo = (VsetSelectorInfo) data.getBean();
            this.count = (vsetInfo.getVideoList() == null) ? 0 : vsetInfo.getVideoList().size();
        }
    }


    @Override
    public String getCardTitle()
    {
        return cardTitle;
    }


    @Override
    public int getCheckPosition()
    {
        if (vsetInfo != null && vsetInfo.getVideoList() != null)
        {
        }
        return -1;
    }


    @Override
    public int getCount()
    {
        return count;
    }


    @Override
    public String getImgUrl(int position)
    {
        if (vsetInfo != null && vsetInfo.getVideoList() != null && position >= 0 && position < vsetInfo.getVideoList().size())
            return vsetInfo.getVideoList().get(position).getVideoImage();
        return "";
    }


    @Override
    public String getItemTitle(int position)
    {
        if (vsetInfo != null && vsetInfo.getVideoList() != null && position >= 0 && position < vsetInfo.getVideoList().size())
            return vsetInfo.getVideoList().get(position).getVideoTitle();
        return "";
    }


    @Override
    public List getList()
    {
        // On success the bean's own list is returned, so changes a caller makes to it are visible
        // here. Otherwise a fresh list from ObjectUtil.newArrayList() is returned instead of null.
        return (vsetInfo != null && vsetInfo.getVideoList() != null)?vsetInfo.getVideoList(): ObjectUtil.newArrayList();
    }


    @Override
    public PlayVideoInfo getPlayVideoInfo(int position)
    {
        // Stays null for an invalid position; for a 3-item list, position 3 or -1 returns null.
        PlayVideoInfo vi = null;
        if (vsetInfo != null && vsetInfo.getVideoList() != null && position >= 0 && position < vsetInfo.getVideoList().size())
        {
            VsetSelectorItemInfo item = vsetInfo.getVideoList().get(position);
            // Only the title and the play id are copied into the new PlayVideoInfo; no set id is
            // filled in here.
            vi = new PlayVideoInfo();
            vi.setTitle(item.getVideoTitle());
            vi.setVodId(item.getVideoPlayID());
        }
        return vi;
    }


    @Override
    public String getShareUrl(int position)
    {
        if (vsetInfo != null && vsetInfo.getVideoList() != null && position >= 0 && position < vsetInfo.getVideoList().size())
            return vsetInfo.getVideoList().get(position).getVideoSource();
        return "";
    }


    @Override
    public String getVideoNameType(int position)
    {
        if (vsetInfo != null && vsetInfo.getVideoList() != null && position >= 0 && position < vsetInfo.getVideoList().size())
            return vsetInfo.getVideoList().get(position).getVideoType();
        return "";
    }


    @Override
    public String getVodId(int position)
    {
        if (vsetInfo != null && vsetInfo.getVideoList() != null && position >= 0 && position < vsetInfo.getVideoList().size())
            return vsetInfo.getVideoList().get(position).getVideoPlayID();
        return "";
    }


    @Override
    public boolean isCheck(int position)
    {
        if (vsetInfo != null && vsetInfo.getVideoList() != null && position >= 0 && position < vsetInfo.getVideoList().size())
            return vsetInfo.getVideoList().get(position).isCheck();
        return false;
    }

    /**
     * 选集的状态全部设置为false，然后设置定位
     * @param position
     */
    @Override
    public void setCheck(int position)
    {
        if (vsetInfo != null && vsetInfo.getVideoList() != null)
        {
            // The item at the given position becomes checked and every other item is cleared. With
            // 4 items and position 2, items 0, 1 and 3 end false and item 2 true. A position
            // outside the list, such as -1, clears them all.
            for (int i = 0; i < vsetInfo.getVideoList().size(); i++)
            {
                vsetInfo.getVideoList().get(i).setCheck(i == position);
            }
        }
    }
}
