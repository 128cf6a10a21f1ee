/*
 * Keeps one versioned key file (version plus ".dat") in the app's private files directory and uses
 * it to sign URLs. checkEncryptionFile runs on a background thread. If the version stored in
 * shared preferences has no file on disk, it copies the bundled asset and records the default
 * version. Then, when a remote version and URL are set, the network is up and the remote version
 * sorts after the stored one, it downloads the new file, records that version and deletes the
 * previous file. encryption reads the same preference and file to build a signed URL, returning
 * null until a file exists.
 */
package wd.android.app.model;

import android.app.Activity;
import android.content.Context;
import android.content.SharedPreferences;
import android.text.TextUtils;
import android.util.Log;

import com.networkbench.agent.impl.instrumentation.NBSInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;
import com.powerinfo.lib_url_auth.LibUrlAuth;

import java.io.BufferedInputStream;
import java.io.BufferedOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.ArrayList;

import wd.android.app.global.UrlData;
import wd.android.app.tool.Utility;
import wd.android.app.tracker.CBoxAppAgent;
import wd.android.custom.MainApp;

@NBSInstrumented
public class EncryptionModel {
    /**
     * Version of the key file bundled in assets; the asset is named this value plus ".dat" and is
     * installed under that same name.
     */
    private final String ASSET_DEFAULT_VERSION = "cntv000120170323";
    /**
     * Preference key holding the version whose .dat file is current; the other methods derive the
     * file path from it.
     */
    private final String ENCRYPTION_FILE_VERSION = "encryption_file_version";

    private Context mContext;
    String folderPath;
    SharedPreferences mSharedPreferences;

    /**
     * Uses the application context from MainApp, so every instance shares the same preference file
     * and folder.
     */
    public EncryptionModel() {
        mContext = MainApp.context;
        mSharedPreferences = mContext.getSharedPreferences("encryption_shared", Context.MODE_PRIVATE);
        folderPath = mContext.getFilesDir().getAbsolutePath();
    }

    /**
     * Copies an asset to outPath through outPath.tmp and returns true only if the rename into
     * place succeeds; any exception is logged, the temp file removed and false returned.
     */
    final boolean assetFileMove(String inPath, String outPath) {
        Log.i("Encryption", String.format("save asset file[%s] to file[%s]", inPath, outPath));
        boolean ret = false;
        String tmPath = outPath + ".tmp";
        BufferedInputStream inputStream = null;
        BufferedOutputStream outputStream = null;
        File tmFile = null;
        try {
            InputStream in = MainApp.context.getAssets().open(inPath);
            if (null != in) {
                inputStream = new BufferedInputStream(in);
                tmFile = new File(tmPath);
                File outFile = new File(outPath);

                if (!tmFile.getParentFile().exists()) {
                    tmFile.getParentFile().mkdirs();
                }

                if (tmFile.exists()) {
                    tmFile.delete();
                }

                // The old target is removed before copying, so after a failed copy no file is left
                // at outPath and isAssetFileMove asks for the copy again on the next check.
                if (outFile.exists()) {
                    outFile.delete();
                }

                outputStream = new BufferedOutputStream(new FileOutputStream(tmFile));
                byte[] buffer = new byte[5 * 1024];
                int count = 0;
                while ((count = inputStream.read(buffer)) > 0) {
                    outputStream.write(buffer, 0, count);
                }

                if (null != tmFile && tmFile.exists()) {
                    boolean b = tmFile.renameTo(outFile);
                    if (b) {
                        ret = true;
                        Log.d("Encryption", "rename success");
                    } else {
                        Log.d("Encryption", "rename failed");
                    }
                } else {
                    Log.d("Encryption", "tmFile not exists");
                }
            }
        } catch (Exception e) {
            Log.w("Encryption", "" + e.getMessage());
            if (null != tmFile) {
                try {
                    tmFile.delete();
                } catch (Exception e1) {
                }
            }

        } finally {
            if (null != inputStream) {
                try {
                    inputStream.close();
                } catch (Exception e) {
                }
            }
            if (null != outputStream) {
                try {
                    outputStream.close();
                } catch (Exception e) {
                }
            }
        }
        return ret;
    }

    /**
     * Uses the same temp-file-and-rename scheme as assetFileMove, but reads an HTTP response; any
     * status other than 200 writes nothing and returns false. Connect and read timeouts are both
     * 30 seconds.
     */
    final boolean downloadEncryptionFile(String urlPath, String outPath) {
        Log.i("Encryption", String.format("save url[%s] to file[%s]", urlPath, outPath));
        boolean ret = false;
        HttpURLConnection urlConnection = null;
        String tmPath = outPath + ".tmp";
        BufferedInputStream bufferedInputStream = null;
        BufferedOutputStream outputStream = null;
        File tmFile = null;
        try {
            URL url = new URL(urlPath);
            urlConnection = (HttpURLConnection) NBSInstrumentation.openConnection(url.openConnection());
            urlConnection.setConnectTimeout(30000);
            urlConnection.setReadTimeout(30000);
            urlConnection.connect();
            int statusCode = urlConnection.getResponseCode();
            if (statusCode == 200) {
                bufferedInputStream = new BufferedInputStream(urlConnection.getInputStream());
                tmFile = new File(tmPath);
                File outFile = new File(outPath);

                if (!tmFile.getParentFile().exists()) {
                    tmFile.getParentFile().mkdirs();
                }

                if (tmFile.exists()) {
                    tmFile.delete();
                }

                // The existing target is only deleted once a 200 response has arrived, so a failed
                // connection leaves the current file in place.
                if (outFile.exists()) {
                    outFile.delete();
                }

                outputStream = new BufferedOutputStream(new FileOutputStream(tmFile));
                byte[] buffer = new byte[5 * 1024];
                int count = 0;
                while ((count = bufferedInputStream.read(buffer)) > 0) {
                    outputStream.write(buffer, 0, count);
                }

                if (null != tmFile && tmFile.exists()) {
                    boolean b = tmFile.renameTo(outFile);
                    if (b) {
                        ret = true;
                        Log.d("Encryption", "rename success");
                    } else {
                        Log.d("Encryption", "rename failed");
                    }
                } else {
                    Log.d("Encryption", "tmFile not exists");
                }
            }
        } catch (Exception e) {
            Log.w("Encryption", "" + e.getMessage());
            if (null != tmFile) {
                try {
                    tmFile.delete();
                } catch (Exception e1) {
                }
            }
        } finally {
            if (null != bufferedInputStream) {
                try {
                    bufferedInputStream.close();
                } catch (Exception ignore) {
                }
            }
            if (null != outputStream) {
                try {
                    outputStream.close();
                } catch (Exception ignore) {
                }
            }
            if (null != urlConnection) {
                try {
                    urlConnection.disconnect();
                } catch (Exception ignore) {
                }
            }
        }
        return ret;
    }

