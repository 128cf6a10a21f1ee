/*
 * Loads the first page of the live program list into the view and advances the presenter's shared
 * page counter. LiveProgramLoadMoreCallback increments the same counter for later pages.
 */
package wd.android.app.presenter;

import cn.solnemex.R;

import wd.android.app.bean.WangPaiLanMuData;
import wd.android.app.model.interfaces.ILiveProgramFragmentModel;

class LiveProgramFirstPageCallback implements ILiveProgramFragmentModel.OnILiveProgramFragmentModelListener
{
    final LiveProgramFragmentPresenter    presenter;

    LiveProgramFirstPageCallback(LiveProgramFragmentPresenter presenter)
    {
        this.presenter = presenter;
    }

    @Override
    public void onFail()
    {
        this.presenter.view.dispNoResult(this.presenter.context.getString(R.string.noResultToast4));
        this.presenter.view.hideLoadingHint();
    }

    @Override
    public void onEmpty()
    {
        // An empty reply still passes null with hasMoreData false, so the list receives no data
        // and no more-data flag.
        this.presenter.view.dispNoResult(this.presenter.context.getString(R.string.noResultToast4));
        this.presenter.view.hideLoadingHint();
        this.presenter.view.dispVideoPlayOtherCommonListCardViewEx(null, false);
    }

    @Override
    public void onSuccess(WangPaiLanMuData wangPaiLanMuData)
    {
        this.presenter.view.hideLoadingHint();
        // A null body or a null list is handled as a failure, and in that case the page counter is
        // left unchanged.
        if (wangPaiLanMuData == null || wangPaiLanMuData.getList() == null)
        {
            this.onFail();
            return;
        }
        this.presenter.page++;
        // hasMoreData is true only for a full page. With a pageSize of 20, 20 items give true and
        // 19 give false.
        boolean hasMoreData = wangPaiLanMuData.getList().size() >= this.presenter.pageSize ? true : false;
        this.presenter.view.dispVideoPlayOtherCommonListCardViewEx(wangPaiLanMuData, hasMoreData);
    }
}
