package wd.android.app.ui.fragment;

import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import cn.solnemex.R;

import wd.android.app.tool.ScreenUtils;
import wd.android.app.ui.fragment.dialog.PostCardDialog;
import wd.android.util.util.UIUtils;

/**
 * Listener given to MineSettingsJuBaoFragment. When that sub-page asks to close, it restores the
 * plain settings title bar, tells the fragment's listener that no sub-page is visible, then
 * removes juBaoFragment and clears the field. When a submission succeeds, it shows a
 * PostCardDialog with a fixed success text.
 */
class MineSettingsJuBaoListener implements MineSettingsJuBaoFragment.MineSettingsJuBaoFragmentListern {

    final MineSettingsFragment fragment;

    MineSettingsJuBaoListener(MineSettingsFragment fragment){
        this.fragment = fragment;
    }

    @Override
    public void notifyRemoveSelf() {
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
        // Sizes and text match those set by the About and UserHelp listeners, so the title looks
        // the same whichever sub-page closed.
        title.setText("设置");
        if (fragment.listener != null) {
            fragment.listener.notifySubOtherFragVisable(false);
        }
        // The null check lets a repeated close call pass without touching fragmentHelper.
        if (fragment.juBaoFragment != null) {
            fragment.fragmentHelper.removeFragment(fragment.juBaoFragment);
            fragment.juBaoFragment = null;
        }
    }

    @Override
    public void onReportSuccess() {
        PostCardDialog postCard = new PostCardDialog();
        postCard.setContent("举报成功");
        fragment.mFragmentHelper.showDialog(null,postCard);
    }
}
