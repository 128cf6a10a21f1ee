/*
 * Routes a card click to MainActivity's bottom tab bar by selecting its interactionTab; the
 * clicked view is not used.
 */
package wd.android.app.ui.activity;

import android.view.View;

import wd.android.app.ui.inteface.OnCardClickListener;

class MainHuDongCardListener implements OnCardClickListener {

    private final MainActivity activity;

    MainHuDongCardListener(MainActivity activity){
        this.activity = activity;
    }

    @Override
    public void onHuDongClick(View view) {
        activity.bottomTabView.selectTab(activity.interactionTab);
    }
}
