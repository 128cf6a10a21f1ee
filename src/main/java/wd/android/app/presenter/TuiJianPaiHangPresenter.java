/*
 * Loads ranking list data for one ranking fragment. The model is built from the activity in the
 * constructor, so requests work before initData. Refresh and load-more state travels in the
 * callback's flags, and resetFreshFlag clears the model's flag.
 */
package wd.android.app.presenter;

import android.support.v4.app.FragmentActivity;

import wd.android.app.model.TuiJianPaiHangFragmentModel;
import wd.android.app.ui.fragment.tuijian.TuiJianPaiHangFragment;
import wd.android.framework.BasePresenter;

public class TuiJianPaiHangPresenter extends BasePresenter {
    TuiJianPaiHangFragment fragment;
    private FragmentActivity activity;
    TuiJianPaiHangFragmentModel model;


    public TuiJianPaiHangPresenter(TuiJianPaiHangFragment childFragment, FragmentActivity activity) {
        this.activity = activity;
        this.fragment = childFragment;
        model = new TuiJianPaiHangFragmentModel(activity);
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


    /**
     * @param refreshFlag
     * @param moreFlag    是否是加载更多的数据
     */
    public void requestListUrlData(boolean refreshFlag, boolean moreFlag) {
        // The model call takes no URL; only the two flags, held in the callback, tell the calls
        // apart.
        model.getTuiJianListInfo(new TuiJianPaiHangDataCallback(TuiJianPaiHangPresenter.this,refreshFlag,moreFlag));
    }

    public void resetFreshFlag() {
        // Clears the flag kept in the model; the presenter holds no copy.
        model.resetFreshFlag();
    }

    public void setParam(TuiJianPaiHangFragment childFragment, FragmentActivity context) {
        this.activity = context;
        // Replaces the fragment and activity fields; the model keeps the activity from the
        // constructor.
        this.fragment = childFragment;
    }
}
