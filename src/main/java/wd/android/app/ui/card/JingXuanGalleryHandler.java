/*
 * Handler subclass tied to a gallery card. Its handleMessage body is empty, so no message it
 * handles changes the card.
 */
package wd.android.app.ui.card;

import android.os.Message;

import wd.android.framework.util.MyHandler;

class JingXuanGalleryHandler extends MyHandler {
    final JingXuanGalleryHorizontalHeardCard1 card;

    JingXuanGalleryHandler(JingXuanGalleryHorizontalHeardCard1 card) {
        this.card = card;
    }


    @Override
    public void handleMessage(Message msg) {
    }
}
