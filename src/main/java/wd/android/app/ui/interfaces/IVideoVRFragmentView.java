/*
 * Declares callbacks for VR info loading, a loading error, and playing a video by id along with an
 * isUrlReady flag.
 */
package wd.android.app.ui.interfaces;

public interface IVideoVRFragmentView {
    void onVRVodInfoLoadedError();

    void onVRVodInfoLoading();

    void onPlayVRVideo(String videoId, boolean isUrlReady);
}
