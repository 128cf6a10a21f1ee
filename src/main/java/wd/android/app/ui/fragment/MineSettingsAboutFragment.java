/*
 * Shows an about page with the app version, and puts a shared title bar with a back control into a
 * container supplied by the host. initView finds the views in the inflated title bar and the
 * content view, sets the version and title text, then resizes everything in adjustLayoutSizes. A
 * tap on the back area is passed on to the listener set by the host through notifyRemoveSelf.
 */
package wd.android.app.ui.fragment;

import android.annotation.SuppressLint;
import android.content.Context;
import android.os.Bundle;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import cn.solnemex.R;

import com.networkbench.agent.impl.instrumentation.NBSEventTraceEngine;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;

import wd.android.app.presenter.MineSettingsAboutPresenter;
import wd.android.app.tool.GetVersionInfo;
import wd.android.app.tool.ScreenUtils;
import wd.android.app.ui.interfaces.IMineSettingsAboutView;
import wd.android.framework.BasePresenter;
import wd.android.framework.ui.FragmentHelper;
import wd.android.util.util.UIUtils;

/**
 * The lint suppression is needed because the class has a constructor with arguments besides the
 * no-argument one.
 */
@SuppressLint("ValidFragment")
@NBSInstrumented
public class MineSettingsAboutFragment extends MyBaseFragment implements View.OnClickListener, IMineSettingsAboutView {
    /**
     * Stays null until the host calls the setter; until then, back taps do nothing.
     */
    private MineSettingsAboutFragmentListern listener;
    private TextView titleText;
    private RelativeLayout title7Layout;
    private TextView titleBackText;
    private ImageView backLogo;
    private RelativeLayout titleBackView;
    private MineSettingsAboutPresenter presenter;
    private TextView aboutVersionText;
    private TextView aboutText;
    private View aboutLogo;
    private TextView aboutBottomText;
    private FragmentHelper fragmentHelper;
    /**
     * Host-owned layout that receives the title bar; null when the no-argument constructor was
     * used.
     */
    private RelativeLayout container;

    /**
     * Leaves fragmentHelper and container null, so initView builds the title bar but attaches it
     * nowhere.
     */
    public MineSettingsAboutFragment() {
    }

    public MineSettingsAboutFragment(Context context, FragmentHelper fragmentHelper, RelativeLayout container) {
        this.fragmentHelper = fragmentHelper;
        this.container = container;
    }

    @Override
    public BasePresenter getPresenter(BasePresenter presenter) {
        // A null argument means no presenter exists yet, so a new one is bound to this view and
        // activity. Otherwise the given one is reused and rebound through setParam; it must be a
        // MineSettingsAboutPresenter or the cast throws.
        if (presenter == null) {
            this.presenter = new MineSettingsAboutPresenter(this, getActivity());
        } else {
            this.presenter = (MineSettingsAboutPresenter) presenter;
            this.presenter.setParam(this, getActivity());
        }
        return this.presenter;
    }

    @Override
    public int getRootViewId() {
        return R.layout.mine_settings_about_fragment;
    }

    @Override
    public void initData(Bundle savedInstanceState) {
    }

    @Override
    public void initView(View contentView, Bundle savedInstanceState) {
        LayoutInflater inflate = LayoutInflater.from(contentView.getContext());
        // The title bar is inflated without a parent. It becomes visible only after being added to
        // container.
        View titleView = inflate.inflate(R.layout.layout_title7, null);
        if (container != null) {
            // Clearing first keeps a title bar from an earlier screen from stacking under this
            // one.
            container.removeAllViews();
            container.addView(titleView);
        }

        titleText = (TextView) UIUtils.findView(titleView, R.id.tv_title);
        title7Layout = (RelativeLayout) UIUtils.findView(titleView, R.id.title7_rl);
        titleBackText = (TextView) UIUtils.findView(titleView, R.id.title_back);
        backLogo = (ImageView) UIUtils.findView(titleView, R.id.backLogo);
        titleBackView = (RelativeLayout) UIUtils.findView(titleView, R.id.titleBack);

        aboutVersionText = (TextView) UIUtils.findView(contentView, R.id.about_version);
        // The prefix label is fixed in code rather than taken from resources.
        aboutVersionText.setText("版本号：" + GetVersionInfo.getAppVersion(getActivity()));
        titleBackView.setOnClickListener(this);
        titleText.setText(getResources().getString(R.string.mine_settings_about));
        aboutText = (TextView) UIUtils.findView(contentView, R.id.about_tv);
        aboutLogo = UIUtils.findView(contentView, R.id.about_logo);
        aboutBottomText = (TextView) UIUtils.findView(contentView, R.id.about_tv_bottom);

        // 调整尺寸
        adjustLayoutSizes();
    }

