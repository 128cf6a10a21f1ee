/*
 * Builds a personalized recommendation URL for one video and asks the model to load it, with the
 * response going to a callback that holds this presenter. The URL is the configured base, then a
 * user key and a slash, then the vid. The model is created only in initData, so loadData needs
 * initData to have run first; setParam swaps context and view on a reused instance.
 */
package wd.android.app.presenter;

import android.content.Context;
import android.text.TextUtils;

import cn.solnemex.R;

import wd.android.app.global.UrlData;
import wd.android.app.helper.LoginHelper;
import wd.android.app.model.VideoSetRightFragmentModel;
import wd.android.app.model.interfaces.IVideoSetRightFragmentModel;
import wd.android.app.tool.DeviceUtil;
import wd.android.app.ui.interfaces.IVideoSetRightCaiNiXiHuanChildComFragmentView;
import wd.android.app.ui.utils.StringUtils;
import wd.android.framework.BasePresenter;
import wd.android.util.util.MyLog;

public class VideoSetRightCaiNiXiHuanChildComFragmentPresenter extends BasePresenter {

    IVideoSetRightCaiNiXiHuanChildComFragmentView view;
    Context context;
    private IVideoSetRightFragmentModel model;


    public VideoSetRightCaiNiXiHuanChildComFragmentPresenter(Context context, IVideoSetRightCaiNiXiHuanChildComFragmentView view) {
        this.view = view;
        this.context = context;
    }

    @Override
    protected void initData() {
        model = new VideoSetRightFragmentModel();
    }

    /**
     * With an empty base URL only the no-result text is shown and nothing is requested; otherwise
     * the loading hint comes first.
     */
    public void loadData(String vid) {
        MyLog.e("猜你喜欢的vid = "+vid);
        if (TextUtils.isEmpty(UrlData.pad_zntj_vset_url)) {
            view.dispNoResult(context.getString(R.string.noResultToast4));
        } else {
            view.dispLoadingHint();
            // Example: base B, logged-in user id U and vid V give B + U + "/" + V.
            String requestUrl = getZNTJUrl(UrlData.pad_zntj_vset_url) + vid;
            MyLog.e("猜你喜欢的 url = "+requestUrl);
            this.model.requestCaiNiXiHuanComData(requestUrl, new RightCaiNiXiHuanCallback(this));

        }

    }
    @Override
    protected void releaseData() {

    }

    @Override
    protected void notifyNetworkAvailable(boolean isConnected, int type) {

    }

    /**
     * Logged in, the key is the login user id, not checked for emptiness. Otherwise it is the MD5
     * of the first non-empty of IMEI, MAC and Android id; if that hash is empty, the raw MAC, then
     * the raw Android id, then "-1" is used.
     */
    public String getZNTJUrl(String url) {
        String userId = "";
        if (LoginHelper.getInstance().isLoginSuccess()) {//登陆成功了
            userId = LoginHelper.getInstance().getUserId();
        } else {
            String imei = DeviceUtil.getDeviceId(context);
            String mac = DeviceUtil.getMacAddress(context);
            String androidId = DeviceUtil.getAndroidId(context);
            if (!TextUtils.isEmpty(imei)) {
                userId = StringUtils.getMD5(imei);
            } else if (!TextUtils.isEmpty(mac)) {
                userId = StringUtils.getMD5(mac);
            } else if (!TextUtils.isEmpty(androidId)) {
                userId = StringUtils.getMD5(androidId);
            }

            if (TextUtils.isEmpty(userId)) {
                if (!TextUtils.isEmpty(mac)) {
                    userId = mac;
                } else if (!TextUtils.isEmpty(androidId)) {
                    userId = androidId;
                } else {
                    // -1 + "" yields the string "-1".
                    userId = -1 + "";
                }
            }
        }

        return (url + userId + "/");
    }

    public void setParam(Context context, IVideoSetRightCaiNiXiHuanChildComFragmentView view) {
        this.view = view;
        this.context = context;
    }

}
