/*
 * Attached to SurveyActivity's WebView. It hides the activity's loadingView whenever a page
 * finishes, and for each link decides whether the WebView or another app opens it.
 */
package wd.android.app.ui.activity;

import android.content.Intent;
import android.net.Uri;
import android.view.View;
import android.webkit.WebView;
import android.webkit.WebViewClient;

/**
 * Keeps the survey's http(s) pages in the WebView and hands other schemes to the system.
 */
class SurveyWebViewClient extends WebViewClient {

    private final SurveyActivity activity;

    SurveyWebViewClient(SurveyActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onPageFinished(WebView view, String url) {
        super.onPageFinished(view, url);
        activity.loadingView.setVisibility(View.GONE);
    }

    @Override
    public boolean shouldOverrideUrlLoading(WebView view, String url) {
        // Returning false lets the WebView load http and https itself; any other scheme, for
        // example "tel:", goes to ACTION_VIEW.
        if (url.startsWith("http:") || url.startsWith("https:")) {
            return false;
        }
        // With no app for the scheme, startActivity throws and only the stack trace is printed;
        // true is returned either way, so the WebView never loads the link.
        try {
            activity.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(url)));
        } catch (Exception e) {
            e.printStackTrace();
        }
        return true;
    }
}
