/*
 * Resizes the live chat input as the comment dialog's soft keyboard shows and hides. When the
 * keyboard shows, and only while the input has focus, it clears the hint, top-aligns the text,
 * grows the box and shows the send button, coloured by whether any text exists. When the keyboard
 * hides, the tall box and the send button stay only if text remains. Otherwise the box shrinks to
 * a single line and the button disappears. In both cases the hint comes back and focus moves to
 * the chat list.
 */
package wd.android.app.ui.fragment;

import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.widget.LinearLayout;

import cn.solnemex.R;

import wd.android.app.tool.ScreenUtils;
import wd.android.app.ui.fragment.dialog.CommentDialog;
import wd.android.util.util.MyLog;

class LiveChatKeyBoardListener implements CommentDialog.OnSoftKeyBoardChangeListener {

	final LiveChatFragment fragment;
	
	LiveChatKeyBoardListener(LiveChatFragment fragment) {
		this.fragment = fragment;
	}
	
	// 在键盘收回的时候进行layout布局设置
	@Override
	public void keyBoardHide(int height) {
		MyLog.e("隐藏键盘2");
		final LinearLayout.LayoutParams linearParams = (LinearLayout.LayoutParams) fragment.messageInput
				.getLayoutParams();
		// Unsent text keeps the 300-unit box, so text typed across several lines stays visible; an
		// empty input drops back to the 60-unit single line.
		if (!TextUtils.isEmpty(fragment.messageInput.getText().toString())) {
			fragment.sendButton.setVisibility(View.VISIBLE);
			fragment.messageInput.setGravity(Gravity.TOP | Gravity.LEFT);
			linearParams.height = ScreenUtils.toPx(300);
		} else {
			fragment.sendButton.setVisibility(View.GONE);
			fragment.messageInput.setGravity(Gravity.CENTER_VERTICAL | Gravity.LEFT);
			linearParams.height = ScreenUtils.toPx(60);
		}
		fragment.messageInput.setHint("您想写点什么？");
		fragment.messageInput.setLayoutParams(linearParams);
		// Moving focus away from the input matters because keyBoardShow changes the layout only
		// while the input has focus.
		fragment. chatList.requestFocus();
	}

	// 在键盘弹出的时候进行layout布局设置
	@Override
	public void keyBoardShow(int height) {
		if (fragment.messageInput.hasFocus()) {
			MyLog.e("弹出键盘2");
			final LinearLayout.LayoutParams linearParams = (LinearLayout.LayoutParams) fragment.messageInput
					.getLayoutParams();
			fragment.messageInput.setHint("");
			fragment. messageInput.setGravity(Gravity.TOP | Gravity.LEFT);
			linearParams.height = ScreenUtils.toPx(300);
			boolean isTextExisted = fragment. messageInput.length() > 0;
			fragment. sendButton.setVisibility(View.VISIBLE);
			// The button colour signals whether there is anything to send; an empty input gets the
			// normal_send colour.
			fragment. sendButton.setBackgroundResource(isTextExisted ? R.color.card_view_huati_bg : R.color.normal_send);
			fragment. messageInput.setLayoutParams(linearParams);
		}
	}

}
