package wd.android.app.ui.fragment;

class HomeMyRegistClickListener implements MineAccountFragment.OnRegistClickListener {
    final HomeMyFragment homeFragment;

    HomeMyRegistClickListener(HomeMyFragment homeMyFragment) {
        this.homeFragment = homeMyFragment;
    }

    /**
     * Hides the secondary container (8 is View.GONE) and goes back to the first tab.
     */
    @Override
    public void onClick() {
        homeFragment.subOtherFragRoot.setVisibility(8);
        homeFragment.selectTab(0);
    }
}
