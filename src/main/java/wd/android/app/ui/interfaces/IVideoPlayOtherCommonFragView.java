/*
 * Declares one callback that shows a toast message with the given text.
 */
package wd.android.app.ui.interfaces;

public interface IVideoPlayOtherCommonFragView {
    void showToast(String msg);
}
