/*
 * Handles one load-more page of the recommended list. On success it advances the presenter's page
 * counter and tells the view whether rows arrived; on failure it only reports the failure.
 */
package wd.android.app.presenter;

import java.util.List;

import wd.android.app.bean.VodXuanJiVideoSetZeroInfo;
import wd.android.app.bean.WangPaiLanMuData;
import wd.android.app.model.interfaces.IVideoSetRightFragmentModel;

class RightTuiJianLoadMoreCallback implements IVideoSetRightFragmentModel.OnTuiJianComListener {
    final VideoSetRightTuiJianChildComFragmentPresenter presenter;

    RightTuiJianLoadMoreCallback(VideoSetRightTuiJianChildComFragmentPresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public void onFail() {
        // 失败
        presenter.view.onLoadMoreFail();
    }

    @Override
    public void onSuccess(WangPaiLanMuData result) {
        // The page advances before the result is inspected, so a null or empty reply still counts
        // as a used page; onFail does not touch the counter.
        presenter.page++;
        if (result == null) {
            //加载数据数据
            presenter.view.onLoadMoreSuccess(null, false);
        } else {
            List<VodXuanJiVideoSetZeroInfo> vodXuanJiVideoSetZeroInfos = result.getList();
            // The flag passed to the view is true only when at least one row came back; a null
            // result, null list or empty list all report false with no rows.
            if (vodXuanJiVideoSetZeroInfos == null || vodXuanJiVideoSetZeroInfos.size() < 1) {
                //加载数据数据
                presenter.view.onLoadMoreSuccess(null, false);
            } else {
                //加载数据数据
                presenter.view.onLoadMoreSuccess(vodXuanJiVideoSetZeroInfos, true);
            }
        }
    }
}
