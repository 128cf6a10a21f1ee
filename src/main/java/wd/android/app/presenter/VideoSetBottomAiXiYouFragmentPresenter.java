/*
 * Loads the AiXiYou data for a video set and offers QQ, Sina and WeChat sharing. initData builds
 * the data model and the three share models, so it must run before loadData or any share call.
 * loadData checks its input, then the network, before sending a request. A missing set or set id
 * shows a failure card, and no connection shows a no-network card. Otherwise the view shows a
 * loading hint while the model fetches data for the set id, and the reply comes back through a
 * listener holding this presenter.
 */
package wd.android.app.presenter;

import android.content.Context;
import android.text.TextUtils;

import wd.android.app.bean.VideoSetDetailInfo;
import wd.android.app.model.QQModel;
import wd.android.app.model.SinaModel;
import wd.android.app.model.VideoSetBottomComFragmentModel;
import wd.android.app.model.WXModel;
import wd.android.app.model.interfaces.IVideoSetBottomComFragmentModel;
import wd.android.app.tool.Utility;
import wd.android.app.ui.card.ResultCard;
import wd.android.app.ui.interfaces.IVideoSetBottomAiXiYouFragmentView;
import wd.android.framework.BasePresenter;

public class VideoSetBottomAiXiYouFragmentPresenter extends BasePresenter {

    IVideoSetBottomAiXiYouFragmentView view;
    private Context context;
    private IVideoSetBottomComFragmentModel model;
    private QQModel qqModel;
    private WXModel wxModel;
    private SinaModel sinaModel;

    public VideoSetBottomAiXiYouFragmentPresenter(Context context, IVideoSetBottomAiXiYouFragmentView view) {
        this.context = context;
        this.view = view;
    }
    @Override
    protected void initData() {
        model = new VideoSetBottomComFragmentModel();
        qqModel = new QQModel(context);
        wxModel = new WXModel(context);
        sinaModel = new SinaModel(context);
    }

    @Override
    protected void releaseData() {

    }

    @Override
    protected void notifyNetworkAvailable(boolean isManual, int netType) {

    }

    /**
     * The checks run in order, so a null info with no network still reports FAIL, not
     * NO_NET_WORK_CONNECTED.
     */
    public void loadData(VideoSetDetailInfo videoSetInfo) {
        // The null test comes first, so getvSetId is never called on null; TextUtils.isEmpty
        // treats both a null id and "" as missing.
        if (videoSetInfo == null || TextUtils.isEmpty(videoSetInfo.getvSetId())) {
            view.dispNoResult(ResultCard.ResultType.FAIL);
        } else if (!Utility.isWIFIProviderAvaliable(context)) {
            // Only reached with a usable set id. Without a network the method stops here, before
            // the loading hint and before any request.
            view.dispNoResult(ResultCard.ResultType.NO_NET_WORK_CONNECTED);
        } else {
            // The hint is shown before the request, so the view has feedback while the listener
            // waits for the reply.
            view.dispLoadingHint();
            String vSetid =videoSetInfo.getvSetId();
            // The model gets only the set id, not a URL; the listener carries just this presenter.
            model.requestAiXiYouAllData( vSetid, new AiXiYouDataListener(this));
        }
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
}
