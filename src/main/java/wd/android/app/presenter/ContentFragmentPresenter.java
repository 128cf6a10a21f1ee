/*
 * Fetches the "guess you like" and recommended lists for a content view. Each getter hands the
 * TabChannels to a VideoPlayerOtherCommonFragModel and supplies a listener built from this
 * presenter to receive the result. The model is created in initData from the current context, so
 * initData must run before either list is requested. The view is attached separately through
 * setIContentFragmentView.
 */
package wd.android.app.presenter;

import android.content.Context;
import android.util.Log;

import wd.android.app.bean.TabChannels;
import wd.android.app.model.VideoPlayerOtherCommonFragModel;
import wd.android.app.ui.interfaces.IContentFragmentView;
import wd.android.framework.BasePresenter;

/***********************************************
 * 包名：wd.android.app.presenter
 * 类名：ContentFragmentPresenter.java
 * 类说明：ContentFragment的Presenter类
 * 类注释：
 ***********************************************/
public class ContentFragmentPresenter extends BasePresenter {
    /**
     * model层接口对象
     */
    private VideoPlayerOtherCommonFragModel model;

    /**
     * IContentFragmentView 接口对象
     */
    IContentFragmentView view;

    /**
     * context对象
     */
    private Context context;

    /**
     * @param context 在创建的时候传值
     */
    public ContentFragmentPresenter(Context context) {
        super();
        this.context = context;
    }

    /**
     * 给Presenter重新赋值，实现代码可以复用。
     *
     * @param context
     */
    public void setParam(Context context) {
        // Only the context is replaced; a model already built in initData keeps the earlier
        // context unless initData runs again.
        this.context = context;
    }

    @Override
    protected void initData() {
        model = new VideoPlayerOtherCommonFragModel(context);
    }

    @Override
    protected void notifyNetworkAvailable(boolean isAvailable, int netWorkType) {

    }

    /**
     * 设置IContentFragmentView的值
     */
    public void setIContentFragmentView(IContentFragmentView
                                                view) {
        this.view = view;
    }

    /**
     * 根据POJO返回数据给猜你喜欢列表数据
     * @param info
     */
    public void getVodCainixihuanList(TabChannels info) {
        model.getNewCaiNinXiHuanList(info, new ContentGuessLikeListener(this));
    }

    /**
     * 根据POJO访问推荐列表数据
     * @param info
     */
    public void getVodTuiJianList(TabChannels info) {
        // info is dereferenced here, so a null info throws before any request is made. The request
        // URL is logged at error level.
        Log.e("lmfc", "lcs 推荐 Url = " + info.getRequestURL());
        model.getNewVodTuiJianList(info, new ContentRecommendListener(this));
    }

    @Override
    protected void releaseData() {

    }
}
