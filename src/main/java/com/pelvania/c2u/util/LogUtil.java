package com.pelvania.c2u.util;

import android.os.Environment;

import java.io.File;
import java.io.FileOutputStream;
import java.io.PrintStream;
import java.util.Date;

/**
 * Send logs to logcat and file.
 * 
 */
public class LogUtil {
    /**
     * Full class name; used only as the prefix of the logcat line that init writes.
     */
    static final String TAG = LogUtil.class.getName();
    private static final String LOG_FILE_NAME = "15806c156c1a7aedc0359b7e1663c043.log";

    /**
     * Gates every logging method, so with it false nothing reaches logcat or the file. The static
     * block sets it true only when the log file already exists on mounted external storage. It is
     * public, so callers can also switch it at runtime.
     */
    public static boolean DEBUG = false;
    static final int LOG_LEVEL_DEBUG = 2;
    static final int LOG_LEVEL_INFO = 4;
    static final int LOG_LEVEL_WARN = 8;
    static final int LOG_LEVEL_ERROR = 16;

    static final int FILE_LOG_LEVEL = LOG_LEVEL_DEBUG;
    /**
     * Levels are distinct bits so they can be OR-ed; this one is 4 | 16 = 20.
     */
    static final int LOGCAT_LEVEL = LOG_LEVEL_INFO | LOG_LEVEL_ERROR;

    /**
     * Each %t consumes its own argument, so write passes the same Date twice: %tF prints the date
     * as yyyy-MM-dd and %tT prints the time as HH:mm:ss. A line looks like "[date
     * time][D][main:Tag]message".
     */
    static final String LOG_ENTRY_FORMAT = "[%tF %tT][%s][%s]%s";

    private static final String LOG_TAG_STRING = "cctv";

    static {
        // debug logging is enabled when the log file exists on the SD card
        if (isSdCardAvailable()) {
            File sdRootFile = getSDRootFile();
            if (sdRootFile != null) {
                File logFile = new File(sdRootFile, LOG_FILE_NAME);
                if (logFile.exists()) {
                    DEBUG = true;
                }
            }
        } else {
            DEBUG = false;
        }
    }

    // print stream to build log file
    static PrintStream logStream;
    // a flag shows whether the log stream is initialized.
    static boolean initialized = false;

    /**
     * Send a debug log with msg.
     */
    public static void d(String tag, String msg) {
        if (DEBUG) {
            // The thread name is prefixed so entries from different threads can be told apart. The
            // logcat tag is always LOG_TAG_STRING, and the caller's tag goes into the message
            // text.
            String tagWithThread = Thread.currentThread().getName() + ":" + tag;
            android.util.Log.d(LOG_TAG_STRING, tagWithThread + " : " + msg);
            write("D", tagWithThread, msg, null);
        }
    }

    /**
     * Send a debug log with msg and throwable.
     */
    public static void d(String tag, String msg, Throwable tr) {
        if (DEBUG) {
            String tagWithThread = Thread.currentThread().getName() + ":" + tag;
            android.util.Log.d(LOG_TAG_STRING, tagWithThread + " : " + msg, tr);
            write("D", tagWithThread, msg, tr);
        }
    }

    /**
     * Send a info log with msg.
     */
    public static void i(String tag, String msg) {
        if (DEBUG) {
            String tagWithThread = Thread.currentThread().getName() + ":" + tag;
            android.util.Log.i(LOG_TAG_STRING, tagWithThread + " : " + msg);
            write("I", tagWithThread, msg, null);
        }
    }

    /**
     * Send a info log with msg and throwable.
     */
    public static void i(String tag, String msg, Throwable tr) {
        if (DEBUG) {
            String tagWithThread = Thread.currentThread().getName() + ":" + tag;
            android.util.Log.i(LOG_TAG_STRING, tagWithThread + " : " + msg, tr);
            write("I", tagWithThread, msg, tr);
        }
    }

