package wd.android.app.ui.fragment;

import android.view.View;

class HomeMyRegistClickListener implements MineAccountFragment.OnRegistClickListener {
    final HomeMyFragment homeFragment;

    HomeMyRegistClickListener(HomeMyFragment homeMyFragment) {
        this.homeFragment = homeMyFragment;
    }

    /**
     * Hides the secondary container and goes back to the first tab.
     */
    @Override
    public void onClick() {
        homeFragment.subOtherFragRoot.setVisibility(View.GONE);
        homeFragment.selectTab(0);
    }
}
