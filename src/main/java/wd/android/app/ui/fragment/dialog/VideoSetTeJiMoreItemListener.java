/*
 * Relays a TeJi adapter click to the TeJi more dialog's listener as onItemChange, moving position
 * ahead of the bean. The dialog stays open, and a null listener drops the click.
 */
package wd.android.app.ui.fragment.dialog;

import android.view.View;

import wd.android.app.bean.LiyueaoyunDataItemListBean;
import wd.android.app.ui.adapter.VideoSetTeJiDialogAdapter;

class VideoSetTeJiMoreItemListener implements VideoSetTeJiDialogAdapter.OnVideoSetComDialogAdapterListener {

	final VideoSetTeJiMoreDialog dialog;

	VideoSetTeJiMoreItemListener(VideoSetTeJiMoreDialog videoSetTeJiMoreDialog) {
		dialog = videoSetTeJiMoreDialog;
	}

	@Override
	public void onClick(View view, LiyueaoyunDataItemListBean item, int position) {
		if (dialog.listener != null) {
			dialog.listener.onItemChange(view, position, item);
		}
	}

}
