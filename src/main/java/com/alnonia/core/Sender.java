/*
 * Declares one call that sends a query string to a base URL.
 */
package com.alnonia.core;

/**
 * Sends one message (a query string) to an address; true when it was taken.
 */
public interface Sender {

    boolean send(String baseUrl, String queryString);
}
