/*
 * Shows one topic page: a top bar with a back control and a title, and a container that holds a
 * recommendation fragment. initView creates the tracking page object, sizes the status-bar strip
 * and the top bar, and wires the back controls. initData then reads a JumpInfo from the
 * "intent_page" extra, sets the title from its tab info and calls loadFragment, which picks a
 * fragment class by the tab's category string. initData uses titleText and loadFragment passes
 * page, so both expect initView to have run first. The lifecycle overrides report start, stop,
 * post-create and post-resume to the imported tracing agent before calling super.
 */
package wd.android.app.ui.activity;

import android.os.Build;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.View;
import android.view.ViewStub;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import cn.solnemex.R;

import com.networkbench.agent.impl.api.v2.TraceFieldInterface;
import com.networkbench.agent.impl.background.NBSApplicationStateMonitor;
import com.networkbench.agent.impl.instrumentation.NBSEventTraceEngine;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;

import java.io.Serializable;

import wd.android.app.bean.TuiJianTabInfo;
import wd.android.app.tool.ScreenUtils;
import wd.android.app.tracker.TPage;
import wd.android.app.ui.fragment.tuijian.TuiJianChildFragment;
import wd.android.app.ui.fragment.tuijian.TuiJianElevenFragment;
import wd.android.app.ui.fragment.tuijian.TuiJianSevenFragment;
import wd.android.app.ui.fragment.tuijian.TuiJianTwelveFragment;
import wd.android.framework.BasePresenter;
import wd.android.util.util.MyLog;
import wd.android.util.util.UIUtils;

/**
 * 专题内容页
 */
@NBSInstrumented
public class SpecialActivity extends MyBaseActivity implements View.OnClickListener, TraceFieldInterface {
    public static final int RESULT_CODE = 1;
    private RelativeLayout topBarLayout;
    private ImageView backImage;
    private TextView backText;
    private TextView titleText;
    private View loadingView;
    private View statusBarBg;
    private String breadcrumb;
    /**
     * Tab description taken from JumpInfo. Its category chooses the fragment, and its item title
     * or title becomes the bar title.
     */
    private TuiJianTabInfo tabInfo;
    /**
     * Tracking page created in initView with first set to the topic label, and handed to the
     * fragment that loadFragment creates.
     */
    private TPage page;

    @Override
    public void initData(Bundle bundle) {
        JumpInfo info = (JumpInfo) getIntent().getSerializableExtra("intent_page");
        // If the extra is missing, the method returns before loadFragment, so the title is not
        // changed and no fragment is placed.
        if (info == null) {
            return;
        } else {
            breadcrumb = info.iBreadcrumb;
            tabInfo = info.tuiJianTabInfo;
            if (tabInfo != null) {
                MyLog.e("xsr getItemTitle ="+tabInfo.getItemTitle()+" ,,"+tabInfo.getTitle());
                // The item title wins over the title. If both are empty, the title view keeps
                // whatever text the layout gave it.
                if (!TextUtils.isEmpty(tabInfo.getItemTitle())) {
                    titleText.setText(tabInfo.getItemTitle());
                } else if (!TextUtils.isEmpty(tabInfo.getTitle())) {
                    titleText.setText(tabInfo.getTitle());
                }
            }
            // This runs even when tabInfo is null, and loadFragment then does nothing.
            loadFragment();
        }
    }

    /**
     * Maps the category string to a fragment and places it in fl_special. "7", "8" and "9" give
     * the seven variant, "11" the eleven variant, and "12" and "13" the twelve variant. Anything
     * else falls back to the seven variant, including null, because TextUtils.equals treats null
     * as unequal to each literal. For example, category "13" yields TuiJianTwelveFragment, while
     * "10" yields TuiJianSevenFragment.
     */
    private void loadFragment() {
        if (tabInfo != null) {
            String category = tabInfo.getCategory();
            tabInfo.getTitle();
            TuiJianChildFragment fragment = null;
            if (TextUtils.equals("7", category) || TextUtils.equals("8", category) || TextUtils.equals("9", category)) {
                fragment = TuiJianSevenFragment.newInstance(tabInfo, breadcrumb, page);
            } else if (TextUtils.equals("11", category)) {
                // The eleven variant is held in its own type and placed directly. It returns early
                // instead of going through the shared placement below.
                TuiJianElevenFragment fg = TuiJianElevenFragment.newInstance(tabInfo, breadcrumb, page);
                mFragmentHelper.replace(null, R.id.fl_special, fg);
                return;
            } else if (TextUtils.equals("12", category) || TextUtils.equals("13", category)) {
                fragment = TuiJianTwelveFragment.newInstance(tabInfo, breadcrumb, page);
            } else {
                fragment = TuiJianSevenFragment.newInstance(tabInfo, breadcrumb, page);
            }

            if (fragment != null) {
                mFragmentHelper.replace(null, R.id.fl_special, fragment);
            }
        }
    }

