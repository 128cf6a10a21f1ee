/*
 * Fetches the detail info for one set id and returns it through a callback that holds this
 * presenter. The context comes from the constructor or setParams, and the view only from its
 * setter. getData needs both the view and the model that initData creates.
 */
package wd.android.app.presenter;

import android.content.Context;

import wd.android.app.model.TranslationHuatiDetailsModel;
import wd.android.app.ui.interfaces.ITranslationHuatiDetailsActivityView;
import wd.android.framework.BasePresenter;

public class TranslationHuatiDetailsPresenter extends BasePresenter {

    ITranslationHuatiDetailsActivityView view;
    private Context context;
    private TranslationHuatiDetailsModel model;


    public TranslationHuatiDetailsPresenter(Context context) {

        this.context = context;
    }

    @Override
    protected void initData() {
        model = new TranslationHuatiDetailsModel();
    }

    @Override
    protected void notifyNetworkAvailable(boolean isNetWorkAvailable, int networkType) {

    }

    @Override
    protected void releaseData() {

    }

    public void setParams(Context context) {
        this.context = context;
    }

    public void setITranslationHuatiDetailsActivityView(ITranslationHuatiDetailsActivityView view) {
        this.view = view;
    }

    public void getData(String vsetId) {
        // The view must be set first, because the hint is shown before the request starts.
        view.dispLoadingHint();
        // The callback keeps this presenter, so the result is delivered to whatever view it holds
        // at that time.
        model.getDetailsInfo(vsetId,new TranslationHuatiDetailsCallback(this));
    }
}
