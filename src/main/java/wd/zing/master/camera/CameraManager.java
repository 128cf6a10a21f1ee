/*
 * A process-wide camera holder: init must run once before get, and get returns null until then.
 * The expected order is openDriver with a surface holder, then startPreview, then
 * requestPreviewFrame once for each frame wanted. Each request delivers at most one frame, so the
 * decoder has to ask again after each one. closeDriver stops the preview and releases the camera,
 * so a later openDriver opens it anew.
 */
package wd.zing.master.camera;

import android.content.Context;
import android.graphics.Point;
import android.graphics.Rect;
import android.hardware.Camera;
import android.os.Handler;
import android.util.DisplayMetrics;
import android.view.SurfaceHolder;

import java.io.IOException;

/**
 * Opens the back camera on android.hardware.Camera, runs its preview into the scanner's surface,
 * and hands single preview frames to the decoder on request. The scan frame is a centred square.
 */
public final class CameraManager {
    /**
     * Set by the first init call and kept for the life of the process; later init calls are
     * ignored.
     */
    private static CameraManager cameraManager;
    private final Context context;
    private Camera camera;
    /**
     * Makes startPreview and stopPreview idempotent, and drops frame requests made while no
     * preview is running.
     */
    private boolean previewing;
    /**
     * Computed on first use from the display metrics at that moment and then cached, so later
     * screen changes do not update it.
     */
    private Rect framingRect;

    private CameraManager(Context context) {
        // The application context is kept so that the long-lived singleton holds no activity.
        this.context = context.getApplicationContext();
    }

    public static void init(Context context) {
        if (cameraManager == null) {
            cameraManager = new CameraManager(context);
        }
    }

    public static CameraManager get() {
        return cameraManager;
    }

    public Camera openDriver(SurfaceHolder holder) throws IOException {
        if (camera == null) {
            // Camera.open() with no argument opens the first back-facing camera, and returns null
            // when the device has none.
            camera = Camera.open();
            if (camera == null) {
                throw new IOException("no camera");
            }
            // The surface is bound only when the camera is first opened. A later openDriver with
            // another holder returns the open camera without rebinding it.
            camera.setPreviewDisplay(holder);
        }
        return camera;
    }

    public void closeDriver() {
        if (camera != null) {
            // The preview is stopped before release so that the previewing flag is reset before
            // the next camera is opened.
            stopPreview();
            camera.release();
            camera = null;
        }
    }

    public void startPreview() {
        if (camera != null && !previewing) {
            camera.startPreview();
            previewing = true;
        }
    }

    public void stopPreview() {
        if (camera != null && previewing) {
            // Clears any pending one-shot callback so that no frame is delivered after the preview
            // has stopped.
            camera.setOneShotPreviewCallback(null);
            camera.stopPreview();
            previewing = false;
        }
    }

    /** Sends the next preview frame to handler as message what (obj = data, arg1/arg2 = size). */
    public void requestPreviewFrame(final Handler handler, final int what) {
        if (camera != null && previewing) {
            camera.setOneShotPreviewCallback(new Camera.PreviewCallback() {
                @Override
                public void onPreviewFrame(byte[] data, Camera cam) {
                    Camera.Size size = cam.getParameters().getPreviewSize();
                    // The byte array holds only pixel data, so the frame's width and height travel
                    // in arg1 and arg2.
                    handler.obtainMessage(what, size.width, size.height, data).sendToTarget();
                }
            });
        }
    }

    /** The scan square in screen coordinates: 3/5 of the shorter side, centred. */
    public Rect getFramingRect() {
        if (framingRect == null) {
            DisplayMetrics dm = context.getResources().getDisplayMetrics();
            Point screen = new Point(dm.widthPixels, dm.heightPixels);
            // Example: a 1080 x 1920 screen gives side 648, left (1080 - 648) / 2 = 216 and top
            // (1920 - 648) / 2 = 636.
            int side = Math.min(screen.x, screen.y) * 3 / 5;
            int left = (screen.x - side) / 2;
            int top = (screen.y - side) / 2;
            framingRect = new Rect(left, top, left + side, top + side);
        }
        return framingRect;
    }
}
