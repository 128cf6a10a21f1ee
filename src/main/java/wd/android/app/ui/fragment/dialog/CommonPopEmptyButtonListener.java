/*
 * An OnButtonClickListener for the pop dialog that does nothing, ignoring both positive and
 * negative clicks.
 */
package wd.android.app.ui.fragment.dialog;

final class CommonPopEmptyButtonListener implements CommonPopDialog.OnButtonClickListener {

    @Override
    public void onPositive() {
    }

    @Override
    public void onNegative() {
    }
}
