/*
 * Requests a paged recommended video-set list for a right tab described by a VideoSetRightInfo,
 * using one listener for a fresh load and another for loading more. loadData sets page back to 1
 * and stores cid and type; loadMoreData reuses them with the current page. The model is created in
 * initData, so that must run before either request.
 */
package wd.android.app.presenter;

import android.content.Context;
import android.text.TextUtils;

import wd.android.app.bean.VideoSetRightInfo;
import wd.android.app.global.UrlData;
import wd.android.app.model.VideoSetRightFragmentModel;
import wd.android.app.model.interfaces.IVideoSetRightFragmentModel;
import wd.android.app.ui.interfaces.IVideoSetRightTuiJianChildComFragmentView;
import wd.android.framework.BasePresenter;

public class VideoSetTuiJianFragmentPresenter extends BasePresenter {

    int pageSize = 20;
    int page = 1;
    private IVideoSetRightFragmentModel model;
    IVideoSetRightTuiJianChildComFragmentView view;
    Context context;
    private String cid;
    private String type;

    public VideoSetTuiJianFragmentPresenter(Context context, IVideoSetRightTuiJianChildComFragmentView view) {
        this.context = context;
        this.view = view;
    }

    @Override
    protected void initData() {
        model = new VideoSetRightFragmentModel();
    }

    /**
     * videoSetRightInfo must not be null, since its getters are called directly.
     */
    public void loadData(VideoSetRightInfo videoSetRightInfo) {
        page = 1;
        cid = videoSetRightInfo.getvSetCid();  //有可能是 cid=LANMU 表示运营位
        type = videoSetRightInfo.getType();
        String url = "";
        // Both "LANMU=1" and "lanmu=1" drop the cid parameter; other casings such as "Lanmu=1"
        // still send it.
        if (!TextUtils.isEmpty(cid) && !TextUtils.equals(cid, "LANMU=1") && !TextUtils.equals(cid, "lanmu=1")) {//当cid不为空(表示cid是一个栏目)且不是等于LANMU=1
            // Example: cid "cid=88", type "2", page 1 give vset_url + "&cid=88&n=20&p=1&l=2".
            url = UrlData.vset_url + "&cid=" + cid.replace("cid=", "") + "&n=" + pageSize + "&p=" + page + "&l="+type;
        }  else {
            url = UrlData.vset_url + "&n=" + pageSize + "&p=" + page + "&l="+type;
        }

        this.model.requestTuiJianComData(url, new VideoSetTuiJianRefreshListener(this));
    }

    /**
     * Uses page as it stands; within this class only loadData writes it, and only to 1.
     */
    public void loadMoreData() {
        String url = "";
        if (!TextUtils.isEmpty(cid) && !TextUtils.equals(cid, "LANMU=1") && !TextUtils.equals(cid, "lanmu=1")) {//当cid不为空(表示cid是一个栏目)且不是等于LANMU=1
            url = UrlData.vset_url + "&cid=" + cid.replace("cid=", "") + "&n=" + pageSize + "&p=" + page + "&l="+type;
        } else {
            url = UrlData.vset_url + "&n=" + pageSize + "&p=" + page + "&l="+type;
        }
        this.model.requestTuiJianComData(url, new VideoSetTuiJianLoadMoreListener(this));
    }

    @Override
    protected void releaseData() {

    }

    @Override
    protected void notifyNetworkAvailable(boolean isConnected, int type) {

    }


    public void setParam(Context context, IVideoSetRightTuiJianChildComFragmentView view) {
        this.context = context;
        this.view = view;
    }
}
