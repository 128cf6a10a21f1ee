/*
 * Loads the XuanJi list for a video set and the time-range lists behind its date selector, and
 * offers QQ, Sina and WeChat sharing. initData builds the data model and share models, so it must
 * run before any load or share call. loadData checks the set and the network, shows a loading hint
 * and requests the list for the set id. Its listener also receives the set's cid, the
 * time-selector flag from VideoSetHelper, and the set itself. The selector loaders and loadXuanJi
 * call the same model with different listeners that hold this presenter.
 */
package wd.android.app.presenter;

import android.content.Context;
import android.text.TextUtils;
import android.util.Log;

import wd.android.app.bean.VideoSetDetailInfo;
import wd.android.app.global.UrlData;
import wd.android.app.helper.VideoSetHelper;
import wd.android.app.model.QQModel;
import wd.android.app.model.SinaModel;
import wd.android.app.model.VideoSetBottomComFragmentModel;
import wd.android.app.model.WXModel;
import wd.android.app.model.interfaces.IVideoSetBottomComFragmentModel;
import wd.android.app.tool.Utility;
import wd.android.app.ui.card.ResultCard;
import wd.android.app.ui.interfaces.IVideoSetBottomComFragmentView;
import wd.android.framework.BasePresenter;

public class VideoSetBottomComFragmentPresenter extends BasePresenter {

    IVideoSetBottomComFragmentView view;
    private Context context;
    private IVideoSetBottomComFragmentModel model;
    private QQModel qqModel;
    private WXModel wxModel;
    private SinaModel sinaModel;

    public VideoSetBottomComFragmentPresenter(Context context, IVideoSetBottomComFragmentView view) {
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
        // The null test comes first so getvSetId is never called on null; both a null id and ""
        // count as missing and show FAIL.
        if (videoSetInfo == null || TextUtils.isEmpty(videoSetInfo.getvSetId())) {
            view.dispNoResult(ResultCard.ResultType.FAIL);
        } else if (!Utility.isWIFIProviderAvaliable(context)) {
            view.dispNoResult(ResultCard.ResultType.NO_NET_WORK_CONNECTED);
        } else {
            view.dispLoadingHint();
            // Parameters are appended with "&" after UrlData.vlist_url. Example: set id X gives
            // vlist_url + "&vsid=X&em=01&n=300&p=1".
            String url = UrlData.vlist_url + "&vsid=" + videoSetInfo.getvSetId() + "&em=01&n=300&p=1";
            String cid = videoSetInfo.getvSetCid();
            boolean hasTime = VideoSetHelper.isTimeSelector(videoSetInfo);
            // The cid, the flag and the set info travel in the listener, not in the request URL.
            model.requestXuanJIData(url, new XuanJiDataListener(this, cid, hasTime, videoSetInfo));
        }
    }

    /**
     * Builds the range URL from the set's page id and the two dates as given, with no encoding or
     * checks; videoSetInfo must be non-null. Example: page id P with dates s and e gives
     * lmlist_url + "&id=P&st=s&et=e". timePosition goes to the listener, not into the request.
     */
    public void loadSelectorData(int timePosition, String startDate, String endDate, VideoSetDetailInfo videoSetInfo) {
        String url = UrlData.lmlist_url + "&id=" + videoSetInfo.getVsetPageid() + "&st=" + startDate + "&et=" + endDate;
        Log.e("dev", "jjjjjjjjjjjjjjjj = " + url);
        model.requestTimeSelectorData(url, new TimeSelectorPosListener(this,timePosition));
    }

    /**
     * Takes a ready-made URL and uses a listener that carries no position.
     */
    public void loadSelectorData(String url) {

        model.requestTimeSelectorData(url, new TimeSelectorListener(this));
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
     * Package-private and final. cid is passed straight to requestXuanJIData where loadData passes
     * a built URL, and the reply goes to JingXuanListener instead of XuanJiDataListener.
     */
    final void loadXuanJi(String cid) {
        JingXuanListener jingXuanListener = new JingXuanListener(this);
        model.requestXuanJIData(cid, jingXuanListener);
    }

}
