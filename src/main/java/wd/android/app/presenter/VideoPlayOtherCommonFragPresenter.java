/*
 * Holds the view and Context for a shared player fragment and builds its model from that Context
 * at construction. setParam replaces the view and Context later without rebuilding the model. The
 * lifecycle hooks are empty, so the presenter starts no work by itself.
 */
package wd.android.app.presenter;

import android.content.Context;

import wd.android.app.model.VideoPlayerOtherCommonFragModel;
import wd.android.app.ui.interfaces.IVideoPlayOtherCommonFragView;
import wd.android.framework.BasePresenter;

public class VideoPlayOtherCommonFragPresenter  extends BasePresenter {


    private Context context;
    private IVideoPlayOtherCommonFragView view;
private  VideoPlayerOtherCommonFragModel model;
    /**
     * The model is built here from mContext, so a Context passed later through setParam does not
     * reach it.
     */
    public VideoPlayOtherCommonFragPresenter(IVideoPlayOtherCommonFragView videoPlayerOtherCommonFrag, Context mContext) {
        this.context=mContext;
        this.view=videoPlayerOtherCommonFrag;
        model=new VideoPlayerOtherCommonFragModel(context);
    }

    @Override
    protected void initData() {
    }

    @Override
    protected void releaseData() {

    }

    @Override
    protected void notifyNetworkAvailable(boolean isManual, int netType) {

    }

    public void setParam(IVideoPlayOtherCommonFragView videoPlayerOtherCommonFrag, Context mContext) {
        this.context=mContext;
        this.view=videoPlayerOtherCommonFrag;
    }
}
