/*
 * Passes a click from the TeJi selection fragment to the TeJi menu dialog's listener, keeping
 * view, position and bean in the same order. When no listener is set, the click is dropped.
 */
package wd.android.app.ui.fragment.dialog;

import android.view.View;

import wd.android.app.bean.LiyueaoyunDataItemListBean;
import wd.android.app.ui.fragment.VodMenuTeJiXuanJIFragment;

class VideoSetTeJiMenuItemListener implements VodMenuTeJiXuanJIFragment.OnVodMenuTeJiXuanJIFragmentListener {

	final VideoSetTeJiMenuDialog dialog;

	VideoSetTeJiMenuItemListener(VideoSetTeJiMenuDialog videoSetTeJiMenuDialog) {
		dialog = videoSetTeJiMenuDialog;
	}

	@Override
	public void onClick(View item, int position, LiyueaoyunDataItemListBean bean) {
		if (dialog.listener != null) {
			dialog.listener.onItemClick(item, position, bean);
		}
	}

}
