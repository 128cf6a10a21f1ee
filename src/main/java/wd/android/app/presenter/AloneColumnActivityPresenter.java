/*
 * Loads the list shown under a channel's "more" entry. The view and context arrive through the
 * constructor or setParam, and getMoreList passes the requested TabChannels to a
 * CommonRootFragmentModel. A HomeTabChannelCallback built from this presenter and the same channel
 * receives the result. The model is built once, from the constructor's context.
 */
package wd.android.app.presenter;

import android.content.Context;

import wd.android.app.bean.TabChannels;
import wd.android.app.model.CommonRootFragmentModel;
import wd.android.app.ui.interfaces.IAloneColumnActivityView;
import wd.android.framework.BasePresenter;

/***********************************************
 * 包名：wd.android.app.presenter
 * 类名：AloneColumnActivityPresenter.java
 * 类说明：AloneColumnActivity的Presenter类
 * 类注释：
 ***********************************************/
public class AloneColumnActivityPresenter extends BasePresenter {
    /**
     * model层接口对象
     */
    private CommonRootFragmentModel model;
    /**
     * AloneColumnActivityView 接口对象
     */
    IAloneColumnActivityView view;
    /**
     * context对象
     */
    private Context context;

    /**
     * @param view    在创建的时候传值
     * @param context 在创建的时候传值，初始化Model对象
     */
    public AloneColumnActivityPresenter(IAloneColumnActivityView view, Context context) {
        this.context = context;
        this.view = view;
        // setParam does not rebuild the model, so the model keeps using the context given here
        // even after setParam swaps the context field.
        this.model = new CommonRootFragmentModel(context);
    }

    /**
     * 给Presenter重新赋值，实现代码可以复用。
     *
     * @param view
     * @param context
     */
    public void setParam(IAloneColumnActivityView view, Context context) {
        this.context = context;
        this.view = view;
    }

    @Override
    protected void initData() {
    }

    @Override
    protected void notifyNetworkAvailable(boolean isAvailable, int netWorkType) {

    }

    /**
     * 根据POJO对象TabChannels，加载更过按钮下的列表数据
     *
     * @param info
     */
    public void getMoreList(TabChannels info) {
        // The second argument is the constant true here, whereas CommonRootFragmentPresenter
        // passes its tracked network state in that position.
        model.loadHomeChannelData(info, true, new HomeTabChannelCallback(this, info));
    }

    @Override
    protected void releaseData() {

    }
}
