/*
 * The callbacks the decoding side uses to reach the scanning screen. CaptureActivityHandler as
 * shown calls only drawViewfinder and handleDecode, and passes a null bitmap to handleDecode.
 */
package wd.zing.master.decoding;

import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Handler;

import com.google.zxing.Result;

import wd.zing.master.view.ViewfinderView;

/**
 * The scanner screen as the decoding side sees it.
 */
public interface ICaptureActivityView {
    Handler getHandler();

    ViewfinderView getViewfinderView();

    void handleDecode(Result result, Bitmap barcode);

    void drawViewfinder();

    void activityFinish();

    void scanSucess(String url);

    void setActivityResult(int resultCode, Intent intent);
}
