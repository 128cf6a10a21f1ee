/*
 * Deferred task that asks the card's listener for one page of program data on the stored channel,
 * with page number and size fixed at construction.
 */
package wd.android.app.ui.card;

import wd.android.app.bean.NormalLiveListInfo;

 class LiveListProgressRunnable implements Runnable {
    final LiveListCard card;
    final int pageNo;
    final int pageSize;
    final NormalLiveListInfo channelInfo;

    LiveListProgressRunnable(final LiveListCard card, final int pageNo, final int pageSize, final NormalLiveListInfo channelInfo) {

        this.card = card;
        this.pageNo = pageNo;
        this.pageSize = pageSize;
        this.channelInfo = channelInfo;
    }

    @Override
    public void run() {
        // With no listener set, running the task makes no request.
        if (card.listener != null) {
            card.listener.requestProgressDate(pageNo, pageSize, channelInfo.getChannelId());
        }
    }
};
