/*
 * Handles one step of a sequential column load for TuiJianElevenFragmentPresenter: each column's
 * result either starts the next load through loadColumnData or, at the last index, hides the
 * loading hint and requests the ad through getAd. The columns list is shared by the whole chain.
 */
package wd.android.app.presenter;

import android.text.TextUtils;

import java.util.List;

import wd.android.app.bean.JingXuanColumnListInfo;
import wd.android.app.bean.JingXuanRightListData;
import wd.android.app.bean.TuiJianElevenInfo;
import wd.android.app.model.interfaces.ITuiJianTogetherFragmentModel;

class TuiJianElevenColumnCallback implements ITuiJianTogetherFragmentModel.OnITuiJianTogetherFragmentModelColumnListener {
    final JingXuanColumnListInfo column;
    final TuiJianElevenInfo info;
    final List columns;
    final int index;
    final String type;
    final TuiJianElevenFragmentPresenter presenter;
    TuiJianElevenColumnCallback(TuiJianElevenFragmentPresenter presenter, TuiJianElevenInfo info, String type, JingXuanColumnListInfo column, int index, List columns) {
        this.presenter = presenter;
        this.info = info;
        this.type = type;
        this.column = column;
        this.index = index;
        this.columns = columns;
    }

    @Override
    public void onSuccess(JingXuanRightListData data) {
        if (data != null && data.getItemList() != null && data.getItemList().size() >= 1) {
            // Type "1" or "5" gets the big-image check, any other type the item-list check, before
            // the data is stored on the column.
            if (TextUtils.equals("1", type)
                    || TextUtils.equals("5", type)) {
                presenter.togetherModel.checkIsShowBigimg(data);
            } else {
                presenter.togetherModel.checkIsShowItemList(data);
            }
            column.setJingXuanRightListData(data);

            if (index == columns.size() - 1) {
                presenter.view.hideLoadingHint();
                presenter.getAd(info);
            } else {
                presenter.loadColumnData(info, index + 1, columns);
            }
        } else {
            // A column with no items ends the chain here, so later columns are not loaded.
            presenter.view.hideLoadingHint();
            presenter.getAd(info);
        }
    }

    @Override
    public void onFail() {
        if (index == columns.size() - 1) {
            presenter.view.hideLoadingHint();
            presenter.getAd(info);
        } else {
            // The failed column is removed and the same index reloaded; with 3 columns failing at
            // index 0, the list drops to 2 and index 0 is the old second column.
            columns.remove(column);
            presenter.loadColumnData(info, index, columns);
        }
    }
}
