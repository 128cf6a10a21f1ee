/*
 * Shows search-history keywords as rows with optional delete icons. A delete first collapses the
 * row with an animation. When the animation ends, the keyword is removed from SearchHisDao and
 * from items, and the list is refreshed. setDelVisible shows or hides the dot and delete icons on
 * every row, and setSearchType picks the history type that deletions use. A collapsed row is
 * flagged so getView inflates a fresh one rather than reuse a view that is hidden and has a
 * shrunken height.
 */
package cn.solnemex.adapter.search;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.Transformation;
import android.widget.ImageView;
import android.widget.TextView;

import cn.solnemex.R;
import cn.solnemex.adapter.MyBaseAdapter;
import cn.solnemex.db.SearchHisDao;
import cn.solnemex.popupwindow.SearchPopupwindow;

/**
 * 搜索 搜索历史列表项的适配类
 * 
 */
public class SearchHisAdapter extends MyBaseAdapter {
	private Context mContext;
	private static final int ANIMATION_DURATION = 200;

	/**
	 * A boxed Boolean set to false in the constructor, so unboxing it in getView never meets null.
	 */
	private Boolean mIsDelVisable;
	private String mSearchType;

	public SearchHisAdapter(Context context) {
		mIsDelVisable = false;
		// Deletions use the channel search type until setSearchType changes it.
		mSearchType = SearchPopupwindow.SEARCH_BY_CHANNEL;
		this.mContext = context;
	}

	public View getView(final int position, View convertView, ViewGroup parent) {
        if(convertView == null){
           convertView = LayoutInflater.from(mContext).inflate(R.layout.search_history_item, null);
           setViewHolder(convertView);
		} else {
            ViewHolder vh = (ViewHolder) convertView.getTag();
            // A row flagged after its delete animation is hidden with a shrunken height, so it is
            // discarded and a new one is inflated.
            if(vh.mNeedInflate){
            	convertView = LayoutInflater.from(mContext).inflate(R.layout.search_history_item, null);
            	setViewHolder(convertView);
            }
		}
		ViewHolder vh = (ViewHolder) convertView.getTag();
		vh.tvTitle.setText((String) items.get(position));
		if(mIsDelVisable){
			vh.ivHisDot.setVisibility(View.VISIBLE);
			vh.ivImageView.setVisibility(View.VISIBLE);
		}else{
			vh.ivHisDot.setVisibility(View.GONE);
			vh.ivImageView.setVisibility(View.GONE);
		}

		final View viewItem = convertView;
		// The listener is replaced on every bind with this call's position and row, so a recycled
		// row deletes its current item, not an earlier one.
		vh.ivImageView.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				deleteViewListItem(position, viewItem);
			}
		});

		return convertView;
	}

    private void setViewHolder(View view){
		ViewHolder viewHolder = new ViewHolder();
		viewHolder.ivHisDot = (ImageView) view
				.findViewById(R.id.ivHisDot);
		viewHolder.ivImageView = (ImageView) view
				.findViewById(R.id.ivHisDel);
		viewHolder.tvTitle = (TextView) view
				.findViewById(R.id.tvTitle);
		view.setTag(viewHolder);
        // Clearing the flag lets this new row be recycled normally.
        viewHolder.mNeedInflate = false;
		view.setTag(viewHolder);
    }

	/**
	 * 删除动画
	 * 
	 * @param position
	 * @param viewItem
	 */
	private void deleteViewListItem(final int position, final View viewItem) {
		final String key = (String) items.get(position);

		Animation.AnimationListener animationListener = new Animation.AnimationListener() {
			@Override
			public void onAnimationStart(Animation animation) {

			}

			@Override
			public void onAnimationRepeat(Animation animation) {

			}

			@Override
			public void onAnimationEnd(Animation animation) {
                ((ViewHolder) viewItem.getTag()).mNeedInflate = true;
				//删除数据库中的数据
				SearchHisDao searchHisDao = new SearchHisDao(mContext);
				// The key was read at the click, so a removal that ends first cannot shift it. The
				// dao is closed only after the delete.
				searchHisDao.deleteByKey(key,
						mSearchType);

				// List.remove(Object) drops only the first entry equal to key, so of duplicate
				// keywords one remains.
				items.remove(key);
				searchHisDao.close();
				notifyDataSetChanged();
			}
		};

		// Each frame sets height to initialHeight minus initialHeight times the interpolated time,
		// e.g. 120 px at 0.5 gives 60; at time 1 the row is hidden instead.
		final int initialHeight = viewItem.getMeasuredHeight();

		Animation animation = new Animation() {
			@Override
			protected void applyTransformation(float interpolatedTime,
					Transformation t) {
				if (interpolatedTime == 1) {
					viewItem.setVisibility(View.GONE);
				} else {
					viewItem.getLayoutParams().height = initialHeight
							- (int) (initialHeight * interpolatedTime);
					viewItem.requestLayout();
				}
			}

			@Override
			public boolean willChangeBounds() {
				// Returning true tells the framework the animation changes the view's layout
				// bounds.
				return true;
			}
		};

		animation.setAnimationListener(animationListener);
		animation.setDuration(ANIMATION_DURATION);
		viewItem.startAnimation(animation);
	}

    private static class ViewHolder {
		ImageView ivHisDot;
		TextView tvTitle;
		ImageView ivImageView;
		boolean mNeedInflate;
	}

	public void setDelVisible(boolean isVisable) {
		this.mIsDelVisable = isVisable;
	}

	public void setSearchType(String aSearchType) {
		this.mSearchType = aSearchType;
	}
}
