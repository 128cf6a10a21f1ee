/*
 * Runnable that, when run, asks the gallery card's holder listener for progress data of one
 * channel at a given position. The listener is checked for null at run time, not at construction,
 * and nothing happens if it is null then.
 */
package wd.android.app.ui.card;

import wd.android.app.bean.NormalLiveListInfo;

class JingXuanProgressDateRequest implements Runnable {
    final JingXuanGalleryHorizontalHeardCard1 card;
    final int position;
    final NormalLiveListInfo liveInfo;

    JingXuanProgressDateRequest(JingXuanGalleryHorizontalHeardCard1 card, int position, NormalLiveListInfo liveInfo) {
        this.card = card;
        this.position = position;
        this.liveInfo = liveInfo;
    }

    @Override
    public void run() {
        if (card.holderListener != null) {
            card.holderListener.requestProgressDate(position, liveInfo.getChannelId());
        }
    }
}
