/*
 * Reports every selection change in the episode list's edit mode to the episode fragment's
 * listener, as the adapter's selected count and item count; the arguments themselves are ignored.
 */
package wd.android.app.ui.fragment;

import com.valtazo.greendao.dbean.Collect;

import java.util.List;

import wd.android.app.ui.listener.CollectEditListener;

class CollectEpisodeEditListener implements CollectEditListener {
    final MyCollectEpisodeFragment episodeFragment;

    CollectEpisodeEditListener(MyCollectEpisodeFragment _v) {
        this.episodeFragment = _v;
    }

    @Override
    public void onEditSelect(int position, List<Collect> collectList) {
        episodeFragment.listener.getEpisodeFragment(episodeFragment.adapter.getSelectedNum(), episodeFragment.adapter.getItemCount());
    }
}
