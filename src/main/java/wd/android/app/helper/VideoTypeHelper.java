/*
 * Maps a content item's numeric type code, given as a string, to a VideoType value, using the same
 * codes that TypeHelper.getType2String labels.
 */
package wd.android.app.helper;

import android.text.TextUtils;

import wd.android.app.bean.VideoType;

public class VideoTypeHelper {

    public static VideoType getVideoType(String type) {
        // Null or empty input returns NONE at once.
        if(TextUtils.isEmpty(type)){
            return VideoType.NONE;
        }
        else {
            // NONE stays the result for unlisted codes such as "10" or "19". Matching is exact
            // string equality, so " 1" or "01" also give NONE.
            VideoType videoType = VideoType.NONE;
            if (type.equals("1")) {
                videoType = VideoType.SINGLE_VIDEO;
            } else if (type.equals("2")) {
                videoType = VideoType.VIDEO_SET_PORT;
            } else if (type.equals("3")) {
                videoType = VideoType.VIDEO_SET_LAND;
            } else if (type.equals("4")) {
                videoType = VideoType.VIDEO_SET_LANMU;
            } else if (type.equals("5")) {
                videoType = VideoType.VIDEO_SET_XIYOU;
            } else if (type.equals("6")) {
                videoType = VideoType.VIDEO_SET_TEJI;
            } else if (type.equals("7")) {
                videoType = VideoType.VIDEO_SET_WEB;
            } else if (type.equals("8")) {
                videoType = VideoType.VIDEO_SET_ZHIBO;
            } else if (type.equals("9")) {
                videoType = VideoType.VIDEO_SET_CATAJUMP;
            } else if (type.equals("11")) {
                videoType = VideoType.VIDEO_SET_TOUPIAO;
            } else if (type.equals("12")) {
                videoType = VideoType.VIDEO_SET_DATI;
            } else if (type.equals("13")) {
                videoType = VideoType.VIDEO_SET_CHOUJIANG;
            } else if (type.equals("14")) {
                videoType = VideoType.VIDEO_SET_HUDONG;
            } else if (type.equals("15")) {
                videoType = VideoType.VIDEO_SET_CHUNWANHUDONG;
            } else if (type.equals("16")) {
                videoType = VideoType.VIDEO_SET_DUOSHIJIAO1;
            } else if (type.equals("17")) {
                // Code 17, labelled 多视角2直播 in TypeHelper, maps to VIDEO_SET_DUOSHIJIAO1D.
                videoType = VideoType.VIDEO_SET_DUOSHIJIAO1D;
            } else if (type.equals("18")) {
                videoType = VideoType.VIDEO_SET_XIUCHANG;
            }
            return videoType;
        }
    }
}
