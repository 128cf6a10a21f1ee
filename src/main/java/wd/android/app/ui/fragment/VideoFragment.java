/*
 * Abstract base for video fragments: it holds a listener told about full-screen layout changes,
 * shows dialogs through the fragment helper, and makes subclasses react to network type changes.
 */
package wd.android.app.ui.fragment;

import android.support.v4.app.DialogFragment;

/**
 * 视频类Fragment的基类。
 */

public abstract class VideoFragment extends MyBaseFragment {


    protected Listeners mVideoFragmentListeners;

    public void setVideoFragmentListeners(Listeners listeners) {
        mVideoFragmentListeners = listeners;
    }

    /**
     * 切换横屏或竖屏。
     */
    public interface Listeners {
        void onFullScreenLayoutChanged(boolean isFullScreenType);
    }

    public void showYuYueDialog(DialogFragment alertYuYueDialogFragment) {
        mFragmentHelper.showDialog(null, alertYuYueDialogFragment);
    }

    public abstract void onNetworkChanged(boolean isMobile);

}
