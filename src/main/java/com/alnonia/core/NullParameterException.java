package com.alnonia.core;

/**
 * 空指针异常类
 */
public class NullParameterException extends Exception {
    /**
     * Constructs a new {@code NullParameterException} with the current stack
     * trace and the specified detail message.
     *
     * @param detailMessage the detail message for this exception.
     */
    public NullParameterException(String detailMessage) {
        // Checked exception, so callers must catch it or declare it.
        super(detailMessage);
    }
}
