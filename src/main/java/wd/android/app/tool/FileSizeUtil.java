/*
 * Converts the byte count that GetFileSizeUtil reports for a path into B, KB, MB or GB, rounded
 * half up to two decimals; a null path counts as 0 bytes.
 */
package wd.android.app.tool;

import java.io.File;
import java.math.BigDecimal;

import cn.solnemex.utils.GetFileSizeUtil;

public class FileSizeUtil {
    public static final int SIZETYPE_B = 1;
    public static final int SIZETYPE_KB = 2;
    public static final int SIZETYPE_MB = 3;
    public static final int SIZETYPE_GB = 4;

    /**
     * Size of a file, or of everything under a folder, in the unit sizeType names (1 B, 2 KB,
     * 3 MB, 4 GB), to two decimals. A missing path gives 0.
     */
    public static double getFileOrFilesSize(String path, int sizeType) {
        long bytes = path == null ? 0 : GetFileSizeUtil.getInstance().getFileSize(new File(path));
        // Any sizeType other than 2, 3 or 4 falls back to bytes.
        double unit = sizeType == SIZETYPE_KB ? 1024d
                : sizeType == SIZETYPE_MB ? 1024d * 1024
                : sizeType == SIZETYPE_GB ? 1024d * 1024 * 1024 : 1d;
        // Example: 1536 bytes as KB gives 1.5, and 1000 bytes as KB gives 0.9765625, which rounds
        // to 0.98.
        return new BigDecimal(bytes / unit).setScale(2, BigDecimal.ROUND_HALF_UP).doubleValue();
    }
}