    /**
     * Send a warning log with msg.
     */
    public static void w(String tag, String msg) {
        if (DEBUG) {
            String tagWithThread = Thread.currentThread().getName() + ":" + tag;
            android.util.Log.w(LOG_TAG_STRING, tagWithThread + " : " + msg);
            write("W", tagWithThread, msg, null);
        }
    }

    /**
     * Send a warning log with msg and throwable.
     */
    public static void w(String tag, String msg, Throwable tr) {
        if (DEBUG) {
            String tagWithThread = Thread.currentThread().getName() + ":" + tag;
            android.util.Log.w(LOG_TAG_STRING, tagWithThread + " : " + msg, tr);
            write("W", tagWithThread, msg, tr);
        }
    }

    /**
     * Send a error log with msg.
     */
    public static void e(String tag, String msg) {
        if (DEBUG) {
            String tagWithThread = Thread.currentThread().getName() + ":" + tag;
            android.util.Log.e(LOG_TAG_STRING, tagWithThread + " : " + msg);
            write("E", tagWithThread, msg, null);
        }
    }

    /**
     * Send a error log with msg and throwable.
     */
    public static void e(String tag, String msg, Throwable tr) {
        if (DEBUG) {
            String tagWithThread = Thread.currentThread().getName() + ":" + tag;
            android.util.Log.e(LOG_TAG_STRING, tagWithThread + " : " + msg, tr);
            write("E", tagWithThread, msg, tr);
        }
    }

    /**
     * log a message with level and msg.
     */
    private static void write(String level, String tag, String msg, Throwable tr) {
        // write itself is not synchronized; init is, and init checks the flag again.
        if (!initialized) {
            init();
        }
        // checkError flushes and reports any earlier I/O error. On error, or with no stream, this
        // entry is dropped and the flag is cleared, so the next write reopens the file.
        if (null != logStream && !logStream.checkError()) {
            Date date = new Date();
            logStream.printf(LOG_ENTRY_FORMAT, date, date, level, tag, msg);
            logStream.println();
            if (null != tr) {
                tr.printStackTrace(logStream);
                logStream.println();
            }
        } else {
            initialized = false;
        }
    }

    /**
     * Create a log stream to write log to the log file on the SD card. If the file exists, append to
     * it.
     */
    public static synchronized void init() {
        // Checked again under the lock so that two threads that both saw false do not open two
        // streams.
        if (!initialized) {
            try {
                File sdRootFile = LogUtil.getSDRootFile();
                // If storage is not mounted, the flag stays false and every later write retries
                // init.
                if (sdRootFile != null) {
                    File logFile = new File(sdRootFile, LOG_FILE_NAME);
                    // Does nothing if the file exists. Together with append mode this keeps
                    // earlier entries, and autoflush pushes each println to the file.
                    logFile.createNewFile();
                    android.util.Log.d(LOG_TAG_STRING, TAG + " : Log to file : " + logFile);
                    // The old stream is closed before it is replaced, so a reopen after an error
                    // does not leave it open.
                    if (null != logStream) {
                        logStream.close();
                    }
                    logStream = new PrintStream(new FileOutputStream(logFile, true), true);
                    initialized = true;
                }
            } catch (Exception e) {
                android.util.Log.e(LOG_TAG_STRING, "init log stream failed", e);
            }
        }
    }

    /**
     * True only for MEDIA_MOUNTED; read-only media counts as unavailable.
     */
    public static boolean isSdCardAvailable() {
        return Environment.getExternalStorageState().equals(Environment.MEDIA_MOUNTED);
    }

    /**
     * Returns null when storage is not mounted; callers must check.
     */
    public static File getSDRootFile() {
        File sdRootFile = null;
        if (isSdCardAvailable()) {
            sdRootFile = Environment.getExternalStorageDirectory();
        }
        return sdRootFile;
    }

    @Override
    protected void finalize() throws Throwable {
        super.finalize();
        if (null != logStream) {
            logStream.close();
        }
    }
}
