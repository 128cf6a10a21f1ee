/*
 * Forwards a click on an episode in VideoSetMenuDialogXuanjiFragment2's adapter to that fragment's
 * child-fragment listener. It passes the fragment, the view and the item, but not the position.
 */
package wd.android.app.ui.fragment;

import android.view.View;

import wd.android.app.bean.VideoSetCardComInfo;
import wd.android.app.ui.adapter.VideoSetMenuDialogXuanjiFragmentAdapter;

class VideoSetMenuXuanjiFragment2ItemListener implements VideoSetMenuDialogXuanjiFragmentAdapter.OnVodMenuXuanjiFragmentAdapterListener
{
    final VideoSetMenuDialogXuanjiFragment2 fragment;

    @Override
    public void onClick(View view, int position, VideoSetCardComInfo videoSetCardComInfo) {

        // The listener is looked up at click time, so one set after this object was built is still
        // reached; with none set, the click is ignored.
        if (fragment.getOnVodMenuChildFragmentListener() != null)
            fragment.getOnVodMenuChildFragmentListener().onItemChange(fragment, view, videoSetCardComInfo);
    }

    VideoSetMenuXuanjiFragment2ItemListener(VideoSetMenuDialogXuanjiFragment2 videoSetMenuDialogXuanjiFragment2)
    {
        fragment = videoSetMenuDialogXuanjiFragment2;
    }
}
