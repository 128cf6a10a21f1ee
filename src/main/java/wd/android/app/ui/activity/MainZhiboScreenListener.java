/*
 * Lets the live fragment switch MainActivity's surrounding views. Full screen hides the bottom
 * tabs, top bar, status bar stub and both dividers, and half screen shows the same five views
 * again.
 */
package wd.android.app.ui.activity;

import android.view.View;

import wd.android.app.ui.fragment.ZhiboYangShiFragment;

class MainZhiboScreenListener implements ZhiboYangShiFragment.OnZhiboYangShiFragmentListener {

    private final MainActivity activity;

    MainZhiboScreenListener(MainActivity activity){
        this.activity = activity;
    }

    @Override
    public void onClickFullScreen() {
        // Each view is null-checked on its own, so any that were not created are skipped and the
        // rest still change.
        if (activity.bottomTabView != null) {
            // GONE rather than INVISIBLE frees each view's space, so the remaining content can
            // take it.
            activity.bottomTabView.setVisibility(View.GONE);
        }
        if (activity.secondDivider != null) {
            activity.secondDivider.setVisibility(View.GONE);
        }
        if (activity.topBarView != null) {
            activity.topBarView.setVisibility(View.GONE);
        }
        if (activity.statusBarStub != null) {
            activity.statusBarStub.setVisibility(View.GONE);
        }
        if (activity.dividerView != null) {
            activity.dividerView.setVisibility(View.GONE);
        }
    }

    @Override
    public void onClickHalfScreen() {
        // Restores exactly the views that onClickFullScreen hid; the two lists must stay in step
        // when a view is added.
        if (activity.bottomTabView != null) {
            activity.bottomTabView.setVisibility(View.VISIBLE);
        }
        if (activity.secondDivider != null) {
            activity.secondDivider.setVisibility(View.VISIBLE);
        }
        if (activity.topBarView != null) {
            activity.topBarView.setVisibility(View.VISIBLE);
        }
        if (activity.statusBarStub != null) {
            activity.statusBarStub.setVisibility(View.VISIBLE);
        }
        if (activity.dividerView != null) {
            activity.dividerView.setVisibility(View.VISIBLE);
        }
    }
}
