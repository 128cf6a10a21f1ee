/*
 * Fetches the description of one VOD by id through a model built from the constructor's context,
 * with the result going to a listener that holds this presenter.
 */
package wd.android.app.presenter;

import android.content.Context;

import wd.android.app.model.VodVideoDescriptionModel;
import wd.android.app.ui.interfaces.IVodVideoDescriptionView;
import wd.android.framework.BasePresenter;

public class VodVideoDescriptionPresenter extends BasePresenter {

    IVodVideoDescriptionView view;
    private VodVideoDescriptionModel model;
    private Context context;

    public VodVideoDescriptionPresenter(IVodVideoDescriptionView view, Context context) {
        this.context = context;
        this.view = view;
        model = new VodVideoDescriptionModel(context);
    }

    @Override
    protected void initData() {

    }

    @Override
    protected void releaseData() {

    }

    @Override
    protected void notifyNetworkAvailable(boolean isConnected, int type) {

    }

    /**
     * The model still uses the context given to the constructor.
     */
    public void setParam(IVodVideoDescriptionView view, Context context) {
        this.context = context;
        this.view = view;
    }

    /**
     * No loading hint is shown here before the request.
     */
    public void getVodDescription(String vodId) {
        this.model.getVodDescription(vodId, new VodVideoDescriptionListener(this));
    }
}
