/*
 * Loads the recommended picks for one tab channel and returns them through a callback that holds
 * this presenter. The model is built in the constructor from the given context, so loadData works
 * before initData. setParam swaps the view and context but does not rebuild the model.
 */
package wd.android.app.presenter;

import android.content.Context;

import wd.android.app.bean.TabChannels;
import wd.android.app.model.HomePageTuijianModel;
import wd.android.app.ui.interfaces.ITuiJianJingXuanFragmentExView;
import wd.android.framework.BasePresenter;

public class TuiJianJingXuanFragmentExPresenter extends BasePresenter {
    ITuiJianJingXuanFragmentExView view;
    Context context;
    private HomePageTuijianModel model;


    public TuiJianJingXuanFragmentExPresenter(Context context, ITuiJianJingXuanFragmentExView childFragment) {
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


    public void setParam(Context context, ITuiJianJingXuanFragmentExView checkPlatFormFragment) {
        view = checkPlatFormFragment;
        this.context = context;
    }

    /**
     * 推荐精选数据
     *
     * @param tabInfo
     */
    public void loadData(final TabChannels tabInfo) {
        // Clears the model's fresh flag before each load, then shows the hint, so the view must be
        // set.
        model.resetFreshFlag();
        view.dispLoadingHint();
        // Passes the tab and a fixed true flag to the model.
        model.getTuijianJingXuan(tabInfo,true, new HomeTabChannelCallback2(TuiJianJingXuanFragmentExPresenter.this));
    }

}
