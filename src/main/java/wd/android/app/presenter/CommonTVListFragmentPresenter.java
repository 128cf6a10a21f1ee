/*
 * Loads list data for a TV list fragment and tracks network state. notifyNetworkAvailable stores
 * availability. loadHomeChannelData logs its arguments, shows the loading hint and passes mPojo,
 * isAdd and the stored flag to a CommonTVListFragmentModel, with a CommonTVListLoadListener
 * holding this presenter, mPojo and id. The model exists only after setmICommonRootFragmentView,
 * which must therefore be called before loading.
 */
package wd.android.app.presenter;

import android.content.Context;

import wd.android.app.model.CommonTVListFragmentModel;
import wd.android.app.ui.interfaces.ICommonTVListFragmentView;
import wd.android.framework.BasePresenter;
import wd.android.util.util.MyLog;

/***********************************************
 * 包名：wd.android.app.presenter
 * 类名：CommonTVListFragmentPresenter.java
 * 类说明：CommonTVListFragment的Presenter类
 * 类注释：
 ***********************************************/
public class CommonTVListFragmentPresenter extends BasePresenter {
    /**
     * model层接口对象
     */
    private CommonTVListFragmentModel model;

    /**
     * False until the first notifyNetworkAvailable call, so an early load tells the model the
     * network is unavailable.
     */
    private boolean networkAvailable = false;

    /**
     * ICommonTVListFragmentView对象
     */
    ICommonTVListFragmentView view;

    /**
     * 上下文context
     */
    private Context context;

    /**
     * 判断是否是网络可用
     * @return
     */
    public boolean isNetworkAvailable() {
        return networkAvailable;
    }

    /**
     * @param context
     */
    public CommonTVListFragmentPresenter(Context context) {
        super();
        this.context = context;
    }

    @Override
    protected void initData() {
    }

    /**
     * 传值，设置model层和view的值
     * @param mContext
     * @param view
     */
    public void setmICommonRootFragmentView(Context mContext,
                                            ICommonTVListFragmentView view) {
        this.context = mContext;
        this.view = view;
        model = new CommonTVListFragmentModel(mContext);

    }

    /**
     * 加载列表数据
     * @param mPojo
     * @param isAdd
     * @param id
     */
    public void loadHomeChannelData(int mPojo, String isAdd, boolean id) {
        // The log labels mPojo as the index and id as the fresh-down flag. The string isAdd goes
        // to the model but not to the listener.
        MyLog.d("== devuser 20160420 loadHomeChannelData,index="+mPojo
                +" isFreshDown="+id+" isNetworkAvailable="+networkAvailable);
        view.dispLoadingHint();
        model.loadHomeChannelData(mPojo, isAdd, networkAvailable, new CommonTVListLoadListener(this, mPojo,id));
    }

    @Override
    protected void notifyNetworkAvailable(boolean isAvailable, int netWorkType) {
        networkAvailable = isAvailable;
    }

    /**
     * 释放数据
     */
    @Override
    protected void releaseData() {
        if (view != null) {
            this.view.releaseViewData();
        }
    }
}
