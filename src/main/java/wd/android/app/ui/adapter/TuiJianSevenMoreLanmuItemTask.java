/*
 * Runnable that asks the adapter's one-item card listener for lanmu data, using the info's vset id
 * and the position captured at construction.
 */
package wd.android.app.ui.adapter;

import wd.android.app.bean.JingXuanRightListInfo;

class TuiJianSevenMoreLanmuItemTask implements Runnable {
    final JingXuanRightListInfo info;
    final int position;
    final TuiJianSevenMoreFragmentAdapter adapter;

    TuiJianSevenMoreLanmuItemTask(TuiJianSevenMoreFragmentAdapter adapter, JingXuanRightListInfo info, int position) {
        this.adapter = adapter;
        this.info = info;
        this.position = position;
    }

    @Override
    public void run() {
        // The listener is checked when the task runs, not when it is created, so a listener set or
        // cleared in between takes effect.
        if (adapter.oneItemCardListener != null) {
            adapter.oneItemCardListener.OnRequestLanmuItemDate(info.getVsetId(), position);
        }
    }
}
