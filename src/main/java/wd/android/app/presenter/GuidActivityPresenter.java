/*
 * Loads the startup screen's ad picture, ad list and launch image for a guide view, each through a
 * GuidAcitivityModel with a listener built from this presenter. notifyNetworkAvailable keeps the
 * latest network state, and getAdList consults it: when offline, getAdList only tells the view and
 * sends no request. The model is built once from the constructor's context, and setParam swaps
 * only context and view.
 */
package wd.android.app.presenter;

import android.content.Context;
import android.util.Log;

import wd.android.app.model.GuidAcitivityModel;
import wd.android.app.model.interfaces.IGuidActivityModel;
import wd.android.app.ui.interfaces.IGuidActivityView;
import wd.android.framework.BasePresenter;

/***********************************************
 * 包名：wd.android.app.presenter
 * 类名：GuidActivityPresenter.java
 * 类说明：GuidActivity的Presenter类
 * 类注释：
 ***********************************************/
public class GuidActivityPresenter extends BasePresenter {
    private Context context;
    IGuidActivityView view;
    private IGuidActivityModel model;
    /**
     * Starts false, so a getAdList call made before the first notifyNetworkAvailable(true) shows
     * the not-available hint instead of sending a request.
     */
    private boolean networkAvailable = false;

    public boolean isNetworkAvailable() {
        return networkAvailable;
    }

    /**
     * @param context
     * @param view
     */
    public GuidActivityPresenter(Context context, IGuidActivityView view) {
        this.context = context;
        this.view = view;
        this.model = new GuidAcitivityModel(context);
    }

    @Override
    protected void initData() {
    }

    /**
     * 向 IGuidActivityView传递数据
     *
     * @param path
     */
    public void getAdImg(String path) {
        model.loadPicture(path, new GuidAdImgListener(this));
    }

    /**
     * 向 IGuidActivityView传递数据，网络不可用时提示
     *
     * @param path
     */
    public void getAdList(String path) {
        // Only getAdList checks the network; getAdImg and getQDT send their requests whatever the
        // stored state is.
        if (!networkAvailable) {
            Log.d("lsz", "=======getAdList isNetAvable=========isNetAvable="
                    + networkAvailable);
            view.dispNetWorkNotAvalible();

        } else {
            model.getAdListData(path, new GuidAdListListener(this));
        }

    }

    /**
     * 向 IGuidActivityView传递数据，
     *
     * @param path
     */
    public void getQDT(String path) {
        model.getAdQiDongTu(path, new GuidQdtListener(this));
    }

    /**
     * 给Presenter重新赋值，实现代码可以复用。
     */
    public void setParam(Context context, IGuidActivityView view) {
        this.context = context;
        this.view = view;
    }

    @Override
    protected void notifyNetworkAvailable(boolean isAvailable, int netWorkType) {
        // A later call with false makes the next getAdList fall back to the not-available hint
        // again.
        networkAvailable = isAvailable;

    }

    @Override
    protected void releaseData() {

    }

}
