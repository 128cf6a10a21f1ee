/*
 * Connects WebActivity's web page to its views. Progress shows or hides the loading view, and the
 * page title fills the title text when the activity has no title of its own. File inputs open a
 * chooser whose result callback is kept on the activity.
 */
package wd.android.app.ui.activity;

import android.content.Intent;
import android.net.Uri;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.webkit.ValueCallback;
import android.webkit.WebChromeClient;
import android.webkit.WebView;

class WebPageChromeClient extends WebChromeClient {

    private final WebActivity activity;

    WebPageChromeClient(WebActivity activity){
        super();
        this.activity = activity;
    }

    @Override
    public void onProgressChanged(WebView view, int newProgress) {
        super.onProgressChanged(view, newProgress);
        Log.e("PageTrace","newProgress=" + newProgress);
        if(newProgress < 100){
            activity.loadingView.setVisibility(View.VISIBLE);
        }else{
            activity.loadingView.setVisibility(View.GONE);
        }
    }

    @Override
    public void onReceivedTitle(WebView view, String title) {
        super.onReceivedTitle(view, title);
        // A title set on the activity takes priority; page titles are used only when it is empty.
        if(TextUtils.isEmpty(activity.title)) {
            activity.titleText.setText(title);
        }
    }

    @Override
    public boolean onShowFileChooser(WebView webView,
                                     ValueCallback<Uri[]> filePathCallback,
                                     FileChooserParams fileChooserParams) {
        // A callback left from an earlier chooser first receives null, which ends that request
        // before the new one replaces it.
        if (activity.filePathCallback != null) {
            activity.filePathCallback.onReceiveValue(null);
        }
        activity.filePathCallback = filePathCallback;
        Intent i = activity.createFileChooserIntent();
        activity.startActivityForResult(i,  2);
        // Returning true tells the WebView that filePathCallback will be answered, here through
        // the activity once the chooser returns.
        return true;
    }
}
