/*
 * ordinal grows with severity, from VERBOSE at 0 to FATAL at 5, so levels can be compared by it.
 */
package com.alnonia.tvdtracker.log;

/**
 * Log levels from the most to the least talkative.
 */
public enum LoggerLevel {
    VERBOSE, DEBUG, INFO, WARN, ERROR, FATAL
}
