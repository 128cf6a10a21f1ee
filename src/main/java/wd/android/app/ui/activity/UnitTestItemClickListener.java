/*
 * Stores the tapped test item as UnitTestActivity's selectedInfo and asks the presenter to handle
 * it with false. UnitTestRefreshListener later passes the same item with true.
 */
package wd.android.app.ui.activity;

import wd.android.app.bean.UnitTestInfo;
import wd.android.app.ui.adapter.UnitTestItemListAdapter;

/**
 * 附加测试内容的点击事件
 */
class UnitTestItemClickListener implements UnitTestItemListAdapter.UnitTestItemListAdapterListern {

    private final UnitTestActivity activity;

    UnitTestItemClickListener(UnitTestActivity activity) {
        this.activity = activity;
    }


    @Override
    public void onClickTestItem(UnitTestInfo testInfo) {
        activity.selectedInfo = testInfo;
        activity.presenter.handleDispModuleTest(testInfo, false);
    }
}
