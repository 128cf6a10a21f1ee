/*
 * Starts the TuiJianSeven load chain: on success the model checks the item list, big image and
 * right list, then the items are loaded one by one from index 0 through loadItemListData,
 * continued by TuiJianSevenItemCallback.
 */
package wd.android.app.presenter;

import java.util.List;

import wd.android.app.bean.TabTuiJianDataInfo;
import wd.android.app.bean.TabTuiJianItemInfo;
import wd.android.app.model.interfaces.ITuiJianSevenFragmentModel;

class TuiJianSevenDataCallback implements ITuiJianSevenFragmentModel.ITuiJianSevenFragmentModelListener {
    final boolean refreshFlag;
    final boolean moreFlag;
    final TuiJianSevenPresenter presenter;
    TuiJianSevenDataCallback(TuiJianSevenPresenter presenter, boolean refreshFlag, boolean moreFlag) {
        this.presenter = presenter;
        this.refreshFlag = refreshFlag;
        this.moreFlag = moreFlag;
    }

    @Override
    public void onSuccessData(TabTuiJianDataInfo tabTuiJianDataInfo) {
        List<TabTuiJianItemInfo> pos = tabTuiJianDataInfo.getItemList();
        presenter.model.checkIsShowItemList(pos);
        presenter.model.checkIsShowBigImg(tabTuiJianDataInfo.getBigImg());
        presenter.model.checkIsShowRightItemList(tabTuiJianDataInfo.getRightList());
        // The refresh and more flags travel through the whole chain, so getAd at its end receives
        // the values of the original request.
        presenter.loadItemListData(tabTuiJianDataInfo, 0, pos, refreshFlag, moreFlag);

    }

    @Override
    public void onFail() {
        // Failure and empty both show no result, and no item or ad load begins.
        presenter.fragment.dispNoResult();
    }

    @Override
    public void onEmpty() {
        presenter.fragment.dispNoResult();
    }
}
