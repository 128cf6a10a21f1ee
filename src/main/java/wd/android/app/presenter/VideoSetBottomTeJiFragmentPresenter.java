/*
 * Loads the TeJi list for a video set and offers QQ, Sina and WeChat sharing. initData builds the
 * data model and the share models, and loadData and the share methods need it to have run.
 * loadData shows a failure card for a null set and a no-network card when there is no connection.
 * Otherwise it shows a loading hint and requests the list from the set's own list URL, reporting
 * back through a listener that holds this presenter.
 */
package wd.android.app.presenter;

import android.content.Context;

import wd.android.app.bean.VideoSetDetailInfo;
import wd.android.app.model.QQModel;
import wd.android.app.model.SinaModel;
import wd.android.app.model.VideoSetBottomComFragmentModel;
import wd.android.app.model.WXModel;
import wd.android.app.model.interfaces.IVideoSetBottomComFragmentModel;
import wd.android.app.tool.Utility;
import wd.android.app.ui.card.ResultCard;
import wd.android.app.ui.interfaces.IVideoSetBottomTeJiFragmentView;
import wd.android.framework.BasePresenter;

public class VideoSetBottomTeJiFragmentPresenter extends BasePresenter {

    IVideoSetBottomTeJiFragmentView view;
    private Context context;
    private IVideoSetBottomComFragmentModel model;
    private QQModel qqModel;
    private WXModel wxModel;
    private SinaModel sinaModel;

    public VideoSetBottomTeJiFragmentPresenter(Context context, IVideoSetBottomTeJiFragmentView view) {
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

    public void loadData(VideoSetDetailInfo videoSetInfo) {
        // Only a null info counts as a failure here; the set's list URL is not checked.
        if (videoSetInfo == null) {
            view.dispNoResult(ResultCard.ResultType.FAIL);
        } else if (!Utility.isWIFIProviderAvaliable(context)) {
            view.dispNoResult(ResultCard.ResultType.NO_NET_WORK_CONNECTED);
        } else {
            view.dispLoadingHint();
            // The request URL comes whole from the set info, not built from UrlData as in the
            // other video-set loaders. It is passed on as it is, whether empty or null.
            String teJiUrl =videoSetInfo.getListUrl();
            model.requestTeJiData(teJiUrl, new TeJiDataListener(this));
        }
    }
    /**
     * The share calls go straight to the models built in initData; before initData runs those
     * fields are null.
     */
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
