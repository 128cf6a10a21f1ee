/*
 * Declares only two no-argument calls, which show and hide a waiting indicator.
 */
package wd.android.app.ui.interfaces;

public interface IMyDownoadView2 {
    public void showWaiting();
    public void hideWaiting();
}
