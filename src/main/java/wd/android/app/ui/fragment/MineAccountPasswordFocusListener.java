/*
 * Validates MineAccountFragment's password field on focus changes. Gaining focus hides the message
 * below it; losing focus shows an empty-password message when the trimmed text is empty.
 */
package wd.android.app.ui.fragment;

import android.text.TextUtils;
import android.view.View;

class MineAccountPasswordFocusListener implements View.OnFocusChangeListener {

    final MineAccountFragment fragment;

    MineAccountPasswordFocusListener(MineAccountFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onFocusChange(View v, boolean hasFocus) {
        if (hasFocus) {
            fragment.passwordNotify.setVisibility(View.INVISIBLE);
        } else {
            String password = fragment.passwordInput.getText().toString().trim();
            if (TextUtils.isEmpty(password)) {
                fragment.passwordNotify.setText("密码不能为空");
                fragment.passwordNotify.setVisibility(View.VISIBLE);
            } else {
                fragment.passwordNotify.setVisibility(View.INVISIBLE);
            }
        }
    }
}
