/*
 * Runnable that asks the adapter's oneItemCardListener to load data for one row, passing the row
 * position and the item's getVsetId() value.
 */
package wd.android.app.ui.adapter;

import wd.android.app.bean.ItemListInfo;

/**
 * 通知监听者请求该栏目条目的数据
 */
class LanmuItemRequestRunnable implements Runnable {
    final LanmuJingXuanFragmentAdapter adapter;
    final int position;
    final ItemListInfo itemInfo;

    LanmuItemRequestRunnable(LanmuJingXuanFragmentAdapter adapter, int position, ItemListInfo itemInfo) {
        this.adapter = adapter;
        this.position = position;
        this.itemInfo = itemInfo;
    }

    @Override
    public void run() {
        // When no listener is set, running it does nothing.
        if (adapter.oneItemCardListener != null) {
            adapter.oneItemCardListener.OnRequestLanmuItemDate(position, itemInfo.getVsetId());
        }
    }
}
