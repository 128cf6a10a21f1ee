/*
 * Stream helpers: a buffered copy that flushes but leaves both streams open, and a close that
 * ignores null and IOException.
 */
package wd.android.util.util;

import java.io.Closeable;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

public class IoUtil {

    /**
     * Copies until the end of the input; neither stream is closed.
     */
    public static void write(InputStream in, OutputStream out) throws IOException {
        // 4 KB chunks; only the n bytes actually read are written, so a short last read is copied
        // exactly.
        byte[] buffer = new byte[4096];
        int n;
        while ((n = in.read(buffer)) != -1) {
            out.write(buffer, 0, n);
        }
        out.flush();
    }

    public static void closeQuietly(Closeable closeable) {
        if (closeable != null) {
            try {
                closeable.close();
            } catch (IOException e) {
            }
        }
    }
}