    @Override
    public BasePresenter getPresenter(BasePresenter mPresenter) {
        return null;
    }

    @Override
    public void initView(View rootView, Bundle savedInstanceState) {
        // Created before any fragment is made, so that loadFragment can pass a non-null page.
        page = new TPage();
        page.first = "专题";
        // On API 19 and up, the stub's height is set to the status bar height before inflate(),
        // because the inflated view takes over the stub's layout params. On API 23 and up, the
        // inflated background view is hidden while its space stays.
        if (Build.VERSION.SDK_INT >= 19) {
            ViewStub stub = (ViewStub) UIUtils.findView(rootView, R.id.status_bar_stub);
            stub.getLayoutParams().height = ScreenUtils.getStatusBarHeight();
            View stubView = stub.inflate();
            statusBarBg = UIUtils.findView(stubView, R.id.bg_status);
            if (Build.VERSION.SDK_INT >= 23) {
                if (statusBarBg != null) {
                    statusBarBg.setVisibility(View.GONE);
                }
            }
        }
        topBarLayout = (RelativeLayout) UIUtils.findView(rootView, R.id.top_bar_layout);
        backImage = (ImageView) UIUtils.findView(rootView, R.id.backImage);
        backText = (TextView) UIUtils.findView(rootView, R.id.back);
        titleText = (TextView) UIUtils.findView(rootView, R.id.topBarTitle);
        loadingView = UIUtils.findView(rootView, R.id.loading_view);
        // Needs topBarLayout, backImage, titleText and backText to be found already, since it
        // reads their layout params.
        adjustViews();
        backText.setOnClickListener(this);
        backImage.setOnClickListener(this);
    }

    @Override
    public void onClick(View view) {
        NBSEventTraceEngine.onClickEventEnter(view, this);
        switch (view.getId()) {
            // Both the text and the arrow close the screen.
            case R.id.back:
            case R.id.backImage:
                finish();
                break;
            default:
                break;
        }
        NBSEventTraceEngine.onClickEventExit();
    }

    private void adjustViews() {
        // This cast requires the top bar's parent to be a LinearLayout; any other parent throws
        // ClassCastException.
        android.widget.LinearLayout.LayoutParams topBarParams = (android.widget.LinearLayout.LayoutParams) topBarLayout.getLayoutParams();
        topBarParams.height = ScreenUtils.getTopBarHeight();
        RelativeLayout.LayoutParams backImageParams = (RelativeLayout.LayoutParams) backImage.getLayoutParams();
        backImageParams.height = ScreenUtils.toPx(48);
        backImageParams.width = ScreenUtils.toPx(26);
        backImageParams.leftMargin = ScreenUtils.toPx(40);

        // Sizes come from ScreenUtils.toPx and are applied in pixel units, so the text size is not
        // scaled again as sp.
        titleText.setTextSize(TypedValue.COMPLEX_UNIT_PX, ScreenUtils.toPx(46));

        RelativeLayout.LayoutParams backTextParam = (RelativeLayout.LayoutParams) backText.getLayoutParams();
        backTextParam.leftMargin = ScreenUtils.toPx(20);
        backText.setTextSize(TypedValue.COMPLEX_UNIT_PX, ScreenUtils.toPx(46));
    }

    @Override
    public int getRootViewId() {
        return R.layout.activity_special;
    }

    /**
     * Payload passed as the "intent_page" extra. Either field may be null, and the tab info must
     * itself be serializable for the intent to carry it.
     */
    public static class JumpInfo implements Serializable {
        public String iBreadcrumb;
        public TuiJianTabInfo tuiJianTabInfo;
    }

    @Override
    public void onPostCreate(Bundle savedInstanceState) {
        NBSEventTraceEngine.onPostCreateEvent(this.getClass().getName());
        super.onPostCreate(savedInstanceState);
    }

    @Override
    public void onStart() {
        NBSApplicationStateMonitor.getInstance().activityStarted(this.getClass().getName());
        super.onStart();
    }

    @Override
    public void onStop() {
        NBSApplicationStateMonitor.getInstance().activityStopped(this.getClass().getName());
        super.onStop();
    }

    @Override
    public void onPostResume() {
        NBSEventTraceEngine.onPostResumeEvent(this.getClass().getName());
        super.onPostResume();
    }
}
