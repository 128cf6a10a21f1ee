/*
 * Guide-fragment callback that leaves the guide by calling jumpToMain() on the GuideActivity.
 */
package wd.android.app.ui.activity;

import wd.android.app.ui.fragment.GuidFragment1;

class GuideFragment1JumpListener implements GuidFragment1.OnJumpListener {
    final GuideActivity activity;

    GuideFragment1JumpListener(GuideActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onJump() {
        activity.jumpToMain();
    }
}
