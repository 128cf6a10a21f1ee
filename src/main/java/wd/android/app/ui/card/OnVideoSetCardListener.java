/*
 * Callback contract with two methods, one for a time choice and one for an item choice. Each gets
 * the parent view, a position and an int named context.
 */
package wd.android.app.ui.card;

import android.view.View;

import wd.android.app.bean.RecycleViewItemData;

public interface OnVideoSetCardListener {

    public void onSelectorTime(View parent, int position, int context, int itemPositionWithHead, int topPaddingInSTCBCV);

    public void onSelectorItem(View parent, View child, int position,
                               int context, RecycleViewItemData recycleVideoCardViewAdapterBeans);

}
