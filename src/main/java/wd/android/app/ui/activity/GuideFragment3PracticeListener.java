/*
 * Practice callback for the third guide page, handled the same way as a jump, through
 * jumpToMain().
 */
package wd.android.app.ui.activity;

import wd.android.app.ui.fragment.GuidFragment3;

class GuideFragment3PracticeListener implements GuidFragment3.OnPracticeListener {
    final GuideActivity activity;

    GuideFragment3PracticeListener(GuideActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onJump() {
        activity.jumpToMain();
    }
}
