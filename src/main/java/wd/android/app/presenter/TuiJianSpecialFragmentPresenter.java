/*
 * Requests special-topic data for a view through a TuiJianChildFragmentModel. The result goes to a
 * TuiJianSpecialFragmentListener that holds this presenter. The model is created in initData
 * rather than in the constructor, so initData has to run before loadData.
 */
package wd.android.app.presenter;

import android.content.Context;

import wd.android.app.model.TuiJianChildFragmentModel;
import wd.android.app.model.interfaces.ITuiJianChildFragmentModel;
import wd.android.app.ui.fragment.tuijian.TuiJianSpecialFragment;
import wd.android.app.ui.interfaces.ITuiJianSpecialFragmentView;
import wd.android.framework.BasePresenter;

public class TuiJianSpecialFragmentPresenter extends BasePresenter {
    ITuiJianSpecialFragmentView view;
    private ITuiJianChildFragmentModel model;
    private Context context;
    public TuiJianSpecialFragmentPresenter(Context context,ITuiJianSpecialFragmentView view){
        this.context = context;
        this.view = view;
    }

    @Override
    protected void initData() {
        // Built with the context captured by the constructor.
        model = new TuiJianChildFragmentModel(context);
    }

    public void loadData(String url){
        // Each call creates a new listener bound to this presenter.
        model.requestSpecialData(url, new TuiJianSpecialFragmentListener(this));
    }

    @Override
    protected void releaseData() {

    }

    @Override
    protected void notifyNetworkAvailable(boolean available, int flag) {

    }

    public void setParam(Context mContext, TuiJianSpecialFragment mView) {
    }
}
