/*
 * Declares two no-argument callbacks, one for a finished clear and one for title tips.
 */
package wd.android.app.ui.interfaces;

public interface IClearCacheView {
    void showClearFinish();

    void dispTitleTips();
}
