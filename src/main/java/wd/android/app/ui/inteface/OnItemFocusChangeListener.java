/*
 * Reports an item position together with whether that item gained or lost focus.
 */
package wd.android.app.ui.inteface;

public interface OnItemFocusChangeListener {
    public void onItemFocusChange(int position,boolean hasFous);
}
