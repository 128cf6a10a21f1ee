/*
 * Callback for the second guide page that sends the GuideActivity straight to its main screen.
 */
package wd.android.app.ui.activity;

import wd.android.app.ui.fragment.GuidFragment2;

class GuideFragment2JumpListener implements GuidFragment2.OnJumpListener {
    final GuideActivity activity;

    GuideFragment2JumpListener(GuideActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onJump() {
        activity.jumpToMain();
    }
}
