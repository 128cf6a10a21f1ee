/*
 * Clears the app cache and shows a title hint through a view. The view is attached with
 * setmIClearCacheView rather than through the constructor, and the ClearCacheModel is built in
 * initData from the stored context. clearCache hands the model a ClearCacheSuccessCallback made
 * from this presenter.
 */
package wd.android.app.presenter;

import android.content.Context;

import wd.android.app.model.ClearCacheModel;
import wd.android.app.ui.interfaces.IClearCacheView;
import wd.android.framework.BasePresenter;

/***********************************************
 * 包名：wd.android.app.presenter
 * 类名：ClearCacheDialogPresenter.java
 * 类说明：ClearCacheDialog的Presenter类
 * 类注释：
 ***********************************************/
public class ClearCacheDialogPresenter extends BasePresenter {

    /**
     * model层接口对象
     */
    private ClearCacheModel model;

    /**
     * context对象
     */
    private Context context;

    /**
     * ClearCacheDialogView 接口对象
     */
    IClearCacheView view;

    public IClearCacheView getmIClearCacheView() {
        return view;
    }

    public void setmIClearCacheView(IClearCacheView mIClearCacheView) {
        this.view = mIClearCacheView;
    }

    /**
     * @param context 在创建的时候传值
     */
    public ClearCacheDialogPresenter(Context context) {
        super();
        this.context = context;
    }

    @Override
    protected void initData() {
        // Until this runs, model is null and clearCache fails with a NullPointerException.
        model = new ClearCacheModel(context);
    }

    @Override
    protected void notifyNetworkAvailable(boolean isAvailable, int netWorkType) {

    }

    /**
     * 清楚缓存
     */
    public void clearCache() {
        model.clearCache(new ClearCacheSuccessCallback(this));

    }

    /**
     * 显示标题提示
     */
    public void dispTitleTips() {
        // setmIClearCacheView must have been called first, because view gets no other assignment
        // here.
        view.dispTitleTips();
    }

    @Override
    protected void releaseData() {

    }
}
