/*
 * Formats byte arrays as hex text.
 */
package com.android.wonderokhttp.utils;

public class ByteUtil {

    /**
     * Two hex digits a byte, e.g. {0x0f, (byte) 0xa0} gives "0fa0" (lower case) or "0FA0".
     */
    public static String bytesToHexString(byte[] bytes, boolean lowerCase) {
        StringBuilder sb = new StringBuilder(bytes.length * 2);
        for (byte b : bytes) {
            // Masking with 0xff turns a negative byte such as (byte) 0xa0, which is -96, into 160,
            // so it prints as two digits.
            sb.append(String.format(lowerCase ? "%02x" : "%02X", b & 0xff));
        }
        return sb.toString();
    }
}
