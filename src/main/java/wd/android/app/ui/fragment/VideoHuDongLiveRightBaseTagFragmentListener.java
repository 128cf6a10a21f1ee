/*
 * Lets the right-hand tag fragment pause and restart the VideoHuDongLiveFragment's player,
 * recording the state in isVideoPaused.
 */
package wd.android.app.ui.fragment;

class VideoHuDongLiveRightBaseTagFragmentListener implements VideoHuDongLiveRightBaseTagFragment.OnVideoHuDongLiveRightBaseTagFragmentListener {

    VideoHuDongLiveRightBaseTagFragmentListener(VideoHuDongLiveFragment fragment) {
        this.fragment = fragment;
    }

    final VideoHuDongLiveFragment fragment;

    @Override
    public void onPauseCBoxView() {
        // The flag is set before the player call, so it already reads true while onCBoxPause runs.
        fragment.isVideoPaused = true;
        fragment.cboxVideoView.onCBoxPause();


    }

    @Override
    public void onStartCBoxView() {
        // The flag is cleared before start runs.
        fragment.isVideoPaused = false;
        fragment.cboxVideoView.start();

    }
}
