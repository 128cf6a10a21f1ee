/*
 * Drives StartAdHtmlActivity's loading view and title from its web page. The loading view stays
 * visible until progress reaches 100, and each page title received replaces the title text.
 */
package wd.android.app.ui.activity;

import android.view.View;
import android.webkit.WebChromeClient;
import android.webkit.WebView;

class StartAdChromeClient extends WebChromeClient {

    private final StartAdHtmlActivity activity;

    StartAdChromeClient(StartAdHtmlActivity activity){
        super();
        this.activity = activity;
    }

    @Override
    public void onProgressChanged(WebView view, int newProgress) {
        super.onProgressChanged(view, newProgress);
        // Example: 99 keeps the view shown and only 100 hides it.
        if(newProgress<100){
            activity.loadingView.setVisibility(View.VISIBLE);
        }else{
            activity.loadingView.setVisibility(View.GONE);
        }
    }

    @Override
    public void onReceivedTitle(WebView view, String title) {
        super.onReceivedTitle(view, title);
        // Each later title received overwrites the earlier one.
        activity.titleText.setText(title);
    }
}
