/*
 * Downloads an M3U8 playlist's text, turns each line that follows an #EXTINF tag into a Ts with an
 * absolute URL and a duration, and adds up the durations. It also writes a copy of the playlist in
 * which each segment line is replaced by its 1-based index, saved to the path given to the
 * constructor. The outcome is reported through the listener, with an error code that indexes
 * ERROR.
 */
package com.telbemex.downloader;

import android.text.TextUtils;
import android.util.Log;

import java.util.ArrayList;
import java.util.List;
import java.util.Scanner;

public class M3U8Parser {

    /**
     * Error codes are indices here: 0 for an exception, 1 for a missing #EXTM3U header, 2 for
     * empty input, 3 for a failed save. Code 4 is not produced in this class.
     */
    public static final String[] ERROR = {
            "ERROR_CODE_NETWORK_FAILED",
            "ERROR_CODE_WRONG_M3U8_FORMAT",
            "ERROR_CODE_WRONG_M3U8_URL",
            "ERROR_CODE_M3U8_SAVE_FAILED",
            "ERROR_CODE_M3U8_DRM_INVALID"
    };

    private String url;
    /**
     * Filled in on the first parse only and kept on later calls.
     */
    private String baseUrl = "";
    private int totalDuration = 0;
    private List<Ts> urlListTs;
    private OnM3U8ParserListener listener = null;

    public static abstract class OnM3U8ParserListener {
        public abstract void onSuccess(List<Ts> urlListTs, int totalDuration);
        public abstract void onFailure(int errorCode);
    }

    public M3U8Parser(String url) {
        this.url = url;
        baseUrl = "";
        totalDuration = 0;
        urlListTs = new ArrayList<>();
        listener = null;
    }

    /**
     * 不处理 @EXT-X-KEY 加密的m3u8
     */
    private void parseLines(String urlStr, List<Ts> urlListTs) {
        if (urlStr == null || TextUtils.isEmpty(urlStr)) {
            // Empty fetched content is reported as code 2.
            listener.onFailure(2);
            return;
        }
        Scanner scan = new Scanner(urlStr);
        StringBuilder resultStr = new StringBuilder();
        boolean isFirstLine = true;
        String lineStr = null;
        try
        {
            while (scan.hasNextLine())
            {
                String str = scan.nextLine();
                if (isFirstLine) {
                    isFirstLine = false;
                    if (!str.startsWith("#EXTM3U")) {
                        scan.close();
                        listener.onFailure(1);
                        return;
                    }
                }
                // lineStr holds the previous line, so the current line is treated as a segment URI
                // only when it directly follows an #EXTINF tag.
                if (!TextUtils.isEmpty(lineStr) && lineStr.startsWith("#EXTINF:")) {
                    Log.e("DownloadTrace", "tempLineStr=" + lineStr);
                    String prefix;
                    if (str.contains("://")) {
                        prefix = "";
                    } else {
                        prefix = baseUrl;
                    }
                    // Takes the text between the tag and the line's last character. "#EXTINF:10,"
                    // gives "10"; "#EXTINF:9.97," gives "9.97", which Ts turns into 0.
                    String len = lineStr.substring("#EXTINF:".length(), lineStr.length() - 1);
                    Log.e("DownloadTrace", "len=" + len);
                    if (str.startsWith("/")) {
                        prefix = prefix.substring(0, prefix.indexOf("/", prefix.indexOf("://") + 3));
                    }
                    else if (str.startsWith("../")) {
                        if (prefix.endsWith("/")) {
                            prefix = prefix.substring(0, prefix.length() - 1);
                        }
                        prefix = prefix.substring(0, prefix.lastIndexOf("/") + 1);
                        str = str.substring("../".length());
                    }

                    Ts currentTs = new Ts();
                    currentTs.setUrl(prefix + str);
                    currentTs.setDuration(len);
                    totalDuration += currentTs.getDuration();
                    urlListTs.add(currentTs);
                    // The saved copy holds the segment's index instead of its URI: the first
                    // segment line becomes "1".
                    resultStr.append(urlListTs.size() + "\n");
                }
                else {
                    resultStr.append(str + "\n");
                }
                lineStr = str;
            }
            scan.close();
            // this.url is the local save path from the constructor, not the playlist URL.
            boolean isSaveSuccess = DownloadUtils.saveToFile(resultStr.toString().getBytes(), this.url);
            if (!isSaveSuccess) {
                listener.onFailure(3);
                return;
            }
        }
        catch (Exception e) {
            Log.d("M3U8Parser", Log.getStackTraceString(e));
            listener.onFailure(0);
            return;
        }
        // Reached only after a successful save, so listeners never see segments without the saved
        // copy.
        listener.onSuccess(urlListTs, totalDuration);
    }

    /**
     * Returns 2 without calling the listener when the URL is empty or the listener is null.
     * Otherwise it resets the state, fetches and parses on the calling thread, and returns 0
     * whatever the result; the result goes only through the listener.
     */
    public int parserM3u8Str(String url, OnM3U8ParserListener listener) {
        if (TextUtils.isEmpty(url) || listener == null) {
            return 2;
        }
        this.listener = listener;
        totalDuration = 0;
        urlListTs.clear();
        if (TextUtils.isEmpty(baseUrl)) {
            baseUrl = url.substring(0, url.lastIndexOf('/') + 1);
        }

        String m3u8Content = DownloadUtils.fetchContent(url);
        parseLines(m3u8Content, urlListTs);
        return 0;
    }
}
