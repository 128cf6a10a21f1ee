/*
 * Wraps Android's Formatter so a byte count becomes a size string that follows the context's
 * locale and is ready to show.
 */
package wd.android.util.util;

import android.content.Context;
import android.text.format.Formatter;

public class MyFormatter {

    /**
     * Byte count as readable text, e.g. 1048576 gives "1.0 MB".
     */
    public static String formateFileSize(Context context, long size) {
        return Formatter.formatFileSize(context, size);
    }
}
