/*
 * Reports the total or free space of the device data directory. getMemory first tries the
 * long-valued StatFs getters, which require SDK 18 or above, and falls back to the older
 * int-valued getters when that path returns -1. Both helpers scale the byte size down by 1024, and
 * return -1 for a type other than 0 or 1.
 */
package wd.android.app.model;

import android.annotation.SuppressLint;
import android.content.Context;
import android.os.Build;
import android.os.Environment;
import android.os.StatFs;

import java.io.File;

import wd.android.app.model.interfaces.IHomePageOfflineModel;
import wd.android.util.util.MyLog;

public class HomePageOffLineModel implements IHomePageOfflineModel{
	
	private Context mContext;
	public HomePageOffLineModel(Context mContext){
		this.mContext = mContext;
	}
	
	/**
	 * 高版本获取内存大小
	 * 
	 * @param type
	 *            0：总空间，1：可用空间
	 * @return
	 */
	@SuppressLint("NewApi")
	private long getMemoryByNewSdk(int type) {
		// A result of -1 tells getMemory that this path did not apply, either because the SDK is
		// below 18 or because the type is neither 0 nor 1.
		long result = -1;
		File path = Environment.getDataDirectory();
		//android4.3以上  Build.VERSION_CODES.JELLY_BEAN_MR2
		if (Integer.parseInt(Build.VERSION.SDK) >= 18) {
			StatFs stat = new StatFs(path.getPath());
			long availableBlocks = stat.getAvailableBlocksLong();
			long totalBlocks = stat.getBlockCountLong();// 存储块总数量
			MyLog.d("总存储块数量：" + totalBlocks);
			long blockSize = stat.getBlockSizeLong();// 存储块大小
			MyLog.d("存储块大小:" + blockSize + "字节");
			long sdCardSize = 0;
			switch (type) {
			case 0:
				// The block count is divided before multiplying, so it is truncated to whole
				// multiples of 1024: 2048 blocks of 4096 bytes give 2048/1024*4096 = 8192, while
				// 2047 blocks give 1*4096 = 4096.
				sdCardSize = totalBlocks / 1024 * blockSize;
				result = sdCardSize;
				MyLog.d("总空间:" + sdCardSize + "字节");
				break;
			case 1:
				sdCardSize = availableBlocks / 1024 * blockSize;
				result = sdCardSize;
				MyLog.d("可用空间:" + sdCardSize + "字节");
				break;
			}
		}
		return result;
	}

	/**
	 * 低版本获取内存大小
	 * 
	 * @param type
	 *            0：总空间，1：可用空间
	 * @return
	 */
	private long getMemoryByOldSdk(int type) {
		long result = -1;

		File path = Environment.getDataDirectory();
		StatFs stat = new StatFs(path.getPath());
		long availableBlocks = stat.getAvailableBlocks();
		long totalBlocks = stat.getBlockCount();// 存储块总数量
		MyLog.d("总存储块数量：" + totalBlocks);
		long blockSize = stat.getBlockSize();// 存储块大小
		MyLog.d("存储块大小:" + blockSize + "字节");
		long sdCardSize = 0;
		switch (type) {
		case 0:
			// Here the multiplication comes first, in long arithmetic, so 2047 blocks of 4096
			// bytes give 2047*4096/1024 = 8188.
			sdCardSize = totalBlocks * blockSize / 1024;
			result = sdCardSize;
			MyLog.d("总空间:" + sdCardSize + "字节");
			break;
		case 1:
			sdCardSize = availableBlocks * blockSize / 1024;
			result = sdCardSize;
			MyLog.d("可用空间:" + sdCardSize + "字节");
			break;
		}
		return result;
	}

	/**
	 * 获取内存大小
	 * 
	 * @param type
	 *            0：总空间，1：可用空间
	 * @return单位为kb
	 */
	public long getMemory(int type) {
		long result = -1;

		// For an unsupported type the old path is tried as well, and it also returns -1, so the
		// caller gets -1.
		result = getMemoryByNewSdk(type);
		if (result == -1) {
			result = getMemoryByOldSdk(type);
		}

		return result;
	}
	
}
