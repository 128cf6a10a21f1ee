/*
 * Handles the title card buttons of VideoSetFragment2: listen toggling, collect, download and
 * share. Each one forwards to the fragment, its player or its bottom fragment.
 */
package wd.android.app.ui.fragment;

import android.view.View;

import wd.android.app.ui.card.FragmentTitleCard;

class VideoSetFragment2TitleCardListener implements FragmentTitleCard.OnFragmentTitleCardListener {

    final VideoSetFragment2 fragment;

    @Override
    public void onListenTVClick(View listenerBtn, boolean state) {

        // isEnabled is set by the player listener and is false for flag 99 videos. In that case
        // the tap is undone by setting the button back to the opposite of the new state, and the
        // player is not touched.
        if (!fragment.isEnabled)
        {
            fragment.titleCard.setListenerBtnBg(!state);
        }
        else
        {
            if (state)
            {
                fragment.videoView.listenerTV();
            }
            else
            {
                fragment.videoView.watchTV();
            }
        }
    }

    @Override
   public void onCollectClick(View collectBtn, boolean state) {

        // The collect state is applied and then mirrored onto the player's own collect control.
        fragment.executeCollect(state);

        fragment.videoView.setCollect(state);
    }

    @Override
    public void onDownloadClick(View downloadView) {

        // The download dialog opens only when the bottom fragment exists; otherwise the tap does
        // nothing.
        if (fragment.bottomFragment != null)
        {
            fragment.bottomFragment.showDownLoadDialog();
        }
    }

    @Override
    public void onShareClick(View shareBtn) {

        fragment.showSharePopup();
    }

    VideoSetFragment2TitleCardListener(VideoSetFragment2 videoSetFragment2)
    {
        fragment = videoSetFragment2;
    }
}
