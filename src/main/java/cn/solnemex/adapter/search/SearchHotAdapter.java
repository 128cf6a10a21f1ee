/*
 * A grid adapter that draws each hot search word as a centred single-line TextView built in code.
 */
package cn.solnemex.adapter.search;

import android.content.Context;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import cn.solnemex.adapter.MyBaseAdapter;
import cn.solnemex.beans.search.ChannelHotBean;

/**
 * 热门搜索词的适配类: one word a cell.
 */
public class SearchHotAdapter extends MyBaseAdapter {
	private Context mContext;

	public SearchHotAdapter(Context context) {
		this.mContext = context;
	}

	public View getView(int position, View convertView, ViewGroup parent) {
		// The cast holds because this adapter only ever returns TextViews, so any recycled view is
		// one.
		TextView textView = (TextView) convertView;
		if (textView == null) {
			textView = new TextView(mContext);
			textView.setGravity(Gravity.CENTER);
			textView.setSingleLine(true);
			// The padding values are raw pixels and are set only on newly made views.
			textView.setPadding(8, 12, 8, 12);
		}
		textView.setText(((ChannelHotBean) items.get(position)).getTitle());
		return textView;
	}
}
