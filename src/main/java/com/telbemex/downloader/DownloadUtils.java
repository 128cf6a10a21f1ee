/*
 * Network and file helpers for the downloader: a Wi-Fi check, a GET that returns the whole body,
 * and a file write through a temporary file. Failures are logged and turned into null or false
 * instead of being thrown, so callers test the result.
 */
package com.telbemex.downloader;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.util.Log;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;

public class DownloadUtils {

    public static boolean isWifiConnected(Context context) {
        ConnectivityManager manager = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        // A missing service or no active network both count as not on Wi-Fi.
        NetworkInfo info = manager == null ? null : manager.getActiveNetworkInfo();
        return info != null && info.isConnected() && info.getType() == ConnectivityManager.TYPE_WIFI;
    }

    /**
     * The body of a GET as UTF-8 text, or null when the request fails.
     */
    public static String fetchContent(String url) {
        byte[] data = fetchBytes(url);
        // Decodes as UTF-8 whatever charset the server names.
        return data == null ? null : new String(data, java.nio.charset.Charset.forName("UTF-8"));
    }

    /**
     * The body of a GET, or null on any failure or a status other than 2xx.
     */
    static byte[] fetchBytes(String url) {
        HttpURLConnection connection = null;
        try {
            connection = (HttpURLConnection) new URL(url).openConnection();
            // 15 s to connect and 30 s between reads; a timeout throws and so gives null.
            connection.setConnectTimeout(15000);
            connection.setReadTimeout(30000);
            // Integer division by 100 groups the codes, e.g. 206 gives 2 and passes, while 304
            // gives 3 and fails.
            if (connection.getResponseCode() / 100 != 2) {
                return null;
            }
            InputStream in = connection.getInputStream();
            // The whole body is buffered in memory before it is returned.
            ByteArrayOutputStream out = new ByteArrayOutputStream();
            byte[] buffer = new byte[8192];
            int n;
            while ((n = in.read(buffer)) != -1) {
                out.write(buffer, 0, n);
            }
            in.close();
            return out.toByteArray();
        } catch (Exception e) {
            Log.d("DownloadUtils", "fetch failed: " + url + " " + e);
            return null;
        } finally {
            // Disconnect runs on every path, including the early return for a bad status.
            if (connection != null) connection.disconnect();
        }
    }

    /**
     * Writes to a temporary file beside the target, then renames it, so a file that exists is
     * always whole. Missing folders are created.
     */
    public static boolean saveToFile(byte[] data, String path) {
        File file = new File(path);
        // The .tmp file sits beside the target, so the rename stays within one folder.
        File temp = new File(path + ".tmp");
        try {
            file.getParentFile().mkdirs();
            FileOutputStream out = new FileOutputStream(temp);
            out.write(data);
            out.close();
            // When the first rename fails, the target is deleted and the rename is tried once
            // more; false if either step fails.
            return temp.renameTo(file) || (file.delete() && temp.renameTo(file));
        } catch (Exception e) {
            Log.d("DownloadUtils", "save failed: " + path + " " + e);
            return false;
        }
    }
}
