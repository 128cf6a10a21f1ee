/*
 * Message handler held for a ZhiBoFragment; handleMessage reads the message's what code and
 * performs no action for any value.
 */
package wd.android.app.ui.fragment;

import android.os.Message;

import wd.android.framework.util.MyHandler;

class ZhiBoHandler extends MyHandler{

   final ZhiBoFragment zhiBoFragment;

    ZhiBoHandler(ZhiBoFragment zhiBoFragment){
        this.zhiBoFragment=zhiBoFragment;
    }
    @Override
    public void handleMessage(Message msg) {
        int what = msg.what;
    }
}
