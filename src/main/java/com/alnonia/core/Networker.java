/*
 * Declares one call, get, which maps a URL string to response text.
 */
package com.alnonia.core;

/**
 * Fetches the text at an address; null when it cannot.
 */
public interface Networker {

    String get(String url);
}
