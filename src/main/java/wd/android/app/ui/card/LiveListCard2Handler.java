/*
 * Handler subclass bound to one LiveListCard2; handleMessage has no body, so each message sent to
 * it is ignored.
 */
package wd.android.app.ui.card;

import android.os.Message;

import wd.android.framework.util.MyHandler;

 class LiveListCard2Handler extends MyHandler {
    final LiveListCard2 card;

    LiveListCard2Handler(final LiveListCard2 card) {
        this.card = card;
    }

    @Override
    public void handleMessage(final Message msg) {
    }
};
