package wd.android.app.ui.fragment;

import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import cn.solnemex.R;

import wd.android.app.tool.ScreenUtils;
import wd.android.app.ui.fragment.dialog.NotifyDialog;
import wd.android.util.util.UIUtils;

/**
 * Listener given to MineSettingsUserHelpFragment. Closing the sub-page restores the plain settings
 * title bar, tells the fragment's listener that no sub-page is visible, then removes
 * userHelpFragment and clears the field. A successful feedback opens a NotifyDialog, built on the
 * fragment's activity, with a fixed success text.
 */
class MineSettingsUserHelpListener implements MineSettingsUserHelpFragment.MineSettingsUserHelpFragmentListern {

    final MineSettingsFragment fragment;

    MineSettingsUserHelpListener(MineSettingsFragment fragment){
        this.fragment = fragment;
    }

    @Override
    public void notifyRemoveSelf() {
        // A fresh title view replaces whatever titleContainer held, so the sub-page's title is
        // gone after this call.
        View titleView = LayoutInflater.from(fragment.context).inflate(R.layout.layout_title4, null);
        if (fragment.titleContainer != null) {
            fragment.titleContainer.removeAllViews();
            fragment.titleContainer.addView(titleView);
        }
        RelativeLayout main = (RelativeLayout) UIUtils.findView(titleView, R.id.layout_title4_rl);
        TextView title = (TextView) UIUtils.findView(titleView, R.id.tv_title);
        RelativeLayout.LayoutParams paramsMain = (RelativeLayout.LayoutParams) main.getLayoutParams();
        paramsMain.height = ScreenUtils.toPx(88);
        paramsMain.width = RelativeLayout.LayoutParams.MATCH_PARENT;
        main.setLayoutParams(paramsMain);
        title.setTextSize(TypedValue.COMPLEX_UNIT_PX, ScreenUtils.toPx(44));
        title.setText("设置");
        if (fragment.listener != null) {
            // Passing false reports that the sub-page is no longer visible.
            fragment.listener.notifySubOtherFragVisable(false);
        }
        if (fragment.userHelpFragment != null) {
            fragment.fragmentHelper.removeFragment(fragment.userHelpFragment);
            fragment.userHelpFragment = null;
        }
    }



    @Override
    public void onFeedBackSuccess() {
        // The JuBao success uses a PostCardDialog, but this uses NotifyDialog, which is built with
        // the activity.
        NotifyDialog notifyDialog = new NotifyDialog(fragment.mActivity);
        notifyDialog.setNotifyText("反馈成功");
        fragment.mFragmentHelper.showDialog(null,notifyDialog);
    }
}