    /**
     * Returns true when the asset needs copying: the stored version is empty, as on first run, or
     * its .dat file is missing from folderPath.
     */
    final boolean isAssetFileMove(String filePath) {
        if (TextUtils.isEmpty(filePath)) {
            return true;
        }
        File file = new File(folderPath + "/" + filePath + ".dat");
        if (!file.exists()) {
            return true;
        }
        return false;
    }

    /**
     * Compares canonical paths so that a version string containing "../" cannot put the download
     * outside folderPath; the added separator also rejects siblings such as folderPath + "x". A
     * resolution error counts as outside.
     */
    private boolean isInsideFolder(File file) {
        try {
            String base = new File(folderPath).getCanonicalPath();
            String target = file.getCanonicalPath();
            return target.startsWith(base + File.separator);
        } catch (IOException e) {
            return false;
        }
    }

    /**
     * Returns true only when both remote fields are set, the network is available and the remote
     * version sorts after filePath by String.compareTo; for example "a101".compareTo("a100") > 0
     * gives a download, while equal or smaller versions do not.
     */
    final boolean isDownloadEncryptionFile(String filePath) {
        if (TextUtils.isEmpty(UrlData.encryption_file_version)
                || TextUtils.isEmpty(UrlData.encryption_file_url)) {
            return false;
        }
        boolean isNet = Utility.isNetworkAvailable(mContext);
        if (!isNet) {
            return false;
        }
        int result = UrlData.encryption_file_version.compareTo(filePath);
        if (result > 0) {
            return true;
        }
        return false;
    }

    public void checkEncryptionFile() {
        new Thread(new Runnable() {

            @Override
            public void run() {
                // Tracks the current version through both steps, so the download check compares
                // against the newly installed asset version when the first step ran.
                String finalCheckKey = mSharedPreferences.getString(ENCRYPTION_FILE_VERSION, "");

                if (isAssetFileMove(finalCheckKey)) {
                    String outPath = folderPath + "/" + ASSET_DEFAULT_VERSION + ".dat";
                    boolean ret = assetFileMove(ASSET_DEFAULT_VERSION + ".dat", outPath);
                    if (ret) {
                        // commit writes synchronously, which blocks only this background thread.
                        mSharedPreferences.edit().putString(ENCRYPTION_FILE_VERSION, ASSET_DEFAULT_VERSION).commit();
                        finalCheckKey = ASSET_DEFAULT_VERSION;
                        Log.i("Encryption", "save asset file success");
                    }
                }

                if (isDownloadEncryptionFile(finalCheckKey)) {
                    // Read once so that the path, the recorded version and finalCheckKey all agree
                    // even if UrlData changes in the meantime.
                    String downloadVersion = UrlData.encryption_file_version;
                    String outPath = folderPath + "/" + downloadVersion + ".dat";
                    // The folder check runs first; the && skips the network download entirely when
                    // the path escapes folderPath.
                    boolean ret = isInsideFolder(new File(outPath))
                            && downloadEncryptionFile(UrlData.encryption_file_url, outPath);
                    if (ret) {
                        mSharedPreferences.edit().putString(ENCRYPTION_FILE_VERSION, downloadVersion).commit();
                        Log.i("Encryption", "save url success");
                        // remove the file of the previous version
                        File file = new File(folderPath + "/" + finalCheckKey + ".dat");
                        // Because a download only happens when the new version sorts after the old
                        // one, this path never names the file just written.
                        if (file.exists()) {
                            file.delete();
                            Log.i("Encryption", "old file exists and deleted successfully");
                        }
                        finalCheckKey = downloadVersion;
                    }
                }
                // Reports the resulting version as an analytics event whether or not either step
                // succeeded.
                CBoxAppAgent.onEvent((Activity) null, "", finalCheckKey, "\u9632\u76d7\u94fe", 0, (ArrayList)null);
                Log.i("Encryption", "Alnonia name=" + finalCheckKey + ",detail=防盗链");
            }
        }).start();
    }

    /**
     * Signs url with the current key file and the given seconds value. Returns null when no
     * version is recorded or its file is missing, so callers must handle null before
     * checkEncryptionFile has finished.
     */
    public String encryption(String url, long second) {
        String finalCheckKey = mSharedPreferences.getString(ENCRYPTION_FILE_VERSION, "");
        if (!TextUtils.isEmpty(finalCheckKey)) {
            String datPath = folderPath + "/" + finalCheckKey + ".dat";
            boolean exists = new File(datPath).exists();
            if (exists) {
                return LibUrlAuth.urlMakeAuth(0, url, second, datPath);
            }
        }
        return null;
    }
}
