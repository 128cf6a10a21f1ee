/*
 * Handler that, on a message whose what is 1, hides the post card and then tells the card's
 * listener to hide; other what values are ignored.
 */
package wd.android.app.ui.card;

import android.os.Message;

import wd.android.framework.util.MyHandler;

class PostCardHandler extends MyHandler {
    final PostCard card;

    PostCardHandler(final PostCard card) {
        this.card = card;
    }

    @Override
    public void handleMessage(final Message msg) {

        switch (msg.what) {
            case 1:
                card.hideView();
                if (card.listener != null) {
                    card.listener.hide();
                }
                break;

        }
    }
};
