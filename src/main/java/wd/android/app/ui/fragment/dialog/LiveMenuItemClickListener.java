/*
 * Passes item clicks from the live menu card view, with view, position and info unchanged, to the
 * dialog's dialogListener; clicks are dropped when no listener is set.
 */
package wd.android.app.ui.fragment.dialog;

import android.view.View;

import wd.android.app.bean.LiveDetailInfo;
import wd.android.app.ui.card.CBoxVideoLiveMenuCardViewEx;

class LiveMenuItemClickListener implements CBoxVideoLiveMenuCardViewEx.OnItemClickListener
{
	final LiveMenuDialog dialog;

	LiveMenuItemClickListener(LiveMenuDialog dialog)
	{
		this.dialog = dialog;
	}

	@Override
	public void onItemClickListener(View v, int position, LiveDetailInfo info)
	{
		if (this.dialog.dialogListener != null) dialog.dialogListener.onItemClick(v, position, info);
	}

}
