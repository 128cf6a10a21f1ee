/*
 * Click handler for the CaptureActivity that shows or hides its picture-select pop-up window. On
 * Android M and later it first checks for write access to external storage. If that permission is
 * missing, it requests it and returns without touching the window; the result goes back to the
 * activity under CODE_FOR_WRITE_PERMISSION.
 */
package wd.android.app.ui.activity;

import android.Manifest;
import android.content.pm.PackageManager;
import android.os.Build;
import android.support.v4.app.ActivityCompat;
import android.view.View;

import com.networkbench.agent.impl.instrumentation.NBSEventTraceEngine;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;

@NBSInstrumented
class CaptureToggleClickListener implements View.OnClickListener{
    final CaptureActivity activity;

    CaptureToggleClickListener(CaptureActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        NBSEventTraceEngine.onClickEventEnter(v, this);
        // Runtime permission checks exist only from API 23 on; below that, the permission is
        // granted at install time.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            if (activity.checkSelfPermission(Manifest.permission.WRITE_EXTERNAL_STORAGE) !=
                    PackageManager.PERMISSION_GRANTED) {
                // 没有权限。
                ActivityCompat.requestPermissions(activity,
                        new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE},
                        CaptureActivity.CODE_FOR_WRITE_PERMISSION);
                // The trace span has to be closed on this early return as well, or enter and exit
                // calls would no longer match.
                NBSEventTraceEngine.onClickEventExit();
                return;
            }
        }
        // A null window means none has been made yet, so it is shown. Otherwise the click toggles
        // between dismissing and showing it.
        if (activity.pictureSelectPopWindow != null) {
            if (activity.pictureSelectPopWindow.isShowing()) {
                activity.pictureSelectPopWindow.dismiss();
            } else {
                activity.showPictureSelectPopWindow();
            }
        } else {
            activity.showPictureSelectPopWindow();
        }
        NBSEventTraceEngine.onClickEventExit();
    }
}
