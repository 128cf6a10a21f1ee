/*
 * Wraps an Android Handler so that subclasses receive messages through handleMessage while the
 * Handler holds the subclass only weakly. The wrapper is created with each instance on its
 * constructing thread's Looper, and every send and obtain method forwards to it. Messages that
 * arrive after the owner has been garbage-collected are dropped.
 */
package wd.android.common.download;

import android.os.Handler;
import android.os.Message;

import java.lang.ref.WeakReference;

public abstract class DownloadHandler
{
    /**
     * Built with the no-argument Handler constructor, so a DownloadHandler must be created on a
     * thread with a Looper, and its messages are handled on that thread.
     */
    private final WeakHandler handlerRef = new WeakHandler(this);

    public Handler getHandler()
    {
        return handlerRef;
    }

    /**
     * Called on the Looper thread for each message while this object is still reachable.
     */
    public abstract void handleMessage(Message msg);

    public Message obtainMessage(int what)
    {
        return handlerRef.obtainMessage(what);
    }

    public Message obtainMessage(int what, int arg1, int arg2)
    {
        return handlerRef.obtainMessage(what, arg1, arg2);
    }

    public Message obtainMessage(int what, int arg1, int arg2, Object obj)
    {
        return handlerRef.obtainMessage(what, arg1, arg2, obj);
    }

    public Message obtainMessage(int what, Object obj)
    {
        return handlerRef.obtainMessage(what, obj);
    }

    public void sendEmptyMessage(int what)
    {
        handlerRef.sendEmptyMessage(what);
    }

    public void sendEmptyMessageDelayed(int what, long delayMillis)
    {
        handlerRef.sendEmptyMessageDelayed(what, delayMillis);
    }

    public void sendMessage(Message msg)
    {
        handlerRef.sendMessage(msg);
    }

    public void sendMessageDelayed(Message msg, long delayMillis)
    {
        handlerRef.sendMessageDelayed(msg, delayMillis);
    }

    /**
     * Forwards messages to the owning DownloadHandler without keeping it alive.
     */
    private static class WeakHandler extends Handler
    {

        private WeakReference<DownloadHandler> handlerRef;

        public WeakHandler(DownloadHandler currentHandler)
        {
            handlerRef = new WeakReference<DownloadHandler>(currentHandler);
        }

        @Override
        public final void handleMessage(Message msg)
        {
            // A cleared reference means the owner is gone, so the message is ignored without
            // error.
            DownloadHandler currentHandler = handlerRef.get();
            if (currentHandler != null)
            {
                currentHandler.handleMessage(msg);
            }
        }
    }
}
