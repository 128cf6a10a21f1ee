/*
 * Drives the featured recommendation page: it chooses where the page data comes from and issues
 * the ad requests for it. All three models are created in initData, so every request method
 * depends on initData having run first. Each request passes a listener built with this presenter.
 * For ads, that listener also gets the page bean it belongs to, so the results come back together
 * with the data they decorate.
 */
package wd.android.app.presenter;

import android.util.Log;

import wd.android.app.bean.TuiJianJingXuanInfo;
import wd.android.app.model.AdModel;
import wd.android.app.model.TuiJianRootFragmentModel;
import wd.android.app.model.TuiJianTogetherFragmentModel;
import wd.android.app.model.interfaces.ITuiJianTogetherFragmentModel;
import wd.android.app.tool.ScreenUtils;
import wd.android.app.ui.interfaces.ITuiJianTogetherFragmentView;
import wd.android.custom.MyManager;
import wd.android.framework.BasePresenter;

public class TuiJianTogetherFragmentPresenter extends BasePresenter {

    ITuiJianTogetherFragmentView view;
    private TuiJianRootFragmentModel rootModel;
    private AdModel adModel;
    ITuiJianTogetherFragmentModel model;

    public TuiJianTogetherFragmentPresenter(ITuiJianTogetherFragmentView view) {
        this.view = view;
    }

    @Override
    protected void initData() {
        model = new TuiJianTogetherFragmentModel();
        rootModel = new TuiJianRootFragmentModel();
        adModel = new AdModel();
    }

    public void loadDate(TuiJianJingXuanInfo bean) {
        // Prefetched data stored under key "2" takes priority over any network request.
        TuiJianJingXuanInfo jingXuan = (TuiJianJingXuanInfo) MyManager.getData("2");
        if (jingXuan != null) {
            // Clearing the slot makes the prefetched data usable once; the next call falls through
            // to a request.
            MyManager.putData("2", null);
            getAdLunBo(jingXuan);
            Log.e("lkr", "GlobalDataTag.PRE_TUIJIAN_JINGXUAN");
        } else {
            // With no bean, the sub-tab data is fetched from the root model. With a bean, the
            // featured data is loaded for that bean.
            if (bean == null) {
                rootModel.requestSubTabData(new TuiJianTogetherJingXuanListener(this));
            } else {
                model.getTuiJianJingXuanData(bean, new TuiJianTogetherDataListener2(this));
            }
        }

    }

    /**
     * 获取推广位广告
     */
    public void getAdTuiGuang(TuiJianJingXuanInfo bean) {
        // Width and height are converted by ScreenUtils.toPx before they are passed to the banner
        // ad request.
        adModel.initdianbotuijianye_tonglanbanner(ScreenUtils.toPx(1968), ScreenUtils.toPx(160), new TuiJianTogetherTuiGuangAdListener(this, bean));
    }

    /**
     * 获取信息流广告1
     */
    public void getShouYeXinXiLiuGuangGao01(TuiJianJingXuanInfo bean) {
        adModel.initshouyexinxiliuguanggao01(new TuiJianTogetherXinXiLiu1AdListener(this, bean));
    }


    /**
     * 获取信息流广告2
     */
    public void getShouYeXinXiLiuGuangGao02(TuiJianJingXuanInfo bean) {
        adModel.initshouyexinxiliuguanggao02(new TuiJianTogetherXinXiLiu2AdListener(this, bean));
    }

    /**
     * 获取轮播图广告
     */
    public void getAdLunBo(TuiJianJingXuanInfo bean) {
        adModel.inittoutiaoshouyelunbotu(new TuiJianTogetherAdLunBoListener(this, bean));
    }

    public void requestProgressDate(final int i, String url) {

        // The index i is passed both to the model and to the listener.
        model.requestProgressDate(i, url, new TuiJianTogetherProgressListener(this, i));
    }

    @Override
    protected void releaseData() {

    }

    @Override
    protected void notifyNetworkAvailable(boolean available, int flag) {

    }


}
