/*
 * Shares video-set content to QQ, Sina and WeChat. Unlike the live-screen presenter, the three
 * platform models are only built in initData, and the fields stay null until then. The share
 * methods therefore need initData to have run first. setParams replaces the Context, which only
 * affects models built by a later initData call.
 */
package wd.android.app.presenter;

import android.content.Context;

import wd.android.app.model.QQModel;
import wd.android.app.model.SinaModel;
import wd.android.app.model.WXModel;
import wd.android.framework.BasePresenter;

public class VideoSetActivityPresenter extends BasePresenter {

    private QQModel qqModel;
    private WXModel wxModel;
    private SinaModel sinaModel;
    private Context context;

    public VideoSetActivityPresenter(Context context) {
        this.context = context;
    }

    @Override
    protected void initData() {
        // Each call builds new models from the current context, so running initData after
        // setParams gives them the new Context.
        qqModel = new QQModel(context);
        wxModel=new WXModel(context);
        sinaModel = new SinaModel(context);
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
    public void shareWeixin(String title, String imageUrlString, String clickUrl, String dressId) {
        wxModel.shareWeixin(title, imageUrlString, clickUrl, dressId);
    }
    public void shareWeixinCircle(String title, String imageUrlString, String clickUrl, String dressId) {
        wxModel.shareWeiXinCircle(title, imageUrlString, clickUrl, dressId);
    }

    /**
     * Existing models are left alone and keep the Context they were built with.
     */
    public void setParams(Context context) {
        this.context = context;
    }
}
