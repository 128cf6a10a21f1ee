/*
 * Loads a page's data from a URL, column item data for a given index and row, and an item list,
 * each through its own listener with success, empty and fail callbacks. The three checkIsShow
 * methods take lists of page parts and return nothing.
 */
package wd.android.app.model.interfaces;

import java.util.List;

import wd.android.app.bean.BigImgInfo2;
import wd.android.app.bean.JingXuanRightListData;
import wd.android.app.bean.LanmuItemInfo;
import wd.android.app.bean.TabTuiJianDataInfo;
import wd.android.app.bean.TabTuiJianItemInfo;
import wd.android.app.bean.TabTuiJianRightInfo;
import wd.android.app.bean.TuiJianSevenItemInfos;

public interface ITuiJianSevenFragmentModel {
    public void requestListUrlData(String url, ITuiJianSevenFragmentModelListener listener);
    public void checkIsShowItemList(List<TabTuiJianItemInfo> list);
    public void checkIsShowRightItemList(List<TabTuiJianRightInfo> list);
    public void checkIsShowBigImg(List<BigImgInfo2> list);
    /**
     * The index and row passed here come back in onSuccessData next to the column data, so the
     * caller can place the result at that position.
     */
    public void requestLanmuItemDate(String url,int index,int row, ITuiJianSevenFragmentModeLanmuItemListener listener);

    public void requestItemListUrlData(String url, OnITuiJianSevenItemListFragmentModelListener listener);
    public static interface ITuiJianSevenFragmentModelListener{
        public void onSuccessData(TabTuiJianDataInfo jingXuanInfo);
        public void onEmpty();
        public void onFail();
    }
    interface ITuiJianSevenFragmentModeLanmuItemListener{
        public void onSuccessData(LanmuItemInfo lanmuItemInfo,int index,int row);
        public void onEmpty();
        public void onFail();
    }
    interface ITuiJianSevenItemFragmentModeListener{
        public void onSuccessData(List<TuiJianSevenItemInfos> list);
        public void onEmpty();
        public void onFail();
    }
    /**
     * Listener for requestItemListUrlData; it delivers a JingXuanRightListData rather than the
     * page type TabTuiJianDataInfo.
     */
    interface OnITuiJianSevenItemListFragmentModelListener{
        public void onSuccessData(JingXuanRightListData data);
        public void onEmpty();
        public void onFail();
    }
}
