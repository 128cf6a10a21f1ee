/*
 * Declares one callback that shows a toast message with the given text.
 */
package wd.android.app.ui.interfaces;

public interface IVideoLiveActivityView {
    void showToast(String msg);
}
