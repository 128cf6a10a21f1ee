/*
 * Static holder shared across the process: one LoggerImpl returned by getLogger, the log level its
 * methods overwrite, and a Sender set through any instance.
 */
package com.alnonia.tvdtracker.log;

import com.alnonia.core.Logger;
import com.alnonia.core.Sender;

public class TrackerLogger
{
    static LoggerLevel logLevel;
    static Logger logger = new LoggerImpl();
    static Sender sender;


    public static Logger getLogger()
    {
        return TrackerLogger.logger;
    }


    public static void setLogLevel(LoggerLevel level)
    {
        TrackerLogger.logLevel = level;
    }


    public void setSender(Sender sender)
    {
        TrackerLogger.sender = sender;
    }
}
