/*
 * Shows a web page whose address arrives as the "intent_page" string extra, under a top bar with a
 * back control. initView finds the WebView, applies the shared settings, and attaches a plain
 * WebViewClient and the StartAdChromeClient. It then sizes the status-bar strip and the top bar.
 * initData reads the URL and loads it, so it expects initView to have set webView already. The
 * WebView follows the activity's pause, resume and destroy, and the back key closes the screen
 * through Utility.finish.
 */
package wd.android.app.ui.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.util.TypedValue;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewStub;
import android.webkit.WebChromeClient;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import cn.solnemex.R;

import com.networkbench.agent.impl.api.v2.TraceFieldInterface;
import com.networkbench.agent.impl.background.NBSApplicationStateMonitor;
import com.networkbench.agent.impl.instrumentation.NBSEventTraceEngine;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;

import wd.android.app.tool.ScreenUtils;
import wd.android.app.tool.Utility;
import wd.android.app.tool.WebViewSetting;
import wd.android.framework.BasePresenter;
import wd.android.util.util.UIUtils;

@NBSInstrumented
public class StartAdHtmlActivity extends MyBaseActivity implements View.OnClickListener, TraceFieldInterface {
    private WebView webView = null;
    private RelativeLayout topBarLayout;
    private ImageView backImage;
    private TextView backText;
    TextView titleText;
    View loadingView;
    private View statusBarBg;

    /**
     * Built during field initialisation with this activity, and attached to the WebView in
     * initView.
     */
    private WebChromeClient chromeClient = new StartAdChromeClient(this);
    /**
     * Set to this activity in initData and used by onKeyDown when the back key closes the screen.
     */
    private Context context;
    private String url;


    /**
     * Only the back text gets a click listener here; backImage is not wired.
     */
    private void bindListeners() {
        backText.setOnClickListener(this);
    }

    private void adjustViews() {
        // This cast requires the top bar's parent to be a RelativeLayout, unlike the LinearLayout
        // parent that SpecialActivity and SurveyActivity expect.
        RelativeLayout.LayoutParams topBarParams = (RelativeLayout.LayoutParams) topBarLayout.getLayoutParams();
        topBarParams.height = ScreenUtils.getTopBarHeight();
        RelativeLayout.LayoutParams backImageParams = (RelativeLayout.LayoutParams) backImage.getLayoutParams();
        backImageParams.height = ScreenUtils.toPx(48);
        backImageParams.width = ScreenUtils.toPx(26);
        backImageParams.leftMargin = ScreenUtils.toPx(40);

        // Text sizes are given in pixels from ScreenUtils.toPx, so they are not scaled again as
        // sp.
        titleText.setTextSize(TypedValue.COMPLEX_UNIT_PX, ScreenUtils.toPx(46));

        RelativeLayout.LayoutParams backTextParam = (RelativeLayout.LayoutParams) backText.getLayoutParams();
        backTextParam.leftMargin = ScreenUtils.toPx(20);
        backText.setTextSize(TypedValue.COMPLEX_UNIT_PX, ScreenUtils.toPx(46));
    }

    @Override
    public int getRootViewId() {
        return R.layout.activity_start_ad_html;
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        context = this;
        Intent intent = getIntent();
        if (intent != null) {
            url = intent.getStringExtra("intent_page");
        }
        webView.loadUrl(url);
    }

    @Override
    public void initView(View rootView, Bundle savedInstanceState) {
        webView = (WebView) this.findViewById(R.id.web_view);
        WebViewSetting.setCommonWebView(webView);
        // Setting a default WebViewClient keeps link navigation inside this WebView instead of
        // handing it to another app.
        webView.setWebViewClient(new WebViewClient());
        webView.setWebChromeClient(chromeClient);

        // The stub height is set before inflate() because the inflated view takes over the stub's
        // layout params. On API 23 and up, the background view is hidden but its space remains.
        if (Build.VERSION.SDK_INT >= 19) {
            ViewStub stub = (ViewStub) UIUtils.findView(rootView, R.id.status_bar_stub);
            RelativeLayout.LayoutParams params = (RelativeLayout.LayoutParams) stub.getLayoutParams();
            params.height = ScreenUtils.getStatusBarHeight();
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
        // Listeners and sizing run after all views are found, because both methods use those
        // fields.
        bindListeners();
        adjustViews();
    }

    @Override
    public void onClick(View view) {
        NBSEventTraceEngine.onClickEventEnter(view, this);
        switch (view.getId()) {
            case R.id.back:
                finish();
                break;
            default:
                break;
        }
        NBSEventTraceEngine.onClickEventExit();
    }

    @Override
    public BasePresenter getPresenter(BasePresenter mPresenter) {
        return null;
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Returning true marks the back key as handled here, leaving the closing of the screen to
        // Utility.finish.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            Utility.finish(context);
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }

    @Override
    protected void onDestroy() {
        // Destroys the WebView before the activity's own teardown runs.
        webView.destroy();
        super.onDestroy();
    }

    @Override
    protected void onPause() {
        super.onPause();
        // Pause and resume are forwarded so the WebView stops and restarts its work along with the
        // activity.
        webView.onPause();
    }

    @Override
    protected void onResume() {
        super.onResume();
        webView.onResume();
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
