/*
 * Shows feedback categories as labelled tags. Each FeedbackTypeItem is drawn in a chosen or normal
 * style depending on its chosen flag. Rows are inflated once, given a ViewHolder by setViewHolder,
 * and rebound when reused.
 */
package cn.solnemex.adapter.my;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import cn.solnemex.R;
import cn.solnemex.adapter.MyBaseAdapter;
import cn.solnemex.beans.my.FeedbackTypeItem;

/**
 * 功能描述：反馈类型的适配器类
 *
 */
public class FeedbackTypeAdapter extends MyBaseAdapter {

	private Context mContext;
	private LayoutInflater mLayoutInflater;
	
	public FeedbackTypeAdapter(Context context) {
		mContext = context;
		mLayoutInflater = LayoutInflater.from(context);
	}
	
	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		if (convertView == null) {
			convertView = mLayoutInflater.inflate(R.layout.feedback_type_item_layout, null);
			// The holder must be attached before the tag is read below; a recycled view already
			// carries one.
			setViewHolder(convertView);
		}
		
		ViewHolder viewHolder = (ViewHolder) convertView.getTag();
		
		// With a null list, the inflated row is returned with no text or styling applied.
		if (items != null) {
			FeedbackTypeItem feedbackTypeItem = (FeedbackTypeItem) items.get(position);
			
			// Both branches set the text colour and the background, so a recycled row never keeps
			// the style of the item it showed before.
			if (feedbackTypeItem.ismIsChoosed()) {
				viewHolder.mTypeTextView.setTextColor(mContext.getResources().getColor(R.color.white));
				viewHolder.mTypeTextView.setBackgroundResource(R.drawable.feedback_type_choose);
			} else {
				viewHolder.mTypeTextView.setTextColor(mContext.getResources().getColor(R.color.gray1));
				viewHolder.mTypeTextView.setBackgroundResource(R.drawable.feedback_type_normal);
			}
			
			viewHolder.mTypeTextView.setText(feedbackTypeItem.getType());
		}
		
		return convertView;
	}
	
	private void setViewHolder(View convertView) {
		ViewHolder viewHolder = new ViewHolder();
		
		viewHolder.mTypeTextView = (TextView) convertView.findViewById(R.id.type_text_view);
		
		convertView.setTag(viewHolder);
	}
	

	private static class ViewHolder {
		TextView mTypeTextView;
	}



}
