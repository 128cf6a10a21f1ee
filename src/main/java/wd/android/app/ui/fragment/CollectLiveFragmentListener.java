/*
 * Links the live fragment to the parent collect fragment through the tab listener. Count changes
 * update the parent's edit counter, and dismissEditTV hides the parent's static edit text view.
 */
package wd.android.app.ui.fragment;

import android.view.View;

class CollectLiveFragmentListener implements MyCollectLiveFragment.LiveFragmentListener {
    final CollectTabCheckedListener tabListener;

    CollectLiveFragmentListener(CollectTabCheckedListener _v) {
        this.tabListener = _v;
    }

    @Override
    public void getLiveFragment(int total, int itemCount) {
        //更新编辑操作中选择的条目
        tabListener.collectFragment.updateEditCount(total, itemCount);
    }

    @Override
    public void dismissEditTV() {
        MyCollectFragment.editText.setVisibility(View.INVISIBLE);
    }


}
