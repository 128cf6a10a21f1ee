/*
 * Supplies a paged tab list and two ad slots to its view. The model and ad model come from
 * initData, and the view and context come from setters. pageIndex starts at 1 and is
 * package-visible; reset returns it to 1, and both list loads send the current index with a page
 * size of 20.
 */
package wd.android.app.presenter;

import android.content.Context;

import wd.android.app.model.AdModel;
import wd.android.app.model.TranslationTabModel;
import wd.android.app.tool.ScreenUtils;
import wd.android.app.ui.interfaces.ITranslationTabFragmentView;
import wd.android.framework.BasePresenter;

public class TranslationTabPresenter extends BasePresenter{
    ITranslationTabFragmentView view;
    private Context context;
    private TranslationTabModel model;
    int pageIndex = 1;
    private int pageSize = 20;
    private AdModel adModel;


    public void getData1() {
        // Delegates to the model with no callback, so no result comes back through this presenter.
        model.getData1();
    }


    @Override
    protected void initData() {
       model = new TranslationTabModel();
        adModel = new AdModel();
    }

    @Override
    protected void notifyNetworkAvailable(boolean isNetWorkAvailable, int networkType) {

    }

    @Override
    protected void releaseData() {

    }

    public void setParams(Context context) {
        this.context = context;
    }

    public void setITranslationTabFragmentView(ITranslationTabFragmentView view) {
        this.view = view;
    }


    public void loadData() {
        // Same request as loadMoreData with a different callback, so first-page and next-page
        // results are handled apart.
        model.getData(pageIndex,pageSize,new TranslationTabFirstPageCallback(this));
    }

    public void loadMoreData() {
        model.getData(pageIndex,pageSize,new TranslationTabLoadMoreCallback(this));
    }

    public void reset() {
        // Sends the next load back to page 1.
        pageIndex = 1;
    }
    public void getHudongyetonglan1() {
        // Both ad slots ask for 960 by 340 converted with ScreenUtils.toPx; they differ only in
        // the ad model method and the callback.
        adModel.inithudongyetonglan1(ScreenUtils.toPx(960),ScreenUtils.toPx(340),new TranslationTabAd1Callback(TranslationTabPresenter.this));
    }
    public void getHudongyetonglan2() {
        adModel.inithudongyetonglan2(ScreenUtils.toPx(960),ScreenUtils.toPx(340),new TranslationTabAd2Callback(TranslationTabPresenter.this));
    }
}
