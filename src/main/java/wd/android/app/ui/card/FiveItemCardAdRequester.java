/*
 * Runnable that, when run, asks the card's item listener for the data of one grid cell, identified
 * by its row, its column and the vset id of its info.
 */
package wd.android.app.ui.card;

import wd.android.app.bean.JingXuanRightListInfo;

class FiveItemCardAdRequester implements Runnable {
    final FiveItemCard card;
    final int row;
    final int column;
    final JingXuanRightListInfo info;
    FiveItemCardAdRequester(FiveItemCard card, int row, int column, JingXuanRightListInfo info){
        this.card = card;
        this.row = row;
        this.column = column;
        this.info = info;
    }
    @Override
    public void run() {
        // The listener is read when the task runs rather than at construction, so with no listener
        // set the request is dropped.
        if(card.oneItemCardListener != null){
            card.oneItemCardListener.OnRequestLanmuItemDate(row,column,info.getVsetId());
        }
    }
}
