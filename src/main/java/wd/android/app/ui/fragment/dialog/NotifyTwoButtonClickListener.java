/*
 * Handles the two-button notice: confirm dismisses and then calls confirmListener.onConfirm,
 * cancel just dismisses, and other view ids fall through untouched.
 */
package wd.android.app.ui.fragment.dialog;

import android.view.View;

import cn.solnemex.R;

import com.networkbench.agent.impl.instrumentation.NBSEventTraceEngine;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;

@NBSInstrumented
class NotifyTwoButtonClickListener implements View.OnClickListener
{
	final NotifyDialogTwoButtom dialog;

	NotifyTwoButtonClickListener(NotifyDialogTwoButtom dialog)
	{
		this.dialog = dialog;
	}

	@Override
	public void onClick(View v)
	{
		NBSEventTraceEngine.onClickEventEnter(v, this);
		switch (v.getId())
		{
			case R.id.confirm_btn:
				dialog.dismiss();
				// confirmListener is called without a null check, so it must be set before the
				// confirm button can be clicked.
				dialog.confirmListener.onConfirm();
				break;

			case R.id.cancel_btn:
				dialog.dismiss();
				break;

			default:
				break;
		}
		NBSEventTraceEngine.onClickEventExit();
	}
}
