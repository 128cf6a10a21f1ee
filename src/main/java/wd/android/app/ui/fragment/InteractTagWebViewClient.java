/*
 * Routes links clicked in the interact-tag WebView. Web links stay in the view, links starting
 * with "login" open a login prompt when no user is logged in, and all other links go to an
 * external activity. The prompt starts a chain: LoginPromptConfirmListener opens the login dialog,
 * and its listeners later call back into this fragment. onPageFinished hides the loading view.
 */
package wd.android.app.ui.fragment;

import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.view.View;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import wd.android.app.helper.LoginHelper;
import wd.android.app.ui.fragment.dialog.IsLoginDialog;

class InteractTagWebViewClient extends WebViewClient {
        final VideoHuDongLiveRightInteractTagFragment fragment;

        InteractTagWebViewClient(VideoHuDongLiveRightInteractTagFragment fragment) {
            this.fragment = fragment;
        }

        @Override
        public boolean shouldOverrideUrlLoading(WebView view, String url) {
            // A URL ending in .apk skips this branch even over https and falls through to the
            // external intent below.
            if (!url.endsWith(".apk") && (url.startsWith("http:") || url.startsWith("https:"))) {
                view.loadUrl(url);
                // web links are loaded here but not reported as handled
                return false;
            } else if (url.startsWith("login")) {
                // When a user is already logged in, nothing is shown and the link is still
                // consumed.
                if (!LoginHelper.getInstance().isLoginSuccess()) {
                    final IsLoginDialog dialog = new IsLoginDialog(fragment.mActivity);
                    dialog.setListener(new LoginPromptConfirmListener(this));
                    // Not cancelable, so the dialog must be closed through its own buttons.
                    dialog.setCancelable(false);
                    dialog.show();

                }
            } else {
                try {
                    // Component and selector are cleared so only the system's resolution of the
                    // URL picks the target; a failure to start is caught and printed instead of
                    // crashing.
                    Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(url));
                    intent.addCategory(Intent.CATEGORY_BROWSABLE);
                    intent.setComponent(null);
                    intent.setSelector(null);
                    fragment.startActivity(intent);
                } catch (Exception e) {
                    e.printStackTrace();
                }

            }

            return true;

        }

        @Override
        public void onPageStarted(WebView view, String url, Bitmap favicon) {
            super.onPageStarted(view, url, favicon);
        }

        @Override
        public void onPageFinished(WebView view, String url) {
            super.onPageFinished(view, url);
            // Hides the loading view here as well as in the chrome client once progress hits 100.
            fragment.loadingView.setVisibility(View.GONE);
        }
    }
