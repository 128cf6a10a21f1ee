package wd.android.app.ui.fragment;

class HomeMyRegistCheckClickListener implements MineAccountFragment.OnRegistClickListener {
    final HomeMyFragment homeFragment;

    HomeMyRegistCheckClickListener(HomeMyFragment homeMyFragment) {
        this.homeFragment = homeMyFragment;
    }

    /**
     * Has the same visible effect as the plain register listener: the secondary container is
     * hidden (8 is View.GONE), then tab 0 is selected.
     */
    @Override
    public void onClick() {
        homeFragment.subOtherFragRoot.setVisibility(8);
        if (homeFragment.accountFragment.isAdded()) {
        }
        homeFragment.selectTab(0);
    }
}
