/*
 * Requests recommendation list data from a given URL and returns it through a callback that holds
 * this presenter. The context and view come from the constructor and can be replaced with
 * setParam. The model is built in initData from the context held at that moment.
 */
package wd.android.app.presenter;

import android.annotation.SuppressLint;
import android.content.Context;

import wd.android.app.bean.TabChannels;
import wd.android.app.model.TuiJianChildFragmentModel;
import wd.android.app.model.interfaces.ITuiJianChildFragmentModel;
import wd.android.app.ui.interfaces.ITuiJianChildFragmentView;
import wd.android.framework.BasePresenter;

@SuppressLint("ValidFragment")
public class TuiJianChildFragmentPresenter extends BasePresenter {
    private Context context;
    ITuiJianChildFragmentView view;
    private ITuiJianChildFragmentModel model;

    public TuiJianChildFragmentPresenter(Context context, ITuiJianChildFragmentView iTuiJianChildFragmentView) {
        this.context = context;
        view = iTuiJianChildFragmentView;
    }

    @Override
    protected void releaseData() {

    }

    @Override
    protected void initData() {
        // The model keeps the context passed here; a later setParam changes only the presenter's
        // fields, not the model's.
        model = new TuiJianChildFragmentModel(context);
    }

    @Override
    protected void notifyNetworkAvailable(boolean isNetWorkAvailable, int networkType) {

    }

    public void setParam(ITuiJianChildFragmentView childFragment, Context context,TabChannels type) {
        this.context = context;
        // Replaces the view that the callbacks reach through this presenter.
        this.view = childFragment;

    }

    public void loadJingXuanData(String jingXuanUrl) {
        // The model is null until initData runs, so this request must come after it.
        model.requestTuiJianData(jingXuanUrl,new TuiJianJingXuanCallback(this));
    }
}
