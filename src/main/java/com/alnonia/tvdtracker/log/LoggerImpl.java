/*
 * Logger implementation that writes to Android's Log at the level matching each method. Every
 * method first stores its own level in TrackerLogger's shared logLevel, then compares that stored
 * level with VERBOSE to decide whether to print.
 */
package com.alnonia.tvdtracker.log;

import android.util.Log;

import com.alnonia.core.Logger;

public class LoggerImpl implements Logger
{


    @Override
    public void debug(String tag, String msg)
    {
        // The check below reads back the level this call just wrote, not one configured elsewhere.
        // Anything reading TrackerLogger.logLevel afterwards sees the level of the last message
        // logged.
        TrackerLogger.setLogLevel(LoggerLevel.DEBUG);
        if (TrackerLogger.logLevel.compareTo(LoggerLevel.VERBOSE) >= 1)
        {
            Log.d(tag, msg);
        }
    }


    @Override
    public void error(String tag, String msg)
    {
        TrackerLogger.setLogLevel(LoggerLevel.ERROR);
        if (TrackerLogger.logLevel.compareTo(LoggerLevel.VERBOSE) >= 4)
        {
            Log.e(tag, msg);
        }
    }


    @Override
    public void fatal(String tag, String msg)
    {
        TrackerLogger.setLogLevel(LoggerLevel.FATAL);
        if (TrackerLogger.logLevel.compareTo(LoggerLevel.VERBOSE) >= 5)
        {
            Log.wtf(tag, msg);
        }
    }


    @Override
    public void info(String tag, String msg)
    {
        TrackerLogger.setLogLevel(LoggerLevel.INFO);
        if (TrackerLogger.logLevel.compareTo(LoggerLevel.VERBOSE) >= 2)
        {
            Log.i(tag, msg);
        }
    }


    @Override
    public void verbose(String tag, String msg)
    {
        TrackerLogger.setLogLevel(LoggerLevel.VERBOSE);
        if (TrackerLogger.logLevel.compareTo(LoggerLevel.VERBOSE) >= 0)
        {
            Log.v(tag, msg);
        }
    }


    @Override
    public void warn(String tag, String msg)
    {
        TrackerLogger.setLogLevel(LoggerLevel.WARN);
        if (TrackerLogger.logLevel.compareTo(LoggerLevel.VERBOSE) >= 3)
        {
            Log.w(tag, msg);
        }
    }

}
