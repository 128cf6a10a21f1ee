/*
 * Binds a flat list of search-result video beans into list rows of four cells each. getCount
 * splits the list into rows. getView fills a row by calling the four setItemDataPart methods in
 * order, and each one reads the bean at position*4 plus its own column offset. Cells with no bean
 * are made invisible, so the last row can show one to four videos. Clicks on any filled cell go to
 * the single callback stored by setSearchLiveItemClickCallback, which receives the clicked
 * container view and its bean.
 */
package cn.solnemex.adapter.search;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import cn.solnemex.MainApplication;
import cn.solnemex.R;
import cn.solnemex.adapter.MyBaseAdapter;
import cn.solnemex.beans.search.SearchVideoListBean;
import cn.solnemex.bitmap.FinalBitmap;
import cn.solnemex.utils.StringTools;

import java.util.List;

public class SearchVideoListViewAdapter extends MyBaseAdapter {
	private Context mContext;
	private LayoutInflater mLayoutInflater;
	private FinalBitmap fb;
	private MainApplication application;
	private int mType = -1;
	/**
	 * Read when a cell is clicked rather than when it is bound, so a callback set after rows are
	 * bound still receives clicks; while it is null, clicks do nothing.
	 */
	private SearchVideoItemClickCallback mSearchVideoItemClickCallback;

	/**
	 * Sets the one callback shared by all four cells of every row; a later call replaces the
	 * earlier one.
	 */
	public void setSearchLiveItemClickCallback(
			SearchVideoItemClickCallback callback) {
		this.mSearchVideoItemClickCallback = callback;
	}

	public SearchVideoListViewAdapter(Context context) {
		this.mContext = context;
		mLayoutInflater = LayoutInflater.from(mContext);
		// Created once per adapter and used by every cell to show its image link in its image
		// view.
		fb = FinalBitmap.create(mContext);
	}

	// Each row shows up to four videos
	public int getCount() {
		if (items == null) {
			// A null list gives no rows, so the list view shows nothing until setItems supplies
			// data.
			return 0;
		}
		// Rounds up. With 10 beans, 10/4 = 2 full rows plus 1 row for the remainder of 2, giving 3
		// rows. With 8 beans the result is exactly 2. An empty list gives 0.
		if (items.size() % 4 == 0) {
			return items.size() / 4;
		} else {
			return items.size() / 4 + 1;
		}
	}

	/**
	 * Keeps the caller's list as is. Every element must be a SearchVideoListBean because the bind
	 * methods cast to it. The list view only picks up the new count after a later refresh.
	 */
	public void setItems(List items) {
		this.items = items;
	}

	public void setType(int type) {
		this.mType = type;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		View view;
		if (convertView == null) {
			view = mLayoutInflater.inflate(
					R.layout.search_vod_new_item, null);
		} else {
			view = convertView;
		}

		// Runs on every call, recycled views included, so the tag always holds a holder built from
		// this very view before it is read below.
		setViewHolder(view);
		ViewHolder viewHolder = (ViewHolder) view.getTag();
		if (items != null) {
			// Order matters for visibility. Part 2 hides cells 2 to 4 when the row has one bean,
			// part 3 hides cells 3 and 4, and part 4 hides cell 4. Each part that has a bean sets
			// its own cell visible again, which a recycled row needs if it last showed a short
			// final row.
			setItemDataPart1(viewHolder, position);
			setItemDataPart2(viewHolder, position);
			setItemDataPart3(viewHolder, position);
			setItemDataPart4(viewHolder, position);
		}
		return view;
	}

	private void setItemDataPart1(ViewHolder viewHolder, int position) {
		// Cell 1 is never hidden, because getCount only counts a row whose first bean at
		// position*4 exists.
		final SearchVideoListBean bean = (SearchVideoListBean) items.get(position * 4);
		viewHolder.mTvLivingTextView1.setText(bean.getDretitle());
		
		fb.display(viewHolder.mTvPictureImageView1, bean.getIMAGELINK());
		// A null or empty duration hides the label but keeps its space. Otherwise the text is
		// parsed as an int and multiplied by 1000 before formatting, so "90" is passed as 90000. A
		// non-numeric value makes parseInt throw NumberFormatException.
		if (bean.getDURATION() != null && !"".equals(bean.getDURATION())) {
			viewHolder.mTvDurationTextView1.setText(StringTools.fromTimeToString2(Integer.parseInt(bean.getDURATION())*1000));
			viewHolder.mTvDurationTextView1.setVisibility(View.VISIBLE);
		} else {
			viewHolder.mTvDurationTextView1.setVisibility(View.INVISIBLE);
		}

		// The listener is set again on each bind, so a recycled cell reports the bean it now
		// shows, which is captured as a final local.
		viewHolder.mContainerLinearLayout1.setOnClickListener(new View.OnClickListener() {
			public void onClick(View v) {
				if (mSearchVideoItemClickCallback != null) {
					mSearchVideoItemClickCallback.onSearchVideoItemClickCallback(v, bean);
				}
			}
		});
	}

