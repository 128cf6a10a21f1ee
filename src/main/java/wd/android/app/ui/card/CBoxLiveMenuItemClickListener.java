/*
 * Turns a tapped channel row from the live menu adapter into a LiveDetailInfo and passes it to the
 * card view's own item listener, together with the card's current tab index. Nothing is built or
 * sent when that listener is null.
 */
package wd.android.app.ui.card;

import android.support.v7.widget.RecyclerView;
import android.view.View;

import wd.android.app.bean.ChannelListItemInfo;
import wd.android.app.bean.LiveDetailInfo;
import wd.android.app.ui.adapter.CBoxLiveMenuFragmentAdapter;
import wd.android.util.util.MyLog;

class CBoxLiveMenuItemClickListener implements CBoxLiveMenuFragmentAdapter.OnItemClickListener {
    final CBoxVideoLiveMenuCardViewEx cardView;

    CBoxLiveMenuItemClickListener(CBoxVideoLiveMenuCardViewEx cardView) {
        this.cardView = cardView;
    }

    @Override
    public void onItemClick(View view, RecyclerView.ViewHolder holder, int position, ChannelListItemInfo data) {
        if (cardView.mOnItemClickListener != null) {
            // Title, channel id, image and P2P URL come from the tapped row. Tab title and channel
            // sign come from the card's mCurrentIndex, not from position, so a tap reports
            // whichever tab is showing at that moment.
            LiveDetailInfo liveDetailInfo = new LiveDetailInfo();
            liveDetailInfo.setTitle(data.getTitle());
            liveDetailInfo.setChannelId(data.getChannelId());
            liveDetailInfo.setImageUrl(data.getChannelImg());
            liveDetailInfo.setP2pUrl(data.getP2pUrl());
            liveDetailInfo.setTabTitle(cardView.getTabTitle(cardView.mCurrentIndex));
            liveDetailInfo.setChannelSign(cardView.getChannelSign(cardView.mCurrentIndex));
            MyLog.e("getChannelSign(mCurrentPosition) = " + cardView.getChannelSign(cardView.mCurrentIndex));
            cardView.mOnItemClickListener.onItemClickListener(view, cardView.mCurrentIndex, liveDetailInfo);
        }
    }
}
