/*
 * Handler subclass bound to one FiveItemCard; handleMessage is empty, so each message sent to it
 * is ignored.
 */
package wd.android.app.ui.card;

import android.os.Message;

import wd.android.framework.util.MyHandler;

 class FiveItemCardHandler extends MyHandler {
    final FiveItemCard card;

    FiveItemCardHandler(final FiveItemCard fiveItemCard) {
        this.card = fiveItemCard;
    }

    @Override
    public void handleMessage(final Message msg) {
    }
};
