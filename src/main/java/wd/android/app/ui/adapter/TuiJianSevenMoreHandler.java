/*
 * Handler subclass that holds its adapter, and its handleMessage ignores every message, so nothing
 * sent to it has any effect.
 */
package wd.android.app.ui.adapter;

import android.os.Message;

import wd.android.framework.util.MyHandler;

class TuiJianSevenMoreHandler extends MyHandler {
    final TuiJianSevenMoreFragmentAdapter adapter;

    TuiJianSevenMoreHandler(TuiJianSevenMoreFragmentAdapter adapter) {
        this.adapter = adapter;
    }

    @Override
    public void handleMessage(Message msg) {
    }
}
