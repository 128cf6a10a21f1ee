/*
 * Handles the soft keyboard's Next action on MineAccountFragment's account field. When the trimmed
 * username passes Utility.checkPhone or Utility.isEmail, focus moves to the password field and the
 * keyboard is forced open on it.
 */
package wd.android.app.ui.fragment;

import android.content.Context;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.inputmethod.EditorInfo;
import android.view.inputmethod.InputMethodManager;
import android.widget.TextView;

import wd.android.app.tool.Utility;

class MineAccountEditorActionListener implements TextView.OnEditorActionListener {

    final MineAccountFragment fragment;

    MineAccountEditorActionListener(MineAccountFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
        boolean isConsumed = false;
        // Only IME_ACTION_NEXT is handled; any other action returns false and keeps its default
        // handling.
        if (actionId == EditorInfo.IME_ACTION_NEXT) {
            String username = fragment.userNameInput.getText().toString().trim();
            if (!TextUtils.isEmpty(username)) {
                if (Utility.checkPhone(username) || Utility.isEmail(username)) {
                    fragment.passwordInput.requestFocus();
                    InputMethodManager imm = (InputMethodManager) fragment.passwordInput
                            .getContext().getSystemService(
                                    Context.INPUT_METHOD_SERVICE);
                    imm.showSoftInput(fragment.passwordInput,
                            InputMethodManager.SHOW_FORCED);
                }
            }
            // The action counts as consumed even when the username is empty or invalid, so the
            // default move to the next field is skipped.
            isConsumed = true;
        }
        return isConsumed;
    }
}
