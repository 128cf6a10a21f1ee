/*
 * Handles the "use" action from a PictureSelectPopWindow, whose url argument is the result decoded
 * from a picture. A non-empty http or https URL that does not end in .apk is opened. Any other
 * non-empty value is ignored. An empty or null value shows a dialog on the CaptureActivity through
 * its fragment helper.
 */
package wd.android.app.ui.activity;

import android.content.Intent;
import android.net.Uri;
import android.text.TextUtils;

import wd.android.app.helper.QuickOpenPageHelper;
import wd.android.app.ui.fragment.dialog.ScaningPictureNotifyDialog;
import wd.android.custom.view.PictureSelectPopWindow;

class CaptureUseClickListener implements PictureSelectPopWindow.OnUseClickListener {
    final CaptureActivity activity;

    CaptureUseClickListener(CaptureActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onUseClick(String url) {
        if (!TextUtils.isEmpty(url)) {
            String scheme = Uri.parse(url).getScheme();
            boolean isWebUrl = "http".equalsIgnoreCase(scheme) || "https".equalsIgnoreCase(scheme);
            if (isWebUrl && !url.endsWith(".apk")) {
                // These links go to a system VIEW intent and leave the app. All other web links
                // open in the in-app HTML5 page.
                if (url.contains("weixin.qq.com")) {
                    try {
                        Intent intent = new Intent();
                        intent.setAction("android.intent.action.VIEW");
                        Uri content_url = Uri.parse(url);
                        intent.setData(content_url);
                        activity.startActivity(intent);
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                } else {
                    QuickOpenPageHelper.openHtml5Page(activity.context, url);
                }
            }
        } else {
            // An empty result means nothing was decoded, so a dialog is shown instead of a page.
            ScaningPictureNotifyDialog scaningPictureNotifyDialog = new ScaningPictureNotifyDialog(activity);
            activity.mFragmentHelper.showDialog(null, scaningPictureNotifyDialog);
        }
    }
}
