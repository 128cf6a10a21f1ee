/*
 * Checked exception carrying an optional detail message and cause, which callers must declare or
 * catch.
 */
package com.alnonia.tvdtracker.exception;

public class CallOrderException extends Exception
{
    public CallOrderException()
    {
    }


    public CallOrderException(String detailMessage)
    {
        super(detailMessage);
    }


    public CallOrderException(String detailMessage, Throwable throwable)
    {
        super(detailMessage, throwable);
    }
}
