package wd.android.app.ui.fragment;

import android.view.View;

class HomeMySettingsListener implements MineSettingsFragment.MineSettingsFragmentListern {
    final HomeMyFragment homeFragment;

    HomeMySettingsListener(HomeMyFragment homeMyFragment) {
        this.homeFragment = homeMyFragment;
    }

    /**
     * Keeps the two containers mutually exclusive. When isVisible is true the secondary root shows and the
     * main root is gone; otherwise the reverse.
     */
    @Override
    public void notifySubOtherFragVisable(boolean isVisible) {
        if (isVisible) {
            homeFragment.subOtherFragRoot.setVisibility(View.VISIBLE);
            homeFragment.subFragRoot.setVisibility(View.GONE);
            return;
        }
        homeFragment.subOtherFragRoot.setVisibility(View.GONE);
        homeFragment.subFragRoot.setVisibility(View.VISIBLE);
    }
}
