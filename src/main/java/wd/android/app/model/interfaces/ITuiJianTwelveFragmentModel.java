/*
 * Loads right-list data from a URL into a listener with success, empty and fail callbacks;
 * checkIsShowItemList takes the same data type that listener delivers and returns nothing.
 */
package wd.android.app.model.interfaces;

import wd.android.app.bean.JingXuanRightListData;

public interface ITuiJianTwelveFragmentModel {
    public void requestListUrlData(String url, ITuiJianTwelveFragmentModelListener listener);
    public void checkIsShowItemList(JingXuanRightListData jingXuanRightListData);
    public interface  ITuiJianTwelveFragmentModelListener{
        public void onSuccessData(JingXuanRightListData jingXuanInfo);
        public void onEmpty();
        public void onFail();
    }
}
