/*
 * Runs the scan loop on two threads: this handler runs on the main looper and owns a HandlerThread
 * for decoding. Each preview frame reaches the decode thread as DECODE, and the decoder answers
 * with DECODE_SUCCEEDED or DECODE_FAILED. A failure requests exactly one more frame, so at most
 * one frame is decoded at a time. CameraManager.init and openDriver must have run before this
 * handler is built, because the constructor starts the preview. quitSynchronously ends the loop;
 * after that, queued replies are ignored.
 */
package wd.zing.master.decoding;

import android.os.Handler;
import android.os.HandlerThread;
import android.os.Looper;
import android.os.Message;

import com.google.zxing.BarcodeFormat;
import com.google.zxing.BinaryBitmap;
import com.google.zxing.DecodeHintType;
import com.google.zxing.MultiFormatReader;
import com.google.zxing.PlanarYUVLuminanceSource;
import com.google.zxing.Result;
import com.google.zxing.common.HybridBinarizer;

import java.util.EnumMap;
import java.util.Map;
import java.util.Vector;

import wd.zing.master.camera.CameraManager;

/**
 * Drives the scan: starts the preview, sends preview frames to a decoding thread one at a time,
 * and gives the first result to the screen. Frames that hold no code are followed by the next.
 */
public final class CaptureActivityHandler extends Handler {
    private static final int DECODE = 1;
    private static final int DECODE_SUCCEEDED = 2;
    private static final int DECODE_FAILED = 3;
    private static final int QUIT = 4;

    private final ICaptureActivityView activity;
    private final HandlerThread decodeThread = new HandlerThread("decode");
    private final Handler decodeHandler;
    private final MultiFormatReader reader = new MultiFormatReader();
    /**
     * Cleared by quitSynchronously so that replies arriving afterwards neither reach the screen
     * nor request more frames.
     */
    private boolean running = true;

    public CaptureActivityHandler(ICaptureActivityView activity, Vector<BarcodeFormat> decodeFormats, String characterSet) {
        super(Looper.getMainLooper());
        this.activity = activity;
        Map<DecodeHintType, Object> hints = new EnumMap<DecodeHintType, Object>(DecodeHintType.class);
        // Without POSSIBLE_FORMATS the reader tries every format it supports, so an empty vector
        // is treated like null.
        if (decodeFormats != null && !decodeFormats.isEmpty()) {
            hints.put(DecodeHintType.POSSIBLE_FORMATS, decodeFormats);
        }
        if (characterSet != null) {
            hints.put(DecodeHintType.CHARACTER_SET, characterSet);
        }
        reader.setHints(hints);
        // The thread must be started before getLooper is called, since getLooper returns null for
        // a thread that is not alive.
        decodeThread.start();
        decodeHandler = new Handler(decodeThread.getLooper()) {
            @Override
            public void handleMessage(Message msg) {
                if (msg.what == DECODE) {
                    decode((byte[]) msg.obj, msg.arg1, msg.arg2);
                } else if (msg.what == QUIT) {
                    // Ends the decode thread's looper so that the join in quitSynchronously can
                    // return.
                    getLooper().quit();
                }
            }
        };
        CameraManager.get().startPreview();
        // Requests only the first frame; every later frame is requested after a failed decode.
        restartPreviewAndDecode();
    }

    private void decode(byte[] data, int width, int height) {
        Result result = null;
        try {
            // The whole frame is searched; QR codes are found in any orientation.
            PlanarYUVLuminanceSource source = new PlanarYUVLuminanceSource(data, width, height,
                    0, 0, width, height, false);
            // decodeWithState reuses the readers set up by setHints instead of building them for
            // each frame; reset then clears the per-frame state.
            result = reader.decodeWithState(new BinaryBitmap(new HybridBinarizer(source)));
        } catch (Exception ignored) {
            // no code in this frame
        } finally {
            reader.reset();
        }
        if (result != null) {
            // Posted to this handler, so the result is handled on the main thread and not on the
            // decode thread.
            obtainMessage(DECODE_SUCCEEDED, result).sendToTarget();
        } else {
            obtainMessage(DECODE_FAILED).sendToTarget();
        }
    }

    private void restartPreviewAndDecode() {
        CameraManager.get().requestPreviewFrame(decodeHandler, DECODE);
        // Redraws the viewfinder while the next frame is awaited.
        activity.drawViewfinder();
    }

    @Override
    public void handleMessage(Message msg) {
        // Once quitSynchronously has run, messages that are already queued are dropped instead of
        // starting another frame request.
        if (!running) {
            return;
        }
        if (msg.what == DECODE_SUCCEEDED) {
            // No new frame is requested after a success, so scanning stops at the first result.
            activity.handleDecode((Result) msg.obj, null);
        } else if (msg.what == DECODE_FAILED) {
            CameraManager.get().requestPreviewFrame(decodeHandler, DECODE);
        }
    }

    public void quitSynchronously() {
        running = false;
        // Stopping the preview first also clears the one-shot callback, so no new DECODE reaches
        // the thread that is being quit.
        CameraManager.get().stopPreview();
        decodeHandler.sendEmptyMessage(QUIT);
        try {
            // Waits at most 500 ms. A decode that is still running may post a reply afterwards,
            // and running == false then drops it.
            decodeThread.join(500L);
        } catch (InterruptedException ignored) {
            // Restores the interrupt flag for the caller.
            Thread.currentThread().interrupt();
        }
        // Removes replies posted before the decode thread stopped.
        removeMessages(DECODE_SUCCEEDED);
        removeMessages(DECODE_FAILED);
    }
}
