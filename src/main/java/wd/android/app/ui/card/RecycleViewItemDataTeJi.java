/*
 * Adapts a LiyueaoyunBean carried by a RecycleViewItemData to the card list interface, serving
 * title, image, share link and play ids for each item in its data item list. The constructor
 * caches the card title and the item count. The other methods read the item list live and guard
 * each nested level before indexing. Selection is stored as a flag on each list item. setCheck
 * writes it and getCheckPosition and isCheck read it back, so the three must agree on the same
 * underlying list.
 */
package wd.android.app.ui.card;

import java.util.List;

import wd.android.app.bean.LiyueaoyunBean;
import wd.android.app.bean.LiyueaoyunDataItemListBean;
import wd.android.app.bean.RecycleViewItemData;
import wd.android.app.player.bean.PlayVideoInfo;

/**
 * @description      列表数据适配器实现_特辑
 */
public class RecycleViewItemDataTeJi implements IRecycleViewItemDataAdapter
{
    private String cardTitle;
    private LiyueaoyunBean bean;
    /**
     * Size of the item list at construction, or 0 when the list is null or the bean has another
     * type; later list changes do not update it.
     */
    private int count;


    public RecycleViewItemDataTeJi(RecycleViewItemData data)
    {
        this.cardTitle = data.getCardTitle();
        if (data.getBean() != null && data.getBean() instanceof LiyueaoyunBean)
        {
            this.bean = (LiyueaoyunBean) data.getBean();
            this.count = (bean.getData().getItemList() == null) ? 0 : bean.getData().getItemList().size();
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
        // Remains -1 when the bean, its data or its item list is missing, or when no item is
        // checked.
        int targetPosition = -1;
        if (bean != null && bean.getData() != null && bean.getData().getItemList() != null)
        {
            // The loop does not stop at the first hit, so the last checked index wins: if items 1
            // and 3 are both flagged, 3 is returned. After setCheck(p) with p in range, this
            // returns p.
            for (int i = 0; i < bean.getData().getItemList().size(); i++)
            {
                if (bean.getData().getItemList().get(i).isCheck()) targetPosition = i;
            }
        }
        return targetPosition;
    }


    @Override
    public int getCount()
    {
        return count;
    }


    @Override
    public String getImgUrl(int position)
    {
        // These accessors check getData() and its item list. A position outside
        // the list returns "".
        if (bean != null && bean.getData() != null && bean.getData().getItemList() != null && position >= 0 && position < bean.getData().getItemList().size())
            return bean.getData().getItemList().get(position).getImgUrl();
        return "";
    }


    @Override
    public String getItemTitle(int position)
    {
        if (bean != null && bean.getData() != null && bean.getData().getItemList() != null && position >= 0 && position < bean.getData().getItemList().size())
            return bean.getData().getItemList().get(position).getTitle();
        return "";
    }


    @Override
    public List getList()
    {
        // Unlike the selector adapter, a missing list yields null here, so callers must handle a
        // null result.
        return (bean != null && bean.getData() != null && bean.getData().getItemList() != null) ? bean.getData().getItemList() : null;
    }


    @Override
    public PlayVideoInfo getPlayVideoInfo(int position)
    {
        // Null for an out-of-range position; a 5-item list gives null for position 5.
        PlayVideoInfo vi = null;
        if (bean != null && bean.getData() != null && bean.getData().getItemList() != null && position >= 0 && position < bean.getData().getItemList().size())
        {
            LiyueaoyunDataItemListBean item = bean.getData().getItemList().get(position);
            vi = new PlayVideoInfo();
            vi.setTitle(item.getTitle());
            // The item id doubles as the vod id, the same value getVodId returns for this
            // position.
            vi.setVodId(item.getItemId());
            vi.setVodSetId(item.getVsetId());//需要从该接口拿到vsetId
        }
        return vi;
    }


    @Override
    public String getShareUrl(int position)
    {
        if (bean != null && bean.getData() != null && bean.getData().getItemList() != null && position >= 0 && position < bean.getData().getItemList().size())
            return bean.getData().getItemList().get(position).getShareUrl();
        return "";
    }


    @Override
    public String getVideoNameType(int position)
    {
        return "";
    }


    @Override
    public String getVodId(int position)
    {
        if (bean != null && bean.getData() != null && bean.getData().getItemList() != null && position >= 0 && position < bean.getData().getItemList().size())
            return bean.getData().getItemList().get(position).getItemId();
        return "";
    }


    @Override
    public boolean isCheck(int position)
    {
        if (bean != null && bean.getData() != null && bean.getData().getItemList() != null && position >= 0 && position < bean.getData().getItemList().size())
            return bean.getData().getItemList().get(position).isCheck();
        return false;
    }


    @Override
    public void setCheck(int position)
    {
        if (bean != null && bean.getData() != null && bean.getData().getItemList() != null)
        {
            // The given position is checked and all others cleared; an out-of-range position such
            // as -1 leaves every item unchecked, so getCheckPosition then returns -1.
            for (int i = 0; i < bean.getData().getItemList().size(); i++)
            {
                bean.getData().getItemList().get(i).setCheck(i == position);
            }
        }
    }
}
