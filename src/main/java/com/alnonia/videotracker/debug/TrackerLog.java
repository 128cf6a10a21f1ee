package com.alnonia.videotracker.debug;

import android.annotation.SuppressLint;
import android.util.Log;

import com.alnonia.videotracker.util.SDKErrorReporter;

import java.text.SimpleDateFormat;
import java.util.Date;

/**
 * Static logging front end that prefixes each message with a timestamp and forwards it to the
 * current tracer.
 */
public class TrackerLog {
    /**
     * Pattern uses the default locale and time zone.
     */
    @SuppressLint("SimpleDateFormat")
    static SimpleDateFormat       dateFormat = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
    /**
     * Levels rise with severity. A message is written when logLevel is at most its level, so NONE
     * (10) silences all output and the default VERBOSE lets every level through.
     */
    public static final int       VERBOSE    = 0;
    public static final int       INFO       = 1;
    public static final int       DEBUG      = 2;
    public static final int       WARNNING   = 3;
    public static final int       ERROR      = 4;
    public static final int       NONE       = 10;
    /**
     * Replaceable through setTracker; when it is null, every method writes nothing.
     */
    private static ITextTracer    tracer     = new DefaultTextTracer();
    public static int             logLevel   = TrackerLog.VERBOSE;

    /**
     * Send a DEBUG log message
     * 
     * @param phase
     *            The log tag.
     * @param message
     *            The message you would like logged.
     */
    public static void d(String phase, String message) {
        // With logLevel set to WARNNING (3), this check fails and debug messages are dropped.
        if (TrackerLog.logLevel <= TrackerLog.DEBUG) {
            // A null message is dropped silently; a null phase is passed through.
            if (message == null) {
                return;
            }
            try {
                if (TrackerLog.tracer != null) {
                    Date date = new Date();
                    String strDate = TrackerLog.dateFormat.format(date);
                    TrackerLog.tracer.d(phase, "[" + strDate + "]" + message);
                }
            } catch (Exception ex) {
                // A failing tracer is reported to Android Log instead of throwing to the caller,
                // so logging never breaks tracking code.
                Log.e("Alnonia", "TextTracer.write error : " + ex.getMessage(), ex);
            }
        }
    }

    /**
     * Send a ERROR log message
     * 
     * @param phase
     *            The log tag.
     * @param message
     *            The message you would like logged.
     */
    public static void e(String phase, String message) {
        if (TrackerLog.logLevel <= TrackerLog.ERROR) {
            if (message == null) {
                return;
            }
            try {
                if (TrackerLog.tracer != null) {
                    Date date = new Date();
                    String strDate = TrackerLog.dateFormat.format(date);
                    TrackerLog.tracer.e(phase, "[" + strDate + "]" + message);
                }
            } catch (Exception ex) {
                Log.e("Alnonia", "TextTracer.write error : " + ex.getMessage(), ex);
            }
        }
    }

    /**
     * Send a ERROR log message and log the exception.
     * 
     * @param phase
     *            The log tag.
     * @param message
     *            The message you would like logged.
     * @param e
     *            An exception to log
     */
    public static void e(String phase, String message, Exception e) {
        if (TrackerLog.logLevel <= TrackerLog.ERROR) {
            if (message == null) {
                return;
            }
            try {
                if (TrackerLog.tracer != null) {
                    Date date = new Date();
                    String strDate = TrackerLog.dateFormat.format(date);
                    // The exception is handed to the tracer unchanged with the timestamped
                    // message.
                    TrackerLog.tracer.e(phase, "[" + strDate + "]" + message, e);
                }
            } catch (Exception ex) {
                Log.e("Alnonia", "TextTracer.write error : " + ex.getMessage(), ex);
            }
        }
    }

    /**
     * Send a INFO log message
     * 
     * @param phase
     *            The log tag.
     * @param message
     *            The message you would like logged.
     */
    public static void i(String phase, String message) {
        if (TrackerLog.logLevel <= TrackerLog.INFO) {
            if (message == null) {
                return;
            }
            try {
                if (TrackerLog.tracer != null) {
                    Date date = new Date();
                    String strDate = TrackerLog.dateFormat.format(date);
                    TrackerLog.tracer.i(phase, "[" + strDate + "]" + message);
                }
            } catch (Exception ex) {
                Log.e("Alnonia", "TextTracer.write error : " + ex.getMessage(), ex);
            }
        }
    }

    /**
     * Set a new tracker to process tracking log
     * 
     * @param tracer
     *            The tracer that receives the log output.
     */
    public static void setTracker(ITextTracer tracer) {
        try {
            // Passing null turns off all tracer output without touching logLevel.
            TrackerLog.tracer = tracer;
        } catch (Exception e) {
            SDKErrorReporter.getInstance().Report(e.getMessage());
        }
    }

    /**
     * Send a VERBOSE log message
     * 
     * @param phase
     *            The log tag.
     * @param message
     *            The message you would like logged.
     */
    public static void v(String phase, String message) {
        if (TrackerLog.logLevel <= TrackerLog.VERBOSE) {
            if (message == null) {
                return;
            }
            try {
                if (TrackerLog.tracer != null) {
                    Date date = new Date();
                    String strDate = TrackerLog.dateFormat.format(date);
                    TrackerLog.tracer.v(phase, "[" + strDate + "]" + message);
                }
            } catch (Exception ex) {
                Log.e("Alnonia", "TextTracer.write error : " + ex.getMessage(), ex);
            }
        }
    }

    /**
     * Send a WARNNING log message
     * 
     * @param phase
     *            The log tag.
     * @param message
     *            The message you would like logged.
     */
    public static void w(String phase, String message) {
        if (TrackerLog.logLevel <= TrackerLog.WARNNING) {
            if (message == null) {
                return;
            }
            try {
                if (TrackerLog.tracer != null) {
                    Date date = new Date();
                    String strDate = TrackerLog.dateFormat.format(date);
                    TrackerLog.tracer.w(phase, "[" + strDate + "]" + message);
                }
            } catch (Exception ex) {
                Log.e("Alnonia", "TextTracer.write error : " + ex.getMessage(), ex);
            }
        }

    }
}
