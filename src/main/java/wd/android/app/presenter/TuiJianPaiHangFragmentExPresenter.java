/*
 * Loads ranking data for the recommendation page and returns it through a callback that holds this
 * presenter. The model is built in the constructor from the given context, and setParam replaces
 * only the view and context. Each loadData resets the model's fresh flag before it requests.
 */
package wd.android.app.presenter;

import android.content.Context;

import wd.android.app.bean.TabChannels;
import wd.android.app.model.HomePageTuijianModel;
import wd.android.app.ui.interfaces.ITuiJianPaiHangFragmentExView;
import wd.android.framework.BasePresenter;

public class TuiJianPaiHangFragmentExPresenter extends BasePresenter {
    ITuiJianPaiHangFragmentExView view;
    Context context;
    private HomePageTuijianModel model;


    public TuiJianPaiHangFragmentExPresenter(Context context, ITuiJianPaiHangFragmentExView childFragment) {
        view = childFragment;
        this.context = context;
        model = new HomePageTuijianModel(this.context);
    }

    @Override
    protected void initData() {

    }

    @Override
    protected void releaseData() {

    }

    @Override
    protected void notifyNetworkAvailable(boolean isNetWorkAvailable, int networkType) {

    }


    public void setParam(Context context, ITuiJianPaiHangFragmentExView checkPlatFormFragment) {
        view = checkPlatFormFragment;
        this.context = context;

    }


    /**
     * 推荐排行
     *
     * @param tabInfo
     */
    public void loadData(final TabChannels tabInfo) {
        // Clears the flag first, so every load starts from the model's reset state.
        model.resetFreshFlag();
        view.dispLoadingHint();
        // The request takes only the callback; tabInfo is not sent to the model.
        model.getTuijianPaiHang(new TuiJianPaiHangChannelCallback(TuiJianPaiHangFragmentExPresenter.this));
    }

}
