/*
 * A handler bound to a PaiHang fragment; handleMessage has an empty body, so a message sent to it
 * has no effect.
 */
package wd.android.app.ui.fragment.tuijian;

import android.os.Message;

import wd.android.framework.util.MyHandler;

class TuiJianPaiHangHandler extends MyHandler {
    final TuiJianPaiHangFragment fragment;

    TuiJianPaiHangHandler(TuiJianPaiHangFragment tuiJianPaiHangFragment) {
        this.fragment = tuiJianPaiHangFragment;
    }

    @Override
    public void handleMessage(Message msg) {
    }
}
