/*
 * Applies one shared set of WebView settings: JavaScript and DOM storage on, wide viewport with
 * overview mode, and default caching.
 */
package wd.android.app.tool;

import android.webkit.WebSettings;
import android.webkit.WebView;

public class WebViewSetting {

    /**
     * Settings the app's web pages need: scripts, DOM storage, and pages fitted to the view.
     */
    public static void setCommonWebView(WebView webView) {
        WebSettings settings = webView.getSettings();
        settings.setJavaScriptEnabled(true);
        settings.setDomStorageEnabled(true);
        // Together with overview mode, this shows a page zoomed out to the width of the view.
        settings.setUseWideViewPort(true);
        settings.setLoadWithOverviewMode(true);
        settings.setCacheMode(WebSettings.LOAD_DEFAULT);
    }
}
