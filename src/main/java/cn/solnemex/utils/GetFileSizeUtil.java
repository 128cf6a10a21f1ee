package cn.solnemex.utils;

import java.io.File;
import java.text.DecimalFormat;

public class GetFileSizeUtil {

	private static final GetFileSizeUtil INSTANCE = new GetFileSizeUtil();

	public static GetFileSizeUtil getInstance() {
		return INSTANCE;
	}

	/** The size in bytes of a file, or of all files under a folder. */
	public long getFileSize(File f) {
		if (f == null || !f.exists()) {
			return 0;
		}
		if (!f.isDirectory()) {
			return f.length();
		}
		long size = 0;
		File[] children = f.listFiles();
		if (children != null) {
			for (File child : children) {
				size += getFileSize(child);
			}
		}
		return size;
	}

	/** A byte count as B, K, M or G with two decimals. */
	public String FormetFileSize(long size) {
		DecimalFormat df = new DecimalFormat("#0.00");
		if (size < 1024) {
			return df.format((double) size) + "B";
		} else if (size < 1048576) {
			return df.format((double) size / 1024) + "K";
		} else if (size < 1073741824) {
			return df.format((double) size / 1048576) + "M";
		}
		return df.format((double) size / 1073741824) + "G";
	}
}
