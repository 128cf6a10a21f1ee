/*
 * Handles one step of the sequential item load for TuiJianSevenPresenter: every outcome moves the
 * chain on, either to loadItemListData for the next index or, at the last index, to hiding the
 * loading hint and requesting the ad with the original flags.
 */
package wd.android.app.presenter;

import java.util.List;

import wd.android.app.bean.JingXuanRightListData;
import wd.android.app.bean.TabTuiJianDataInfo;
import wd.android.app.bean.TabTuiJianItemInfo;
import wd.android.app.model.interfaces.ITuiJianSevenFragmentModel;

class TuiJianSevenItemCallback implements ITuiJianSevenFragmentModel.OnITuiJianSevenItemListFragmentModelListener {
    final TabTuiJianItemInfo item;
    final int index;
    final List items;
    final TabTuiJianDataInfo data;
    final TuiJianSevenPresenter presenter;
    final boolean refreshFlag;
    final boolean moreFlag;
    TuiJianSevenItemCallback(TuiJianSevenPresenter presenter, TabTuiJianItemInfo item, int index, List items, TabTuiJianDataInfo data, boolean refreshFlag, boolean moreFlag) {
        this.presenter = presenter;
        this.item = item;
        this.index = index;
        this.items = items;
        this.data = data;
        this.refreshFlag = refreshFlag;
        this.moreFlag = moreFlag;
    }

    @Override
    public void onSuccessData(JingXuanRightListData jingXuanRightListData) {
        presenter.model.checkIsShowItemList(jingXuanRightListData);
        // Only success stores data on the item; failure and empty leave it as it was and still
        // advance.
        item.setJingXuanRightListData(jingXuanRightListData);

        // The >= test also ends the chain for an empty list, where size - 1 is -1; with 2 items,
        // index 0 loads index 1 and index 1 requests the ad.
        if (index >= items.size() - 1) {
            presenter.fragment.hideLoadingHint();
            presenter.getAd(data, refreshFlag, moreFlag);
        } else {
            presenter.loadItemListData(data, index + 1, items, refreshFlag, moreFlag);
        }
    }

    @Override
    public void onFail() {
        if (index >= items.size() - 1) {
            presenter.fragment.hideLoadingHint();
            presenter.getAd(data, refreshFlag, moreFlag);
        } else {
            presenter.loadItemListData(data, index + 1, items, refreshFlag, moreFlag);
        }
    }

    @Override
    public void onEmpty() {
        if (index >= items.size() - 1) {
            presenter.fragment.hideLoadingHint();
            presenter.getAd(data, refreshFlag, moreFlag);
        } else {
            presenter.loadItemListData(data, index + 1, items, refreshFlag, moreFlag);
        }
    }
}
