/*
 * initView finds the views, applies the common WebView settings and attaches WebPageViewClient and
 * WebPageChromeClient, both of which are given this activity. initData loads the extras. A pending
 * file request is kept in filePathCallback until onActivityResult hands the picked file back to
 * the WebView. The back key walks the page history before the screen closes, and the WebView is
 * destroyed along with the activity.
 */
package wd.android.app.ui.activity;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.webkit.ValueCallback;
import android.webkit.WebView;
import android.widget.TextView;

import cn.solnemex.R;

import wd.android.app.tool.WebViewSetting;
import wd.android.framework.BasePresenter;
import wd.android.util.util.UIUtils;

/**
 * In-app web page: loads the "htmlUrlParam" extra under the "htmlTitleParam" title (the page's own
 * title when that is empty). Links are handled by WebPageViewClient, progress, title and file
 * choosing by WebPageChromeClient (request 2).
 */
public class WebActivity extends MyBaseActivity implements View.OnClickListener {
    Activity context;
    WebView webView;
    View loadingView;
    TextView titleText;
    String title;
    /**
     * Pending WebView file request; answered once in onActivityResult and then cleared.
     */
    ValueCallback<Uri[]> filePathCallback;

    @Override
    public int getRootViewId() {
        return R.layout.activity_web;
    }

    @Override
    public BasePresenter getPresenter(BasePresenter presenter) {
        return null;
    }

    @Override
    public void initView(View view, Bundle savedInstanceState) {
        context = this;
        titleText = (TextView) UIUtils.findView(view, R.id.topBarTitle);
        loadingView = UIUtils.findView(view, R.id.loading_view);
        UIUtils.findView(view, R.id.back).setOnClickListener(this);
        UIUtils.findView(view, R.id.backImage).setOnClickListener(this);
        webView = (WebView) UIUtils.findView(view, R.id.web_view);
        // The common settings are applied before the clients are attached and before any page
        // loads.
        WebViewSetting.setCommonWebView(webView);
        webView.setWebViewClient(new WebPageViewClient(this));
        webView.setWebChromeClient(new WebPageChromeClient(this));
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        loadIntent(getIntent());
    }

    private void loadIntent(Intent intent) {
        String url = intent.getStringExtra("htmlUrlParam");
        // Kept in a field as well as shown, so the page's own title can be used when this one is
        // empty.
        title = intent.getStringExtra("htmlTitleParam");
        // An empty or missing title leaves the title text as it is.
        if (!TextUtils.isEmpty(title)) {
            titleText.setText(title);
        }
        // An empty or missing URL loads nothing and leaves the page blank.
        if (!TextUtils.isEmpty(url)) {
            webView.loadUrl(url);
        }
    }

    Intent createFileChooserIntent() {
        Intent intent = new Intent(Intent.ACTION_GET_CONTENT);
        intent.addCategory(Intent.CATEGORY_OPENABLE);
        intent.setType("*/*");
        // Accepts any MIME type, openable items only, in a system chooser with no title.
        return Intent.createChooser(intent, null);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only request 2 with a pending callback is answered; other results just pass through to
        // super.
        if (requestCode == 2 && filePathCallback != null) {
            // A cancel or missing data yields null, which tells the WebView the request has ended;
            // the callback is cleared so it is used only once.
            Uri uri = (data == null || resultCode != RESULT_OK) ? null : data.getData();
            filePathCallback.onReceiveValue(uri == null ? null : new Uri[]{uri});
            filePathCallback = null;
        }
    }

    @Override
    public void onClick(View v) {
        finish();
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Back steps through the page history first and closes the screen only from the first
        // page.
        if (keyCode == KeyEvent.KEYCODE_BACK && webView != null && webView.canGoBack()) {
            webView.goBack();
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }

    @Override
    protected void onDestroy() {
        if (webView != null) {
            // Destroyed before super.onDestroy, so the WebView is released along with the
            // activity.
            webView.destroy();
        }
        super.onDestroy();
    }
}
