/*
 * Enter-now callback for the fourth guide page that calls the GuideActivity's jumpToMain().
 */
package wd.android.app.ui.activity;

import wd.android.app.ui.fragment.GuidFragment4;

class GuideFragment4EnterListener implements GuidFragment4.OnJumpListener {
    final GuideActivity activity;

    GuideFragment4EnterListener(GuideActivity activity) {
        this.activity = activity;
    }

    @Override
    public void enterNow() {
        activity.jumpToMain();
    }
}
