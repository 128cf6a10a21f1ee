/*
 * Declares no-argument calls for cache size and a clean dialog, loading toggles with a trailing
 * underscore, and a toast message.
 */
package wd.android.app.ui.interfaces;

public interface IMineSettingsView {
    public void dispCacheSize();
    public void showNoNeedClean();
    public void showCleanCacheDialog();
    public void dispLoadingView_();
    public void hideLoadingView_();
    public void showToast(String msg);

}
