/*
 * Declares calls that show TabChannels cards and loading and no-result states, release view data,
 * and signal completion through dispFinsh.
 */
package wd.android.app.ui.interfaces;

import java.util.List;

import wd.android.app.bean.TabChannels;

public interface ILiveMenuDialogView {
    public void dispFinsh();

    public void dispCardView(List<TabChannels> tabChannelsList);
    public void dispLoadingHint();
    public void dispNoResult(String error);
    public void releaseViewData();

    public void hideLoadingHint();
}
