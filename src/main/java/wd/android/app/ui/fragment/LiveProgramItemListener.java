/*
 * Handles row taps from LiveProgramListAdapter in LiveDetailBottomFragment. Replay and live taps
 * clear backState, let the fragment update the selected row and forward to its listener. The
 * reservation tap toggles a Subscribe record through YuYueHelper, refreshes that row and passes
 * the resulting state on to the listener.
 */
package wd.android.app.ui.fragment;

import android.util.Log;
import android.view.View;

import com.valtazo.greendao.dbean.Subscribe;

import wd.android.app.bean.LiveProgramListInfo;
import wd.android.app.helper.SubscribeHelper;
import wd.android.app.helper.YuYueHelper;
import wd.android.app.ui.adapter.LiveProgramListAdapter;

class LiveProgramItemListener implements LiveProgramListAdapter.OnLiveProgramListAdapterListener {
    final LiveDetailBottomFragment fragment;

    LiveProgramItemListener(LiveDetailBottomFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onBackItemClick(View v, LiveProgramListInfo data, int position) {
        // backState is cleared before the null check, so a replay tap with null data still resets
        // it.
        this.fragment.backState = false;
        Log.e("lmf", "onBackItemClick：position = " + position);
        // Null data skips the row update and the callback here. The live-tap path has no such
        // check and passes data on as given.
        if (data != null) {
            this.fragment.updateItemState(position);
            if (this.fragment.listener != null) {
                this.fragment.listener.onBackItemClick(v, data, position);
            }
        }
    }

    @Override
    public void onLiveItemClick(View v, LiveProgramListInfo data, int position) {
        this.fragment.backState = false;
        this.fragment.updateItemState(position);
        if (this.fragment.listener != null) {
            this.fragment.listener.onLiveItemClick(v, data, position);
        }
    }

    @Override
    public void onYuYueItemClick(View v, LiveProgramListInfo data, int position) {
        // Null data returns at once, before any Subscribe is built.
        if (data == null) {
            return;
        }
        boolean isYuYue;
        // The Subscribe combines the program's st, et and t with the channelId, title and p2pUrl
        // held by the fragment.
        Subscribe sub = SubscribeHelper.getSubscribe(data.getSt(), data.getEt(), data.getT(), this.fragment.channelId, this.fragment.title, this.fragment.p2pUrl);
        // An existing reservation is deleted, giving false, and a missing one is saved, giving
        // true. Either way refreshItemViewState gets 2, the row position and that new state.
        if (YuYueHelper.getInstance().isYuYue(sub)) {
            isYuYue = false;
            YuYueHelper.getInstance().deleteYuYueDBAndSync(sub);
            this.fragment.refreshItemViewState(2, position, isYuYue);
        } else {
            isYuYue = true;
            YuYueHelper.getInstance().saveYuYueDBAndSync(sub);
            this.fragment.refreshItemViewState(2, position, isYuYue);
        }
        if (this.fragment.listener != null) {
            this.fragment.listener.onYuYueItemClick(v, data, position, isYuYue);
        }
    }
}
