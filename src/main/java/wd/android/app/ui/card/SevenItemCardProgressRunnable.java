/*
 * Deferred task that asks the card's item listener for one page of items in the stored info's
 * vset, with page number and size fixed at construction.
 */
package wd.android.app.ui.card;

import wd.android.app.bean.JingXuanRightListInfo;

 class SevenItemCardProgressRunnable implements Runnable {
    final SevenItemCard card;
    final int pageNo;
    final int pageSize;
    final JingXuanRightListInfo info;

    SevenItemCardProgressRunnable(final SevenItemCard card, final int pageNo, final int pageSize, final JingXuanRightListInfo info) {

        this.card = card;
        this.pageNo = pageNo;
        this.pageSize = pageSize;
        this.info = info;
    }

    @Override
    public void run() {
        // With no item listener set, running the task makes no request.
        if (card.onOneItemCardListener != null) {
            card.onOneItemCardListener.OnRequestLanmuItemDate(pageNo, pageSize, info.getVsetId());
        }
    }
};
