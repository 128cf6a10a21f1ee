/*
 * Holds the view and a model for the VOD play screen; dispView asks the view to lay out each of
 * its sections.
 */
package wd.android.app.presenter;

import android.content.Context;

import wd.android.app.model.VideoVodPlayActivityModel;
import wd.android.app.ui.interfaces.IVodVideoPlayView;
import wd.android.framework.BasePresenter;

public class VideoVodPlayActivityPresenter extends BasePresenter {
    private IVodVideoPlayView view;
    private VideoVodPlayActivityModel model;
    private Context context;

    public VideoVodPlayActivityPresenter(IVodVideoPlayView view, Context context) {
        this.context = context;
        this.view = view;
        model = new VideoVodPlayActivityModel(context);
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
     * Swaps view and context on a reused instance; the model built in the constructor keeps the
     * first context.
     */
    public void setParam(IVodVideoPlayView view, Context context) {
        this.context = context;
        this.view = view;
    }

    /**
     * Calls the five view display methods in a fixed order: video, collect and share, description,
     * chat, comments.
     */
    public void dispView() {
        view.dispVodVideoView();
        view.dispCollectShare();
        view.dispVideoDescription();
        view.dispChatAndOther();
        view.dispCommentAndOther();
    }


}
