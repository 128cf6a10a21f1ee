/*
 * Passes a LiveListCard request for progress data at a position, with its task and chid, to the
 * adapter's presenter when one is set.
 */
package wd.android.app.ui.adapter;

import wd.android.app.ui.card.LiveListCard;

class TuiJianElevenLiveListListener implements LiveListCard.OnLiveListHolderListener {
    final TuiJianElevenFragmentAdapter adapter;

    TuiJianElevenLiveListListener(TuiJianElevenFragmentAdapter adapter) {
        this.adapter = adapter;
    }

    @Override
    public void requestProgressDate(int position, int task, String chid) {
        // With no presenter at the time of the call, the request is dropped.
        if (adapter.presenter != null) {
            adapter.presenter.requestProgressDate(position, task, chid);
        }
    }
}
