/*
 * Routes clicks on the login prompt: confirm dismisses and then notifies confirmListener, cancel
 * only dismisses, other views are ignored.
 */
package wd.android.app.ui.fragment.dialog;

import android.view.View;

import cn.solnemex.R;

import com.networkbench.agent.impl.instrumentation.NBSEventTraceEngine;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;

@NBSInstrumented
class IsLoginDialogClickListener implements View.OnClickListener
{
	final IsLoginDialog dialog;

	IsLoginDialogClickListener(IsLoginDialog dialog)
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
				// confirmListener is called without a null check, so it has to be set before the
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
