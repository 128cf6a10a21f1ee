/*
 * Bridges the start ad fragment back to StartActivity: when the countdown ends it moves on to the
 * home screen, and a detail click opens the given link in an HTML page.
 */
package cn.solnemex;

import wd.android.app.helper.QuickOpenPageHelper;
import wd.android.app.ui.fragment.StartAdFragment;

/**
 * 启动页广告监听器
 * @see StartAdFragment.OnStartAdCountDownListener
 */
class StartAdListener implements StartAdFragment.OnStartAdCountDownListener{
    final StartActivity activity;

    StartAdListener(StartActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onCountDownEnd() {
        activity.onToHomePage();
    }

    @Override
    public void onDetailClick(String link) {
        QuickOpenPageHelper.openStartAdHtmlActivity(activity, link);
    }
}
