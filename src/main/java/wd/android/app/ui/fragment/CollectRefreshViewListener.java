/*
 * Ties a collect view's refresh lifecycle to the parent's static edit text view. Clicks are turned
 * off on onStart and back on in onFinsh, so the edit button cannot be used while a sync runs.
 */
package wd.android.app.ui.fragment;

import wd.android.app.ui.interfaces.IMyCollectView;

class CollectRefreshViewListener implements IMyCollectView.OnRefreshListener {
    final CollectTabCheckedListener tabListener;

    CollectRefreshViewListener(CollectTabCheckedListener _v) {
        this.tabListener = _v;
    }

    @Override
    public void onStart() {
        //刷新时禁用编辑按钮点击事件
        MyCollectFragment.editText.setClickable(false);
    }

    @Override
    public void onFinsh() {
        //刷新完成后启用编辑按钮的点击事件
        MyCollectFragment.editText.setClickable(true);
    }
}
