package wd.android.app.ui.fragment;

import android.view.View;

class HomeMyRegistCheckClickListener implements MineAccountFragment.OnRegistClickListener {
    final HomeMyFragment homeFragment;

    HomeMyRegistCheckClickListener(HomeMyFragment homeMyFragment) {
        this.homeFragment = homeMyFragment;
    }

    /**
     * Has the same visible effect as the plain register listener: the secondary container is
     * hidden, then tab 0 is selected.
     */
    @Override
    public void onClick() {
        homeFragment.subOtherFragRoot.setVisibility(View.GONE);
        if (homeFragment.accountFragment.isAdded()) {
        }
        homeFragment.selectTab(0);
    }
}
