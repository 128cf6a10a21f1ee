/*
 * Click handler that, when the dialog has an alterNameListener set, reads the nickname field and
 * hands it to the dialog's presenter.
 */
package wd.android.app.ui.fragment.dialog;

import android.view.View;

import com.networkbench.agent.impl.instrumentation.NBSEventTraceEngine;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;

@NBSInstrumented
class AlterNickNameClickListener implements View.OnClickListener
{
	final AlterNickNameDialog dialog;

	AlterNickNameClickListener(AlterNickNameDialog dialog)
	{
		this.dialog = dialog;
	}

	@Override
	public void onClick(View v)
	{
		NBSEventTraceEngine.onClickEventEnter(v, this);
		if (dialog.alterNameListener != null)
		{
			// Surrounding whitespace is trimmed, so an entry of only spaces reaches the presenter
			// as an empty string.
			String nickName = dialog.nickNameInput.getText().toString().trim();
			dialog.presenter.alterNickName(nickName);
		}
		NBSEventTraceEngine.onClickEventExit();
	}
}
