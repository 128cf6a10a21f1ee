/*
 * Chrome client for the interact-tag web page that ties the fragment's loadingView to page load
 * progress. It shows the view while loading and hides it once progress reaches 100.
 */
package wd.android.app.ui.fragment;

import android.util.Log;
import android.view.View;
import android.webkit.WebChromeClient;
import android.webkit.WebView;

class InteractTagWebChromeClient extends WebChromeClient {
    final VideoHuDongLiveRightInteractTagFragment fragment;

    InteractTagWebChromeClient(VideoHuDongLiveRightInteractTagFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onProgressChanged(WebView view, int newProgress) {
        super.onProgressChanged(view, newProgress);

        Log.e("dev", "newProgress=" + newProgress);
        // Progress 60 keeps the view visible; progress 100 hides it.
        if (newProgress < 100) {
            fragment.loadingView.setVisibility(View.VISIBLE);
        } else {
            fragment.loadingView.setVisibility(View.GONE);
        }
    }

    @Override
    public void onReceivedTitle(WebView view, String title) {
        // Only delegates to the base class; the title is not used.
        super.onReceivedTitle(view, title);
    }
}
