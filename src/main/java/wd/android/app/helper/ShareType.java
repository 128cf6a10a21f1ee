/*
 * Enumerates where shared media comes from: a remote image, a resource, a file, audio or video.
 */
package wd.android.app.helper;

/**
 * 分享源类型
 */
public enum ShareType {

    SHARE_IMAGE_URL,//分享远程图片链接
    SHARE_IMAGE_RESOURCES,//分享图片资源
    SHARE_IMAGE_FILE,//分享SDCard图片
    SHARE_MUSIC,//AUDIO
    SHARE_VIDEO//video
}
