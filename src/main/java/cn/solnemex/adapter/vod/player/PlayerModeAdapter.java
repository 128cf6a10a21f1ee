/*
 * Lists PlayModeBean choices in a popup, inflating a fresh popupwindow_player_view row for every
 * position with the mode title and a check icon for the checked mode.
 */
package cn.solnemex.adapter.vod.player;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import cn.solnemex.R;
import cn.solnemex.adapter.MyBaseAdapter;
import cn.solnemex.beans.vod.player.PlayModeBean;

import java.util.ArrayList;

public class PlayerModeAdapter extends MyBaseAdapter {

	private LayoutInflater inflater;
	private Context mContext;

	public PlayerModeAdapter(Context context) {
		mContext = context;
		inflater = LayoutInflater.from(mContext);
		// The list is created here so items is non-null before callers add modes.
		items = new ArrayList<Object>();
	}

	@Override
	public View getView(int position, View arg1, ViewGroup arg2) {

		View convertView = inflater.inflate(R.layout.popupwindow_player_view,
				null);
		TextView title = (TextView) convertView.findViewById(R.id.tvTitle);
		ImageView checkiv = (ImageView) convertView.findViewById(R.id.ivPic);
		PlayModeBean url = (PlayModeBean) items.get(position);
		// INVISIBLE rather than GONE keeps the titles of unchecked rows aligned with the checked
		// one.
		if (url.isChecked()) {
			checkiv.setVisibility(View.VISIBLE);
		} else {
			checkiv.setVisibility(View.INVISIBLE);
		}
		title.setText(url.getTitle());

		return convertView;
	}

}
