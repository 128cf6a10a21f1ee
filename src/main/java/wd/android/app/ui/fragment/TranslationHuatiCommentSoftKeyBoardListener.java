/*
 * Resizes the reply field of a TranslationHuatiCommentFragment as the soft keyboard shows and
 * hides. On show, a focused field grows to ScreenUtils.toPx(300) with top-left text, and the
 * button row appears. On hide, the large form stays only while text remains; otherwise the field
 * shrinks to toPx(60) with a hint and the buttons go. The submit button's background shows whether
 * the field holds text.
 */
package wd.android.app.ui.fragment;

import android.util.Log;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;

import cn.solnemex.R;

import wd.android.app.tool.ScreenUtils;
import wd.android.app.ui.fragment.dialog.CommentDialog;

class TranslationHuatiCommentSoftKeyBoardListener  implements CommentDialog.OnSoftKeyBoardChangeListener {

    TranslationHuatiCommentSoftKeyBoardListener(TranslationHuatiCommentFragment fragment) {
        this.fragment = fragment;
    }

    final TranslationHuatiCommentFragment fragment;

    @Override
    public void keyBoardShow(int height) {

        // Only a focused reply field is resized, so a keyboard raised for another view leaves this
        // layout alone.
        if (fragment.applyEditText.hasFocus()) {
            Log.e("xsr", "hasFocus");
            ViewGroup.LayoutParams layoutParams = fragment.applyEditText.getLayoutParams();
            layoutParams.height = ScreenUtils.toPx(300);
            fragment.applyEditText.setLayoutParams(layoutParams);
            fragment.applyEditText.setGravity(Gravity.TOP | Gravity.LEFT);
            fragment.buttonLayout.setVisibility(View.VISIBLE);
            fragment.applyEditText.setHint("");

            // Despite its name, this is true when the field holds at least one character, and that
            // case picks the card background. An empty field gets normal_send.
            boolean emptyText = fragment.applyEditText.length() > 0;
            if (emptyText) {
                fragment.submitButton.setBackgroundResource(R.color.card_view_huati_bg);
            } else {
                fragment.submitButton.setBackgroundResource(R.color.normal_send);
            }
        }

    }

    @Override
    public void keyBoardHide(int height) {
        Log.e("xsr", "noHasFocus");
        // The layout params are changed in place and applied once, after the branch below has
        // chosen the height.
        ViewGroup.LayoutParams layoutParams = fragment.applyEditText.getLayoutParams();

        boolean emptyText = fragment.applyEditText.length() > 0;
        if (emptyText) {
            layoutParams.height = ScreenUtils.toPx(300);
            fragment.submitButton.setBackgroundResource(R.color.card_view_huati_bg);
            fragment.applyEditText.setGravity(Gravity.TOP | Gravity.LEFT);
            fragment.buttonLayout.setVisibility(View.VISIBLE);
        } else {
            // When the field is empty it shrinks to the smaller size, gets its hint back, centres
            // its text vertically and hides the buttons.
            layoutParams.height = ScreenUtils.toPx(60);
            fragment.applyEditText.setHint("您想写点什么？");
            fragment.applyEditText.setGravity(Gravity.CENTER_VERTICAL | Gravity.LEFT);
            fragment.buttonLayout.setVisibility(View.GONE);
        }

        fragment.applyEditText.setLayoutParams(layoutParams);
        // Asks the list to take focus away from the reply field now that the keyboard is gone.
        fragment.recyclerView.requestFocus();
    }


}
