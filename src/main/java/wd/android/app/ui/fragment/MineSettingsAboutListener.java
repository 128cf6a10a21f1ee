package wd.android.app.ui.fragment;

import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import cn.solnemex.R;

import wd.android.app.tool.ScreenUtils;
import wd.android.util.util.UIUtils;

/**
 * Runs when the settings About sub-page asks to close. It rebuilds MineSettingsFragment's title
 * bar as the plain settings title, tells the fragment's listener that no sub-page is visible, and
 * removes the About fragment. The JuBao and UserHelp listeners repeat these steps and differ only
 * in which sub-fragment field they clear.
 */
class MineSettingsAboutListener implements MineSettingsAboutFragment.MineSettingsAboutFragmentListern {

    final MineSettingsFragment fragment;

    MineSettingsAboutListener(MineSettingsFragment fragment){
        this.fragment = fragment;
    }

    @Override
    public void notifyRemoveSelf() {
        View titleView = LayoutInflater.from(fragment.context).inflate(R.layout.layout_title4, null);
        // The title view is inflated and sized even when titleContainer is null; it is then just
        // not attached.
        if (fragment.titleContainer != null) {
            fragment.titleContainer.removeAllViews();
            fragment.titleContainer.addView(titleView);
        }
        RelativeLayout main = (RelativeLayout) UIUtils.findView(titleView, R.id.layout_title4_rl);
        TextView title = (TextView) UIUtils.findView(titleView, R.id.tv_title);
        RelativeLayout.LayoutParams paramsMain = (RelativeLayout.LayoutParams) main.getLayoutParams();
        // The height of 88 and the text size of 44 pass through ScreenUtils.toPx before they are
        // used as pixel values.
        paramsMain.height = ScreenUtils.toPx(88);
        paramsMain.width = RelativeLayout.LayoutParams.MATCH_PARENT;
        main.setLayoutParams(paramsMain);
        title.setTextSize(TypedValue.COMPLEX_UNIT_PX, ScreenUtils.toPx(44));
        title.setText("设置");
        if (fragment.listener != null) {
            fragment.listener.notifySubOtherFragVisable(false);
        }
        if (fragment.aboutFragment != null) {
            fragment.fragmentHelper.removeFragment(fragment.aboutFragment);
            // Nulling the field after removal means a second call skips the removal.
            fragment.aboutFragment = null;
        }
    }
}
