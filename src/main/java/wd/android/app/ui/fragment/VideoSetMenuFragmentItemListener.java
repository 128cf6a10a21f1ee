/*
 * Forwards a click on an item in VideoSetMenuDialogFragment's adapter to that fragment's
 * child-fragment listener. It passes the fragment itself, the clicked view and the item; the
 * position is not passed on.
 */
package wd.android.app.ui.fragment;

import android.view.View;

import wd.android.app.bean.VideoSetCardComInfo;
import wd.android.app.ui.adapter.VideoSetMenuDialogFragmentAdapter;

class VideoSetMenuFragmentItemListener implements VideoSetMenuDialogFragmentAdapter.OnVodMenuJingXuanFragmentAdapterListener {
    final VideoSetMenuDialogFragment fragment;

    VideoSetMenuFragmentItemListener(VideoSetMenuDialogFragment vodMenuFragment) {
        fragment = vodMenuFragment;
    }

    @Override
    public void onClick(View view, int position, VideoSetCardComInfo videoSetCardComInfo) {
        // With no listener registered, the click is dropped.
        if (fragment.getOnVodMenuChildFragmentListener() != null)
            fragment.getOnVodMenuChildFragmentListener().onItemChange(fragment, view, videoSetCardComInfo);


    }
}
