/*
 * Handler subclass bound to one SevenItemCard; handleMessage is empty, so each message sent to it
 * is ignored.
 */
package wd.android.app.ui.card;

import android.os.Message;

import wd.android.framework.util.MyHandler;

 class SevenItemCardHandler extends MyHandler {
    final SevenItemCard card;

    SevenItemCardHandler(final SevenItemCard card) {
        this.card = card;
    }

    @Override
    public void handleMessage(final Message msg) {
    }
};
