/*
 * Switches the collect screen between its four collection tabs when the radio group's selection
 * changes. Each tab's child fragment is built the first time it is chosen and cached on the parent
 * fragment, then swapped into the root container. It gets a listener that sends its edit counts
 * back to the parent, becomes the current collectView, and edit mode is exited. After the switch,
 * whichever view is current receives a new refresh-view listener.
 */
package wd.android.app.ui.fragment;

import android.widget.RadioGroup;

import cn.solnemex.R;

/**
 * 切换四种收藏的时候触发的事件
 *
  */
class CollectTabCheckedListener implements RadioGroup.OnCheckedChangeListener {
    final MyCollectFragment collectFragment;

    CollectTabCheckedListener(MyCollectFragment _v) {
        this.collectFragment = _v;
    }

    @Override
    public void onCheckedChanged(RadioGroup group, int checkedId) {
        switch (checkedId) {
            case R.id.frgment_mycollect_live:
                // The cached instance is reused on later selections; a new fragment is built from
                // the activity only on the first selection.
                if (collectFragment.liveFragment == null) {
                    collectFragment.liveFragment = new MyCollectLiveFragment(collectFragment.getActivity());
                }
                // Every tab is placed into the same root container, so only one collection list is
                // shown at a time.
                collectFragment.mFragmentHelper.replace(null, R.id.fragment_my_collect_root, collectFragment.liveFragment);
                // A new wrapper around this tab listener is set on every switch, not only when the
                // fragment is created.
                collectFragment.liveFragment.setLiveFragmentListener(new CollectLiveFragmentListener(this));
                // collectView is what later refresh and login handling act on, so it must point at
                // the fragment just shown.
                collectFragment.collectView = collectFragment.liveFragment;
                // Edit mode is exited on every switch, whichever tab was in edit mode.
                collectFragment.exitEditStatus();
                break;
            case R.id.frgment_mycollect_column:
                if (collectFragment.columnFragment == null) {
                    collectFragment.columnFragment = new MyCollectColumnFragment(collectFragment.getActivity());
                }
                collectFragment.mFragmentHelper.replace(null, R.id.fragment_my_collect_root, collectFragment.columnFragment);
                collectFragment.columnFragment.setColumnFragmentListener(new CollectColumnFragmentListener(this));
                collectFragment.collectView = collectFragment.columnFragment;
                collectFragment.exitEditStatus();
                break;
            case R.id.frgment_mycollect_episode:
                if (collectFragment.episodeFragment == null) {
                    collectFragment.episodeFragment = new MyCollectEpisodeFragment(collectFragment.getActivity());
                }
                collectFragment.mFragmentHelper.replace(null, R.id.fragment_my_collect_root, collectFragment.episodeFragment);
                collectFragment.episodeFragment.setEpisodeFragmentListener(new CollectEpisodeFragmentListener(this));
                collectFragment.collectView = collectFragment.episodeFragment;
                collectFragment.exitEditStatus();
                break;
            case R.id.frgment_mycollect_play:
                if (collectFragment.programFragment == null) {
                    collectFragment.programFragment = new MyCollectProgramFragment(collectFragment.getActivity());
                }
                collectFragment.mFragmentHelper.replace(null, R.id.fragment_my_collect_root, collectFragment.programFragment);
                collectFragment.programFragment.setProgramFragmentListener(new CollectProgramFragmentListener(this));
                collectFragment.collectView = collectFragment.programFragment;

                collectFragment.exitEditStatus();
                break;
            // An unmatched id changes nothing above, so collectView keeps its previous value.
            default:
                break;
        }

        // Runs for every id, including unmatched ones, and each time it installs a new listener
        // instance on the current view.
        collectFragment.collectView.setOnRefreshListener(new CollectRefreshViewListener(this));
    }
}
