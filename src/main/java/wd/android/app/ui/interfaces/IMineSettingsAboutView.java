/*
 * Declares a single method that passes a message string to showToast.
 */
package wd.android.app.ui.interfaces;

public interface IMineSettingsAboutView {
    public void showToast(String msg);
}
