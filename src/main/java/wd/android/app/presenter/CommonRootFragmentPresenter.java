/*
 * Loads a channel's home data for a fragment and tracks network state. notifyNetworkAvailable
 * stores the latest availability. loadHomeChannelData shows the loading hint, then passes the
 * channel and that stored flag to a CommonRootFragmentModel, with a CommonRootFragmentLoadListener
 * carrying isAdd and isFreshDown. The model is built only in setmICommonRootFragmentView, so that
 * method must run before loading or resetting the fresh flag.
 */
package wd.android.app.presenter;

import android.content.Context;

import wd.android.app.bean.TabChannels;
import wd.android.app.model.CommonRootFragmentModel;
import wd.android.app.ui.interfaces.ICommonRootFragmentView;
import wd.android.framework.BasePresenter;

/***********************************************
 * 包名：wd.android.app.presenter
 * 类名：CommonRootFragmentPresenter.java
 * 类说明：CommonRootFragment的Presenter类
 * 类注释：
 ***********************************************/
public class CommonRootFragmentPresenter extends BasePresenter {
    /**
     * model层接口对象
     */
    private CommonRootFragmentModel model;

    /**
     * Starts false, so a load issued before the first network notification passes false to the
     * model.
     */
    private boolean networkAvailable = false;

    private static int requestCount = 0;

    /**
     * CommonRootFragmentView接口
     */
    ICommonRootFragmentView view;

    /**
     * 上下文context
     */
    Context context;

    public boolean isNetworkAvailable() {
        return networkAvailable;
    }


    /**
     * @param context 在创建的时候传值
     */
    public CommonRootFragmentPresenter(Context context) {
        super();
        this.context = context;
    }

    @Override
    protected void initData() {
    }

    /**
     * 设置接口的对象值以及model的对象值
     * @param mContext
     * @param view
     */
    public void setmICommonRootFragmentView(Context mContext,
                                            ICommonRootFragmentView view) {
        this.context = mContext;
        this.view = view;
        model = new CommonRootFragmentModel(mContext);
    }

    /**
     * 加载最新数据
     * @param model
     * @param isAdd
     * @param isFreshDown
     */
    public void loadHomeChannelData(TabChannels model, boolean isAdd, boolean isFreshDown) {
        view.dispLoadingHint();
        // The parameter named model shadows the field, so this.model is needed to reach the
        // CommonRootFragmentModel; model on its own here is the TabChannels argument.
        this.model.loadHomeChannelData(model, networkAvailable, new CommonRootFragmentLoadListener(this, isAdd, isFreshDown));
    }

    /**
     * 复位 isFreshDown标志
     */
    public void resetFreshFlag() {
        model.resetFreshFlag();
    }

    @Override
    protected void notifyNetworkAvailable(boolean isAvailable, int netWorkType) {
        networkAvailable = isAvailable;
    }

    /**
     * 释放资源
     */
    @Override
    protected void releaseData() {
        // The view is released only if one was attached; a presenter whose setter never ran
        // releases nothing.
        if (view != null) {
            this.view.releaseViewData();
        }
    }
}
