/*
 * Back-key hook for the CCTV live fragment: a back press only takes the video out of full screen.
 */
package wd.android.app.ui.fragment;

import wd.android.app.ui.activity.MainActivity;

/**
 * 返回键监听
 */
class ZhiboYangShiBackPressedListener implements MainActivity.OnBackPressedListener {

    final ZhiboYangShiFragment zhiboYangShiFragment;


    ZhiboYangShiBackPressedListener(ZhiboYangShiFragment zhiboYangShiFragment) {
        this.zhiboYangShiFragment = zhiboYangShiFragment;
    }

    @Override
    public boolean onBackPressed() {
        // The default is false, so the back press is left to other handling whenever the video is
        // absent or not in full screen.
        boolean result = false;
        if (zhiboYangShiFragment.videoView != null
                && zhiboYangShiFragment.videoView.isFullScreen()) {
            // Screen size 1 is the value the fragment sets to leave full screen here.
            zhiboYangShiFragment.videoView.setScreenSize(1);
            result = true;
        }

        return result;
    }
}
