/*
 * One key of a group's query string, with a default value, a length cap and optional URL-encoding,
 * all applied when getValue is read.
 */
package com.alnonia.core;

import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;

import static com.alnonia.core.BasicHelper.isNullOrEmpty;

public class Field {
    private String key;

    private String value;

    private String defaultValue;

    /**
     * Zero unless set; with zero, every non-empty value comes out as an empty string.
     */
    private int maxLength;

    private boolean encoded;

    public String getDefaultValue() {
        return defaultValue;
    }

    public String getKey() {
        return key;
    }

    public int getMaxLength() { return maxLength; }

    /**
     * Truncates before encoding, so the result can exceed maxLength: maxLength 3 and value "a&b"
     * keep "a&b", which encodes to "a%26b" (5 characters).
     */
    public String getValue() {
        String temp;
        // A null or empty value falls back to the default, which is returned as is, neither
        // truncated nor encoded.
        if (isNullOrEmpty(value)) {
            temp = defaultValue;
        } else {
            temp = value.length() > maxLength ? value.substring(0, maxLength) : value;
            if (encoded) {
                try {
                    temp = URLEncoder.encode(temp, "UTF-8");
                } catch (UnsupportedEncodingException e) {
                    // The JDK must support UTF-8, so this branch is not reached in practice.
                    temp = defaultValue;
                }
            }
        }
        return temp;
    }

    public boolean isEncoded() {
        return encoded;
    }

    public void setDefaultValue(String defaultValue) {
        this.defaultValue = defaultValue;
    }

    public void setEncoded(boolean encoded) {
        this.encoded = encoded;
    }

    public void setKey(String key) {
        this.key = key;
    }

    public void setMaxLength(int maxLength) {
        this.maxLength = maxLength;
    }

    public void setValue(String value) {
        this.value = value;
    }
}
