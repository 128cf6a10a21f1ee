/*
 * Ties the live chat's login dialog to the player of VideoLiveFragment: showing the dialog stops
 * playback and dismissing it restarts it, by calling the fragment's own lifecycle methods
 * directly.
 */
package wd.android.app.ui.fragment;

class VideoLiveChatListener implements LiveChatFragment.OnLiveChatFragmentListener {

    final VideoLiveFragment fragment;

    VideoLiveChatListener(VideoLiveFragment fragment) {
        this.fragment = fragment;
    }

    /**
     * isPlayerStopped is set before onResume/onPause is called, so those methods see the new
     * value.
     */
    @Override
    public void dismissLoginDialog() {
        fragment.isPlayerStopped = false;
        fragment.onResume();
    }

    @Override
    public void showLoginDialog() {
        fragment.isPlayerStopped = true;
        fragment.onPause();
    }
}
