/*
 * Declares two calls, dispVideoPlayOtherCommonListCardViewEx and onLoadMoreSuccess, that both
 * carry WangPaiLanMuData plus an isFooter flag. The remaining methods cover load-more failure,
 * no-result, loading and toast.
 */
package wd.android.app.ui.interfaces;

import wd.android.app.bean.WangPaiLanMuData;

public interface ILiveProgramFragmentView {
    public void dispVideoPlayOtherCommonListCardViewEx(WangPaiLanMuData allChannelsInfo, boolean isFooter);
    public void dispNoResult(String error);
    public void onLoadMoreSuccess(WangPaiLanMuData wangPaiLanMuData, boolean isFooter);
    public void onLoadMoreFail();
    public void dispLoadingHint();
    public void hideLoadingHint();
    void showToast(String msg);
}
