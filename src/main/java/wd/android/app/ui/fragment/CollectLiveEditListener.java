/*
 * Forwards each edit-mode selection change on the live list to the live fragment's listener, as
 * the adapter's selected count and item count; the parameters are unused.
 */
package wd.android.app.ui.fragment;

import com.valtazo.greendao.dbean.Collect;

import java.util.List;

import wd.android.app.ui.listener.CollectEditListener;

class CollectLiveEditListener implements CollectEditListener {
    final MyCollectLiveFragment liveFragment;

    CollectLiveEditListener(MyCollectLiveFragment _v) {
        this.liveFragment = _v;
    }

    @Override
    public void onEditSelect(int position, List<Collect> collectList) {
        liveFragment.listener.getLiveFragment(liveFragment.adapter.getSelectedNum(), liveFragment.adapter.getItemCount());
    }
}
