/*
 * MyHandler subclass that holds a LiveDetailBottomFragment2 but whose handleMessage ignores every
 * message it receives.
 */
package wd.android.app.ui.fragment;

import android.os.Message;

import wd.android.framework.util.MyHandler;

class EmptyMessageHandler extends MyHandler {
    final LiveDetailBottomFragment2 fragment;

    EmptyMessageHandler(LiveDetailBottomFragment2 fragment) {
        this.fragment = fragment;
    }

    @Override
    public void handleMessage(Message msg) {
    }
}
