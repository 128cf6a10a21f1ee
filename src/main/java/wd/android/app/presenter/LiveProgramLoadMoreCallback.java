/*
 * Appends a further page of live programs. A success reports the page with a more-data flag and
 * then advances the presenter's page counter; a failure or an empty reply leaves the counter
 * alone.
 */
package wd.android.app.presenter;

import wd.android.app.bean.WangPaiLanMuData;
import wd.android.app.model.interfaces.ILiveProgramFragmentModel;

class LiveProgramLoadMoreCallback implements ILiveProgramFragmentModel.OnILiveProgramFragmentModelListener
{
    final LiveProgramFragmentPresenter    presenter;

    LiveProgramLoadMoreCallback(LiveProgramFragmentPresenter presenter)
    {
        this.presenter = presenter;
    }

    @Override
    public void onFail()
    {
        this.presenter.view.onLoadMoreFail();
    }

    @Override
    public void onEmpty()
    {
        this.presenter.view.onLoadMoreSuccess(null, false);
    }

    @Override
    public void onSuccess(WangPaiLanMuData wangPaiLanMuData)
    {
        // Uses the same full-page rule as the first-page callback. For example, 5 items with a
        // pageSize of 10 yield false.
        boolean hasMoreData = wangPaiLanMuData.getList().size() >= this.presenter.pageSize ? true : false;
        this.presenter.view.onLoadMoreSuccess(wangPaiLanMuData, hasMoreData);
        this.presenter.page++;
    }
}
