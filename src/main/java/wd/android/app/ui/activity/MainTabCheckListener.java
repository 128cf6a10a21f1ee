/*
 * Reacts to bottom tab changes in MainActivity. It shows the page chosen by the tab's text, then
 * records a tracking event named by that same text.
 */
package wd.android.app.ui.activity;

import wd.android.app.tracker.CBoxAppAgent;
import wd.android.app.tracker.PairAttr;
import wd.android.custom.view.HomeBottomTabView;

/**
 * bottomTabView 的事件监听
 */
class MainTabCheckListener implements HomeBottomTabView.OnHomeTabCheckChangeListener {

    private final MainActivity activity;

    MainTabCheckListener(MainActivity activity){
        this.activity = activity;
    }

    @Override
    public void onCheckedChanged(HomeBottomTabView.Tab toTab) {
        activity.showTab(toTab.getText());

        //埋点
        PairAttr attrs = PairAttr.create().setPage("导航").setType("点击");
        // The tab text is also the event name, so renaming a tab changes the tracked label too.
        CBoxAppAgent.onEvent(activity,toTab.getText(),attrs);
    }
}
