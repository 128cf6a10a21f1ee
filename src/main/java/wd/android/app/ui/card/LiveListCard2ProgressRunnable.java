/*
 * Deferred task that asks the card's holder listener for one page of program data on a channel,
 * using the page number and size fixed at construction.
 */
package wd.android.app.ui.card;

import wd.android.app.bean.NormalLiveListInfo;

 class LiveListCard2ProgressRunnable implements Runnable {
    final LiveListCard2 card;
    final int pageNo;
    final int pageSize;
    final NormalLiveListInfo channelInfo;

    LiveListCard2ProgressRunnable(final LiveListCard2 card, final int pageNo, final int pageSize, final NormalLiveListInfo channelInfo) {

        this.card = card;
        this.pageNo = pageNo;
        this.pageSize = pageSize;
        this.channelInfo = channelInfo;
    }

    @Override
    public void run() {
        // With no holder listener set, running the task makes no request.
        if (card.holderListener != null) {
            card.holderListener.requestProgressDate(pageNo, pageSize, channelInfo.getChannelId());
        }
    }
};
