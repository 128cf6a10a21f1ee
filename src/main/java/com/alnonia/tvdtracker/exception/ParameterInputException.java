/*
 * Checked exception whose four constructors take nothing, a message, a message with a cause, or a
 * cause alone, each passed straight to Exception.
 */
package com.alnonia.tvdtracker.exception;

public class ParameterInputException extends Exception
{



    public ParameterInputException()
    {
        super();
    }


    public ParameterInputException(String detailMessage)
    {
        super(detailMessage);
    }


    public ParameterInputException(String detailMessage, Throwable throwable)
    {
        super(detailMessage, throwable);
    }


    public ParameterInputException(Throwable throwable)
    {
        super(throwable);
    }
}
