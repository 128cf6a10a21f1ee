/*
 * Intercepts navigation in QQLoginWebActivity to complete a web login. URLs without the checked
 * prefix load in the same view. When a URL with the prefix arrives, the client reads that URL's
 * cookies and hands them to HttpUtil. It pulls out the user sequence id and verify code, stores
 * the result in LoginHelper and closes the activity.
 */
package wd.android.app.ui.activity;

import android.graphics.Bitmap;
import android.text.TextUtils;
import android.util.Log;
import android.webkit.CookieManager;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import com.alibaba.fastjson.JSON;
import com.android.wonderokhttp.http.HttpUtil;

import wd.android.app.bean.LoginRes;
import wd.android.app.helper.LoginHelper;

class QQLoginWebViewClient extends WebViewClient {

    private final QQLoginWebActivity activity;

    QQLoginWebViewClient(QQLoginWebActivity activity){
        super();
        this.activity = activity;
    }

    @Override
    public void onPageFinished(WebView view, String url) {
        super.onPageFinished(view, url);
    }

    @Override
    public void onPageStarted(WebView view, String url, Bitmap favicon) {
        super.onPageStarted(view, url, favicon);
    }

    @Override
    public boolean shouldOverrideUrlLoading(WebView view, String url) {
        Log.d("LoginTrace","shouldOverrideUrlLoading url="+url);
        // URLs without the prefix are loaded in this view and false is returned.
        if(!url.startsWith("http://my.portal.example")){
            view.loadUrl(url);
            return false;
        }
        String cookie = CookieManager.getInstance().getCookie(url);
        LoginRes res = new LoginRes();
        // With no cookie, an empty LoginRes is still stored and the activity still finishes.
        if(!TextUtils.isEmpty(cookie)){
            HttpUtil.setCookieStore(cookie);
            // The cookie is split on semicolons and each value is the text after the last equals
            // sign. Example: " userSeqId=42" gives user_seq_id "42". The checks run in order, so a
            // part holding more than one key goes to the first one that matches.
            String[] args = TextUtils.split(cookie,";");
            String JSESSIONID= "",verifycode="";
            for(String tmp : args){
                if(!TextUtils.isEmpty(tmp) && tmp.contains("JSESSIONID=")){
                    JSESSIONID = tmp.substring(tmp.lastIndexOf("=") + 1);
                }else if(!TextUtils.isEmpty(tmp) && tmp.contains("userSeqId=")){
                    res.user_seq_id = tmp.substring(tmp.lastIndexOf("=") + 1);
                }else if(!TextUtils.isEmpty(tmp) && tmp.contains("verifycode=")){
                    verifycode = tmp.substring(tmp.lastIndexOf("=")+1);
                    // The verify code is stored as soon as it is found, before the LoginRes is
                    // saved.
                    LoginHelper.getInstance().putVerifyCode(verifycode);
                }
            }

        }
        // The LoginRes is saved as JSON text made by fastjson.
        LoginHelper.getInstance().putLoginRes(JSON.toJSONString(res));
        activity.finish();
        // Returning true stops the WebView from loading the matched URL itself.
        return true;
    }
}
