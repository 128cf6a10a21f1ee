/*
 * Drives the live-play screen. dispView asks the view to show its four parts in a fixed order:
 * video, collect-and-share bar, programme list, then chat area. setParam swaps in a new view and
 * Context after construction, but it does not rebuild the model, which was created from the
 * constructor's Context.
 */
package wd.android.app.presenter;

import android.content.Context;

import wd.android.app.model.VideoLivePlayActivityModel;
import wd.android.app.ui.interfaces.ILiveVideoPlayView;
import wd.android.framework.BasePresenter;

public class VideoLivePlayActivityPresenter extends BasePresenter {


    private Context context;
    private ILiveVideoPlayView view;
    private VideoLivePlayActivityModel model;

    public VideoLivePlayActivityPresenter(ILiveVideoPlayView iLiveVideoPlayView, Context mContext) {
        this.context = mContext;
        this.view = iLiveVideoPlayView;
        model = new VideoLivePlayActivityModel(context);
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

    public void setParam(ILiveVideoPlayView videoLivePlayActivity, Context mContext) {
        this.context = mContext;
        this.view = videoLivePlayActivity;
    }

    /**
     * Calls whichever view setParam last supplied, or the constructor's view if setParam was never
     * called.
     */
    public void dispView() {
        view.dispLiveVideoView();
        view.dispCollectShare();
        view.dispLiveProgram();
        view.dispChatAndOther();
    }
}
