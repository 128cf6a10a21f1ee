/*
 * Contract a shareable item implements to supply its title, text, media and link.
 */
package wd.android.app.helper;

/**
 * 分享Entity接口
 */
public interface IShareInfo {
    String getShareTitle();

    String getShareText();

    ShareType getShareType();

    Object getMedia();

    String getShareTargetUrl();
}
