/*
 * Loads VR video info for an id: getVRVodInfo first tells the view loading has started, then asks
 * the model, with the result going to a listener that holds this presenter.
 */
package wd.android.app.presenter;

import wd.android.app.model.VodModel;
import wd.android.app.model.interfaces.IVodModel;
import wd.android.app.ui.interfaces.IVideoVRFragmentView;
import wd.android.framework.BasePresenter;

public class VideoVRFragmentPresenter extends BasePresenter {
    IVideoVRFragmentView view;
    private IVodModel model;

    public VideoVRFragmentPresenter(IVideoVRFragmentView view) {
        this.view = view;
        // Created in the constructor, so getVRVodInfo does not depend on initData.
        model = new VodModel();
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

    public void getVRVodInfo(String vrId) {
        this.view.onVRVodInfoLoading();
        this.model.getVodVdnInfo(vrId, new VodVRVideoInfoListener(this));
    }



}
