/*
 * Validates MineAccountFragment's account field when it loses focus, and hides the message under
 * it when it gains focus.
 */
package wd.android.app.ui.fragment;

import android.text.TextUtils;
import android.view.View;

import wd.android.app.tool.Utility;

class MineAccountFocusListener implements View.OnFocusChangeListener {

    final MineAccountFragment fragment;

    MineAccountFocusListener(MineAccountFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onFocusChange(View v, boolean hasFocus) {
        if (hasFocus) {
            fragment.usernameNotify.setVisibility(View.INVISIBLE);
        } else {
            String username = fragment.userNameInput.getText().toString().trim();
            // Checks run in order. Empty text gives one message, and text that is neither phone
            // nor email gives another. A valid value sends focus to the password field and leaves
            // the message as it was.
            if (TextUtils.isEmpty(username)) {
                fragment.usernameNotify.setText("账号不能为空");
                fragment.usernameNotify.setVisibility(View.VISIBLE);
            } else if (!Utility.checkPhone(username) && !Utility.isEmail(username)) {
                fragment.usernameNotify.setText("账号格式不正确");
                fragment.usernameNotify.setVisibility(View.VISIBLE);
            } else if (Utility.checkPhone(username) || Utility.isEmail(username)) {
                fragment.passwordInput.requestFocus();
            }
        }
    }
}
