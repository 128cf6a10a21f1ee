/*
 * Reacts to the result of the right-side recommendation request by driving the presenter's view.
 * Each outcome first hides the loading hint, then either shows the no-result text or hands the
 * list to the adapter.
 */
package wd.android.app.presenter;

import cn.solnemex.R;

import java.util.List;

import wd.android.app.bean.VodXuanJiVideoSetZeroInfo;
import wd.android.app.model.interfaces.IVideoSetRightFragmentModel;

class RightCaiNiXiHuanCallback implements IVideoSetRightFragmentModel.OnCaiNiXiHuanListener {
    final VideoSetRightCaiNiXiHuanChildComFragmentPresenter presenter;

    RightCaiNiXiHuanCallback(VideoSetRightCaiNiXiHuanChildComFragmentPresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public void onEmpty() {
        presenter.view.hideLoadingHint();
        // An empty reply and a failure show the same no-result string, so the view cannot tell the
        // two apart.
        presenter.view.dispNoResult(presenter.context.getString(R.string.noResultToast4));
    }

    @Override
    public void onFail() {
        presenter.view.hideLoadingHint();
        presenter.view.dispNoResult(presenter.context.getString(R.string.noResultToast4));
    }

    @Override
    public void onSuccess(List<VodXuanJiVideoSetZeroInfo> list) {
        // 刷新数据
        presenter.view.hideLoadingHint();
        presenter.view.refreshAdapter(list);
    }
}
