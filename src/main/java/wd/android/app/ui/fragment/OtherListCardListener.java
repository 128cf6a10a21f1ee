/*
 * Forwards refresh and paging from the program list card to LivePlayLikeFragment. Refresh flags
 * the presenter, drops cached programInfo and reloads the program tab, while paging passes
 * programTab to the presenter.
 */
package wd.android.app.ui.fragment;

import wd.android.app.ui.card.VideoPlayOtherCommonListCardViewEx;

class OtherListCardListener implements VideoPlayOtherCommonListCardViewEx.VideoPlayOtherCommonListCardViewExListener {
    final LivePlayLikeFragment fragment;

    OtherListCardListener(LivePlayLikeFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void refrest() {
        this.fragment.presenter.setProgramFresh(true);
        // With programInfo null, TabCheckedChangeListener loads the program tab again instead of
        // redisplaying it.
        this.fragment.programInfo = null;
        this.fragment.loadProgramTab();
    }

    @Override
    public void loadMoreData() {
        this.fragment.presenter.loadMoreProgram(this.fragment.programTab);
    }
}
