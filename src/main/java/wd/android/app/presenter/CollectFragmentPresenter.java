/*
 * Fetches a user's collected items from the server. getCollectDataFromSevice forwards the user id,
 * type, position, offset and size to a CollectSyncModel, which reports to a CollectSyncCallback
 * built from this presenter. The model is created together with the presenter, so no separate
 * initialization step is needed before a request.
 */
package wd.android.app.presenter;

import wd.android.app.model.CollectSyncModel;
import wd.android.app.ui.interfaces.ICollectFramentView;
import wd.android.framework.BasePresenter;

/***********************************************
 * 包名：wd.android.app.presenter
 * 类名：CollectFragmentPresenter.java
 * 类说明：CollectFragment的Presenter类
 * 类注释：
 ***********************************************/
public class CollectFragmentPresenter extends BasePresenter {
    /**
     * Model层接口对象
     */
    private CollectSyncModel model = new CollectSyncModel();
    /**
     * 作用:定义了ICollectFramentView类
     */
    ICollectFramentView view;

    @Override
    protected void initData() {

    }

    /***
     * @param UserID
     * @param Type
     * @param position
     * @param offset
     * @param size
     * 从服务端获取收藏数据
     */
    public void getCollectDataFromSevice(String UserID, String Type,
                                         int position, int offset, int size) {

        // position is given both to the model request and to the callback's constructor.
        model.getCollectSync(UserID, Type, position, offset, size,
                new CollectSyncCallback(this, position));

    }

    @Override
    protected void notifyNetworkAvailable(boolean isAvailable, int netWorkType) {

    }

    @Override
    protected void releaseData() {

    }
}
