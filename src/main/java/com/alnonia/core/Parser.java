package com.alnonia.core;

import java.io.IOException;

/**
 * Turns a configuration text into an object of the given class.
 */
public interface Parser {

    <T> T parseToObject(String content, Class<T> clazz) throws IOException;
}
