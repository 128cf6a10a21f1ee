/*
 * Receives tracker log lines at six severity levels, each taking a tag and a message.
 */
package com.alnonia.core;

/**
 * Where the trackers write their log lines.
 */
public interface Logger {

    void verbose(String tag, String msg);

    void debug(String tag, String msg);

    void info(String tag, String msg);

    void warn(String tag, String msg);

    void error(String tag, String msg);

    void fatal(String tag, String msg);
}
