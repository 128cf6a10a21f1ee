/*
 * Shows the ten fixed labels of the data array as first-level type tabs. The entry at
 * mCurrentChoiceIndex is drawn in blue with a visible underline, and the rest are drawn in white
 * without it. getCount follows the array length, so the inherited items list does not set the
 * count. setCurrentChoiceIndex only stores the index, so the highlight moves on the next bind.
 */
package cn.solnemex.adapter.vodnew;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import cn.solnemex.R;
import cn.solnemex.adapter.MyBaseAdapter;

/**
 * 一级分类
 * 
 */
public class VodTypeAdapter extends MyBaseAdapter {

	private Context mContext;
	private LayoutInflater mInflater;
	/**
	 * Starts at 0, so the first label is highlighted until it is changed.
	 */
	private int mCurrentChoiceIndex = 0;

	private String[] data = new String[] { "Android", "iPhone",
			"WindowsMobile", "Blackberry", "WebOS", "Ubuntu", "Windows7",
			"Max OS X", "Linux", "OS/2" };

	public VodTypeAdapter(Context context) {
		mContext = context;
		mInflater = LayoutInflater.from(context);
	}

	public void setCurrentChoiceIndex(int index) {
		mCurrentChoiceIndex = index;
	}

	public int getCurrentChoiceIndex() {
		return mCurrentChoiceIndex;
	}

	@Override
	public int getCount() {
		return data.length;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		// New rows get their holder from setViewHolder and recycled rows reuse the tag, so every
		// style below is reset on each bind.
		if (convertView == null) {
			convertView = mInflater.inflate(R.layout.vodnew_first_filter, null);
			setViewHolder(convertView);
		}
		ViewHolder viewHolder = (ViewHolder) convertView.getTag();
		viewHolder.mTextView.setText(data[position]);
		// The size is in scaled pixels, the default unit of TextView.setTextSize.
		viewHolder.mTextView.setTextSize(18);
		if (mCurrentChoiceIndex == position) {
			viewHolder.mTextView
					.setTextColor(mContext.getResources().getColor(R.color.blue));
			viewHolder.mLineImageView.setVisibility(View.VISIBLE);
		} else {
			viewHolder.mTextView.setTextColor(mContext.getResources().getColor(
					R.color.white));
			// INVISIBLE keeps the line's space, so selected and unselected rows keep the same
			// height.
			viewHolder.mLineImageView.setVisibility(View.INVISIBLE);
		}
		return convertView;
	}

	private void setViewHolder(View convertView) {
		ViewHolder viewHolder = new ViewHolder();
		viewHolder.mTextView = (TextView) convertView
				.findViewById(R.id.type_text_view);
		viewHolder.mLineImageView = (ImageView) convertView
				.findViewById(R.id.line_image_view);
		convertView.setTag(viewHolder);
	}

	private static class ViewHolder {
		private TextView mTextView;
		private ImageView mLineImageView;
	}
}
