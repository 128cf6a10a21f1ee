/*
 * Pages through a recommended video-set list for a right-side tab. loadData records the cid and
 * type and requests the current page with a refresh callback; loadMoreData builds the same URL
 * from the stored values with a load-more callback. page is read as it stands and, within this
 * class, only reset writes it. The model is created in initData, which must run before either
 * request.
 */
package wd.android.app.presenter;

import android.content.Context;
import android.text.TextUtils;

import wd.android.app.bean.VideoSetDetailInfo;
import wd.android.app.global.UrlData;
import wd.android.app.model.VideoSetRightFragmentModel;
import wd.android.app.model.interfaces.IVideoSetRightFragmentModel;
import wd.android.app.ui.interfaces.IVideoSetRightTuiJianChildComFragmentView;
import wd.android.framework.BasePresenter;

public class VideoSetRightTuiJianChildComFragmentPresenter extends BasePresenter {

    int pageSize = 20;
    int page = 1;
    private IVideoSetRightFragmentModel model;
    IVideoSetRightTuiJianChildComFragmentView view;
    Context context;
    private String cid;
    private String type;

    public VideoSetRightTuiJianChildComFragmentPresenter(Context context, IVideoSetRightTuiJianChildComFragmentView view) {
        this.context = context;
        this.view = view;
    }

    @Override
    protected void initData() {
        model = new VideoSetRightFragmentModel();
    }

    /**
     * A null detail does nothing: no request, and cid and type keep earlier values. page is not
     * reset here, and only upper-case "LANMU=1" counts as no column.
     */
    public void loadData(VideoSetDetailInfo detailInfo,String type) {
        if (detailInfo!=null){
            cid = detailInfo.getvSetCid();
            this.type = type;
            String url = "";
            if (!TextUtils.isEmpty(cid) && !TextUtils.equals(cid, "LANMU=1")) {//当cid不为空(表示cid是一个栏目)且不是等于LANMU=1
                // Every "cid=" in the cid is removed. Example: cid "cid=123", page 1 gives
                // "&cid=123&n=20&p=1&l=" followed by type.
                url = UrlData.vset_url + "&cid=" + cid.replace("cid=", "") + "&n=" + pageSize + "&p=" + page + "&l="+this.type;
            }  else {
                url = UrlData.vset_url + "&n=" + pageSize + "&p=" + page + "&l="+this.type;
            }

            this.model.requestTuiJianComData(url, new RightTuiJianRefreshCallback(this));
        }
    }

    /**
     * Before any loadData, cid is null, so the branch without a cid parameter is taken.
     */
    public void loadMoreData() {
        String url = "";
        if (!TextUtils.isEmpty(cid) && !TextUtils.equals(cid, "LANMU=1")) {//当cid不为空(表示cid是一个栏目)且不是等于LANMU=1
            url = UrlData.vset_url + "&cid=" + cid.replace("cid=", "") + "&n=" + pageSize + "&p=" + page + "&l="+type;
        } else {
            url = UrlData.vset_url + "&n=" + pageSize + "&p=" + page + "&l="+type;
        }
        this.model.requestTuiJianComData(url, new RightTuiJianLoadMoreCallback(this));
    }

    @Override
    protected void releaseData() {

    }

    @Override
    protected void notifyNetworkAvailable(boolean isConnected, int type) {

    }

    /**
     * Only returns paging to the first page; cid and type are kept.
     */
    public void reset() {
        this.page = 1;
    }

    public void setParam(Context context, IVideoSetRightTuiJianChildComFragmentView view) {
        this.context = context;
        this.view = view;
    }
}
