/*
 * Handles the confirm button of the delete dialog on the episode collection list. The selected
 * entries are passed to the presenter for database deletion, and the adapter's counts are then
 * reported to the episode listener.
 */
package wd.android.app.ui.fragment;

import com.valtazo.greendao.dbean.Collect;

import java.util.List;

import wd.android.app.ui.fragment.dialog.NotifyDialogTwoButtom;

class CollectEpisodeConfirmListener implements NotifyDialogTwoButtom.ConfirmListener {
    final MyCollectEpisodeFragment episodeFragment;

    CollectEpisodeConfirmListener(MyCollectEpisodeFragment _v) {
        this.episodeFragment = _v;
    }

    @Override
    public void onConfirm() {
        List<Collect> selectList = episodeFragment.adapter.getSelectList();

        episodeFragment.adapter.notifyDataSetChanged();
        episodeFragment.presenter.deleteCollectFromDB(selectList);
        episodeFragment.listener.getEpisodeFragment(episodeFragment.adapter.getSelectedNum(), episodeFragment.adapter.getItemCount());
        // With zero items left, edit mode is turned off and the parent's shared no-data view is
        // displayed.
        if (episodeFragment.adapter.getItemCount() < 1) {
            episodeFragment.adapter.setEditStatus(false);
            MyCollectFragment.showNoDataView();
        }
    }
}
