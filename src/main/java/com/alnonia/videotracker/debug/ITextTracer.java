/*
 * One method per log level, plus an error variant that carries an exception.
 */
package com.alnonia.videotracker.debug;

/**
 * Where TrackerLog writes.
 */
public interface ITextTracer {

	void v(String tag, String msg);

	void d(String tag, String msg);

	void i(String tag, String msg);

	void w(String tag, String msg);

	void e(String tag, String msg);

	void e(String tag, String msg, Exception e);
}
