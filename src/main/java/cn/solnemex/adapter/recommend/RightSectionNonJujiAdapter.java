/*
 * Shows at most two VodErjiItemBean entries from the items list inherited from MyBaseAdapter as
 * grid cells. mCategory chooses both the cell layout and which text view carries the title.
 * Category 1 uses the juji layout, shows vsetType as a label and shows the title in
 * tvUpdateTitle2. Any other category uses non_rec_gird_item and puts the title in the update
 * label.
 */
package cn.solnemex.adapter.recommend;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import cn.solnemex.R;
import cn.solnemex.adapter.MyBaseAdapter;
import cn.solnemex.beans.vod.VodErjiItemBean;
import cn.solnemex.bitmap.FinalBitmap;
import cn.solnemex.cache.RecyclingImageView;

import java.util.List;

public class RightSectionNonJujiAdapter extends MyBaseAdapter {
	private Context mContext;
	private LayoutInflater mInflater;
	private FinalBitmap fb;
	/**
	 * Only set in the constructor, so every cell of one adapter uses the same layout and binding
	 * branch.
	 */
	private int mCategory;

	public RightSectionNonJujiAdapter(Context mContext, int mCategory) {
		this.mContext = mContext;
		mInflater = LayoutInflater.from(mContext);
		fb = FinalBitmap.create(mContext);
		this.mCategory = mCategory;
	}

	@Override
	@SuppressWarnings("unchecked")
	public List<VodErjiItemBean> getItems() {
		return items;
	}

	@Override
	public int getCount() {
		// A null list gives 0 rows; otherwise the count is capped at 2. For example, 5 items give
		// 2 cells and 1 item gives 1 cell, in both category branches.
		if (items == null) {
			return 0;
		} else {
			if (mCategory == 1) {
				return items.size() > 2 ? 2 : items.size();
			} else {
				return items.size() > 2 ? 2 : items.size();
			}
		}

	}

	@Override
	public Object getItem(int position) {
		return position;
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		GridTitleViewHolder gridTitleViewHolder;
		if (convertView == null) {
			// The layout is picked only on first inflate. Recycling stays consistent because
			// mCategory never changes for this adapter.
			if (mCategory == 1) {
				convertView = mInflater.inflate(R.layout.recommend_juji_grid_item, null);
			} else {
				convertView = mInflater.inflate(R.layout.non_rec_gird_item, null);
			}
			gridTitleViewHolder = new GridTitleViewHolder();
			gridTitleViewHolder.textView = (TextView) convertView.findViewById(R.id.label);
			gridTitleViewHolder.imageView = (RecyclingImageView) convertView.findViewById(R.id.ivPic);
			gridTitleViewHolder.updateTitleTextView = (TextView) convertView.findViewById(R.id.tvUpdateTitle1);
			// tvUpdateTitle2 is looked up in both layouts, and each branch below sets its
			// visibility.
			gridTitleViewHolder.titleTextView = (TextView) convertView.findViewById(R.id.tvUpdateTitle2);
			convertView.setTag(gridTitleViewHolder);
		} else {
			gridTitleViewHolder = (GridTitleViewHolder) convertView.getTag();
		}
		VodErjiItemBean vodErjiItemBean = (VodErjiItemBean) items.get(position);
		fb.display(gridTitleViewHolder.imageView, vodErjiItemBean.getImgUrl());

		// Category 1 shows vsetType only when it is non-empty and hides it otherwise, so a
		// recycled cell drops an earlier label.
		if (mCategory == 1) {
			if (vodErjiItemBean.getVsetType() != null && !vodErjiItemBean.getVsetType().equals("")) {
				gridTitleViewHolder.updateTitleTextView.setVisibility(View.VISIBLE);
				gridTitleViewHolder.updateTitleTextView.setText(vodErjiItemBean.getVsetType());
			} else {
				gridTitleViewHolder.updateTitleTextView.setVisibility(View.GONE);
			}
			gridTitleViewHolder.imageView.setVisibility(View.VISIBLE);
			gridTitleViewHolder.textView.setVisibility(View.GONE);
			gridTitleViewHolder.titleTextView.setText(vodErjiItemBean.getTitle());
			gridTitleViewHolder.titleTextView.setVisibility(View.VISIBLE);
		} else {
			// For other categories the update label is always shown with the title, and both the
			// label and tvUpdateTitle2 views are hidden.
			gridTitleViewHolder.updateTitleTextView.setVisibility(View.VISIBLE);
			gridTitleViewHolder.updateTitleTextView.setText(vodErjiItemBean.getTitle());
			gridTitleViewHolder.imageView.setVisibility(View.VISIBLE);
			gridTitleViewHolder.textView.setVisibility(View.GONE);
			gridTitleViewHolder.titleTextView.setVisibility(View.GONE);
		}
		return convertView;
	}

	private class GridTitleViewHolder {
		RecyclingImageView imageView;
		TextView textView, updateTitleTextView, titleTextView;
	}
}