	private void setItemDataPart2(ViewHolder viewHolder, int position) {
		// With 10 beans in row 2, 2*4+1 = 9 is below 10, so bean 9 fills cell 2 and the row is the
		// short last one.
		if (position * 4 + 1 < items.size()) {
			final SearchVideoListBean bean = (SearchVideoListBean) items.get(position * 4 + 1);
			viewHolder.mTvLivingTextView2.setText(bean.getDretitle());

			fb.display(viewHolder.mTvPictureImageView2, bean.getIMAGELINK());
			if (bean.getDURATION() != null && !"".equals(bean.getDURATION())) {
				viewHolder.mTvDurationTextView2.setText(StringTools.fromTimeToString2(Integer.parseInt(bean.getDURATION())*1000));
				viewHolder.mTvDurationTextView2.setVisibility(View.VISIBLE);
			} else {
				viewHolder.mTvDurationTextView2.setVisibility(View.INVISIBLE);
			}
			
			viewHolder.mContainerLinearLayout2.setVisibility(View.VISIBLE);

			viewHolder.mContainerLinearLayout2.setOnClickListener(new View.OnClickListener() {
				public void onClick(View v) {
					if (mSearchVideoItemClickCallback != null) {
						mSearchVideoItemClickCallback.onSearchVideoItemClickCallback(v, bean);
					}
				}
			});
		} else {
			// INVISIBLE rather than GONE keeps the empty cells' space, so the filled cells stay in
			// their columns.
			viewHolder.mContainerLinearLayout2.setVisibility(View.INVISIBLE);
			viewHolder.mContainerLinearLayout3.setVisibility(View.INVISIBLE);
			viewHolder.mContainerLinearLayout4.setVisibility(View.INVISIBLE);
		}
	}

	private void setItemDataPart3(ViewHolder viewHolder, int position) {
		// With 10 beans in row 2, 2*4+2 = 10 is not below 10, so this branch hides cells 3 and 4.
		if (position * 4 + 2 < items.size()) {
			final SearchVideoListBean bean = (SearchVideoListBean) items.get(position * 4 + 2);
			viewHolder.mTvLivingTextView3.setText(bean.getDretitle());

			fb.display(viewHolder.mTvPictureImageView3, bean.getIMAGELINK());
			if (bean.getDURATION() != null && !"".equals(bean.getDURATION())) {
				viewHolder.mTvDurationTextView3.setText(StringTools.fromTimeToString2(Integer.parseInt(bean.getDURATION())*1000));
				viewHolder.mTvDurationTextView3.setVisibility(View.VISIBLE);
			} else {
				viewHolder.mTvDurationTextView3.setVisibility(View.INVISIBLE);
			}
			
			viewHolder.mContainerLinearLayout3.setVisibility(View.VISIBLE);

			viewHolder.mContainerLinearLayout3.setOnClickListener(new View.OnClickListener() {
				public void onClick(View v) {
					if (mSearchVideoItemClickCallback != null) {
						mSearchVideoItemClickCallback.onSearchVideoItemClickCallback(v, bean);
					}
				}
			});
		} else {
			viewHolder.mContainerLinearLayout3.setVisibility(View.INVISIBLE);
			viewHolder.mContainerLinearLayout4.setVisibility(View.INVISIBLE);
		}
	}

