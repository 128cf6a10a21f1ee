/*
 * Decides how WebActivity's web view handles each navigation, and hides the loading view when a
 * page finishes. Ordinary http and https links load in place. Login links raise a login prompt
 * when the user is not logged in. Everything else, including .apk links, goes to an ACTION_VIEW
 * intent.
 */
package wd.android.app.ui.activity;

import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.view.View;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import wd.android.app.helper.LoginHelper;
import wd.android.app.ui.fragment.dialog.IsLoginDialog;

class WebPageViewClient extends WebViewClient {

    /**
     * IsLoginConfirmListener and the login listeners use this field to reach the activity.
     */
    final WebActivity activity;

    WebPageViewClient(WebActivity activity){
        super();
        this.activity = activity;
    }

    @Override
    public void onPageFinished(WebView view, String url) {
        super.onPageFinished(view, url);
        activity.loadingView.setVisibility(View.GONE);
    }

    @Override
    public void onPageStarted(WebView view, String url, Bitmap favicon) {
        super.onPageStarted(view, url, favicon);
    }

    @Override
    public boolean shouldOverrideUrlLoading(WebView view, String url) {

        // Example: an https link ending in .apk fails this test and goes to the intent branch.
        if (!url.endsWith(".apk") && (url.startsWith("http:") || url.startsWith("https:"))) {
            view.loadUrl(url);
            return false;
        }else if (url.startsWith("login")){
            if (!LoginHelper.getInstance().isLoginSuccess()) {//如果没有登录 弹出登录提示
                IsLoginDialog isLoginDialog = new IsLoginDialog(activity.context);
                isLoginDialog.setListener(new IsLoginConfirmListener(this));
                // Not cancelable, so the user has to answer the prompt.
                isLoginDialog.setCancelable(false);
                isLoginDialog.show();
            }
            // Login links are always consumed; when the user is already logged in, nothing else
            // happens.
            return true;
        }else{

            try{

                Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(url));
                intent.addCategory(Intent.CATEGORY_BROWSABLE);
                // Clearing the component leaves the system to pick the app that handles the URL.
                intent.setComponent(null);
                activity.startActivity(intent);
            }catch(Exception e){
                e.printStackTrace();
            }
            return true;
        }
    }
}
