/*
 * Handles taps on rows of the LiveDetailProgramAdapter2 list in LiveDetailBottomFragment2. Replay
 * and live taps both move the highlighted row. The adapter gets the tapped program's start and
 * end, the view holders of the previous and tapped rows are redrawn directly, and the fragment
 * listener is told only when the row changed. The reservation tap toggles a Subscribe record
 * through YuYueHelper and redraws that row; its listener call runs even without detailInfo.
 */
package wd.android.app.ui.fragment;

import android.view.View;

import com.valtazo.greendao.dbean.Subscribe;

import wd.android.app.bean.LiveProgramListInfo;
import wd.android.app.helper.SubscribeHelper;
import wd.android.app.helper.YuYueHelper;
import wd.android.app.tool.Utility;
import wd.android.app.ui.adapter.LiveDetailProgramAdapter2;

class DetailProgramItemListener implements LiveDetailProgramAdapter2.OnLiveDetailProgramAdapterListener {
    final LiveDetailBottomFragment2 fragment;

    DetailProgramItemListener(LiveDetailBottomFragment2 fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onBackItemClick(View v, LiveProgramListInfo data, int position) {
        // st and et are parsed to longs with Utility.getLongFromString and given to the adapter.
        // The selector position is read afterwards, so oldIndex is what the adapter reports once
        // it holds these times.
        this.fragment.adapter.updateDate(Utility.getLongFromString(data.getSt()), Utility.getLongFromString(data.getEt()));
        int oldIndex = this.fragment.adapter.getSelectorPosition();
        // If the adapter already reports the tapped position, nothing more happens: no redraw and
        // no listener call.
        if (oldIndex != position) {
            LiveDetailProgramAdapter2.LiveDetailProgramAdapterViewHolder oldVH;
            // findViewHolderForLayoutPosition returns null for a row that is not laid out, so such
            // rows are skipped here.
            if (this.fragment.programList.findViewHolderForLayoutPosition(oldIndex) != null) {
                oldVH = (LiveDetailProgramAdapter2.LiveDetailProgramAdapterViewHolder) this.fragment.programList.findViewHolderForLayoutPosition(oldIndex);
                // The previous row gets updateDate(false) and the tapped row gets
                // updateDate(true).
                oldVH.updateDate(false);
            }
            if (this.fragment.programList.findViewHolderForLayoutPosition(position) != null) {
                oldVH = (LiveDetailProgramAdapter2.LiveDetailProgramAdapterViewHolder) this.fragment.programList.findViewHolderForLayoutPosition(position);
                oldVH.updateDate(true);
            }
            if (this.fragment.listener != null) {
                this.fragment.listener.onBackItemClick(v, data, position);
                // After a replay tap the listener TV button is hidden; onLiveItemClick shows it
                // instead. Both happen only when a listener is set.
                this.fragment.setListenerTvBtnVisible(false);
            }
        }
    }

    @Override
    public void onLiveItemClick(View v, LiveProgramListInfo data, int position) {
        this.fragment.adapter.updateDate(Utility.getLongFromString(data.getSt()), Utility.getLongFromString(data.getEt()));
        int oldIndex = this.fragment.adapter.getSelectorPosition();
        // Same flow as onBackItemClick. It differs only in the listener callback and in making the
        // listener TV button visible.
        if (oldIndex != position) {
            LiveDetailProgramAdapter2.LiveDetailProgramAdapterViewHolder oldVH;
            if (this.fragment.programList.findViewHolderForLayoutPosition(oldIndex) != null) {
                oldVH = (LiveDetailProgramAdapter2.LiveDetailProgramAdapterViewHolder) this.fragment.programList.findViewHolderForLayoutPosition(oldIndex);
                oldVH.updateDate(false);
            }
            if (this.fragment.programList.findViewHolderForLayoutPosition(position) != null) {
                oldVH = (LiveDetailProgramAdapter2.LiveDetailProgramAdapterViewHolder) this.fragment.programList.findViewHolderForLayoutPosition(position);
                oldVH.updateDate(true);
            }
            if (this.fragment.listener != null) {
                this.fragment.listener.onLiveItemClick(v, data, position);
                this.fragment.setListenerTvBtnVisible(true);
            }
        }
    }

    @Override
    public void onYuYueItemClick(View v, LiveProgramListInfo data, int position) {
        // Without detailInfo no Subscribe is built, so the toggle and the redraw are skipped, but
        // the listener below is still notified.
        if (this.fragment.detailInfo != null) {
            // The Subscribe combines the program's st, et and t with the channel id, title and p2p
            // URL taken from detailInfo.
            Subscribe sub = SubscribeHelper.getSubscribe(data.getSt(), data.getEt(), data.getT(), this.fragment.detailInfo.getChannelId(), this.fragment.detailInfo.getTitle(), this.fragment.detailInfo.getP2pUrl());
            boolean isYuyue = false;
            // An existing reservation is deleted and a missing one is saved, so isYuyue holds the
            // new state. For example, tapping an already reserved program leaves it false.
            if (YuYueHelper.getInstance().isYuYue(sub)) {
                YuYueHelper.getInstance().deleteYuYueDBAndSync(sub);
                isYuyue = false;
            } else {
                YuYueHelper.getInstance().saveYuYueDBAndSync(sub);
                isYuyue = true;
            }
            // Only a row that is currently laid out is redrawn with the new state.
            if (this.fragment.programList.findViewHolderForLayoutPosition(position) != null) {
                ((LiveDetailProgramAdapter2.LiveDetailProgramAdapterViewHolder) this.fragment.programList.findViewHolderForLayoutPosition(position)).updateDate(isYuyue);
            }
        }
        // Unlike LiveProgramItemListener, this callback does not receive the new reservation
        // state.
        if (this.fragment.listener != null) {
            this.fragment.listener.onYuYueItemClick(v, data, position);
        }
    }
}