	private void setItemDataPart4(ViewHolder viewHolder, int position) {
		// Only cell 4 is handled here; cells 2 and 3 were already shown or hidden by the earlier
		// parts.
		if (position * 4 + 3 < items.size()) {
			final SearchVideoListBean bean = (SearchVideoListBean) items.get(position * 4 + 3);
			viewHolder.mTvLivingTextView4.setText(bean.getDretitle());
			
			fb.display(viewHolder.mTvPictureImageView4, bean.getIMAGELINK());
			if (bean.getDURATION() != null && !"".equals(bean.getDURATION())) {
				viewHolder.mTvDurationTextView4.setText(StringTools.fromTimeToString2(Integer.parseInt(bean.getDURATION())*1000));
				viewHolder.mTvDurationTextView4.setVisibility(View.VISIBLE);
			} else {
				viewHolder.mTvDurationTextView4.setVisibility(View.INVISIBLE);
			}
			
			viewHolder.mContainerLinearLayout4.setVisibility(View.VISIBLE);

			viewHolder.mContainerLinearLayout4.setOnClickListener(new View.OnClickListener() {
				public void onClick(View v) {
					if (mSearchVideoItemClickCallback != null) {
						mSearchVideoItemClickCallback.onSearchVideoItemClickCallback(v, bean);
					}
				}
			});
		} else {
			viewHolder.mContainerLinearLayout4.setVisibility(View.INVISIBLE);
		}
	}

	/**
	 * Looks up the sixteen views of the four cells by id and stores them in a new holder as the
	 * view's tag; getView reads that tag right after this call.
	 */
	private void setViewHolder(View convertView) {
		ViewHolder viewHolder = new ViewHolder();
		viewHolder.mContainerLinearLayout1 = (LinearLayout) convertView.findViewById(R.id.container_linear_layout_1);
		viewHolder.mTvPictureImageView1 = (ImageView) convertView.findViewById(R.id.tv_picture_image_view_1);
		viewHolder.mTvDurationTextView1 = (TextView) convertView.findViewById(R.id.tv_duration_text_view_1);
		viewHolder.mTvLivingTextView1 = (TextView) convertView.findViewById(R.id.tv_living_text_view_1);

		viewHolder.mContainerLinearLayout2 = (LinearLayout) convertView.findViewById(R.id.container_linear_layout_2);
		viewHolder.mTvPictureImageView2 = (ImageView) convertView.findViewById(R.id.tv_picture_image_view_2);
		viewHolder.mTvDurationTextView2 = (TextView) convertView.findViewById(R.id.tv_duration_text_view_2);
		viewHolder.mTvLivingTextView2 = (TextView) convertView.findViewById(R.id.tv_living_text_view_2);

		viewHolder.mContainerLinearLayout3 = (LinearLayout) convertView.findViewById(R.id.container_linear_layout_3);
		viewHolder.mTvPictureImageView3 = (ImageView) convertView.findViewById(R.id.tv_picture_image_view_3);
		viewHolder.mTvDurationTextView3 = (TextView) convertView.findViewById(R.id.tv_duration_text_view_3);
		viewHolder.mTvLivingTextView3 = (TextView) convertView.findViewById(R.id.tv_living_text_view_3);

		viewHolder.mContainerLinearLayout4 = (LinearLayout) convertView.findViewById(R.id.container_linear_layout_4);
		viewHolder.mTvPictureImageView4 = (ImageView) convertView.findViewById(R.id.tv_picture_image_view_4);
		viewHolder.mTvDurationTextView4 = (TextView) convertView.findViewById(R.id.tv_duration_text_view_4);
		viewHolder.mTvLivingTextView4 = (TextView) convertView.findViewById(R.id.tv_living_text_view_4);
		convertView.setTag(viewHolder);
	}

	/**
	 * Holds four views per cell, numbered 1 to 4 to match the column offsets 0 to 3 used by the
	 * setItemDataPart methods.
	 */
	private static class ViewHolder {
		private LinearLayout mContainerLinearLayout1;
		private ImageView mTvPictureImageView1;
		private TextView mTvDurationTextView1;
		private TextView mTvLivingTextView1;
		private LinearLayout mContainerLinearLayout2;
		private ImageView mTvPictureImageView2;
		private TextView mTvDurationTextView2;
		private TextView mTvLivingTextView2;
		private LinearLayout mContainerLinearLayout3;
		private ImageView mTvPictureImageView3;
		private TextView mTvDurationTextView3;
		private TextView mTvLivingTextView3;
		private LinearLayout mContainerLinearLayout4;
		private ImageView mTvPictureImageView4;
		private TextView mTvDurationTextView4;
		private TextView mTvLivingTextView4;
	}

	/**
	 * Receives the tapped cell's container view and the bean shown in that cell.
	 */
	public interface SearchVideoItemClickCallback {
		void onSearchVideoItemClickCallback(View view,
				SearchVideoListBean searchLiveListBean);
	}
}
