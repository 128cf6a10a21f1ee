/*
 * Runs one request and reports its outcome. run calls execute on the caller's thread, then posts
 * one task to the main thread. That task passes the same result and exception to every callback,
 * in the order their names were first added.
 */
package cn.solnemex.command;

import android.os.Handler;
import android.os.Looper;

import java.util.LinkedHashMap;
import java.util.Map;

/**
 * A request run by MainService off the main thread. execute() does the work; the callbacks
 * added with addCallBack get the result (or the exception) on the main thread.
 */
public abstract class AbstractCommand<T> {

	private static final Handler MAIN = new Handler(Looper.getMainLooper());

	private final Map<String, ICallBack<T>> callBacks = new LinkedHashMap<String, ICallBack<T>>();

	public abstract T execute() throws Exception;

	/** A second callback under the same name replaces the first. */
	public void addCallBack(String name, ICallBack<T> callBack) {
		callBacks.put(name, callBack);
	}

	/** Runs execute() and hands the outcome to every callback on the main thread. */
	public void run() {
		T result = null;
		Exception error = null;
		try {
			result = execute();
		} catch (Exception e) {
			// On failure the result stays null, so callbacks see (null, exception); on success the
			// exception is null.
			error = e;
		}
		final T value = result;
		final Exception ex = error;
		MAIN.post(new Runnable() {
			@Override
			public void run() {
				for (ICallBack<T> callBack : callBacks.values()) {
					callBack.callBack(AbstractCommand.this, value, ex);
				}
			}
		});
	}
}
