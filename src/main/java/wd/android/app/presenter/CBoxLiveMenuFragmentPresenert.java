/*
 * Requests the channel list for the live menu. loadData shows the view's loading hint and asks an
 * ICBoxLiveMenuFragmentModel to fetch the list, and a ChannelListCallback built from this
 * presenter takes the response. The model is created in initData rather than in the constructor,
 * so initData has to run before loadData; until then model is null. setParam swaps context and
 * view so the presenter can be reused.
 */
package wd.android.app.presenter;

import android.content.Context;

import wd.android.app.bean.TabChannels;
import wd.android.app.model.CBoxLiveMenuFragmentModel;
import wd.android.app.model.interfaces.ICBoxLiveMenuFragmentModel;
import wd.android.app.ui.interfaces.ICBoxLiveMenuFragmentView;
import wd.android.framework.BasePresenter;

/***********************************************
 * 包名：wd.android.app.presenter
 * 类名：CBoxLiveMenuFragmentPresenert.java
 * 类说明：CBoxLiveMenuFragment的Presenter类
 * 类注释：
 ***********************************************/
public class CBoxLiveMenuFragmentPresenert extends BasePresenter {
    /**
     * Model层接口
     */
    private ICBoxLiveMenuFragmentModel model;
    /**
     * 作用:定义了一个上下文context
     */
    Context context;
    /**
     * 作用:CBoxLiveMenuFragmentView类
     */
    ICBoxLiveMenuFragmentView view;

    /**
     * CBoxLiveMenuFragmentPresenert构造函数
     * @param context
     * @param view
     */
    public CBoxLiveMenuFragmentPresenert(Context context,
                                         ICBoxLiveMenuFragmentView view) {
        super();
        this.context = context;
        this.view = view;
    }

    /**
     * 给Presenter重新赋值，实现代码可以复用。
     *
     * @param context
     * @param view
     */
    public void setParam(Context context, ICBoxLiveMenuFragmentView view) {
        this.context = context;
        this.view = view;
    }

    /**
     * 初始化数据层
     */
    @Override
    protected void initData() {
        // The model is built without the context, so a later setParam has no effect on it.
        model = new CBoxLiveMenuFragmentModel();

    }

    /**
     * 向 ICBoxLiveMenuFragmentView传递数据
     * @param items
     * @param url
     */
    public void loadData(TabChannels items, String url) {
        // A null items skips everything, including the loading hint, so the view sees no change.
        // Otherwise the request carries both the given url and the channel's own request URL.
        if (items != null) {
            view.dispLoadingHint();
            model.requestCheckChannelList(url, items.getRequestURL(),
                    new ChannelListCallback(this));
        }
    }

    @Override
    protected void notifyNetworkAvailable(boolean isAvailable, int netWorkType) {

    }

    /**
     *释放资源
     */
    @Override
    protected void releaseData() {

    }
}
