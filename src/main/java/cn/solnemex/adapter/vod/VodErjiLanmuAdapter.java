/*
 * Lists second-level column titles and highlights the chosen one in blue, the rest in white. The
 * choice starts at index 0 and changes only on a click while a callback is set.
 */
package cn.solnemex.adapter.vod;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import cn.solnemex.R;
import cn.solnemex.adapter.MyBaseAdapter;
import cn.solnemex.beans.vod.VodErjiLanmuBean;

/**
 * 二级栏目的目录
 *
 */
public class VodErjiLanmuAdapter extends MyBaseAdapter {
	private Context mContext;
	/**
	 * Updated only in the click listener; the adapter does not redraw itself, so the new highlight
	 * appears when rows are next bound.
	 */
	private int mCurrentChoiceIndex = 0;
	private VodLanmuItemClickCallback mVodLanmuItemClickCallback;
	private LayoutInflater mInflater;

	public VodErjiLanmuAdapter(Context context) {
		mContext = context;
		mInflater = LayoutInflater.from(context);
	}
	
	public void setVodLanmuItemClickCallback(VodLanmuItemClickCallback callback) {
		mVodLanmuItemClickCallback = callback;
	}

	@Override
	public View getView(final int position, View convertView, ViewGroup parent) {
		if (convertView == null) {
			ViewHolder viewHolder = new ViewHolder();
			convertView = mInflater.inflate(R.layout.channel_listview_gridview_item, null);
			viewHolder.mTextView = (TextView) convertView.findViewById(R.id.tvGridview);
			convertView.setTag(viewHolder);
		}
		
		ViewHolder viewHolder = (ViewHolder) convertView.getTag();
		VodErjiLanmuBean bean = (VodErjiLanmuBean) items.get(position);
		viewHolder.mTextView.setText(bean.getTitle());
		
		if (mCurrentChoiceIndex == position) {
			viewHolder.mTextView.setTextColor(mContext.getResources().getColor(R.color.blue));
		} else {
			viewHolder.mTextView.setTextColor(mContext.getResources().getColor(R.color.white));
		}
		
		// setTextSize(float) takes scaled pixels, so this sets 18sp.
		viewHolder.mTextView.setTextSize(18);
		viewHolder.mTextView.setOnClickListener(new View.OnClickListener() {
			public void onClick(View v) {
				if (mVodLanmuItemClickCallback != null) {
					// Called before the index changes, so previousIndex is still the old choice;
					// choosing row 3 while row 0 is chosen passes (3, 0).
					mVodLanmuItemClickCallback.lanmuItemClick(v, position, mCurrentChoiceIndex);
					mCurrentChoiceIndex = position;
				}
			}
		});

		return convertView;
	}

	private class ViewHolder {
		private TextView mTextView;
	}
	
	public interface VodLanmuItemClickCallback {
		void lanmuItemClick(View view, int clickedIndex, int previousIndex);
	}
}
