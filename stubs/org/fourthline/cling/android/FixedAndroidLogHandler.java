// Stand-in for Cling's java.util.logging handler for Android: writes each record to android.util.Log.
package org.fourthline.cling.android;

import java.util.logging.Handler;
import java.util.logging.Level;
import java.util.logging.LogRecord;

import android.util.Log;

public class FixedAndroidLogHandler extends Handler {
	@Override
	public void publish(LogRecord record) {
		int level = record.getLevel().intValue();
		int priority = level >= Level.SEVERE.intValue() ? Log.ERROR
				: level >= Level.WARNING.intValue() ? Log.WARN : level >= Level.INFO.intValue() ? Log.INFO : Log.DEBUG;
		String tag = record.getLoggerName() == null ? "cling" : record.getLoggerName();
		Log.println(priority, tag.length() > 23 ? tag.substring(tag.length() - 23) : tag, String.valueOf(record.getMessage()));
	}

	@Override
	public void flush() {
	}

	@Override
	public void close() {
	}
}
