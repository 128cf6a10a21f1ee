/*
 * Declares one callback that updates the card at a position with its RecycleViewItemData.
 */
package wd.android.app.ui.interfaces;

import wd.android.app.bean.RecycleViewItemData;

public interface IVideoSetBottomFragmentView {
    void refreshSeletorCard(int position, RecycleViewItemData recycleViewItemData);
}
