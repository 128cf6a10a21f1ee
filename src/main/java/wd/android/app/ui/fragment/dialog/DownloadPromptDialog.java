/*
 * Shows a centered, cancelable prompt that closes by itself. setupData posts message 0x1 at once,
 * and the handler callback counts deliveries in state, either dismissing or posting the same
 * message again two seconds later.
 */
package wd.android.app.ui.fragment.dialog;

import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.Gravity;
import android.view.View;

import cn.solnemex.R;

import wd.android.framework.BasePresenter;

public class DownloadPromptDialog extends MyBaseDialog {

	public DownloadPromptDialog() {}

	@Override
	public boolean cancelable() {
		return true;
	}

	@Override
	public int displayWindowLocation() {
		return Gravity.CENTER;
	}

	@Override
	public int getConvertViewId() {
		return R.layout.dialog_fragment_download_prompt;
	}

	@Override
	public BasePresenter getPresenter(BasePresenter presenter) {
		return null;
	}

	@Override
	public int getTheme() {
		return MYTHEME3;
	}

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
	}

	@Override
	public void setupData(Bundle bundle) {
		// The delay is 0, so the first tick arrives as soon as the main loop reaches it. That tick
		// only moves state to 1.
		handler.sendMessageDelayed(handler.obtainMessage(0x1), 0);
	}

	@Override
	public void setupView(View view, Bundle bundle) {
	}

	Handler handler = new Handler(new Handler.Callback() {

		@Override
		public boolean handleMessage(Message msg) {
			switch (msg.what) {
			case 0x01:// 倒计时
				state++;
				// First message: state becomes 1 and the message is posted again for 2000 ms.
				// Second message: state becomes 2 and the dialog is dismissed. The prompt
				// therefore stays up for roughly two seconds.
				if (state == 2) {
					dismiss();
				} else {
					handler.sendMessageDelayed(handler.obtainMessage(0x1),
							1000 * 2);
				}
				break;
			}
			return false;
		}
	});
	/**
	 * Tick counter used only by the handler and never reset.
	 */
	int state = 0;
	private final int dialogType = 1;
}
