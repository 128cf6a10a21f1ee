package com.alnonia.core;

/**
 * Checked exception that SendQueue throws when no urls or no sender are set.
 */
public class SendException extends Exception {
    /**
     * Constructs a new {@code SendException} with the current stack trace
     * and the specified detail message.
     *
     * @param detailMessage the detail message for this exception.
     */
    public SendException(String detailMessage) {
        super(detailMessage);
    }
}
