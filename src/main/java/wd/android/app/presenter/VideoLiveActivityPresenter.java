/*
 * Hands share requests from the live-video screen to three per-platform models, one each for QQ,
 * Sina and WeChat, all built from the presenter's Context. Each share method passes its arguments
 * unchanged to the matching model. Only the QQ and Sina calls take a listener for the outcome. The
 * BasePresenter hooks are empty here, so nothing else runs.
 */
package wd.android.app.presenter;

import android.content.Context;

import wd.android.app.model.QQModel;
import wd.android.app.model.SinaModel;
import wd.android.app.model.WXModel;
import wd.android.app.ui.interfaces.IVideoLiveActivityView;
import wd.android.framework.BasePresenter;

public class VideoLiveActivityPresenter extends BasePresenter {


    private Context context;
    private IVideoLiveActivityView view;
    private QQModel qqModel;
    private WXModel wxModel;
    private SinaModel sinaModel;

    /**
     * The models are built here rather than in initData, so the share methods can be used as soon
     * as the presenter exists.
     */
    public VideoLiveActivityPresenter(Context context, IVideoLiveActivityView view) {
        this.context = context;
        this.view = view;
        qqModel = new QQModel(context);
        wxModel = new WXModel(context);
        sinaModel = new SinaModel(context);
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
    public void shareQQ(String title, String content, String imageUrlString, String shareUrl, QQModel.onDoShareListener listener) {
        qqModel.shareQQ(title, content, imageUrlString, shareUrl, listener);
    }
    public void shareSina(String title, String imageUrlString, String clickUrl, String dressId, SinaModel.onShareListener listener) {
        sinaModel.sinaShare(title, imageUrlString, clickUrl, dressId, listener);
    }
    /**
     * One WeChat model serves both WeChat methods. This one calls the chat share and
     * shareWeixinCircle calls the circle share; neither gives a result back to the caller.
     */
    public void shareWeixin(String title, String imageUrlString, String clickUrl, String dressId) {
        wxModel.shareWeixin(title, imageUrlString, clickUrl, dressId);
    }
    public void shareWeixinCircle(String title, String imageUrlString, String clickUrl, String dressId) {
        wxModel.shareWeiXinCircle(title, imageUrlString, clickUrl, dressId);
    }
}
