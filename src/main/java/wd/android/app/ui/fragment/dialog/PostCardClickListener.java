/*
 * Both a click on the post card and its hide callback dismiss the fragment's underlying dialog,
 * skipping the call when getDialog returns null; only the click path is wrapped in NBS trace
 * calls.
 */
package wd.android.app.ui.fragment.dialog;

import android.view.View;

import com.networkbench.agent.impl.instrumentation.NBSEventTraceEngine;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;

import wd.android.app.ui.card.PostCard;

@NBSInstrumented
class PostCardClickListener implements PostCard.OnPostCardListener
{
	final PostCardDialog dialog;

	PostCardClickListener(PostCardDialog dialog)
	{
		this.dialog = dialog;
	}

	@Override
	public void onClick(View v)
	{
		NBSEventTraceEngine.onClickEventEnter(v, this);
		if (dialog.getDialog() != null) dialog.getDialog().dismiss();
		NBSEventTraceEngine.onClickEventExit();
	}

	@Override
	public void hide()
	{
		if (dialog.getDialog() != null) dialog.getDialog().dismiss();
	}
}
