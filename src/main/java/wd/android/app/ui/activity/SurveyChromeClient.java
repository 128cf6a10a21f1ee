/*
 * Keeps SurveyActivity's loading view visible while the page loads and hides it at 100 percent,
 * logging each progress step; page titles only go to the superclass.
 */
package wd.android.app.ui.activity;

import android.util.Log;
import android.view.View;
import android.webkit.WebChromeClient;
import android.webkit.WebView;

class SurveyChromeClient extends WebChromeClient {

    private final SurveyActivity activity;

    SurveyChromeClient(SurveyActivity activity){
        super();
        this.activity = activity;
    }

    @Override
    public void onProgressChanged(WebView view, int newProgress) {
        super.onProgressChanged(view, newProgress);
        Log.e("PageTrace","newProgress=" + newProgress);
        // Example: 99 keeps the view shown and only 100 hides it.
        if(newProgress<100){
            activity.loadingView.setVisibility(View.VISIBLE);
        }else{
            activity.loadingView.setVisibility(View.GONE);
        }
    }

    @Override
    public void onReceivedTitle(WebView view, String title) {
        // The activity's title is not changed here.
        super.onReceivedTitle(view, title);
    }
}