    private void adjustLayoutSizes() {
        int statusHeight = ScreenUtils.getStatusBarHeight();
        int bottomHeight = ScreenUtils.getBottomBarHeight();
        int contentHeight = ScreenUtils.getSHeight();
        int titleHeight = ScreenUtils.toPx(88);
        // factor_y is the usable height (screen minus status bar, title and bottom bar) divided by
        // a 1294 reference height. For example, 1920 − 60 − 88 − 0 = 1772 gives 1772 / 1294 ≈
        // 1.37, assuming toPx(88) returns 88.
        float factor_y = (contentHeight - statusHeight - titleHeight - bottomHeight) * 1.0f / 1294;

        RelativeLayout.LayoutParams title7LayoutParams = (RelativeLayout.LayoutParams) title7Layout.getLayoutParams();
        title7LayoutParams.height = ScreenUtils.toPx(88);

        // The size is in raw pixels from toPx, not scaled sp.
        titleText.setTextSize(TypedValue.COMPLEX_UNIT_PX, ScreenUtils.toPx(44));

        titleBackText.setTextSize(TypedValue.COMPLEX_UNIT_PX, ScreenUtils.toPx(44));
        RelativeLayout.LayoutParams params_backText = (RelativeLayout.LayoutParams) titleBackText.getLayoutParams();
        params_backText.leftMargin = ScreenUtils.toPx(20);

        RelativeLayout.LayoutParams params_backLogo = (RelativeLayout.LayoutParams) backLogo.getLayoutParams();
        params_backLogo.height = ScreenUtils.toPx(46);
        params_backLogo.width = ScreenUtils.toPx(27);
        params_backLogo.leftMargin = ScreenUtils.toPx(42);

        LinearLayout.LayoutParams params_aboutLogo = (LinearLayout.LayoutParams) aboutLogo.getLayoutParams();
        params_aboutLogo.width = ScreenUtils.toPx(384);
        params_aboutLogo.height = ScreenUtils.toPx(72);
        // Vertical margins here and below use the two-argument toPx with factor_y, so they follow
        // the usable height. Widths, horizontal margins and text sizes use the one-argument form.
        params_aboutLogo.topMargin = ScreenUtils.toPx(200, factor_y);

        aboutVersionText.setTextSize(TypedValue.COMPLEX_UNIT_PX, ScreenUtils.toPx(32));
        LinearLayout.LayoutParams params_version = (LinearLayout.LayoutParams) aboutVersionText.getLayoutParams();
        params_version.topMargin = ScreenUtils.toPx(40, factor_y);

        aboutText.setTextSize(TypedValue.COMPLEX_UNIT_PX, ScreenUtils.toPx(36));
        LinearLayout.LayoutParams params_about = (LinearLayout.LayoutParams) aboutText.getLayoutParams();
        params_about.leftMargin = ScreenUtils.toPx(100);
        params_about.rightMargin = ScreenUtils.toPx(100);
        params_about.topMargin = ScreenUtils.toPx(120, factor_y);

        aboutBottomText.setTextSize(TypedValue.COMPLEX_UNIT_PX, ScreenUtils.toPx(40));
        LinearLayout.LayoutParams params_about_bottom = (LinearLayout.LayoutParams) aboutBottomText.getLayoutParams();
        params_about_bottom.bottomMargin = ScreenUtils.toPx(120, factor_y);
    }

    @Override
    public void onClick(View v) {
        NBSEventTraceEngine.onClickEventEnter(v, this);
        // Only the back area is registered with this listener, so every other id falls through
        // with no action.
        switch (v.getId()) {
            case R.id.titleBack:
                // With no listener set, the tap is traced but the fragment stays.
                if (listener != null) {
                    listener.notifyRemoveSelf();
                }
                break;
        }
        NBSEventTraceEngine.onClickEventExit();
    }

    @Override
    public void showToast(String msg) {
    }

    public MineSettingsAboutFragmentListern getmMineSettingsAboutFragmentListern() {
        return listener;
    }

    public void setmMineSettingsAboutFragmentListern(MineSettingsAboutFragmentListern listener_) {
        this.listener = listener_;
    }

    /**
     * Implemented by the host so it can react when the user taps back on this page.
     */
    public interface MineSettingsAboutFragmentListern {
        void notifyRemoveSelf();
    }

}
