/*
 * Requests a category's item list from its list URL and returns it through a callback that holds
 * this presenter. The model is built in initData, so requests must come after it.
 */
package wd.android.app.presenter;

import android.content.Context;

import wd.android.app.bean.CategoryListInfo;
import wd.android.app.model.interfaces.TuiJianMoreFragmentModel;
import wd.android.app.ui.interfaces.ITuiJianMoreFragmentView;
import wd.android.framework.BasePresenter;

public class TuiJianMoreFragmentPresenter extends BasePresenter {
    private TuiJianMoreFragmentModel model;
    private Context context;
    private ITuiJianMoreFragmentView view;


    public TuiJianMoreFragmentPresenter(Context context, ITuiJianMoreFragmentView view) {
        this.context = context;
        this.view = view;
    }


    @Override
    protected void initData() {
        model = new TuiJianMoreFragmentModel();
    }

    @Override
    protected void notifyNetworkAvailable(boolean isNetWorkAvailable, int networkType) {

    }

    @Override
    protected void releaseData() {

    }

    public void requestListUrlData(final CategoryListInfo info) {
        // info must not be null, and its list URL goes to the model unchanged.
        String listUrl = info.getListUrl();
        // The callback holds this presenter and receives the model's result.
        model.requestMoreItemList(listUrl,new TuiJianMoreCallback(TuiJianMoreFragmentPresenter.this));
    }
}
