/*
 * Watches the comment box of TranslationHuatiCommentFragment and switches its submit button on and
 * off; only afterTextChanged acts.
 */
package wd.android.app.ui.fragment;

import android.text.Editable;
import android.text.TextWatcher;

/**
 * Enables the comment submit button only while the comment box holds text.
 */
class TranslationCommentTextWatcher implements TextWatcher {
    final TranslationHuatiCommentFragment fragment;

    TranslationCommentTextWatcher(TranslationHuatiCommentFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {
    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
    }

    @Override
    public void afterTextChanged(Editable s) {
        // The trimmed text is measured, so a box holding only spaces keeps submit disabled; the
        // button stays visible either way.
        fragment.submitButton.setEnabled(s.toString().trim().length() > 0);
    }
}
