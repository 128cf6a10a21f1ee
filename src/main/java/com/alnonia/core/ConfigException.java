/*
 * Checked exception carrying only a message about a configuration failure.
 */
package com.alnonia.core;

/**
 * The tracker configuration could not be had or read.
 */
public class ConfigException extends Exception {

    public ConfigException(String message) {
        super(message);
    }
}
