/*
 * Shows a full-page "more" list for one recommend item. It reads a JumpInfo from the "intent_page"
 * extra, sizes a back button and title bar, and loads a TuiJianSevenMoreFragment into the body.
 * initView must run before initData, because initData writes to titleText and loadMoreFragment
 * passes along the TPage built in initView. The back image and back text both finish the activity,
 * and the lifecycle hooks report to the tracing engine before delegating to super.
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

import wd.android.app.bean.TabTuiJianItemInfo;
import wd.android.app.bean.TuiJianTabInfo;
import wd.android.app.tool.ScreenUtils;
import wd.android.app.tracker.TPage;
import wd.android.app.ui.fragment.tuijian.TuiJianSevenMoreFragment;
import wd.android.framework.BasePresenter;
import wd.android.util.util.UIUtils;

@NBSInstrumented
public class MoreActivity extends MyBaseActivity implements View.OnClickListener,
        TraceFieldInterface {

    /**
     * Copied into page.first in initView, so it becomes the page label handed to the fragment.
     */
    public String first = "更多";
    private TuiJianSevenMoreFragment moreFragment;
    private RelativeLayout topBarLayout; // 顶部ActionBar
    private ImageView backImage; // 顶部返回
    private TextView backText;
    private TextView titleText; // 顶部标题
    private View loadingView;
    private View statusBg; // 蒙层状态栏

    private TPage page;

    private String breadcrumb;

    /**
     * Travels whole as a Serializable intent extra, so each field's type must be serializable too.
     * initData copies every field into the matching member.
     */
    public static class JumpInfo implements Serializable {
        public TuiJianTabInfo mTuiJianTabInfo;
        public TabTuiJianItemInfo tabTuiJianItemInfo;
        public String category;
        public String iBreadcrumb;
    }

    private TuiJianTabInfo tabInfo;
    private TabTuiJianItemInfo tabItemInfo;
    private String category;

    @Override
    public int getRootViewId() {
        return R.layout.activity_seven;
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        JumpInfo jumpInfo = (JumpInfo) getIntent().getSerializableExtra("intent_page");
        tabInfo = jumpInfo.mTuiJianTabInfo;
        tabItemInfo = jumpInfo.tabTuiJianItemInfo;
        category = jumpInfo.category;
        breadcrumb = jumpInfo.iBreadcrumb;
        // The title is replaced only when the item has a non-empty title, and it then uses size 47
        // instead of the 46 set in applyLayoutSizes.
        if (tabItemInfo != null && !TextUtils.isEmpty(tabItemInfo.getTitle())) {
            titleText.setTextSize(TypedValue.COMPLEX_UNIT_PX, ScreenUtils.toPx(47));
            titleText.setText(tabItemInfo.getTitle());
        }
        loadMoreFragment();
    }

    @Override
    public void initView(View view, Bundle savedInstanceState) {
        // The status-bar stub exists only on KitKat and above. Its height is set before inflate so
        // the inflated view takes it, and on Marshmallow and above the background layer is hidden.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
            ViewStub statusBarStub = (ViewStub) UIUtils.findView(view, R.id.status_bar_stub);
            LinearLayout.LayoutParams layoutParams = (LinearLayout.LayoutParams) statusBarStub.getLayoutParams();
            layoutParams.height = ScreenUtils.getStatusBarHeight();
            View stubView = statusBarStub.inflate();
            statusBg = UIUtils.findView(stubView, R.id.bg_status);
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                if (statusBg != null) {
                    statusBg.setVisibility(View.GONE);
                }
            }
        }

        topBarLayout = (RelativeLayout) UIUtils.findView(view, R.id.top_bar_layout);
        backImage = (ImageView) UIUtils.findView(view, R.id.backImage);
        backText = (TextView) UIUtils.findView(view, R.id.back);
        titleText = (TextView) UIUtils.findView(view, R.id.topBarTitle);
        loadingView = UIUtils.findView(view, R.id.loading_view);
        // Must follow the lookups above, since it edits the layout params of those views.
        applyLayoutSizes();

        backText.setOnClickListener(this);
        backImage.setOnClickListener(this);

        page = new TPage();
        page.first = first;
    }

    /**
     * The back text and back image both finish the activity. The tracing engine's enter and exit
     * calls wrap every click.
     */
    @Override
    public void onClick(View view) {
        NBSEventTraceEngine.onClickEventEnter(view, this);

        int clickId = view.getId();
        switch (clickId) {
            case R.id.back:
            case R.id.backImage:
                finish();
                break;
        }
        NBSEventTraceEngine.onClickEventExit();
    }

    @Override
    public BasePresenter getPresenter(BasePresenter basePresenter) {
        return null;
    }

    /**
     * The top bar sits in a LinearLayout, and the back image and text sit in a RelativeLayout,
     * hence the two params types. Text sizes use COMPLEX_UNIT_PX, so the toPx values are applied
     * as raw pixels.
     */
    private void applyLayoutSizes() {
        // TopBarLayout
        LinearLayout.LayoutParams topBarParams = (LinearLayout.LayoutParams) topBarLayout
                .getLayoutParams();
        topBarParams.height = ScreenUtils.getTopBarHeight();

        RelativeLayout.LayoutParams imageLayoutParams = (RelativeLayout.LayoutParams) backImage
                .getLayoutParams();
        imageLayoutParams.height = ScreenUtils.toPx(48);
        imageLayoutParams.width = ScreenUtils.toPx(26);
        imageLayoutParams.leftMargin = ScreenUtils.toPx(40);
        titleText.setTextSize(TypedValue.COMPLEX_UNIT_PX, ScreenUtils.toPx(46));

        RelativeLayout.LayoutParams backParams = (RelativeLayout.LayoutParams) backText
                .getLayoutParams();
        backParams.leftMargin = ScreenUtils.toPx(20);
        backText.setTextSize(TypedValue.COMPLEX_UNIT_PX, ScreenUtils.toPx(46));

    }


    /**
     * A fragment is built only when there is an item and a non-empty category; otherwise the body
     * stays empty. The item supplies the URL and lanmu flag, and the tab info, breadcrumb and page
     * are passed along.
     */
    private void loadMoreFragment() {
        if (tabItemInfo != null) {
            if (!TextUtils.isEmpty(category)) {
                moreFragment = TuiJianSevenMoreFragment.newInstance(tabItemInfo.getMoreUrl(),
                        tabItemInfo.getIsLanmu(), category, tabInfo, breadcrumb, page);
            }
            if (moreFragment != null) {
                mFragmentHelper.replace(null, R.id.fl_special, moreFragment);
            }
        }
    }

    /**
     * Each lifecycle hook reports to the tracing engine before it calls super.
     */
    @Override
    public void onPostResume() {
        NBSEventTraceEngine.onPostResumeEvent(getClass().getName());
        super.onPostResume();
    }
    @Override
    public void onPostCreate(Bundle savedInstanceState) {
        NBSEventTraceEngine.onPostCreateEvent(getClass().getName());
        super.onPostCreate(savedInstanceState);
    }

    @Override
    public void onStart() {
        NBSApplicationStateMonitor.getInstance().activityStarted(getClass().getName());
        super.onStart();

    }

    @Override
    public void onStop() {
        NBSApplicationStateMonitor.getInstance().activityStopped(getClass().getName());
        super.onStop();
    }


}
