/*
 * A grid adapter that shows each recommended video's title and image, recycling row views through
 * a holder kept in the view's tag.
 */
package cn.solnemex.adapter.search;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import cn.solnemex.R;
import cn.solnemex.adapter.MyBaseAdapter;
import cn.solnemex.beans.search.SearchByRecommendBean;
import cn.solnemex.bitmap.FinalBitmap;

/**
 * 搜索推荐中的单视频列表的适配类
 */
public class RecommendVideoAdapter extends MyBaseAdapter {
	private Context mContext;
	private FinalBitmap fb;

	public RecommendVideoAdapter(Context context) {
		this.mContext = context;
		fb = FinalBitmap.create(mContext);
	}

	/**
	 * A given convertView is reused; a new row is inflated only when there is none, and its child
	 * views are looked up once and kept in the holder tag.
	 */
	public View getView(int position, View convertView, ViewGroup parent) {
		ViewHolder viewHolder;
		if (convertView == null) {
			viewHolder = new ViewHolder();
			convertView = View.inflate(mContext, R.layout.search_videos_grid_view_item, null);
			viewHolder.tvUpdateTitle = (TextView) convertView.findViewById(R.id.tvUpdateTitle);
			viewHolder.ivPic = (ImageView) convertView.findViewById(R.id.ivVideoImage);
			convertView.setTag(viewHolder);
		} else {
			viewHolder = (ViewHolder) convertView.getTag();
		}
		// Items must be RecommendVideoBean instances; any other type throws ClassCastException
		// here.
		SearchByRecommendBean.RecommendVideoBean bean = (SearchByRecommendBean.RecommendVideoBean) items.get(position);
		viewHolder.tvUpdateTitle.setText(bean.getTitle());
		// This also runs for reused rows, so a recycled image view is given this row's image
		// address rather than keeping the old one.
		fb.display(viewHolder.ivPic, bean.getImgUrl());
		return convertView;
	}

	private static class ViewHolder {
		private TextView tvUpdateTitle;
		private ImageView ivPic;
	}
}
