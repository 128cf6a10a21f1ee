/*
 * Supplies list rows for LanmuBean.LanmuChildBean titles, with one row highlighted by index. The
 * caller sets mCurrentChoiceIndex. Each getView compares its position with that index: the
 * matching row gets blue text and a visible line image, and every other row gets white text with
 * the line hidden.
 */
package cn.solnemex.adapter.lanmu;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import cn.solnemex.R;
import cn.solnemex.adapter.MyBaseAdapter;
import cn.solnemex.beans.lanmu.LanmuBean;

public class LanmuHeadFilterAdapter extends MyBaseAdapter {

	/**
	 * Position of the highlighted row, starting at the first row. The setter only stores the
	 * value, so the new highlight appears when the rows are next drawn through getView.
	 */
	private int mCurrentChoiceIndex = 0;
	private LayoutInflater mInflater;
	private Context mContext;

	public LanmuHeadFilterAdapter(Context context) {
		this.mContext = context;
		mInflater = LayoutInflater.from(context);
	}

	public void setCurrentChoiceIndex(int currentChoiceIndex) {
		this.mCurrentChoiceIndex = currentChoiceIndex;
	}

	public int getCurrentChoiceIndex() {
		return this.mCurrentChoiceIndex;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		// Only newly inflated views need the findViewById lookups. Recycled views already carry
		// their ViewHolder in the tag that the next line reads.
		if (convertView == null) {
			convertView = mInflater.inflate(
					R.layout.lanmu_filter_head_item_layout, null);
			setViewHolder(convertView);
		}
		ViewHolder viewHolder = (ViewHolder) convertView.getTag();
		if (items != null) {
			LanmuBean.LanmuChildBean lanmuChildBean = (LanmuBean.LanmuChildBean) items
					.get(position);
			viewHolder.mTextView.setText(lanmuChildBean.getTitle());
			viewHolder.mTextView.setTextSize(18f);
			// INVISIBLE rather than GONE keeps the line's space in the layout. Selected and
			// unselected rows therefore keep the same height, and the text does not shift when the
			// choice moves.
			if (mCurrentChoiceIndex == position) {
				viewHolder.mTextView.setTextColor(mContext.getResources()
						.getColor(R.color.blue));
				viewHolder.mLineImageView.setVisibility(View.VISIBLE);
			} else {
				viewHolder.mTextView.setTextColor(mContext.getResources()
						.getColor(R.color.white));
				viewHolder.mLineImageView.setVisibility(View.INVISIBLE);
			}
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

	private class ViewHolder {
		private TextView mTextView;
		private ImageView mLineImageView;
	}
}
