/*
 * Lets a subclass receive Handler messages without the Handler keeping it alive: the inner handler
 * holds only a weak reference back, and each send or obtain call here is forwarded to that inner
 * handler.
 */
package wd.android.framework.util;

import android.os.Handler;
import android.os.Message;

import java.lang.ref.WeakReference;

/**
 * {@link Handler} 引用基类
 *
 */
public abstract class MyHandler {
	
	/**
	 * Static, so it carries no implicit reference to the enclosing object; once the owner has been
	 * collected, incoming messages are dropped.
	 */
	private static class WeakHandler extends Handler {
		private WeakReference<MyHandler> handlerRef;

		public WeakHandler(MyHandler handler) {
			handlerRef = new WeakReference<MyHandler>(handler);
		}

		@Override
		public final void handleMessage(Message msg) {
			MyHandler handler = handlerRef.get();
			if (handler != null) {
				handler.handleMessage(msg);
			}
		}
	}

	public MyHandler() {}

	/**
	 * Created with the no-argument Handler constructor, so it runs on the looper of the thread
	 * that constructs this object.
	 */
	private final WeakHandler handler = new WeakHandler(this);

	public abstract void handleMessage(Message msg);

	public Handler getHandler() {
		return handler;
	}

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
