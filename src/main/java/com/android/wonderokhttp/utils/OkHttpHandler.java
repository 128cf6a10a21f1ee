/*
 * Lets a subclass receive Android Handler messages without the Handler holding it strongly.
 * Messages sent or obtained through the wrappers reach the inner WeakHandler, which forwards them
 * to the outer handleMessage on the Looper thread the handler was bound to.
 */
package com.android.wonderokhttp.utils;

import android.os.Handler;
import android.os.Message;

import java.lang.ref.WeakReference;

public abstract class OkHttpHandler {
    /**
     * Static, so it has no implicit outer reference; the WeakReference is the only link back to
     * the OkHttpHandler.
     */
    private static class WeakHandler extends Handler {

        private WeakReference<OkHttpHandler> mOuter;

        public WeakHandler(final OkHttpHandler base) {
            mOuter = new WeakReference<OkHttpHandler>(base);
        }

        @Override
        public final void handleMessage(final Message msg) {
            final OkHttpHandler outer = mOuter.get();
            // If the outer object has been collected, the message is dropped without any callback.
            if (outer != null) {
                outer.handleMessage(msg);
            }
        }
    }

    private final WeakHandler handler;

    public OkHttpHandler() {
        // The no-argument Handler constructor binds to the current thread's Looper, so
        // construction must happen on a thread that has one.
        handler = new WeakHandler(this);
    }

    /**
     * Exposes the raw Handler so callers can obtain a Message and call sendToTarget, as
     * RequestManager does.
     */
    public Handler getHandler() {
        return handler;
    }

    public abstract void handleMessage(Message msg);

    public Message obtainMessage(int what) {
        return handler.obtainMessage(what);
    }

    public Message obtainMessage(int what, int arg1, int arg2) {
        return handler.obtainMessage(what, arg1, arg2);
    }

    public Message obtainMessage(int what, int arg1, int arg2, Object obj) {
        return handler.obtainMessage(what, arg1, arg2, obj);
    }

    public Message obtainMessage(int what, Object obj) {
        return handler.obtainMessage(what, obj);
    }

    public void sendEmptyMessage(int what) {
        handler.sendEmptyMessage(what);
    }

    public void sendEmptyMessageDelayed(int what, long delayMillis) {
        handler.sendEmptyMessageDelayed(what, delayMillis);
    }

    public void sendMessage(Message msg) {
        handler.sendMessage(msg);
    }

    public void sendMessageDelayed(Message msg, long delayMillis) {
        handler.sendMessageDelayed(msg, delayMillis);
    }
}
