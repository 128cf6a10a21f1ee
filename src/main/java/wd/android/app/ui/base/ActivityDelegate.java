package wd.android.app.ui.base;

import android.os.Bundle;
import android.view.View;

import wd.android.framework.BasePresenter;

/**
 * Child activities must implement this delegation.
 */
interface ActivityDelegate {

    /**
     * Get the layout resid.
     *
     * @return the layout resid, or 0 for none.
     */
    int getLayoutId();


    /**
     * 布局初始化内容(初始化视图)
     *
     * @param savedInstanceState
     */
    void initView(View rootView, Bundle savedInstanceState);

    /**
     * 初始化页面、获取接口数据
     *
     * @param savedInstanceState
     */
    void initData(Bundle savedInstanceState);

    /**
     * It provides BasePresenter to activity.
     *
     * @param presenter the BasePresenter created at the last activity. NULL if not recreated
     * @return the resulted BasePresenter that will be used in this activity. NULL make no change
     */
    BasePresenter providePresenter(BasePresenter presenter);

}
