/*
 * Checked exception that only carries a detail message, with no cause.
 */
package com.alnonia.tvdtracker.exception;

public class LoadingException extends Exception
{
    public LoadingException(String msg)
    {
        super(msg);
    }
}
