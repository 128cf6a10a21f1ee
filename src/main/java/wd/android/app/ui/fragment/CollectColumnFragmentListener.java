/*
 * Bridges the column fragment's callbacks to the parent collect fragment, reached through the tab
 * listener. Count changes update the parent's edit counter, and dismissEditTV hides the parent's
 * static edit text view.
 */
package wd.android.app.ui.fragment;

import android.view.View;

class CollectColumnFragmentListener implements MyCollectColumnFragment.ColumnFragmentListener {
    final CollectTabCheckedListener tabListener;

    CollectColumnFragmentListener(CollectTabCheckedListener _v) {
        this.tabListener = _v;
    }

    @Override
    public void getColumnFragment(int total, int itemCount) {
        //更新编辑操作中选择的条目
        tabListener.collectFragment.updateEditCount(total, itemCount);
    }

    @Override
    public void dismissEditTV() {
        MyCollectFragment.editText.setVisibility(View.INVISIBLE);
    }
}
