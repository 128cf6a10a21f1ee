/*
 * Static queries about the device: a local IPv4 address, whether shared storage is mounted, the
 * app's files directory, whether a directory has room for an upgrade package, and a cache location
 * that prefers external storage.
 */
package wd.android.util.util;

import android.content.Context;
import android.os.Environment;
import android.os.StatFs;

import java.io.File;
import java.net.InetAddress;
import java.net.NetworkInterface;
import java.util.Collections;

public class EnvironmentInfo {
    /**
     * Room an upgrade package needs on the data partition.
     */
    private static final long MIN_FREE_BYTES = 50L * 1024 * 1024;

    /**
     * The first IPv4 address of a non-loopback interface, or null when there is none.
     */
    public static String getLocalIpAddress() {
        try {
            for (NetworkInterface ni : Collections.list(NetworkInterface.getNetworkInterfaces())) {
                for (InetAddress address : Collections.list(ni.getInetAddresses())) {
                    // A four-byte address is IPv4; IPv6 addresses are 16 bytes and are skipped.
                    if (!address.isLoopbackAddress() && address.getAddress().length == 4) {
                        return address.getHostAddress();
                    }
                }
            }
        } catch (Exception e) {
        }
        // Reached when no address qualifies or the listing threw, for example when
        // getNetworkInterfaces returns null and Collections.list fails on it.
        return null;
    }

    public static boolean isExternalStorageUsable() {
        return Environment.MEDIA_MOUNTED.equals(Environment.getExternalStorageState());
    }

    public static File getDataStorageDirectory(Context context) {
        return context.getFilesDir();
    }

    public static boolean hasEnoughSpace(File dir) {
        if (dir == null) return false;
        try {
            // A path that StatFs cannot read makes it throw, which counts as not enough space.
            return new StatFs(dir.getPath()).getAvailableBytes() >= MIN_FREE_BYTES;
        } catch (Exception e) {
            return false;
        }
    }

    /**
     * uniqueName under the external cache dir, or under the internal one when shared storage is
     * not available.
     */
    public static File getDiskCacheDir(Context context, String uniqueName) {
        // getExternalCacheDir returns null when shared storage is unavailable, and the internal
        // cache is used instead.
        File cacheDir = context.getExternalCacheDir();
        return new File(cacheDir != null ? cacheDir : context.getCacheDir(), uniqueName);
    }
}
