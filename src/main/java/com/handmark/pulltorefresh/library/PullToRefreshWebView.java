/*
 * Wraps a WebView in the pull-to-refresh base. Each constructor installs a listener that reloads
 * the page on a pull, and the created view gets a chrome client that is handed this wrapper. Edge
 * readiness compares the scroll offset with the zoomed content height.
 */
package com.handmark.pulltorefresh.library;

import android.content.Context;
import android.util.AttributeSet;
import android.webkit.WebView;

/**
 * Vertical pull-to-refresh around a WebView: a pull reloads the page, and the refresh ends when the
 * page has loaded.
 */
public class PullToRefreshWebView extends PullToRefreshBase<WebView> {

    public PullToRefreshWebView(Context context) {
        super(context);
        setOnRefreshListener(new WebViewReloadListener());
    }

    public PullToRefreshWebView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOnRefreshListener(new WebViewReloadListener());
    }

    @Override
    public Orientation getPullToRefreshScrollDirection() {
        return Orientation.VERTICAL;
    }

    @Override
    protected WebView createRefreshableView(Context context, AttributeSet attrs) {
        WebView webView = new WebView(context);
        webView.setWebChromeClient(new WebViewProgressClient(this));
        return webView;
    }

    @Override
    protected boolean isReadyForPullStart() {
        return mRefreshableView.getScrollY() == 0;
    }

    @Override
    protected boolean isReadyForPullEnd() {
        // getContentHeight() is in CSS pixels, so it is multiplied by the zoom scale and floored
        // before it is compared in view pixels. Example: content 1000 at scale 1.5 gives 1500, and
        // a 600 px view is at the end from scrollY 900.
        float exactContentHeight = (float) Math.floor(mRefreshableView.getContentHeight() * mRefreshableView.getScale());
        return mRefreshableView.getScrollY() >= (exactContentHeight - mRefreshableView.getHeight());
    }
}
