/*
 * Computes a file's MD5 checksum as a 32-character lower-case hex string. The file is read in 8 KB
 * chunks, so large files are never held in memory at once. Any failure, such as a missing file, an
 * unreadable file or no MD5 provider, yields null instead of an exception.
 */
package wd.android.util.util;

import java.io.File;
import java.io.FileInputStream;
import java.io.InputStream;
import java.security.MessageDigest;

public class Md5Util {

    /**
     * Lower-case hex MD5 of the file's bytes, or null when it can't be read.
     */
    public static String getFileMD5(File file) {
        if (file == null || !file.isFile()) return null;
        InputStream in = null;
        try {
            MessageDigest digest = MessageDigest.getInstance("MD5");
            in = new FileInputStream(file);
            byte[] buffer = new byte[8192];
            int n;
            while ((n = in.read(buffer)) != -1) {
                digest.update(buffer, 0, n);
            }
            StringBuilder sb = new StringBuilder();
            for (byte b : digest.digest()) {
                // b & 0xff turns the signed byte into 0..255 before formatting, so a byte of -1
                // prints as "ff" with two digits.
                sb.append(String.format("%02x", b & 0xff));
            }
            return sb.toString();
        } catch (Exception e) {
            return null;
        } finally {
            // Runs on success and failure alike; in is still null here when the stream was never
            // opened.
            IoUtil.closeQuietly(in);
        }
    }
}
