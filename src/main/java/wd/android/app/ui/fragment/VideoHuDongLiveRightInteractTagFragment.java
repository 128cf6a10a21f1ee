/*
 * Shows a tab's interaction web page. initView applies the shared WebView settings; initData then
 * reads the tab's interactUrl from the arguments, attaches the two clients and loads the page,
 * with loadingView shown from page start to page finish.
 */
package wd.android.app.ui.fragment;

import android.graphics.Bitmap;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.webkit.WebChromeClient;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import cn.solnemex.R;

import wd.android.app.bean.VideoHuDongRightTabInfo;
import wd.android.app.tool.WebViewSetting;
import wd.android.framework.BasePresenter;
import wd.android.util.util.UIUtils;

public class VideoHuDongLiveRightInteractTagFragment extends VideoHuDongLiveRightBaseTagFragment {

    WebView webView;
    View loadingView;

    public static VideoHuDongLiveRightInteractTagFragment newInstance(VideoHuDongRightTabInfo tabInfo) {
        VideoHuDongLiveRightInteractTagFragment fragment = new VideoHuDongLiveRightInteractTagFragment();
        Bundle args = new Bundle();
        args.putSerializable("accountData", tabInfo);
        fragment.setArguments(args);

        return fragment;
    }

    @Override
    public BasePresenter getPresenter(BasePresenter presenter) {
        return null;
    }

    @Override
    public int getRootViewId() {
        return R.layout.fragment_video_hudong_right_interact_tag;
    }

    @Override
    public void initData(Bundle data) {
        // Needs initView to have found webView first; the argument is the VideoHuDongRightTabInfo
        // that newInstance stored under the same key.
        String interactUrl = ((VideoHuDongRightTabInfo) getArguments().getSerializable("accountData")).getInteractUrl();
        webView.setWebViewClient(webViewClient);
        webView.setWebChromeClient(chromeClient);
        Log.d("lkr", "HtmlUrl = " + interactUrl);
        webView.loadUrl(interactUrl);
    }

    @Override
    public void initView(View rootView, Bundle saveInstanceState) {
        loadingView = UIUtils.findView(rootView, R.id.loading_view);
        webView = (WebView) rootView.findViewById(R.id.web_view);
        WebViewSetting.setCommonWebView(webView);
        isUserLoggedIn();
    }

    private void isUserLoggedIn() {

    }

    /**
     * onProgressChanged has an empty body, so load progress is not reflected in the UI.
     */
    private WebChromeClient chromeClient = new WebChromeClient() {

        @Override
        public void onProgressChanged(WebView view, int newProgress) {
        }
    };

    private WebViewClient webViewClient = new WebViewClient() {
        // onPageStarted fires again for each new navigation inside the WebView, so the loading
        // view reappears for every page, not only the first.
        @Override
        public void onPageStarted(WebView webView, String s, Bitmap bitmap) {
            loadingView.setVisibility(View.VISIBLE);
        }

        @Override
        public void onPageFinished(WebView webView, String s) {
            loadingView.setVisibility(View.GONE);
        }
    };
}
