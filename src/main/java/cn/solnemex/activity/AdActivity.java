/*
 * A full-screen WebView screen that loads the address passed in its intent.
 */
package cn.solnemex.activity;

import android.os.Bundle;
import android.webkit.WebView;
import android.webkit.WebViewClient;

/**
 * Shows the web page given by the "url" extra (an ad's landing page); links open in the page.
 */
public class AdActivity extends BaseActivity {

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		WebView webView = new WebView(this);
		webView.getSettings().setJavaScriptEnabled(true);
		// Without a WebViewClient, clicked links would be handed to another app.
		webView.setWebViewClient(new WebViewClient());
		setContentView(webView);
		String url = getIntent().getStringExtra("url");
		// With no url extra the view stays blank.
		if (url != null) {
			webView.loadUrl(url);
		}
	}
}
