/*
 * Forwards item clicks from the live menu adapter to the owning fragment's onItemClickListener,
 * and drops them while that field is null.
 */
package wd.android.app.ui.fragment;

import android.support.v7.widget.RecyclerView;
import android.view.View;

import wd.android.app.bean.ChannelListItemInfo;
import wd.android.app.ui.adapter.CBoxLiveMenuFragmentAdapter;

/**
 * 菜单列表点击事件转发
 */
class CBoxLiveMenuItemClickForwarder implements CBoxLiveMenuFragmentAdapter.OnItemClickListener {

	final CBoxLiveMenuFragment fragment;
	
	CBoxLiveMenuItemClickForwarder(CBoxLiveMenuFragment fragment) {
		this.fragment = fragment;
	}
	
	@Override
	public void onItemClick(View view, RecyclerView.ViewHolder vh, int position, ChannelListItemInfo item) {
		// The field is read at click time, so a listener set on the fragment after this forwarder
		// was built still receives clicks.
		if (fragment.onItemClickListener != null) {
			fragment.onItemClickListener.onItemClick(view, vh, position, item);
		}
	}

}
