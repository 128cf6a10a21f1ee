/*
 * Handles the HTTP response for a requested m3u8 playlist. UTF-8 text that has ts entries but no
 * BANDWIDTH tag is treated as a media playlist and passed to the tool to queue its segments.
 * Otherwise each BANDWIDTH line and the URL line after it become an M3U8FileInfo appended to the
 * caller's list, which is reported after every variant. A failed request reports error code 3
 * through the segment listener.
 */
package com.m3u8;

import android.text.TextUtils;

import com.android.wonderokhttp.http.listener.BaseHttpListener;

import java.util.List;
import java.util.Map;

import org.json.JSONObject;

import wd.android.common.download.M3u8DownLoadTool;

/**
 * ts码率获取监听
 */
class M3u8TsBandWidthListener extends BaseHttpListener<String> {

    final M3u8TsDownloadTool tool;
    final M3U8FileInfo fileInfo;
    final M3u8DownLoadTool.PutTsIntoStackListern putTsListener;
    final String preM3u8Url;
    /**
     * The caller's list, raw typed; entries are appended to it and never cleared here.
     */
    final List fileInfoList;
    final M3u8DownLoadTool.OnGetBandWidthListener listener;

    M3u8TsBandWidthListener(M3u8TsDownloadTool tool, M3U8FileInfo fileInfo, M3u8DownLoadTool.PutTsIntoStackListern putTsListener,
            String preM3u8Url, List fileInfoList, M3u8DownLoadTool.OnGetBandWidthListener listener) {
        this.tool = tool;
        this.fileInfo = fileInfo;
        this.putTsListener = putTsListener;
        this.preM3u8Url = preM3u8Url;
        this.fileInfoList = fileInfoList;
        this.listener = listener;
    }

    /**
     * The failure is reported to the download listener with code 3, as M3u8TsDownloadListener does.
     */
    @Override
    protected void onFailure(Throwable throwable, String s) {
        if (putTsListener != null) {
            putTsListener.putIntoStackFail(fileInfo, "下载失败", 3);
        }
    }

    @Override
    protected void onSuccess(int statusCode, Map<String, String> stringStringMap, String content, JSONObject jsonObject,
            boolean isCache) {
        if (!TextUtils.isEmpty(content)) {
            // Empty content produces no callback. Content with neither BANDWIDTH nor ts takes the
            // else branch, finds no variant and also reports nothing.
            if (!content.contains("BANDWIDTH") && content.contains("ts")) {//没码流
                tool.parseM3U8FileToDownload(fileInfo, putTsListener);
            } else {//有码流
                String[] contents = content.split("\n");
                if (contents != null && contents.length > 0) {
                    // These persist across lines, so a variant line without RESOLUTION reuses the
                    // previous variant's resolution.
                    String bandWidht = "";
                    String resolution = "";
                    // Set by a BANDWIDTH line so that the next non-empty line is read as that
                    // variant's URL, whatever it contains.
                    boolean nextLineIsBandwidthUrl = false;
                    for (int i = 0; i < contents.length; i++) {
                        String con = contents[i];
                        if (!TextUtils.isEmpty(con)) {

                            if (nextLineIsBandwidthUrl) {
                                M3U8FileInfo info = new M3U8FileInfo();
                                info.setBandWidth(bandWidht);
                                info.setResolution(resolution);
                                // No separator is added: prefix a/ and line b.m3u8 give a/b.m3u8,
                                // so preM3u8Url must carry its own trailing slash.
                                info.setRemoteM3u8Url(preM3u8Url + con);
                                fileInfoList.add(info);
                                // Called once per variant with the same growing list: two variants
                                // give one call with one entry, then one call with two.
                                listener.onSucess(fileInfoList);
                                nextLineIsBandwidthUrl = false;
                            } else {
                                if (!nextLineIsBandwidthUrl) {
                                    if (con.contains("BANDWIDTH")) {
                                        nextLineIsBandwidthUrl = true;
                                        String[] bandwidthLineString = con.split(",");
                                        if (bandwidthLineString != null && bandwidthLineString.length > 0) {
                                            for (int j = 0; j < bandwidthLineString.length; j++) {
                                                String bewidthContent = bandwidthLineString[j];
                                                if (!TextUtils.isEmpty(bewidthContent)) {
                                                    if (bewidthContent.contains("BANDWIDTH")) {
                                                        // Takes the text after the first '=':
                                                        // BANDWIDTH=800000 gives 800000; in a piece without
                                                        // '=', indexOf gives -1, so the whole piece is kept.
                                                        bandWidht = bewidthContent
                                                                .substring(bewidthContent.indexOf("=") + 1);
                                                    } else if (bewidthContent.contains("RESOLUTION")) {
                                                        resolution = bewidthContent
                                                                .substring(bewidthContent.indexOf("=") + 1);
                                                    }
                                                }
                                            }
                                        }
                                    }
                                }
                            }
                        }

                    }
                }
            }
        }
    }

    @Override
    public String parseResponse(byte[] response) throws Throwable {
        return new String(response, "UTF-8");
    }
}
