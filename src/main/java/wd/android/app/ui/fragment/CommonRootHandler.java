/*
 * Message handler attached to the common root fragment. handleMessage switches on the message code
 * but has no cases, so every message is ignored.
 */
package wd.android.app.ui.fragment;

import android.os.Message;

import wd.android.framework.util.MyHandler;

/**
 * 消息处理，当前不处理任何消息
  */
class CommonRootHandler extends MyHandler {

    final MyCommonRootFragment commonFragment;

    CommonRootHandler(MyCommonRootFragment _v) {
        this.commonFragment = _v;
    }

    @Override
    public void handleMessage(Message msg) {
        switch (msg.what) {

        }
    }
}
