/*
 * Declares callbacks that toggle a loading hint and display an item adapter; none of them pass
 * data.
 */
package wd.android.app.ui.interfaces;

public interface ITuiJianMoreFragmentView {
    void dispLoadingHint();

    void hideLoadingHint();


    void dispItemAdapter();
}
