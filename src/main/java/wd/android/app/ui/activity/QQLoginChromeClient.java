/*
 * Shows QQLoginWebActivity's loading view while the page is below 90 percent loaded and hides it
 * from 90 on, logging each progress value.
 */
package wd.android.app.ui.activity;

import android.util.Log;
import android.view.View;
import android.webkit.WebChromeClient;
import android.webkit.WebView;

class QQLoginChromeClient extends WebChromeClient {

    private final QQLoginWebActivity activity;

    QQLoginChromeClient(QQLoginWebActivity activity){
        super();
        this.activity = activity;
    }

    @Override
    public void onProgressChanged(WebView view, int newProgress) {
        super.onProgressChanged(view, newProgress);
        Log.e("LoginTrace","newProgress=" + newProgress);
        // Example: progress 85 shows the view and 90 hides it; the other page clients in this
        // package use 100 instead.
        if(newProgress<90){
            activity.loadingView.setVisibility(View.VISIBLE);
        }else{
            activity.loadingView.setVisibility(View.GONE);
        }
    }

    /**
     * The title only goes to the superclass and the activity is not changed.
     */
    @Override
    public void onReceivedTitle(WebView view, String title) {
        super.onReceivedTitle(view, title);
    }
}
