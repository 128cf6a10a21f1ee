/*
 * A MyHandler bound to one LanmuJingXuanFragmentAdapter. Its handleMessage body is empty, so
 * delivered messages trigger no work.
 */
package wd.android.app.ui.adapter;

import android.os.Message;

import wd.android.framework.util.MyHandler;

class LanmuJingXuanHandler extends MyHandler {

    final LanmuJingXuanFragmentAdapter adapter;

    LanmuJingXuanHandler(LanmuJingXuanFragmentAdapter adapter) {
        this.adapter = adapter;
    }

    @Override
    public void handleMessage(Message msg) {
    }
}
