/*
 * Hosts a web page in a WebView whose URL and title arrive as the intent extras htmlUrlParam and
 * htmlTitleParam. initView finds the views, sizes the status-bar stub and top bar, and configures
 * the WebView. initData then reads the extras and loads the page, attaching QQLoginWebViewClient
 * and QQLoginChromeClient. The back text view closes the screen. onDestroy broadcasts the login
 * action with the COMPLETE flag, so listeners are told however the page was left. Lifecycle and
 * click handlers also report to the NBS tracing library.
 */
package wd.android.app.ui.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.util.TypedValue;
import android.view.View;
import android.view.ViewStub;
import android.webkit.WebChromeClient;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import cn.solnemex.R;

import com.networkbench.agent.impl.api.v2.TraceFieldInterface;
import com.networkbench.agent.impl.background.NBSApplicationStateMonitor;
import com.networkbench.agent.impl.instrumentation.NBSEventTraceEngine;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;

import wd.android.app.presenter.MineAccountPresenter;
import wd.android.app.tool.ScreenUtils;
import wd.android.framework.BasePresenter;
import wd.android.util.util.UIUtils;

@NBSInstrumented
public class QQLoginWebActivity extends MyBaseActivity implements View.OnClickListener, TraceFieldInterface {
    private TextView titleView;
    private ImageView backImage;
    private RelativeLayout topBarLayout;
    private TextView backButton;
    private String url;
    private String title;
    private WebView webView = null;
    /**
     * Created together with the activity, before any view exists, and attached in initData only
     * when a URL is present.
     */
    private WebChromeClient chromeClient = new QQLoginChromeClient(this);
    View loadingView;
    private Context context;
    @Override
    public BasePresenter getPresenter(BasePresenter presenter) {
        // This screen runs without a presenter.
        return null;
    }

    @Override
    public int getRootViewId() {
        return R.layout.activity_web;
    }



    @Override
    public void initData(Bundle savedInstanceState) {
        context=this;
        // Expects initView to have run already, because titleView and webView are dereferenced
        // here. Without an intent the title stays as laid out and url stays null.
        Intent intent = getIntent();
        if(intent!=null){
            url = intent.getStringExtra("htmlUrlParam");
            title = intent.getStringExtra("htmlTitleParam");
            titleView.setText(title);
        }
        // A null or empty URL skips loading entirely and leaves both clients unattached.
        if (!TextUtils.isEmpty(url)) {
            Log.d("jdoe","HtmlUrl = "+url);
            webView.loadUrl(url);
            webView.setWebViewClient(new QQLoginWebViewClient(this));
            webView.setWebChromeClient(chromeClient);
        }

    }

    @Override
    public void initView(View view, Bundle bundle) {
        // On API 19 and up the status-bar stub is inflated at the system status bar height; from
        // API 23 its bg_status view is hidden.
        if (android.os.Build.VERSION.SDK_INT >= 19) {
            ViewStub viewStub = (ViewStub) UIUtils.findView(view, R.id.status_bar_stub);
            RelativeLayout.LayoutParams statusLayoutParams = (RelativeLayout.LayoutParams) viewStub.getLayoutParams();
            statusLayoutParams.height = ScreenUtils.getStatusBarHeight();
            View snapInflateView = viewStub.inflate();
            View view1 = UIUtils.findView(snapInflateView, R.id.bg_status);
            if (android.os.Build.VERSION.SDK_INT >= 23) {
                view1.setVisibility(View.GONE);
            }
        }
        topBarLayout = (RelativeLayout) UIUtils.findView(view, R.id.top_bar_layout);
        backImage = (ImageView) UIUtils.findView(view, R.id.backImage);
        backButton = (TextView) UIUtils.findView(view, R.id.back);
        titleView = (TextView) UIUtils.findView(view, R.id.topBarTitle);
        loadingView=UIUtils.findView(view, R.id.loading_view);
        // Looked up through the activity rather than through the passed root view.
        webView = (WebView)findViewById(R.id.web_view);
        //设置WebView属性，能够执行Javascript脚本
        webView.getSettings().setCacheMode(WebSettings.LOAD_NO_CACHE);
        webView.getSettings().setJavaScriptEnabled(true);
        webView.getSettings().setLoadWithOverviewMode(true);
        webView.getSettings().setUseWideViewPort(true);
        //设置缩放
        webView.getSettings().setBuiltInZoomControls(false);
        webView.getSettings().setSupportZoom(false);
        //支持插件
        webView.getSettings().setPluginState(WebSettings.PluginState.ON);
        webView.getSettings().setDomStorageEnabled(true);
        webView.getSettings().setDatabaseEnabled(true);
        //缩放操作
        webView.getSettings().setSupportZoom(true); //支持缩放
        webView.getSettings().setAllowFileAccess(true); //设置可以访问文件
        webView.getSettings().setJavaScriptCanOpenWindowsAutomatically(true); //支持通过JS打开新窗口
        webView.getSettings().setLoadsImagesAutomatically(true); //支持自动加载图片
        // Both helpers use the view fields assigned above, so they run last.
        bindClickListeners();
        adjustLayoutSizes();
    }

    @Override
    public void onClick(View v) {
        NBSEventTraceEngine.onClickEventEnter(v, this);
        switch (v.getId()){
            // bindClickListeners registers only the back text view with this listener.
            case R.id.back:
                finish();
                break;
            default:
                break;
        }
        NBSEventTraceEngine.onClickEventExit();
    }

    private void bindClickListeners() {
        backButton.setOnClickListener(this);
    }

    @Override
    protected void onDestroy() {
        // Sent on every destruction, not only after a finished login, and before the superclass
        // tears down.
        sendLoginBroadcast(MineAccountPresenter.LOGIN_ACTION, MineAccountPresenter.COMPLETE);
        super.onDestroy();
    }
    private void sendLoginBroadcast(String action,String flag){
        Intent intent = new Intent();
        intent.putExtra(MineAccountPresenter.FLAG,flag);
        intent.setAction(action);
        sendBroadcast(intent);
    }

    /**
     * All sizes are layout units converted by ScreenUtils.toPx. Text sizes use COMPLEX_UNIT_PX
     * because the values are already pixels.
     */
    private void adjustLayoutSizes() {
        RelativeLayout.LayoutParams layoutParams3=(RelativeLayout.LayoutParams)topBarLayout.getLayoutParams();
        layoutParams3.height= ScreenUtils.getTopBarHeight();

        RelativeLayout.LayoutParams layoutParams4=(RelativeLayout.LayoutParams)backImage.getLayoutParams();
        layoutParams4.height= ScreenUtils.toPx(48);
        layoutParams4.width=ScreenUtils.toPx(26);
        layoutParams4.leftMargin=(ScreenUtils.toPx(40));

        titleView.setTextSize(TypedValue.COMPLEX_UNIT_PX, ScreenUtils.toPx(46));
        RelativeLayout.LayoutParams layoutParams5=(RelativeLayout.LayoutParams)backButton.getLayoutParams();
        layoutParams5.leftMargin=(ScreenUtils.toPx(20));
        backButton.setTextSize(TypedValue.COMPLEX_UNIT_PX, ScreenUtils.toPx(46));

    }


    @Override
    public void onPostCreate(Bundle savedInstanceState) {
        NBSEventTraceEngine.onPostCreateEvent(this.getClass().getName());
        super.onPostCreate(savedInstanceState);
    }

    @Override
    public void onPostResume() {
        NBSEventTraceEngine.onPostResumeEvent(this.getClass().getName());
        super.onPostResume();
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
}
