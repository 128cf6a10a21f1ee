/*
 * Shows a survey web page, loaded from the "htmlUrlParam" extra, under a top bar with a fixed
 * title and a back control. initView sizes the status-bar strip, finds the views, applies the
 * shared WebView settings and sizes the bar. initData then attaches SurveyChromeClient and
 * SurveyWebViewClient and loads the URL, but only when it is non-empty. The back key is routed
 * through Utility.finish, and the lifecycle overrides report to the imported tracing agent.
 */
package wd.android.app.ui.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewStub;
import android.webkit.WebChromeClient;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.LinearLayout;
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
public class SurveyActivity extends MyBaseActivity implements View.OnClickListener, TraceFieldInterface {

	private WebView webView;
	private RelativeLayout topBarLayout;
	private TextView titleText;
	private TextView titleBack;
	private ImageView backLogo;
	View loadingView;
	private View statusBarBg;

	/**
	 * Built during field initialisation with this activity, but attached only when initData has a
	 * URL to load.
	 */
	private WebChromeClient chromeClient = new SurveyChromeClient(this);
	private Context context;
	private String url;

	public int getRootViewId() {
		return R.layout.activity_survey;
	}
	
	@Override
	public void initData(Bundle savedInstanceState) {
		context = this;
		Intent intent = getIntent();
		if (intent != null) {
			url = intent.getStringExtra("htmlUrlParam");
		}
		// An empty or missing URL leaves the WebView with no clients set here and nothing loaded.
		if (!TextUtils.isEmpty(url)) {
			webView.setWebChromeClient(chromeClient);
			webView.setWebViewClient(new SurveyWebViewClient(this));
			webView.loadUrl(url);	
		}
	}

	@Override
	public void initView(View rootView, Bundle savedInstanceState) {
		// The stub height is set before inflate() so the inflated view takes it over. On API 23
		// and up, the background view is hidden while its space stays.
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
		titleText = (TextView) UIUtils.findView(rootView, R.id.tv_title);
		titleText.setText("用户调研");
		topBarLayout = (RelativeLayout) UIUtils.findView(rootView, R.id.title7_rl);
		titleBack = (TextView) UIUtils.findView(rootView, R.id.title_back);
		// Only the back text is clickable; backLogo gets no listener.
		titleBack.setOnClickListener(this);
		backLogo = (ImageView) UIUtils.findView(rootView, R.id.backLogo);
		loadingView = UIUtils.findView(rootView, R.id.loading_view);
		webView = (WebView) UIUtils.findView(rootView, R.id.webViewRoot);
		WebViewSetting.setCommonWebView(webView);
		adjustViews();
	}

	@Override
	public void onClick(View view) {
		NBSEventTraceEngine.onClickEventEnter(view, this);
		switch (view.getId()) {
		case R.id.title_back:
			finish();
			break;
		default:
			break;
		}
		NBSEventTraceEngine.onClickEventExit();
	}

	private void adjustViews() {

		// Requires the bar's parent to be a LinearLayout; any other parent throws
		// ClassCastException.
		LinearLayout.LayoutParams topParams = (LinearLayout.LayoutParams) topBarLayout.getLayoutParams();
		topParams.height = ScreenUtils.getTopBarHeight();
		RelativeLayout.LayoutParams backParams = (RelativeLayout.LayoutParams) backLogo.getLayoutParams();
		backParams.height = ScreenUtils.toPx(48);
		backParams.width = ScreenUtils.toPx(26);
		backParams.leftMargin = ScreenUtils.toPx(40);

		// Sizes from ScreenUtils.toPx are applied as pixels, so the text is not scaled again.
		titleText.setTextSize(TypedValue.COMPLEX_UNIT_PX, ScreenUtils.toPx(46));

		RelativeLayout.LayoutParams titleBackParams = (RelativeLayout.LayoutParams) titleBack.getLayoutParams();
		titleBackParams.leftMargin = ScreenUtils.toPx(20);
		titleBack.setTextSize(TypedValue.COMPLEX_UNIT_PX, ScreenUtils.toPx(46));

	}

	@Override
	public BasePresenter getPresenter(BasePresenter mPresenter) {
		return null;
	}

	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		// The back key is consumed here, and closing is left to Utility.finish with the context
		// set in initData.
		if (keyCode == KeyEvent.KEYCODE_BACK) {
			Utility.finish(context);
			return true;
		}
		return super.onKeyDown(keyCode, event);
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
	@Override public void onPostResume() {
		NBSEventTraceEngine.onPostResumeEvent(this.getClass().getName());
		super.onPostResume();
	}
}
