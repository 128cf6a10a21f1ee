/*
 * Ends the pull-to-refresh state when the WebView reports full load progress. Every progress value
 * below 100 is ignored, so refreshing lasts until loading completes.
 */
package com.handmark.pulltorefresh.library;

import android.webkit.WebChromeClient;
import android.webkit.WebView;

class WebViewProgressClient extends WebChromeClient {
    final PullToRefreshWebView pullToRefreshView;

    WebViewProgressClient(final PullToRefreshWebView view) {
        super();
        pullToRefreshView = view;
    }

    @Override
    public void onProgressChanged(WebView view, int newProgress) {
        if (newProgress == 100) {
            pullToRefreshView.onRefreshComplete();
        }
    }
}
