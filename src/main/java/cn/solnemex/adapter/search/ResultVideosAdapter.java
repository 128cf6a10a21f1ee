/*
 * Binds SearchVideosListBean items to grid cells of video-set search results, showing each set's
 * title and image, with cells recycled through a ViewHolder stored as the view tag.
 */
package cn.solnemex.adapter.search;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import cn.solnemex.R;
import cn.solnemex.adapter.MyBaseAdapter;
import cn.solnemex.beans.search.SearchVideosListBean;
import cn.solnemex.bitmap.FinalBitmap;

/**
 * 搜索结果的视频集列表的适配类
 *
 */
public class ResultVideosAdapter extends MyBaseAdapter {
	private Context mContext;
	private FinalBitmap fb;

	public ResultVideosAdapter(Context context) {
		this.mContext = context;
		fb = FinalBitmap.create(mContext);
	}

	public View getView(int position, View convertView, ViewGroup parent) {
		ViewHolder viewHolder;
		if (convertView == null) {
			viewHolder = new ViewHolder();

			convertView = View.inflate(mContext,
					R.layout.search_videos_grid_view_item, null);

			viewHolder.tvTitle = (TextView) convertView
					.findViewById(R.id.tvTitle);
			
			viewHolder.tvUpdateTitle = (TextView) convertView
					.findViewById(R.id.tvUpdateTitle);

			viewHolder.ivPic = (ImageView) convertView
					.findViewById(R.id.ivVideoImage);

			convertView.setTag(viewHolder);
		} else {
			viewHolder = (ViewHolder) convertView.getTag();
		}

		// items is read without a null check, so getView needs a populated list whose entries are
		// SearchVideosListBean, or it throws.
		SearchVideosListBean videoListBean = (SearchVideosListBean) items
				.get(position);

		// The title goes into tvUpdateTitle and the image is loaded by URL through FinalBitmap.
		viewHolder.tvUpdateTitle.setText(videoListBean.getDRETITLE());
		fb.display(viewHolder.ivPic, videoListBean.getIMAGELINK());

		return convertView;
	}

	private static class ViewHolder {
		private TextView tvTitle;
		private TextView tvUpdateTitle;
		private ImageView ivPic;
	}
}
