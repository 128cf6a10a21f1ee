/*
 * Forwards a gallery card's progress request for a position and vset cid to the adapter's
 * presenter, and drops it when no presenter is set.
 */
package wd.android.app.ui.adapter;

import wd.android.app.ui.card.JingXuanGalleryHorizontalHeardCard1;

class JingXuanGalleryProgressListener implements JingXuanGalleryHorizontalHeardCard1.OnLiveListHolderListener {
    final TuiJianTogetherFragmentAdapter adapter;

    JingXuanGalleryProgressListener(TuiJianTogetherFragmentAdapter adapter) {
        this.adapter = adapter;
    }

    @Override
    public void requestProgressDate(int position, String vsetCid) {
        // presenter is read on every call, so a presenter attached after this listener was built
        // is still used.
        if (adapter.presenter != null) {
            adapter.presenter.requestProgressDate(position, vsetCid);
        }
    }
}
