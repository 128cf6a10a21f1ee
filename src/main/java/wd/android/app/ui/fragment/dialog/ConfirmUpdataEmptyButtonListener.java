/*
 * An OnButtonClickListener for the update dialog that does nothing: onPositive, onNegative and
 * onFinish all return at once.
 */
package wd.android.app.ui.fragment.dialog;

final class ConfirmUpdataEmptyButtonListener implements ConfirmUpdataDialog.OnButtonClickListener {

    @Override
    public void onPositive() {
    }

    @Override
    public void onNegative() {
    }

    @Override
    public void onFinish() {
    }
}
