/*
 * Handles the first page of the recommended list. It shows the no-result text on failure or on an
 * empty list; otherwise it fills the adapter and flags whether more pages may follow.
 */
package wd.android.app.presenter;

import cn.solnemex.R;

import wd.android.app.bean.WangPaiLanMuData;
import wd.android.app.model.interfaces.IVideoSetRightFragmentModel;

class RightTuiJianRefreshCallback implements IVideoSetRightFragmentModel.OnTuiJianComListener {

    final VideoSetRightTuiJianChildComFragmentPresenter presenter;

    RightTuiJianRefreshCallback(VideoSetRightTuiJianChildComFragmentPresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public void onFail() {
        // 无数据的提示
        presenter.view.dispNoResult(presenter.context.getResources().getString(R.string.noResultToast4));
    }

    @Override
    public void onSuccess(WangPaiLanMuData resultBean) {
        if (resultBean.getList() == null || resultBean.getList().size() == 0) {
            // 无数据的提示
            presenter.view.dispNoResult(presenter.context.getResources().getString(R.string.noResultToast4));
        } else if (resultBean.getList().size() < presenter.pageSize) {
            // A short page ends the list: with pageSize 20, a 12-row reply passes false, while
            // exactly 20 rows pass true because another page may exist.
            presenter.view.refreshAdapter(resultBean.getList(), false);
        } else {
            presenter.view.refreshAdapter(resultBean.getList(), true);
        }
        // The page counter advances on every success, including the empty-list case.
        presenter.page++;
    }
}
