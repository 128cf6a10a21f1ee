/*
 * Refresh handler for a WebView: each refresh simply reloads the page now shown.
 */
package com.handmark.pulltorefresh.library;

import android.webkit.WebView;

final class WebViewReloadListener implements PullToRefreshBase.OnRefreshListener<WebView> {
    @Override
    public void onRefresh(final PullToRefreshBase<WebView> refreshView) {
        refreshView.getRefreshableView().reload();
    }
}
