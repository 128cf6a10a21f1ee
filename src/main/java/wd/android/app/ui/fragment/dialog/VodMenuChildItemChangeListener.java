/*
 * An item-change listener for a menu child fragment that keeps the menu dialog but has an empty
 * onItemChange, so item changes trigger no action.
 */
package wd.android.app.ui.fragment.dialog;

import android.view.View;

import wd.android.app.bean.VideoSetCardComInfo;
import wd.android.app.ui.fragment.VodMenuChildFragment;

class VodMenuChildItemChangeListener implements VodMenuChildFragment.OnVodMenuChildFragmentListener {
    final VodMenuDialog dialog;

    VodMenuChildItemChangeListener(VodMenuDialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public void onItemChange(VodMenuChildFragment vodMenuChildFragment, View view, VideoSetCardComInfo info) {
    }
}
